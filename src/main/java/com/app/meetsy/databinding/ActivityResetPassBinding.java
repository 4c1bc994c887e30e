/*
 * Binds the activity_reset_pass layout to typed fields for a submit button, two text inputs and a
 * heading text view. It has no included layouts, so bind only looks up the four ids and casts
 * them. Both inflate methods end in bind, which throws on the first id it cannot find.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

public final class ActivityResetPassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fed from the view whose id is btn_forgot_submit. The underscored id is read into this
   * camel-case field.
   */
  @NonNull
  public final Button btnForgotSubmit;

  @NonNull
  public final EditText etForgotNewPass;

  @NonNull
  public final EditText etForgotTempPass;

  /**
   * A plain TextView found by id forgot_header, not a nested binding like the header fields in
   * similar classes.
   */
  @NonNull
  public final TextView forgotHeader;

  private ActivityResetPassBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnForgotSubmit, @NonNull EditText etForgotNewPass,
      @NonNull EditText etForgotTempPass, @NonNull TextView forgotHeader) {
    this.rootView = rootView;
    this.btnForgotSubmit = btnForgotSubmit;
    this.etForgotNewPass = etForgotNewPass;
    this.etForgotTempPass = etForgotTempPass;
    this.forgotHeader = forgotHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root; any attaching is done by addView
    // below.
    View root = inflater.inflate(R.layout.activity_reset_pass, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPassBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    // The order is btn_forgot_submit, etForgotNewPass, etForgotTempPass, then forgot_header.
    // Losing both inputs reports etForgotNewPass.
    missingId: {
      id = R.id.btn_forgot_submit;
      Button btnForgotSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotSubmit == null) {
        break missingId;
      }

      id = R.id.etForgotNewPass;
      // A view with this id that is not an EditText fails the cast here with ClassCastException.
      EditText etForgotNewPass = ViewBindings.findChildViewById(rootView, id);
      if (etForgotNewPass == null) {
        break missingId;
      }

      id = R.id.etForgotTempPass;
      EditText etForgotTempPass = ViewBindings.findChildViewById(rootView, id);
      if (etForgotTempPass == null) {
        break missingId;
      }

      id = R.id.forgot_header;
      TextView forgotHeader = ViewBindings.findChildViewById(rootView, id);
      if (forgotHeader == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ActivityResetPassBinding((ConstraintLayout) rootView, btnForgotSubmit,
          etForgotNewPass, etForgotTempPass, forgotHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
