/*
 * Wraps the views of the dialogbox_enter_email layout in one object with a typed field for each
 * required child. Both inflate overloads build the view tree and pass its root to bind. bind finds
 * every child by ID and calls the private constructor only when all four are present, so a
 * returned binding never holds a null field.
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

public final class DialogboxEnterEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnForgotSubmit;

  @NonNull
  public final EditText etForgotEmail;

  @NonNull
  public final ImageView ivForgotBack;

  @NonNull
  public final ImageView ivForgotImg;

  private DialogboxEnterEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnForgotSubmit, @NonNull EditText etForgotEmail,
      @NonNull ImageView ivForgotBack, @NonNull ImageView ivForgotImg) {
    this.rootView = rootView;
    this.btnForgotSubmit = btnForgotSubmit;
    this.etForgotEmail = etForgotEmail;
    this.ivForgotBack = ivForgotBack;
    this.ivForgotImg = ivForgotImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogboxEnterEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogboxEnterEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent is passed only so the inflater can build layout
    // params for the root, and attaching is done below by hand.
    View root = inflater.inflate(R.layout.dialogbox_enter_email, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogboxEnterEmailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnForgotSubmit;
      AppCompatButton btnForgotSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotSubmit == null) {
        break missingId;
      }

      id = R.id.etForgotEmail;
      EditText etForgotEmail = ViewBindings.findChildViewById(rootView, id);
      if (etForgotEmail == null) {
        break missingId;
      }

      id = R.id.ivForgotBack;
      ImageView ivForgotBack = ViewBindings.findChildViewById(rootView, id);
      if (ivForgotBack == null) {
        break missingId;
      }

      id = R.id.ivForgotImg;
      ImageView ivForgotImg = ViewBindings.findChildViewById(rootView, id);
      if (ivForgotImg == null) {
        break missingId;
      }

      return new DialogboxEnterEmailBinding((ConstraintLayout) rootView, btnForgotSubmit,
          etForgotEmail, ivForgotBack, ivForgotImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
