/*
 * Binds the row_new_image_preview layout: a CardView root with three ImageView children exposed as
 * fields. The inflate methods end in bind, which resolves the three ids one after another and
 * either builds the instance or throws with the name of the first absent id.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

public final class RowNewImagePreviewBinding implements ViewBinding {
  /**
   * Exposed through getRoot as CardView; bind casts the inflated root to that class.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivPreview;

  private RowNewImagePreviewBinding(@NonNull CardView rootView, @NonNull ImageView ivExpand,
      @NonNull ImageView ivLike, @NonNull ImageView ivPreview) {
    this.rootView = rootView;
    this.ivExpand = ivExpand;
    this.ivLike = ivLike;
    this.ivPreview = ivPreview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNewImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the card has no layout params from a container until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNewImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the card itself because attachToRoot is false; when attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.row_new_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNewImagePreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup leaves id on that view's id, e.g. R.id.ivLike if only ivExpand was found.
    missingId: {
      id = R.id.ivExpand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      return new RowNewImagePreviewBinding((CardView) rootView, ivExpand, ivLike, ivPreview);
    }
    // The failing id is shown by its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
