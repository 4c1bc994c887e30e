/*
 * Holds the forgot-password screen's views: one button, one email EditText and nested bindings for
 * the included header and progress subtrees. Inflation and binding both end in bind, which checks
 * four IDs in order and throws a NullPointerException naming the first one missing. As a result, a
 * constructed instance never holds a null field.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final HeaderLayoutBinding header;

  /**
   * Not a View: bind wraps the subtree with ID pbForgot in CustomProgressDialogBinding.
   */
  @NonNull
  public final CustomProgressDialogBinding pbForgot;

  private ActivityForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull EditText etEmail,
      @NonNull HeaderLayoutBinding header, @NonNull CustomProgressDialogBinding pbForgot) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etEmail = etEmail;
    this.header = header;
    this.pbForgot = pbForgot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the new root; when attaching is asked
    // for, the root is added to the parent on the next lines.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup sets id first, so a break from this block leaves id naming the failed view for
    // the message below.
    missingId: {
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.pbForgot;
      View pbForgot = ViewBindings.findChildViewById(rootView, id);
      if (pbForgot == null) {
        break missingId;
      }
      // The nested bind runs only after the header lookup and its own bind have succeeded.
      CustomProgressDialogBinding binding_pbForgot = CustomProgressDialogBinding.bind(pbForgot);

      return new ActivityForgotPasswordBinding((ConstraintLayout) rootView, btnSubmit, etEmail,
          binding_header, binding_pbForgot);
    }
    // Example: if etEmail is the first absent view, btnSubmit has already been found and the
    // message ends with a name of the form package:id/etEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
