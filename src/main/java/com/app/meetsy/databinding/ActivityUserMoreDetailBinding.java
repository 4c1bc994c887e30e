/*
 * Binds the views of the activity_user_more_detail layout to fourteen typed public fields. The
 * inflate overloads create the tree and delegate to bind, which is the only place the private
 * constructor is called. bind checks each required id below the root in field order. It builds
 * nested bindings for the two included layouts, noDataLayout and pbAbout, and fails on the first
 * absent id with a NullPointerException naming it. Once built, an instance holds every looked-up
 * view, and callers place the tree through getRoot.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityUserMoreDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civProfile;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTab;

  /**
   * Binding for an included layout, not a view. Its children are reached through noDataLayout's
   * own fields.
   */
  @NonNull
  public final NoDataLayoutBinding noDataLayout;

  @NonNull
  public final NestedScrollView nsvAbout;

  /**
   * Another nested binding, built by CustomProgressDialogBinding.bind from the view with id
   * pbAbout.
   */
  @NonNull
  public final CustomProgressDialogBinding pbAbout;

  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAbout2;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvBlimps;

  @NonNull
  public final TextView tvGallery;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTribes;

  private ActivityUserMoreDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civProfile, @NonNull ImageView ivBack, @NonNull LinearLayout llTab,
      @NonNull NoDataLayoutBinding noDataLayout, @NonNull NestedScrollView nsvAbout,
      @NonNull CustomProgressDialogBinding pbAbout, @NonNull RecyclerView rvDetail,
      @NonNull TextView tvAbout, @NonNull TextView tvAbout2, @NonNull TextView tvAge,
      @NonNull TextView tvBlimps, @NonNull TextView tvGallery, @NonNull TextView tvName,
      @NonNull TextView tvTribes) {
    this.rootView = rootView;
    this.civProfile = civProfile;
    this.ivBack = ivBack;
    this.llTab = llTab;
    this.noDataLayout = noDataLayout;
    this.nsvAbout = nsvAbout;
    this.pbAbout = pbAbout;
    this.rvDetail = rvDetail;
    this.tvAbout = tvAbout;
    this.tvAbout2 = tvAbout2;
    this.tvAge = tvAge;
    this.tvBlimps = tvBlimps;
    this.tvGallery = tvGallery;
    this.tvName = tvName;
    this.tvTribes = tvTribes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserMoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller is responsible for placing
    // getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserMoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false always returns the layout's root, which bind needs. The parent,
    // if any, only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_user_more_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserMoreDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.civProfile;
      // id is assigned before every lookup, so after a break it still names the view that could
      // not be found.
      CircleImageView civProfile = ViewBindings.findChildViewById(rootView, id);
      if (civProfile == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llTab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.noDataLayout;
      // Found as a plain View, then turned into a typed binding by NoDataLayoutBinding.bind on the
      // next line.
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      NoDataLayoutBinding binding_noDataLayout = NoDataLayoutBinding.bind(noDataLayout);

      id = R.id.nsvAbout;
      NestedScrollView nsvAbout = ViewBindings.findChildViewById(rootView, id);
      if (nsvAbout == null) {
        break missingId;
      }

      id = R.id.pbAbout;
      View pbAbout = ViewBindings.findChildViewById(rootView, id);
      if (pbAbout == null) {
        break missingId;
      }
      // Built only after the pbAbout view is confirmed present, so the nested bind never receives
      // null.
      CustomProgressDialogBinding binding_pbAbout = CustomProgressDialogBinding.bind(pbAbout);

      id = R.id.rvDetail;
      RecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDetail == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvAbout2;
      // tvAbout and tvAbout2 are distinct ids. Both must be present, and tvAbout is checked first.
      TextView tvAbout2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout2 == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvBlimps;
      TextView tvBlimps = ViewBindings.findChildViewById(rootView, id);
      if (tvBlimps == null) {
        break missingId;
      }

      id = R.id.tvGallery;
      TextView tvGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvGallery == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTribes;
      TextView tvTribes = ViewBindings.findChildViewById(rootView, id);
      if (tvTribes == null) {
        // Final check. Passing it means every required child exists below rootView.
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so a different root type throws ClassCastException
      // here even with all children found.
      return new ActivityUserMoreDetailBinding((ConstraintLayout) rootView, civProfile, ivBack,
          llTab, binding_noDataLayout, nsvAbout, binding_pbAbout, rvDetail, tvAbout, tvAbout2, tvAge,
          tvBlimps, tvGallery, tvName, tvTribes);
    }
    // Reached only through a break. If tvAge and tvTribes were both missing, this would report
    // tvAge, the earlier check, in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
