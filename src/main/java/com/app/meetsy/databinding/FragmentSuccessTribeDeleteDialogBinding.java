/*
 * Binds R.layout.fragment_success_tribe_delete_dialog, a ConstraintLayout-rooted layout holding a
 * success image, a title, a subtitle and a continue button inside an inner ConstraintLayout.
 * Either inflate method inflates the layout detached, optionally adds it to parent, then calls
 * bind. bind looks up the five required ids in order and returns a populated binding, or throws
 * naming the first id that is absent.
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

/**
 * A view binding for {@link ViewBinding} that provides direct access to
 * the views in the corresponding layout.
 */
@SuppressWarnings("all")
public final class FragmentSuccessTribeDeleteDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  /**
   * This inner ConstraintLayout is a different object from rootView, even though both have the
   * same class.
   */
  @NonNull
  public final ConstraintLayout clSuccess;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private FragmentSuccessTribeDeleteDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull ConstraintLayout clSuccess,
      @NonNull ImageView ivSuccess, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.clSuccess = clSuccess;
    this.ivSuccess = ivSuccess;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuccessTribeDeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuccessTribeDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the returned view is the layout root, which bind later casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_success_tribe_delete_dialog, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, so those two arguments must agree.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuccessTribeDeleteDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each null result jumps past the return with id still set to the failed lookup. With the
    // order below, if clSuccess and tvTitle are both absent, clSuccess is the one reported.
    missingId: {
      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.clSuccess;
      ConstraintLayout clSuccess = ViewBindings.findChildViewById(rootView, id);
      if (clSuccess == null) {
        break missingId;
      }

      id = R.id.ivSuccess;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeed. The root cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentSuccessTribeDeleteDialogBinding((ConstraintLayout) rootView, btnContinue,
          clSuccess, ivSuccess, tvSubTitle, tvTitle);
    }
    // For example, a layout lacking tvSubTitle leaves id equal to R.id.tvSubTitle, so the message
    // ends with id/tvSubTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
