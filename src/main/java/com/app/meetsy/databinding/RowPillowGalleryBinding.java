/*
 * Gives typed access to the row_pillow_gallery layout, whose ConstraintLayout root holds a
 * CardView and an ImageView. inflate creates the tree and delegates to bind. bind finds both
 * children by id and throws a NullPointerException naming the first one missing.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

public final class RowPillowGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvGallery;

  @NonNull
  public final ImageView ivGallery;

  private RowPillowGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvGallery, @NonNull ImageView ivGallery) {
    this.rootView = rootView;
    this.cvGallery = cvGallery;
    this.ivGallery = ivGallery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPillowGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPillowGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater uses parent only for the root's
    // layout params, and the manual addView decides attachment.
    View root = inflater.inflate(R.layout.row_pillow_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPillowGalleryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cvGallery then ivGallery; a break leaves id on the child that failed, which the
    // throw below turns into its resource name.
    missingId: {
      id = R.id.cvGallery;
      CardView cvGallery = ViewBindings.findChildViewById(rootView, id);
      if (cvGallery == null) {
        break missingId;
      }

      id = R.id.ivGallery;
      ImageView ivGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivGallery == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new RowPillowGalleryBinding((ConstraintLayout) rootView, cvGallery, ivGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
