/*
 * Typed view holder for the crush-zone layout. bind checks eleven child ids in a fixed order and
 * wraps three included layouts in their own bindings: header, no-data and progress. It then passes
 * all of them to the private constructor, so every public field is final and non-null. inflate
 * creates the view tree and always goes through bind. A missing id throws a NullPointerException
 * naming that id.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

public final class ActivityCrushZoneBinding implements ViewBinding {
  /**
   * Root of the layout, available only via getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dividerLike;

  @NonNull
  public final View dividerViews;

  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final ImageView ivPremiumImage;

  /**
   * Nested binding from NoDataLayoutBinding.bind; the no-data views are reached through it.
   */
  @NonNull
  public final NoDataLayoutBinding noDataLayout;

  /**
   * Nested binding for the included progress layout.
   */
  @NonNull
  public final CustomProgressDialogBinding pbCrush;

  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvViews;

  /**
   * Private: bind is the only caller and has already null-checked each view.
   */
  private ActivityCrushZoneBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerLike,
      @NonNull View dividerViews, @NonNull HeaderLayoutBinding header,
      @NonNull ImageView ivPremiumImage, @NonNull NoDataLayoutBinding noDataLayout,
      @NonNull CustomProgressDialogBinding pbCrush, @NonNull RecyclerView rvView,
      @NonNull TextView tvLike, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle1,
      @NonNull TextView tvViews) {
    this.rootView = rootView;
    this.dividerLike = dividerLike;
    this.dividerViews = dividerViews;
    this.header = header;
    this.ivPremiumImage = ivPremiumImage;
    this.noDataLayout = noDataLayout;
    this.pbCrush = pbCrush;
    this.rvView = rvView;
    this.tvLike = tvLike;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle1 = tvTitle1;
    this.tvViews = tvViews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrushZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrushZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToParent true calls addView on it, so it must then
    // be non-null.
    View root = inflater.inflate(R.layout.activity_crush_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrushZoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups stop at the first missing id; id keeps that value for the message below.
    missingId: {
      id = R.id.dividerLike;
      View dividerLike = ViewBindings.findChildViewById(rootView, id);
      if (dividerLike == null) {
        break missingId;
      }

      id = R.id.dividerViews;
      View dividerViews = ViewBindings.findChildViewById(rootView, id);
      if (dividerViews == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.ivPremiumImage;
      ImageView ivPremiumImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPremiumImage == null) {
        break missingId;
      }

      id = R.id.noDataLayout;
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      // NoDataLayoutBinding.bind can throw for a missing child of the included layout before the
      // remaining lookups run.
      NoDataLayoutBinding binding_noDataLayout = NoDataLayoutBinding.bind(noDataLayout);

      id = R.id.pbCrush;
      View pbCrush = ViewBindings.findChildViewById(rootView, id);
      if (pbCrush == null) {
        break missingId;
      }
      CustomProgressDialogBinding binding_pbCrush = CustomProgressDialogBinding.bind(pbCrush);

      id = R.id.rvView;
      RecyclerView rvView = ViewBindings.findChildViewById(rootView, id);
      if (rvView == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvViews;
      TextView tvViews = ViewBindings.findChildViewById(rootView, id);
      if (tvViews == null) {
        break missingId;
      }

      // Casting rootView requires a ConstraintLayout at the top of the layout; another type throws
      // ClassCastException.
      return new ActivityCrushZoneBinding((ConstraintLayout) rootView, dividerLike, dividerViews,
          binding_header, ivPremiumImage, binding_noDataLayout, binding_pbCrush, rvView, tvLike,
          tvSubTitle, tvTitle1, tvViews);
    }
    // Reached only by a break. A missing tvViews gives a message ending in id/tvViews.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
