/*
 * Holds typed references to the four child views of the row_reward_matches layout, whose root is a
 * RelativeLayout. inflate inflates the layout and hands the root to bind. bind looks each child up
 * by id in order and builds the object only when all four exist. Otherwise it throws a
 * NullPointerException naming the first id not found.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class RowRewardMatchesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheckbox;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ShapeableImageView ivLayerBottom;

  @NonNull
  public final TextView tvName;

  private RowRewardMatchesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheckbox,
      @NonNull ShapeableImageView ivImage, @NonNull ShapeableImageView ivLayerBottom,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCheckbox = ivCheckbox;
    this.ivImage = ivImage;
    this.ivLayerBottom = ivLayerBottom;
    this.tvName = tvName;
  }

  /**
   * Returns the root typed as RelativeLayout rather than the plain View that ViewBinding declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRewardMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRewardMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_reward_matches, parent, false);
    // If attachToParent is true and parent is null, addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRewardMatchesBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.ivCheckbox;
      ImageView ivCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckbox == null) {
        break missingId;
      }

      id = R.id.ivImage;
      // ivImage and ivLayerBottom share the ShapeableImageView type, so passing them to the
      // constructor in swapped order would still compile. The argument order in the return below
      // is what keeps each field on its own view.
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivLayerBottom;
      ShapeableImageView ivLayerBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivLayerBottom == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new RowRewardMatchesBinding((RelativeLayout) rootView, ivCheckbox, ivImage,
          ivLayerBottom, tvName);
    }
    // Example: ivCheckbox is found and ivImage is missing. id still holds R.id.ivImage, so the
    // message ends with that id's name, and ivLayerBottom and tvName are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
