/*
 * Binds the login screen layout to nine typed fields: two EditTexts, a login button, two
 * ImageViews, a LinearLayout, two TextViews and a nested progress binding. The inflate overloads
 * create the view tree and pass its root to bind, which checks each ID in field order and throws
 * at the first one missing, naming it. Only bind calls the private constructor, and only after all
 * nine lookups succeed, so no field of an instance is null.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

public final class ActivityLogin2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivVisible;

  /**
   * Typed as LinearLayout, so bind fails with ClassCastException rather than the missing-view
   * error if the view with this ID is of another type.
   */
  @NonNull
  public final LinearLayout llGoogleLogin;

  /**
   * Nested binding for the included subtree with ID pbLogin; its views are reached through it.
   */
  @NonNull
  public final CustomProgressDialogBinding pbLogin;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvRegister;

  private ActivityLogin2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLogin, @NonNull EditText etEmail, @NonNull EditText etPassword,
      @NonNull ImageView ivLogo, @NonNull ImageView ivVisible, @NonNull LinearLayout llGoogleLogin,
      @NonNull CustomProgressDialogBinding pbLogin, @NonNull TextView tvForgotPassword,
      @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.ivLogo = ivLogo;
    this.ivVisible = ivVisible;
    this.llGoogleLogin = llGoogleLogin;
    this.pbLogin = pbLogin;
    this.tvForgotPassword = tvForgotPassword;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater returns the parent when attachToRoot is true, so false is passed and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_login2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogin2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks straight to the message code after the block, skipping every later
    // lookup.
    missingId: {
      id = R.id.btnLogin;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so the value left after a break is exactly the view
      // that came back null.
      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivVisible;
      ImageView ivVisible = ViewBindings.findChildViewById(rootView, id);
      if (ivVisible == null) {
        break missingId;
      }

      id = R.id.llGoogleLogin;
      LinearLayout llGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (llGoogleLogin == null) {
        break missingId;
      }

      id = R.id.pbLogin;
      View pbLogin = ViewBindings.findChildViewById(rootView, id);
      if (pbLogin == null) {
        break missingId;
      }
      // Binding the included progress subtree can throw from inside
      // CustomProgressDialogBinding.bind, before the remaining TextViews are checked.
      CustomProgressDialogBinding binding_pbLogin = CustomProgressDialogBinding.bind(pbLogin);

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // All nine lookups succeeded; the arguments match the constructor's parameter order.
      return new ActivityLogin2Binding((ConstraintLayout) rootView, btnLogin, etEmail, etPassword,
          ivLogo, ivVisible, llGoogleLogin, binding_pbLogin, tvForgotPassword, tvRegister);
    }
    // Example: if the layout lacks ivVisible, the four lookups before it succeed and the message
    // ends with a name of the form package:id/ivVisible.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
