/*
 * Binds the profile detail dialog layout: a ConstraintLayout holding a PlayerView, a ViewPager2, a
 * StoriesProgressView, four ImageViews, a RelativeLayout, a TextView, four plain Views and an
 * included progress layout. inflate builds the view tree and calls bind, or bind is used on a root
 * inflated elsewhere. bind resolves fourteen ids in alphabetical field order, wraps the included
 * progress layout in its own binding, and constructs the holder only after every lookup succeeds.
 * A single missing view aborts the whole binding with a NullPointerException that names it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.app.meetsy.R;
import com.google.android.exoplayer2.ui.PlayerView;

import jp.shts.android.storiesprogressview.StoriesProgressView;

/**
 * A view binding for {@link androidx.constraintlayout.widget.ConstraintLayout ConstraintLayout}.
 */
public final class FragmentNewPillowProfileDetailDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
  public final ImageView ivVideoCall;

  /**
   * leftTapArea and rightTapArea are plain Views; no touch handling is attached to them in this
   * class.
   */
  @NonNull
  public final View leftTapArea;

  @NonNull
  public final RelativeLayout mainLayout;

  /**
   * Nested binding for the included progress layout; the include root is found under R.id.pbPillow
   * and wrapped by CustomProgressDialogBinding.bind.
   */
  @NonNull
  public final CustomProgressDialogBinding pbPillow;

  @NonNull
  public final View rightTapArea;

  @NonNull
  public final ViewPager2 statusViewPager;

  @NonNull
  public final StoriesProgressView storiesProgressView;

  @NonNull
  public final TextView tvName;

  private FragmentNewPillowProfileDetailDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider1, @NonNull View divider2, @NonNull PlayerView exoPlayer,
      @NonNull ImageView ivAudioCall, @NonNull ImageView ivClose,
      @NonNull ImageView ivPillowProfile, @NonNull ImageView ivVideoCall,
      @NonNull View leftTapArea, @NonNull RelativeLayout mainLayout,
      @NonNull CustomProgressDialogBinding pbPillow, @NonNull View rightTapArea,
      @NonNull ViewPager2 statusViewPager, @NonNull StoriesProgressView storiesProgressView,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.exoPlayer = exoPlayer;
    this.ivAudioCall = ivAudioCall;
    this.ivClose = ivClose;
    this.ivPillowProfile = ivPillowProfile;
    this.ivVideoCall = ivVideoCall;
    this.leftTapArea = leftTapArea;
    this.mainLayout = mainLayout;
    this.pbPillow = pbPillow;
    this.rightTapArea = rightTapArea;
    this.statusViewPager = statusViewPager;
    this.storiesProgressView = storiesProgressView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewPillowProfileDetailDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut with a null parent; the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewPillowProfileDetailDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that attaching is done only by the addView below, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_pillow_profile_detail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewPillowProfileDetailDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup; if the first eleven views resolve but statusViewPager
    // is missing, the break leaves id at R.id.statusViewPager and the exception names it.
    missingId: {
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

      id = R.id.ivVideoCall;
      ImageView ivVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCall == null) {
        break missingId;
      }

      id = R.id.leftTapArea;
      View leftTapArea = ViewBindings.findChildViewById(rootView, id);
      if (leftTapArea == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.pbPillow;
      // Fetched as a plain View because only its root is needed to build the nested binding.
      View pbPillow = ViewBindings.findChildViewById(rootView, id);
      if (pbPillow == null) {
        break missingId;
      }
      // A failure in any lookup after this line discards the nested binding along with everything
      // else.
      CustomProgressDialogBinding binding_pbPillow = CustomProgressDialogBinding.bind(pbPillow);

      id = R.id.rightTapArea;
      View rightTapArea = ViewBindings.findChildViewById(rootView, id);
      if (rightTapArea == null) {
        break missingId;
      }

      id = R.id.statusViewPager;
      ViewPager2 statusViewPager = ViewBindings.findChildViewById(rootView, id);
      if (statusViewPager == null) {
        break missingId;
      }

      id = R.id.storiesProgressView;
      StoriesProgressView storiesProgressView = ViewBindings.findChildViewById(rootView, id);
      if (storiesProgressView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Fifteen arguments, several of identical type such as the four ImageViews and four Views,
      // so their order must track the constructor's parameters exactly or views would be silently
      // swapped.
      return new FragmentNewPillowProfileDetailDialogBinding((ConstraintLayout) rootView, divider1,
          divider2, exoPlayer, ivAudioCall, ivClose, ivPillowProfile, ivVideoCall, leftTapArea,
          mainLayout, binding_pbPillow, rightTapArea, statusViewPager, storiesProgressView, tvName);
    }
    // Only reached through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
