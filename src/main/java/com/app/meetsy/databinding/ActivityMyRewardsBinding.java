/*
 * Binds activity_my_rewards. It covers a button, three images, three text views, three layout
 * containers (LinearLayout, RelativeLayout, ScrollView), a VideoView, and the included header and
 * progress subviews, which are held as nested bindings. Building goes inflate, then bind, then the
 * private constructor. bind looks up the thirteen required views by id in field order, and the
 * first one not found aborts with a NullPointerException naming its resource. All fields are
 * final, so the binding does not change after construction.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

public final class ActivityMyRewardsBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final AppCompatButton btnChooseYourDate;

@NonNull
public final HeaderLayoutBinding header;

@NonNull
public final ImageView ivCouple;

@NonNull
public final ImageView ivGift;

@NonNull
public final ImageView ivLogo1;

@NonNull
public final LinearLayout llRegisterDate;

/**
 * Nested progress binding rather than the raw view. As with header, its inner views are reached
 * through this object.
 */
@NonNull
public final CustomProgressDialogBinding pbNotification;

@NonNull
public final RelativeLayout rlVideo;

@NonNull
public final ScrollView svRewards;

@NonNull
public final TextView tvRewardsTitle;

@NonNull
public final TextView tvSubTitle;

@NonNull
public final TextView tvSubTitle2;

/**
 * Typed as VideoView, so playback methods can be called directly; the binding itself starts
 * nothing.
 */
@NonNull
public final VideoView videoView;

private ActivityMyRewardsBinding(@NonNull ConstraintLayout rootView,
    @NonNull AppCompatButton btnChooseYourDate, @NonNull HeaderLayoutBinding header,
    @NonNull ImageView ivCouple, @NonNull ImageView ivGift, @NonNull ImageView ivLogo1,
    @NonNull LinearLayout llRegisterDate, @NonNull CustomProgressDialogBinding pbNotification,
    @NonNull RelativeLayout rlVideo, @NonNull ScrollView svRewards, @NonNull TextView tvRewardsTitle,
    @NonNull TextView tvSubTitle, @NonNull TextView tvSubTitle2, @NonNull VideoView videoView) {
  this.rootView = rootView;
  this.btnChooseYourDate = btnChooseYourDate;
  this.header = header;
  this.ivCouple = ivCouple;
  this.ivGift = ivGift;
  this.ivLogo1 = ivLogo1;
  this.llRegisterDate = llRegisterDate;
  this.pbNotification = pbNotification;
  this.rlVideo = rlVideo;
  this.svRewards = svRewards;
  this.tvRewardsTitle = tvRewardsTitle;
  this.tvSubTitle = tvSubTitle;
  this.tvSubTitle2 = tvSubTitle2;
  this.videoView = videoView;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityMyRewardsBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityMyRewardsBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent is used only to compute layout params here. addView below does the actual attaching
  // and requires a non-null parent when attachToParent is true.
  View view = inflater.inflate(R.layout.activity_my_rewards, parent, false);
  if (attachToParent) {
    parent.addView(view);
  }
  return bind(view);
}

@NonNull
public static ActivityMyRewardsBinding bind(@NonNull View rootView) {
  // A missing view breaks out with its id, so the exception can name it.
  int id;
  missingId: {
    // Views are checked in field order. If btnChooseYourDate is found but ivCouple is not, the
    // chain stops at ivCouple and no later view is searched.
    id = R.id.btnChooseYourDate;
    AppCompatButton btnChooseYourDate = ViewBindings.findChildViewById(rootView, id);
    if (btnChooseYourDate == null) {
      break missingId;
    }

    id = R.id.header;
    View header = ViewBindings.findChildViewById(rootView, id);
    if (header == null) {
      break missingId;
    }
    HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

    id = R.id.ivCouple;
    ImageView ivCouple = ViewBindings.findChildViewById(rootView, id);
    if (ivCouple == null) {
      break missingId;
    }

    id = R.id.ivGift;
    ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
    if (ivGift == null) {
      break missingId;
    }

    id = R.id.ivLogo1;
    ImageView ivLogo1 = ViewBindings.findChildViewById(rootView, id);
    if (ivLogo1 == null) {
      break missingId;
    }

    id = R.id.llRegisterDate;
    LinearLayout llRegisterDate = ViewBindings.findChildViewById(rootView, id);
    if (llRegisterDate == null) {
      break missingId;
    }

    id = R.id.pbNotification;
    // The progress include is found as a plain View and converted to CustomProgressDialogBinding
    // only after its null check, so a missing include is named by its own id.
    View pbNotification = ViewBindings.findChildViewById(rootView, id);
    if (pbNotification == null) {
      break missingId;
    }
    CustomProgressDialogBinding binding_pbNotification = CustomProgressDialogBinding.bind(pbNotification);

    // rlVideo and videoView are each looked up from rootView. findChildViewById searches beneath
    // the root's children, so videoView is found even when it is nested inside another container.
    id = R.id.rlVideo;
    RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
    if (rlVideo == null) {
      break missingId;
    }

    id = R.id.svRewards;
    ScrollView svRewards = ViewBindings.findChildViewById(rootView, id);
    if (svRewards == null) {
      break missingId;
    }

    id = R.id.tvRewardsTitle;
    TextView tvRewardsTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvRewardsTitle == null) {
      break missingId;
    }

    id = R.id.tvSubTitle;
    TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvSubTitle == null) {
      break missingId;
    }

    id = R.id.tvSubTitle2;
    TextView tvSubTitle2 = ViewBindings.findChildViewById(rootView, id);
    if (tvSubTitle2 == null) {
      break missingId;
    }

    id = R.id.videoView;
    VideoView videoView = ViewBindings.findChildViewById(rootView, id);
    if (videoView == null) {
      break missingId;
    }

    // Requires the layout root to be a ConstraintLayout; any other root type throws
    // ClassCastException before the binding exists.
    return new ActivityMyRewardsBinding((ConstraintLayout) rootView, btnChooseYourDate,
        binding_header, ivCouple, ivGift, ivLogo1, llRegisterDate, binding_pbNotification, rlVideo,
        svRewards, tvRewardsTitle, tvSubTitle, tvSubTitle2, videoView);
  }
  // id was last set just before the failed lookup. getResourceName turns it into the full resource
  // name, so the message points at the exact view the layout lacks.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
