/*
 * Wraps the sign-in layout, exposing the email and password fields, a visibility icon, a button, a
 * text view and an included progress layout. Both inflate overloads inflate
 * R.layout.activity_sign_in and forward its root to bind. bind finds each required child, wraps
 * the pbRegister include in CustomProgressDialogBinding, and builds the object. If any ID is
 * absent, bind throws a NullPointerException naming it.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

public final class ActivitySignInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSignUp;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivVisible;

  /**
   * Holds a binding for the included progress layout, not the bare view, so callers use getRoot()
   * to reach it.
   */
  @NonNull
  public final CustomProgressDialogBinding pbRegister;

  @NonNull
  public final TextView tvLogin;

  private ActivitySignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSignUp, @NonNull EditText etEmail, @NonNull EditText etPassword,
      @NonNull ImageView ivVisible, @NonNull CustomProgressDialogBinding pbRegister,
      @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.btnSignUp = btnSignUp;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.ivVisible = ivVisible;
    this.pbRegister = pbRegister;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent fixed at false so the layout root itself comes back. A parent
    // given here only shapes its layout params, unless the flag below adds it.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A lookup that returns null breaks out of this block, and id then holds the ID that failed.
    missingId: {
      id = R.id.btnSignUp;
      AppCompatButton btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ivVisible;
      ImageView ivVisible = ViewBindings.findChildViewById(rootView, id);
      if (ivVisible == null) {
        break missingId;
      }

      id = R.id.pbRegister;
      View pbRegister = ViewBindings.findChildViewById(rootView, id);
      if (pbRegister == null) {
        break missingId;
      }
      // The included view must itself be a ConstraintLayout, because the nested bind casts it.
      CustomProgressDialogBinding binding_pbRegister = CustomProgressDialogBinding.bind(pbRegister);

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ActivitySignInBinding((ConstraintLayout) rootView, btnSignUp, etEmail, etPassword,
          ivVisible, binding_pbRegister, tvLogin);
    }
    // Only the first absent ID is reported. Example: with pbRegister and tvLogin both missing, the
    // message names pbRegister because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
