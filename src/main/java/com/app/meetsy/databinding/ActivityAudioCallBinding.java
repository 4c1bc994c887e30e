/*
 * Binds the activity_audio_call layout. inflate builds the tree, and bind resolves twelve child
 * ids in order and passes them to the private constructor. layoutReceiveCall is an included layout
 * kept as a LayoutReceiveCallBinding, so its children are reached through that object rather than
 * directly. ivUser is typed as CircleImageView from the circleimageview library, and timer as a
 * platform Chronometer. Any absent id ends bind with a NullPointerException naming the first one
 * missing.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, after every lookup has returned a view, so no public field is
 * ever null.
 */
public final class ActivityAudioCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clRemoteUserDetails;

  @NonNull
  public final ImageView ivJoinVideo;

  @NonNull
  public final ImageView ivLeaveCall;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final CircleImageView ivUser;

  @NonNull
  public final ImageView ivVolume;

  /**
   * A nested binding created by LayoutReceiveCallBinding.bind from the included view, not the view
   * itself.
   */
  @NonNull
  public final LayoutReceiveCallBinding layoutReceiveCall;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final Chronometer timer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Argument order must mirror the call in bind; five ImageView parameters sit side by side, and
   * swapping them would compile but point fields at the wrong views.
   */
  private ActivityAudioCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clRemoteUserDetails, @NonNull ImageView ivJoinVideo,
      @NonNull ImageView ivLeaveCall, @NonNull ImageView ivMessage, @NonNull ImageView ivMic,
      @NonNull CircleImageView ivUser, @NonNull ImageView ivVolume,
      @NonNull LayoutReceiveCallBinding layoutReceiveCall, @NonNull LinearLayout llCall,
      @NonNull Chronometer timer, @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clRemoteUserDetails = clRemoteUserDetails;
    this.ivJoinVideo = ivJoinVideo;
    this.ivLeaveCall = ivLeaveCall;
    this.ivMessage = ivMessage;
    this.ivMic = ivMic;
    this.ivUser = ivUser;
    this.ivVolume = ivVolume;
    this.layoutReceiveCall = layoutReceiveCall;
    this.llCall = llCall;
    this.timer = timer;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root; parent, if any, only
    // supplies layout params until the manual addView below.
    View root = inflater.inflate(R.layout.activity_audio_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws while the tree is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAudioCallBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The block is left either by the return at its end or by a break, so the code after it means
    // a lookup failed.
    missingId: {
      // id is set before each lookup and kept at a break. For example, if ivMic is missing, id
      // stays R.id.ivMic and the message names it.
      id = R.id.clRemoteUserDetails;
      LinearLayout clRemoteUserDetails = ViewBindings.findChildViewById(rootView, id);
      if (clRemoteUserDetails == null) {
        break missingId;
      }

      id = R.id.ivJoinVideo;
      ImageView ivJoinVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivJoinVideo == null) {
        break missingId;
      }

      id = R.id.ivLeaveCall;
      ImageView ivLeaveCall = ViewBindings.findChildViewById(rootView, id);
      if (ivLeaveCall == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.ivMic;
      ImageView ivMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.ivUser;
      CircleImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.ivVolume;
      ImageView ivVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
        break missingId;
      }

      id = R.id.layoutReceiveCall;
      View layoutReceiveCall = ViewBindings.findChildViewById(rootView, id);
      if (layoutReceiveCall == null) {
        break missingId;
      }
      // The nested bind runs at this point in the order, before llCall, timer and the text views
      // are checked.
      LayoutReceiveCallBinding bindingLayoutReceiveCall = LayoutReceiveCallBinding.bind(layoutReceiveCall);

      id = R.id.llCall;
      LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.timer;
      Chronometer timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; any other type throws
      // ClassCastException once all twelve ids have been found.
      return new ActivityAudioCallBinding((ConstraintLayout) rootView, clRemoteUserDetails,
          ivJoinVideo, ivLeaveCall, ivMessage, ivMic, ivUser, ivVolume, bindingLayoutReceiveCall,
          llCall, timer, tvName, tvTitle);
    }
    // getResourceName gives the readable package:id/entry form of the failing id, which makes the
    // message identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one id is reported; with several missing, the earliest in lookup order wins, so
    // clRemoteUserDetails would be named before tvTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
