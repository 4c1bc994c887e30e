/*
 * Binds the row_best_picture layout by finding a CardView and three ImageViews under its
 * ConstraintLayout root and keeping them in final fields. inflate creates the tree and defers to
 * bind, which either returns a fully populated binding or throws on the first id it cannot find.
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

public final class RowBestPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvImage;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivUpload;

  /**
   * Receives only views that bind has already confirmed, in the same order in which bind looks
   * them up.
   */
  private RowBestPictureBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvImage,
      @NonNull ImageView ivDelete, @NonNull ImageView ivPicture, @NonNull ImageView ivUpload) {
    this.rootView = rootView;
    this.cvImage = cvImage;
    this.ivDelete = ivDelete;
    this.ivPicture = ivPicture;
    this.ivUpload = ivUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBestPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBestPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; parent, if given, only informs the root's LayoutParams.
    View root = inflater.inflate(R.layout.row_best_picture, parent, false);
    if (attachToParent) {
      // A non-null parent is required here, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBestPictureBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    // The lookups run cvImage, ivDelete, ivPicture, ivUpload. With only ivUpload absent, the first
    // three pass and the break happens on the fourth, with id set to R.id.ivUpload.
    missingId: {
      id = R.id.cvImage;
      CardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.ivUpload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast requires a ConstraintLayout root.
      return new RowBestPictureBinding((ConstraintLayout) rootView, cvImage, ivDelete, ivPicture,
          ivUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
