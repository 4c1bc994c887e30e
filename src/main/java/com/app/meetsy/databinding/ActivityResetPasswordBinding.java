/*
 * Wraps the inflated reset-password layout and holds its widgets and two included sub-layouts as
 * final fields. Callers get an instance from either inflate overload, or call bind directly on a
 * view they already have. Both inflate overloads inflate R.layout.activity_reset_password and pass
 * the root to bind. bind looks up each required ID beneath the root and wraps the header and
 * pbReset includes in their own binding classes. It fails with the name of the first ID it cannot
 * find.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;
import in.aabhasjindal.otptextview.OtpTextView;

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etPassword;

  /**
   * Holds the binding of the included header layout, not a raw view. Its own children are reached
   * through this object.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final ImageView ivVisible;

  @NonNull
  public final ImageView ivVisible2;

  /**
   * Third-party widget type. bind assigns the found view to this type, so a layout that puts
   * another class under this ID fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final OtpTextView otpBox;

  /**
   * Binding of the included progress layout found under ID pbReset. It is created by
   * CustomProgressDialogBinding.bind, which does not look up any children.
   */
  @NonNull
  public final CustomProgressDialogBinding pbReset;

  /**
   * Private, so bind is the only way to create an instance. Every field is therefore non-null once
   * an object exists.
   */
  private ActivityResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull EditText etConfirmPassword,
      @NonNull EditText etPassword, @NonNull HeaderLayoutBinding header,
      @NonNull ImageView ivVisible, @NonNull ImageView ivVisible2, @NonNull OtpTextView otpBox,
      @NonNull CustomProgressDialogBinding pbReset) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etConfirmPassword = etConfirmPassword;
    this.etPassword = etPassword;
    this.header = header;
    this.ivVisible = ivVisible;
    this.ivVisible2 = ivVisible2;
    this.otpBox = otpBox;
    this.pbReset = pbReset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the returned root is not attached to anything. The caller must
    // place getRoot() into the screen themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout's own root rather than the parent.
    // The parent, when given, still supplies layout params. If attachToParent is true, the root is
    // added by addView below, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block, leaving id set to the ID that was not
    // found. Only a run in which every lookup succeeds reaches the return.
    missingId: {
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is checked by HeaderLayoutBinding's own bind. Any failure inside the include
      // surfaces from that call, not from this method.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.ivVisible;
      ImageView ivVisible = ViewBindings.findChildViewById(rootView, id);
      if (ivVisible == null) {
        break missingId;
      }

      id = R.id.ivVisible2;
      ImageView ivVisible2 = ViewBindings.findChildViewById(rootView, id);
      if (ivVisible2 == null) {
        break missingId;
      }

      id = R.id.otpBox;
      OtpTextView otpBox = ViewBindings.findChildViewById(rootView, id);
      if (otpBox == null) {
        break missingId;
      }

      id = R.id.pbReset;
      View pbReset = ViewBindings.findChildViewById(rootView, id);
      if (pbReset == null) {
        break missingId;
      }
      CustomProgressDialogBinding binding_pbReset = CustomProgressDialogBinding.bind(pbReset);

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all the
      // lookups have already succeeded.
      return new ActivityResetPasswordBinding((ConstraintLayout) rootView, btnSubmit,
          etConfirmPassword, etPassword, binding_header, ivVisible, ivVisible2, otpBox,
          binding_pbReset);
    }
    // Example: if btnSubmit and etConfirmPassword are found but etPassword is not, id still equals
    // R.id.etPassword. The message then gives that resource's full name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
