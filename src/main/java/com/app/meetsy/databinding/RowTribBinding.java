/*
 * Binds the row_trib layout to typed references for its card root and fourteen child views. Both
 * inflate overloads end in bind, and callers can also call bind on a view they already have. bind
 * looks up every child by ID in a fixed order and passes all of them to the private constructor.
 * The fields are final and set once, so a rebuilt or swapped view tree needs a new binding. If any
 * child cannot be found, construction stops with an exception that names that child's resource.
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

import com.abdulhakeem.seemoretextview.SeeMoreTextView;
import com.app.meetsy.R;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowTribBinding implements ViewBinding {
  /**
   * Root of the layout. It is private and reachable only through getRoot, which returns it typed
   * as MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final CircleImageView civProfile;

  @NonNull
  public final ImageView ivCoverPhoto;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivLayerBottom;

  @NonNull
  public final ImageView ivLayerTop;

  @NonNull
  public final LinearLayout llJoin;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final SeeMoreTextView tvSubTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewSubTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private RowTribBinding(@NonNull MaterialCardView rootView, @NonNull CircleImageView civProfile,
      @NonNull ImageView ivCoverPhoto, @NonNull ImageView ivDelete, @NonNull ImageView ivEdit,
      @NonNull ImageView ivLayerBottom, @NonNull ImageView ivLayerTop,
      @NonNull LinearLayout llJoin, @NonNull LinearLayout llTitle, @NonNull TextView tvJoin,
      @NonNull TextView tvMember, @NonNull SeeMoreTextView tvSubTitle, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull View viewSubTitle) {
    this.rootView = rootView;
    this.civProfile = civProfile;
    this.ivCoverPhoto = ivCoverPhoto;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.ivLayerBottom = ivLayerBottom;
    this.ivLayerTop = ivLayerTop;
    this.llJoin = llJoin;
    this.llTitle = llTitle;
    this.tvJoin = tvJoin;
    this.tvMember = tvMember;
    this.tvSubTitle = tvSubTitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewSubTitle = viewSubTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTribBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTribBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_trib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if bind throws, the view has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static RowTribBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; its ID is then reported.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, on a break, it still holds the ID that
      // failed. For example, if both ivEdit and tvTime are absent, the break comes at ivEdit and
      // only that ID is reported.
      id = R.id.civProfile;
      CircleImageView civProfile = ViewBindings.findChildViewById(rootView, id);
      if (civProfile == null) {
        break missingId;
      }

      id = R.id.ivCoverPhoto;
      ImageView ivCoverPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverPhoto == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivLayerBottom;
      ImageView ivLayerBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivLayerBottom == null) {
        break missingId;
      }

      id = R.id.ivLayerTop;
      ImageView ivLayerTop = ViewBindings.findChildViewById(rootView, id);
      if (ivLayerTop == null) {
        break missingId;
      }

      id = R.id.llJoin;
      LinearLayout llJoin = ViewBindings.findChildViewById(rootView, id);
      if (llJoin == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tvJoin;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tvMember;
      TextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      SeeMoreTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewSubTitle;
      View viewSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewSubTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. rootView must be a MaterialCardView, or
      // this cast throws ClassCastException.
      return new RowTribBinding((MaterialCardView) rootView, civProfile, ivCoverPhoto, ivDelete,
          ivEdit, ivLayerBottom, ivLayerTop, llJoin, llTitle, tvJoin, tvMember, tvSubTitle, tvTime,
          tvTitle, viewSubTitle);
    }
    // Turns the numeric ID into its full resource name for the message. getResourceName throws
    // Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
