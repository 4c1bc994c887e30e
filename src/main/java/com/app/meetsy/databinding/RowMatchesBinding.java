/*
 * Binds the row_matches layout, whose root is a MaterialCardView, to seven typed child views:
 * three image views, a LinearLayout, a TextView and two plain View fields. Inflation goes through
 * bind, which resolves each child id in declared order and throws on the first one it cannot find,
 * so an instance always has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class RowMatchesBinding implements ViewBinding {
  /**
   * Narrowed to MaterialCardView by getRoot; bind casts the inflated root to this type, so a
   * layout with another root class fails there.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final TextView tvName;

  /**
   * v and v2 are typed only as View, so callers get no widget-specific methods from them without a
   * cast.
   */
  @NonNull
  public final View v;

  @NonNull
  public final View v2;

  private RowMatchesBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivCross,
      @NonNull ShapeableImageView ivImage, @NonNull ImageView ivLike,
      @NonNull LinearLayout llAction, @NonNull TextView tvName, @NonNull View v, @NonNull View v2) {
    this.rootView = rootView;
    this.ivCross = ivCross;
    this.ivImage = ivImage;
    this.ivLike = ivLike;
    this.llAction = llAction;
    this.tvName = tvName;
    this.v = v;
    this.v2 = v2;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the card is returned detached and without parent
   * layout params.
   */
  @NonNull
  public static RowMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for it
    // while still returning the card itself; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.row_matches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMatchesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves the block with id set to that view's id; e.g. if ivCross, ivImage
    // and ivLike exist but llAction does not, id is R.id.llAction and tvName, v and v2 are not
    // looked up.
    missingId: {
      id = R.id.ivCross;
      ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.llAction;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      // The cast happens only after all seven children were found, so a missing child is reported
      // before a wrong root type.
      return new RowMatchesBinding((MaterialCardView) rootView, ivCross, ivImage, ivLike, llAction,
          tvName, v, v2);
    }
    // The missing view is named by its resource name rather than the raw number so the failure is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
