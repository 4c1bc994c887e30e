/*
 * Binds the likes_views_bottom_sheet layout, exposing its ConstraintLayout root and eight child
 * views through final fields. Instances come only from bind, which is reached directly or through
 * either inflate method. bind finds each child by id in a set order and throws on the first that
 * is missing. Consequently, no field of a returned binding is ever null, and each one refers to
 * the tree that was bound.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

public final class LikesViewsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View type, so any widget class under this id is accepted and this lookup can fail only
   * if the id is missing.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivDash;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final ProgressBar pbLikes;

  @NonNull
  public final RecyclerView rvRequest;

  @NonNull
  public final TextView tvLikes;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvViews;

  /**
   * Private, so a binding can't be assembled from arbitrary views. Every instance reflects one
   * successful bind call.
   */
  private LikesViewsBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView ivDash, @NonNull LinearLayout llTab, @NonNull ProgressBar pbLikes,
      @NonNull RecyclerView rvRequest, @NonNull TextView tvLikes, @NonNull TextView tvNoData,
      @NonNull TextView tvViews) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivDash = ivDash;
    this.llTab = llTab;
    this.pbLikes = pbLikes;
    this.rvRequest = rvRequest;
    this.tvLikes = tvLikes;
    this.tvNoData = tvNoData;
    this.tvViews = tvViews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LikesViewsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LikesViewsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource is always inflated unattached, so the value returned is this layout's own root,
    // which bind then casts. Attaching, when requested, is a separate addView call that requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.likes_views_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LikesViewsBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this labeled block skips the constructor and goes to the throw below,
    // carrying the id that failed.
    missingId: {
      id = R.id.divider;
      // findChildViewById searches the views below rootView, excluding the root itself. A null
      // result means the id is absent from that subtree.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivDash;
      ImageView ivDash = ViewBindings.findChildViewById(rootView, id);
      if (ivDash == null) {
        break missingId;
      }

      id = R.id.llTab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.pbLikes;
      ProgressBar pbLikes = ViewBindings.findChildViewById(rootView, id);
      if (pbLikes == null) {
        break missingId;
      }

      id = R.id.rvRequest;
      RecyclerView rvRequest = ViewBindings.findChildViewById(rootView, id);
      if (rvRequest == null) {
        break missingId;
      }

      id = R.id.tvLikes;
      TextView tvLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvLikes == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvViews;
      TextView tvViews = ViewBindings.findChildViewById(rootView, id);
      if (tvViews == null) {
        break missingId;
      }

      // All eight views were found, and the cast then requires the root itself to be a
      // ConstraintLayout.
      return new LikesViewsBottomSheetBinding((ConstraintLayout) rootView, divider, ivDash, llTab,
          pbLikes, rvRequest, tvLikes, tvNoData, tvViews);
    }
    // Example: with pbLikes missing, the lookups for divider, ivDash and llTab pass first, and the
    // message then names the pbLikes resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
