/*
 * Binds the row_blimps layout by resolving thirteen descendants under its ConstraintLayout root
 * into final fields, including a nested ConstraintLayout, a MaterialCardView, a LinearLayout,
 * TextViews and plain Views. inflate builds the tree and calls bind. bind searches for each id in
 * declaration order and constructs the binding only when every search succeeds. The first failed
 * search jumps to a single error path that throws with that view's resource name, so a partly
 * filled binding is never returned.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;
import com.google.android.material.card.MaterialCardView;

public final class RowBlimpsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clReview;

  @NonNull
  public final MaterialCardView cvBlimp;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llReview;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvExpire;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvView;

  @NonNull
  public final View viewDelete;

  /**
   * Takes fourteen arguments, the root and thirteen children, in the same order in which bind
   * passes them; swapping two arguments of the same type would compile but bind the wrong views.
   */
  private RowBlimpsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clReview, @NonNull MaterialCardView cvBlimp,
      @NonNull View divider, @NonNull ImageView ivPicture, @NonNull ImageView ivPlay,
      @NonNull LinearLayout llReview, @NonNull TextView tvDelete, @NonNull TextView tvExpire,
      @NonNull TextView tvLike, @NonNull TextView tvPreview, @NonNull TextView tvTime,
      @NonNull TextView tvView, @NonNull View viewDelete) {
    this.rootView = rootView;
    this.clReview = clReview;
    this.cvBlimp = cvBlimp;
    this.divider = divider;
    this.ivPicture = ivPicture;
    this.ivPlay = ivPlay;
    this.llReview = llReview;
    this.tvDelete = tvDelete;
    this.tvExpire = tvExpire;
    this.tvLike = tvLike;
    this.tvPreview = tvPreview;
    this.tvTime = tvTime;
    this.tvView = tvView;
    this.viewDelete = viewDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is the view given to bind, not one found by id.
    return rootView;
  }

  @NonNull
  public static RowBlimpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBlimpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false; parent, if any, determines LayoutParams only.
    View root = inflater.inflate(R.layout.row_blimps, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBlimpsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    // Thirteen sequential checks share the id variable. For example, if clReview and cvBlimp exist
    // but divider is absent, id holds R.id.divider when the block is left.
    missingId: {
      id = R.id.clReview;
      // findChildViewById walks the root's children and their subtrees, so clReview is never the
      // root itself even though both are ConstraintLayouts.
      ConstraintLayout clReview = ViewBindings.findChildViewById(rootView, id);
      if (clReview == null) {
        break missingId;
      }

      id = R.id.cvBlimp;
      // The MaterialCardView type is inferred from the assignment, so a view with this id of
      // another class throws ClassCastException rather than yielding null.
      MaterialCardView cvBlimp = ViewBindings.findChildViewById(rootView, id);
      if (cvBlimp == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.llReview;
      LinearLayout llReview = ViewBindings.findChildViewById(rootView, id);
      if (llReview == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvExpire;
      TextView tvExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvPreview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvView;
      TextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      id = R.id.viewDelete;
      View viewDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewDelete == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found; the root must be a ConstraintLayout for
      // this cast.
      return new RowBlimpsBinding((ConstraintLayout) rootView, clReview, cvBlimp, divider, ivPicture,
          ivPlay, llReview, tvDelete, tvExpire, tvLike, tvPreview, tvTime, tvView, viewDelete);
    }
    // getResourceName gives a package:id/entry string, so the message names the view rather than
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
