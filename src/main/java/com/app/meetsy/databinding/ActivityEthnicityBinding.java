/*
 * Binds the ethnicity screen layout to six typed fields: a button, an EditText, two TextViews and
 * two nested bindings for included subtrees. The inflate overloads produce the view tree and hand
 * its root to bind. bind resolves each ID in field order and throws, naming the ID, at the first
 * one that is absent; only a fully resolved set reaches the private constructor.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

public final class ActivityEthnicityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final EditText etEthnicity;

  @NonNull
  public final HeaderLayoutBinding header;

  /**
   * Nested binding built from the view with ID pbEthnicity, so its inner views are reached through
   * this field rather than by lookup.
   */
  @NonNull
  public final CustomProgressDialogBinding pbEthnicity;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvYes;

  private ActivityEthnicityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull EditText etEthnicity,
      @NonNull HeaderLayoutBinding header, @NonNull CustomProgressDialogBinding pbEthnicity,
      @NonNull TextView tvNo, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.etEthnicity = etEthnicity;
    this.header = header;
    this.pbEthnicity = pbEthnicity;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEthnicityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEthnicityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is requested, so bind receives the inflated
    // root, not the parent.
    View root = inflater.inflate(R.layout.activity_ethnicity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEthnicityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break out of this block skips construction; id then still holds the ID of the lookup that
    // came back null.
    missingId: {
      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.etEthnicity;
      EditText etEthnicity = ViewBindings.findChildViewById(rootView, id);
      if (etEthnicity == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header's own binding class resolves its inner views and may throw independently of
      // this method's check.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.pbEthnicity;
      View pbEthnicity = ViewBindings.findChildViewById(rootView, id);
      if (pbEthnicity == null) {
        break missingId;
      }
      CustomProgressDialogBinding binding_pbEthnicity = CustomProgressDialogBinding.bind(pbEthnicity);

      id = R.id.tvNo;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvYes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with ClassCastException if the layout's root is another
      // type.
      return new ActivityEthnicityBinding((ConstraintLayout) rootView, btnContinue, etEthnicity,
          binding_header, binding_pbEthnicity, tvNo, tvYes);
    }
    // For example, with btnContinue and etEthnicity present but header absent, the message ends
    // with a name of the form package:id/header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
