/*
 * Gives typed access to the activity_blimp_detail layout: a ViewPager2, a VideoView, a
 * RelativeLayout, a RecyclerView, a TextView, an ImageView, a CircleImageView and an inner
 * ConstraintLayout. The layout also has three included sub-layouts held as nested bindings. Both
 * inflate overloads end in bind, which checks eleven ids in a fixed order. On the first one
 * missing, it throws a NullPointerException naming it, so a returned binding has every field set.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.app.meetsy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityBlimpDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found inside the root by R.id.clMain; it is a separate view from rootView,
   * which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clMain;

  /**
   * Typed as CircleImageView, so the layout's view for this id must be that class or a subclass
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final CircleImageView ivClose;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Nested binding built by RowLoadMoreBinding.bind from the view under R.id.loadMore; the
   * children of that included row are reached through it.
   */
  @NonNull
  public final RowLoadMoreBinding loadMore;

  @NonNull
  public final NoDataLayoutBinding noDataLayout;

  @NonNull
  public final CustomProgressDialogBinding pbBlimps;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vpBlimps;

  @NonNull
  public final VideoView vvBlimp;

  /**
   * Only bind calls this, after all eleven lookups have succeeded.
   */
  private ActivityBlimpDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull CircleImageView ivClose, @NonNull ImageView ivLogo,
      @NonNull RowLoadMoreBinding loadMore, @NonNull NoDataLayoutBinding noDataLayout,
      @NonNull CustomProgressDialogBinding pbBlimps, @NonNull RelativeLayout rlVideo,
      @NonNull RecyclerView rvCategory, @NonNull TextView tvTitle, @NonNull ViewPager2 vpBlimps,
      @NonNull VideoView vvBlimp) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.loadMore = loadMore;
    this.noDataLayout = noDataLayout;
    this.pbBlimps = pbBlimps;
    this.rlVideo = rlVideo;
    this.rvCategory = rvCategory;
    this.tvTitle = tvTitle;
    this.vpBlimps = vpBlimps;
    this.vvBlimp = vvBlimp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlimpDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false and adds the root to parent afterwards when asked, which
   * needs a non-null parent; passing parent still gives the root layout params.
   */
  @NonNull
  public static ActivityBlimpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_blimp_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the id before searching so a failed find can break out of the labelled block
   * with the missing id in hand. For example, if only R.id.vvBlimp is absent, ten views and three
   * nested bindings are built, the last check breaks, and the message names vvBlimp.
   */
  @NonNull
  public static ActivityBlimpDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.clMain;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.ivClose;
      CircleImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.loadMore;
      View loadMore = ViewBindings.findChildViewById(rootView, id);
      if (loadMore == null) {
        break missingId;
      }
      // The included view is wrapped straight away, so a failure in RowLoadMoreBinding.bind
      // surfaces before noDataLayout and later ids are tried.
      RowLoadMoreBinding loadMoreBinding = RowLoadMoreBinding.bind(loadMore);

      id = R.id.noDataLayout;
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      NoDataLayoutBinding noDataLayoutBinding = NoDataLayoutBinding.bind(noDataLayout);

      id = R.id.pbBlimps;
      View pbBlimps = ViewBindings.findChildViewById(rootView, id);
      if (pbBlimps == null) {
        break missingId;
      }
      CustomProgressDialogBinding pbBlimpsBinding = CustomProgressDialogBinding.bind(pbBlimps);

      id = R.id.rlVideo;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vpBlimps;
      ViewPager2 vpBlimps = ViewBindings.findChildViewById(rootView, id);
      if (vpBlimps == null) {
        break missingId;
      }

      id = R.id.vvBlimp;
      VideoView vvBlimp = ViewBindings.findChildViewById(rootView, id);
      if (vvBlimp == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityBlimpDetailBinding((ConstraintLayout) rootView, clMain, ivClose, ivLogo,
          loadMoreBinding, noDataLayoutBinding, pbBlimpsBinding, rlVideo, rvCategory, tvTitle,
          vpBlimps, vvBlimp);
    }
    // Turns the numeric id into its package:type/name form so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
