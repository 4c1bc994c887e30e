/*
 * Holds typed references to the views of the activity_chat layout, so callers reach them through
 * fields instead of repeated id lookups. Both inflate overloads build the layout and pass its root
 * to bind. bind looks up thirty-three required descendants by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The included progress layout is wrapped
 * in its own CustomProgressDialogBinding rather than kept as a plain view. Every reference is a
 * final field assigned once in the private constructor, so an instance stays tied to the one view
 * tree it was bound from.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityChatBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to ConstraintLayout; it is exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civProfile;

  @NonNull
  public final CircleImageView civRequester;

  @NonNull
  public final ConstraintLayout clAudio;

  @NonNull
  public final ConstraintLayout clChat;

  @NonNull
  public final ConstraintLayout clRequest;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText etChat;

  @NonNull
  public final CircleImageView ivActiveDot;

  @NonNull
  public final ImageView ivAttach;

  @NonNull
  public final ImageView ivAudioCAll;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCancelAudio;

  @NonNull
  public final ImageView ivFile;

  @NonNull
  public final ImageView ivMicrophone;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPlayAudio;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivSendAudio;

  @NonNull
  public final ImageView ivStopAudio;

  @NonNull
  public final ImageView ivVideoCAll;

  @NonNull
  public final LinearLayout llHiddenCount;

  /**
   * A nested binding rather than a view: the included layout's own views are reached through
   * pbChat's fields, and its root through pbChat.getRoot().
   */
  @NonNull
  public final CustomProgressDialogBinding pbChat;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final SwipeRefreshLayout srlChat;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvDecline;

  @NonNull
  public final TextView tvHiddenMsgCount;

  @NonNull
  public final TextView tvListening;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRequesterMsg;

  @NonNull
  public final TextView tvRequesterName;

  @NonNull
  public final Chronometer tvTimerAudio;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * lookup has returned non-null.
   */
  private ActivityChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civProfile, @NonNull CircleImageView civRequester,
      @NonNull ConstraintLayout clAudio, @NonNull ConstraintLayout clChat,
      @NonNull ConstraintLayout clRequest, @NonNull View divider, @NonNull EditText etChat,
      @NonNull CircleImageView ivActiveDot, @NonNull ImageView ivAttach,
      @NonNull ImageView ivAudioCAll, @NonNull ImageView ivBack, @NonNull ImageView ivCancelAudio,
      @NonNull ImageView ivFile, @NonNull ImageView ivMicrophone, @NonNull ImageView ivMore,
      @NonNull ImageView ivPlayAudio, @NonNull ImageView ivSend, @NonNull ImageView ivSendAudio,
      @NonNull ImageView ivStopAudio, @NonNull ImageView ivVideoCAll,
      @NonNull LinearLayout llHiddenCount, @NonNull CustomProgressDialogBinding pbChat,
      @NonNull RecyclerView rvChat, @NonNull SwipeRefreshLayout srlChat, @NonNull TextView tvAccept,
      @NonNull TextView tvDecline, @NonNull TextView tvHiddenMsgCount,
      @NonNull TextView tvListening, @NonNull TextView tvMessage, @NonNull TextView tvName,
      @NonNull TextView tvRequesterMsg, @NonNull TextView tvRequesterName,
      @NonNull Chronometer tvTimerAudio) {
    this.rootView = rootView;
    this.civProfile = civProfile;
    this.civRequester = civRequester;
    this.clAudio = clAudio;
    this.clChat = clChat;
    this.clRequest = clRequest;
    this.divider = divider;
    this.etChat = etChat;
    this.ivActiveDot = ivActiveDot;
    this.ivAttach = ivAttach;
    this.ivAudioCAll = ivAudioCAll;
    this.ivBack = ivBack;
    this.ivCancelAudio = ivCancelAudio;
    this.ivFile = ivFile;
    this.ivMicrophone = ivMicrophone;
    this.ivMore = ivMore;
    this.ivPlayAudio = ivPlayAudio;
    this.ivSend = ivSend;
    this.ivSendAudio = ivSendAudio;
    this.ivStopAudio = ivStopAudio;
    this.ivVideoCAll = ivVideoCAll;
    this.llHiddenCount = llHiddenCount;
    this.pbChat = pbChat;
    this.rvChat = rvChat;
    this.srlChat = srlChat;
    this.tvAccept = tvAccept;
    this.tvDecline = tvDecline;
    this.tvHiddenMsgCount = tvHiddenMsgCount;
    this.tvListening = tvListening;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvRequesterMsg = tvRequesterMsg;
    this.tvRequesterName = tvRequesterName;
    this.tvTimerAudio = tvTimerAudio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the top of the bound view tree, which is the view to attach to a window or parent.
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params derived from a parent, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below. With true,
    // LayoutInflater would return the parent instead of the layout's root, and bind needs the
    // root. The parent is still passed so it can supply layout params for the root.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws a NullPointerException here, before
      // any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out to the error path after the block, while full
    // success returns from inside it. Reaching the code after the block therefore always means a
    // required view was absent.
    missingId: {
      // id is set before each lookup, so on a break it still holds the id that failed. For
      // example, if civProfile is found but civRequester is not, the message names civRequester.
      id = R.id.civProfile;
      // The generic result is cast to the declared local type, so a view with this id but a
      // different class fails with a ClassCastException rather than returning null.
      CircleImageView civProfile = ViewBindings.findChildViewById(rootView, id);
      if (civProfile == null) {
        break missingId;
      }

      id = R.id.civRequester;
      CircleImageView civRequester = ViewBindings.findChildViewById(rootView, id);
      if (civRequester == null) {
        break missingId;
      }

      id = R.id.clAudio;
      ConstraintLayout clAudio = ViewBindings.findChildViewById(rootView, id);
      if (clAudio == null) {
        break missingId;
      }

      id = R.id.clChat;
      ConstraintLayout clChat = ViewBindings.findChildViewById(rootView, id);
      if (clChat == null) {
        break missingId;
      }

      id = R.id.clRequest;
      ConstraintLayout clRequest = ViewBindings.findChildViewById(rootView, id);
      if (clRequest == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.etChat;
      EditText etChat = ViewBindings.findChildViewById(rootView, id);
      if (etChat == null) {
        break missingId;
      }

      id = R.id.ivActiveDot;
      CircleImageView ivActiveDot = ViewBindings.findChildViewById(rootView, id);
      if (ivActiveDot == null) {
        break missingId;
      }

      id = R.id.ivAttach;
      ImageView ivAttach = ViewBindings.findChildViewById(rootView, id);
      if (ivAttach == null) {
        break missingId;
      }

      id = R.id.ivAudioCAll;
      ImageView ivAudioCAll = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioCAll == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCancelAudio;
      ImageView ivCancelAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelAudio == null) {
        break missingId;
      }

      id = R.id.ivFile;
      ImageView ivFile = ViewBindings.findChildViewById(rootView, id);
      if (ivFile == null) {
        break missingId;
      }

      id = R.id.ivMicrophone;
      ImageView ivMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (ivMicrophone == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivPlayAudio;
      ImageView ivPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayAudio == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.ivSendAudio;
      ImageView ivSendAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivSendAudio == null) {
        break missingId;
      }

      id = R.id.ivStopAudio;
      ImageView ivStopAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivStopAudio == null) {
        break missingId;
      }

      id = R.id.ivVideoCAll;
      ImageView ivVideoCAll = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCAll == null) {
        break missingId;
      }

      id = R.id.llHiddenCount;
      LinearLayout llHiddenCount = ViewBindings.findChildViewById(rootView, id);
      if (llHiddenCount == null) {
        break missingId;
      }

      id = R.id.pbChat;
      // Looked up as a plain View because it is the root of an included layout; checking its
      // contents is left to the nested binding.
      View pbChat = ViewBindings.findChildViewById(rootView, id);
      if (pbChat == null) {
        break missingId;
      }
      // Binding the include here, before the remaining lookups, means a problem inside the
      // included layout surfaces before any later sibling is checked.
      CustomProgressDialogBinding binding_pbChat = CustomProgressDialogBinding.bind(pbChat);

      id = R.id.rvChat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.srlChat;
      SwipeRefreshLayout srlChat = ViewBindings.findChildViewById(rootView, id);
      if (srlChat == null) {
        break missingId;
      }

      id = R.id.tvAccept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tvDecline;
      TextView tvDecline = ViewBindings.findChildViewById(rootView, id);
      if (tvDecline == null) {
        break missingId;
      }

      id = R.id.tvHiddenMsgCount;
      TextView tvHiddenMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHiddenMsgCount == null) {
        break missingId;
      }

      id = R.id.tvListening;
      TextView tvListening = ViewBindings.findChildViewById(rootView, id);
      if (tvListening == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRequesterMsg;
      TextView tvRequesterMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvRequesterMsg == null) {
        break missingId;
      }

      id = R.id.tvRequesterName;
      TextView tvRequesterName = ViewBindings.findChildViewById(rootView, id);
      if (tvRequesterName == null) {
        break missingId;
      }

      id = R.id.tvTimerAudio;
      Chronometer tvTimerAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerAudio == null) {
        break missingId;
      }

      // Every local is non-null at this point. The root itself is cast, so a layout whose root is
      // not a ConstraintLayout fails here with a ClassCastException.
      return new ActivityChatBinding((ConstraintLayout) rootView, civProfile, civRequester, clAudio,
          clChat, clRequest, divider, etChat, ivActiveDot, ivAttach, ivAudioCAll, ivBack,
          ivCancelAudio, ivFile, ivMicrophone, ivMore, ivPlayAudio, ivSend, ivSendAudio,
          ivStopAudio, ivVideoCAll, llHiddenCount, binding_pbChat, rvChat, srlChat, tvAccept,
          tvDecline, tvHiddenMsgCount, tvListening, tvMessage, tvName, tvRequesterMsg,
          tvRequesterName, tvTimerAudio);
    }
    // Turns the numeric id held in id into its readable resource name, so the message says which
    // view is missing instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though no null was dereferenced, so callers see a
    // missing layout view as this exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
