/*
 * Binds the pillow profile detail dialog's layout to typed fields, covering its detail container,
 * media player, action icons, gallery list, name label and a nested progress binding. inflate
 * builds the views from the fragment_pillow_profile_detail_dialog layout and calls bind. bind
 * looks up each child by id in a fixed order and throws on the first one absent, so a returned
 * binding always has every field set.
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
import com.google.android.exoplayer2.ui.PlayerView;

public final class FragmentPillowProfileDetailDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clUserDetails;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final PlayerView exoPlayer;

  @NonNull
  public final ImageView ivAudioCall;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPillowProfile;

  @NonNull
  public final ImageView ivVerified;

  @NonNull
  public final ImageView ivVideoCall;

  /**
   * Nested binding for the included progress view, so its inner views are reached through
   * CustomProgressDialogBinding rather than by id lookups here.
   */
  @NonNull
  public final CustomProgressDialogBinding pbPillow;

  @NonNull
  public final RecyclerView rvGallery;

  @NonNull
  public final TextView tvName;

  private FragmentPillowProfileDetailDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUserDetails, @NonNull View divider1, @NonNull View divider2,
      @NonNull PlayerView exoPlayer, @NonNull ImageView ivAudioCall, @NonNull ImageView ivClose,
      @NonNull ImageView ivPillowProfile, @NonNull ImageView ivVerified,
      @NonNull ImageView ivVideoCall, @NonNull CustomProgressDialogBinding pbPillow,
      @NonNull RecyclerView rvGallery, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clUserDetails = clUserDetails;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.exoPlayer = exoPlayer;
    this.ivAudioCall = ivAudioCall;
    this.ivClose = ivClose;
    this.ivPillowProfile = ivPillowProfile;
    this.ivVerified = ivVerified;
    this.ivVideoCall = ivVideoCall;
    this.pbPillow = pbPillow;
    this.rvGallery = rvGallery;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPillowProfileDetailDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPillowProfileDetailDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to derive layout params here. The later addView is skipped unless
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_pillow_profile_detail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPillowProfileDetailDialogBinding bind(@NonNull View rootView) {
    int id;
    // If clUserDetails, both dividers and exoPlayer are found but ivAudioCall is not, the break
    // leaves id equal to R.id.ivAudioCall, and that is the name reported below.
    missingId: {
      id = R.id.clUserDetails;
      ConstraintLayout clUserDetails = ViewBindings.findChildViewById(rootView, id);
      if (clUserDetails == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.exoPlayer;
      PlayerView exoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayer == null) {
        break missingId;
      }

      id = R.id.ivAudioCall;
      ImageView ivAudioCall = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioCall == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPillowProfile;
      ImageView ivPillowProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivPillowProfile == null) {
        break missingId;
      }

      id = R.id.ivVerified;
      ImageView ivVerified = ViewBindings.findChildViewById(rootView, id);
      if (ivVerified == null) {
        break missingId;
      }

      id = R.id.ivVideoCall;
      ImageView ivVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCall == null) {
        break missingId;
      }

      id = R.id.pbPillow;
      View pbPillow = ViewBindings.findChildViewById(rootView, id);
      if (pbPillow == null) {
        break missingId;
      }
      // Binding the include here means a failure inside the progress layout surfaces before
      // rvGallery and tvName are checked.
      CustomProgressDialogBinding binding_pbPillow = CustomProgressDialogBinding.bind(pbPillow);

      id = R.id.rvGallery;
      RecyclerView rvGallery = ViewBindings.findChildViewById(rootView, id);
      if (rvGallery == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a root that is not a ConstraintLayout
      // fails with ClassCastException instead.
      return new FragmentPillowProfileDetailDialogBinding((ConstraintLayout) rootView, clUserDetails,
          divider1, divider2, exoPlayer, ivAudioCall, ivClose, ivPillowProfile, ivVerified,
          ivVideoCall, binding_pbPillow, rvGallery, tvName);
    }
    // Only a break reaches here. id still holds the failed lookup's id, which getResourceName
    // turns into a readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
