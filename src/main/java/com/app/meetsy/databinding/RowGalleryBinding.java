/*
 * Binds row_gallery, a ConstraintLayout row holding two ImageView views, ivGallery and ivReel.
 * inflate builds the row and bind finds both, throwing if either is missing, so a returned binding
 * has both fields set.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

public final class RowGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGallery;

  @NonNull
  public final ImageView ivReel;

  /**
   * Both image parameters share the ImageView type, so swapping them compiles. bind passes
   * ivGallery first, then ivReel.
   */
  private RowGalleryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGallery,
      @NonNull ImageView ivReel) {
    this.rootView = rootView;
    this.ivGallery = ivGallery;
    this.ivReel = ivReel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not parent, is what bind receives, which is why attachment is left to the
    // optional addView below. That call needs a non-null parent.
    View root = inflater.inflate(R.layout.row_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGalleryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If ivGallery is found but ivReel is not, id is R.id.ivReel at the break and the exception
    // below names ivReel.
    missingId: {
      id = R.id.ivGallery;
      ImageView ivGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivGallery == null) {
        break missingId;
      }

      id = R.id.ivReel;
      ImageView ivReel = ViewBindings.findChildViewById(rootView, id);
      if (ivReel == null) {
        break missingId;
      }

      return new RowGalleryBinding((ConstraintLayout) rootView, ivGallery, ivReel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
