/*
 * Wraps the view tree inflated from profile_verification_success_dialog and holds nine of its
 * descendants as final fields, so callers skip their own lookups. Both inflate overloads build the
 * tree and pass its root to bind, which is the only caller of the private constructor. bind
 * resolves each child by id in a fixed order. The first absent child stops construction with an
 * exception naming its id, so every instance has all nine references set.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileVerificationSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final CircleImageView civUser;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final ImageView ivSuccessText;

  @NonNull
  public final TextView tvProfileSubmitDesc;

  @NonNull
  public final TextView tvProfileSubmitTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View view;

  private ProfileVerificationSuccessDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull CircleImageView civUser,
      @NonNull ImageView ivLogo, @NonNull ImageView ivSuccess, @NonNull ImageView ivSuccessText,
      @NonNull TextView tvProfileSubmitDesc, @NonNull TextView tvProfileSubmitTitle,
      @NonNull TextView tvUserName, @NonNull View view) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.civUser = civUser;
    this.ivLogo = ivLogo;
    this.ivSuccess = ivSuccess;
    this.ivSuccessText = ivSuccessText;
    this.tvProfileSubmitDesc = tvProfileSubmitDesc;
    this.tvProfileSubmitTitle = tvProfileSubmitTitle;
    this.tvUserName = tvUserName;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was passed to bind, typed as ConstraintLayout instead of
    // ViewBinding's plain View.
    return rootView;
  }

  @NonNull
  public static ProfileVerificationSuccessDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters and is left unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileVerificationSuccessDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given: the parent only shapes the
    // root's LayoutParams, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.profile_verification_success_dialog, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which needs a non-null parent or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileVerificationSuccessDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the return and lands on the
    // shared error path. Checks run in field order, so if civUser and tvUserName are both absent,
    // the block stops at civUser and that id is reported.
    missingId: {
      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.civUser;
      CircleImageView civUser = ViewBindings.findChildViewById(rootView, id);
      if (civUser == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivSuccess;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.ivSuccessText;
      ImageView ivSuccessText = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessText == null) {
        break missingId;
      }

      id = R.id.tvProfileSubmitDesc;
      TextView tvProfileSubmitDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileSubmitDesc == null) {
        break missingId;
      }

      id = R.id.tvProfileSubmitTitle;
      TextView tvProfileSubmitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileSubmitTitle == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root class throws ClassCastException
      // here, after all nine lookups have passed.
      return new ProfileVerificationSuccessDialogBinding((ConstraintLayout) rootView, btnContinue,
          civUser, ivLogo, ivSuccess, ivSuccessText, tvProfileSubmitDesc, tvProfileSubmitTitle,
          tvUserName, view);
    }
    // getResourceName converts the int id to text of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
