/*
 * Gives an activity typed references to the views of the activity_tribe_chat layout. Either
 * inflate overload builds the view tree and hands its root to bind. bind looks up each required
 * child by id, wraps the two included sub-layouts in their own binding classes and passes
 * everything to the private constructor. If any id is not found, bind stops at that id and throws
 * a NullPointerException naming it, so a binding object exists only when every looked-up view was
 * present. The fields are final, so each binding stays tied to the one view tree it was built
 * from.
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
import com.google.android.material.card.MaterialCardView;

/**
 * Instances come only from the static inflate and bind factories because the constructor is
 * private; implementing ViewBinding lets callers reach the root through getRoot without knowing
 * the concrete class.
 */
public final class ActivityTribeChatBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the view it receives to that class; a root of any
   * other class fails with ClassCastException before the constructor runs.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAudio;

  @NonNull
  public final ConstraintLayout clChat;

  @NonNull
  public final ConstraintLayout clMsg;

  @NonNull
  public final MaterialCardView cvRepliedImg;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText etChat;

  @NonNull
  public final ImageView ivAttach;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCancelAudio;

  @NonNull
  public final ImageView ivCloseReply;

  @NonNull
  public final ImageView ivMicrophone;

  @NonNull
  public final ImageView ivPlayAudio;

  @NonNull
  public final ImageView ivRepliedImg;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivSendAudio;

  @NonNull
  public final ImageView ivStopAudio;

  @NonNull
  public final LinearLayout llHiddenCount;

  @NonNull
  public final LinearLayout llNameCount;

  @NonNull
  public final ConstraintLayout llReplyText;

  /**
   * Holds a nested binding rather than a view: it is built by NoDataLayoutBinding.bind from the
   * view found under the noDataLayout id, and its own fields reach that included layout's
   * children.
   */
  @NonNull
  public final NoDataLayoutBinding noDataLayout;

  /**
   * Also a nested binding, made by CustomProgressDialogBinding.bind from the view found under the
   * pbChat id.
   */
  @NonNull
  public final CustomProgressDialogBinding pbChat;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final SwipeRefreshLayout srlChat;

  @NonNull
  public final TextView tvHiddenMsgCount;

  @NonNull
  public final TextView tvLeaveTribe;

  @NonNull
  public final TextView tvListening;

  @NonNull
  public final TextView tvMemberCount;

  @NonNull
  public final TextView tvMsgUserName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRepliedMsg;

  /**
   * Typed as Chronometer rather than TextView, so callers get its start, stop and base-time
   * controls.
   */
  @NonNull
  public final Chronometer tvTimerAudio;

  /**
   * Only stores references; bind has already null-checked every argument except rootView, which is
   * the view the caller passed in.
   */
  private ActivityTribeChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAudio, @NonNull ConstraintLayout clChat,
      @NonNull ConstraintLayout clMsg, @NonNull MaterialCardView cvRepliedImg,
      @NonNull View divider, @NonNull EditText etChat, @NonNull ImageView ivAttach,
      @NonNull ImageView ivBack, @NonNull ImageView ivCancelAudio, @NonNull ImageView ivCloseReply,
      @NonNull ImageView ivMicrophone, @NonNull ImageView ivPlayAudio,
      @NonNull ImageView ivRepliedImg, @NonNull ImageView ivSend, @NonNull ImageView ivSendAudio,
      @NonNull ImageView ivStopAudio, @NonNull LinearLayout llHiddenCount,
      @NonNull LinearLayout llNameCount, @NonNull ConstraintLayout llReplyText,
      @NonNull NoDataLayoutBinding noDataLayout, @NonNull CustomProgressDialogBinding pbChat,
      @NonNull RecyclerView rvChat, @NonNull SwipeRefreshLayout srlChat,
      @NonNull TextView tvHiddenMsgCount, @NonNull TextView tvLeaveTribe,
      @NonNull TextView tvListening, @NonNull TextView tvMemberCount,
      @NonNull TextView tvMsgUserName, @NonNull TextView tvName, @NonNull TextView tvRepliedMsg,
      @NonNull Chronometer tvTimerAudio) {
    this.rootView = rootView;
    this.clAudio = clAudio;
    this.clChat = clChat;
    this.clMsg = clMsg;
    this.cvRepliedImg = cvRepliedImg;
    this.divider = divider;
    this.etChat = etChat;
    this.ivAttach = ivAttach;
    this.ivBack = ivBack;
    this.ivCancelAudio = ivCancelAudio;
    this.ivCloseReply = ivCloseReply;
    this.ivMicrophone = ivMicrophone;
    this.ivPlayAudio = ivPlayAudio;
    this.ivRepliedImg = ivRepliedImg;
    this.ivSend = ivSend;
    this.ivSendAudio = ivSendAudio;
    this.ivStopAudio = ivStopAudio;
    this.llHiddenCount = llHiddenCount;
    this.llNameCount = llNameCount;
    this.llReplyText = llReplyText;
    this.noDataLayout = noDataLayout;
    this.pbChat = pbChat;
    this.rvChat = rvChat;
    this.srlChat = srlChat;
    this.tvHiddenMsgCount = tvHiddenMsgCount;
    this.tvLeaveTribe = tvLeaveTribe;
    this.tvListening = tvListening;
    this.tvMemberCount = tvMemberCount;
    this.tvMsgUserName = tvMsgUserName;
    this.tvName = tvName;
    this.tvRepliedMsg = tvRepliedMsg;
    this.tvTimerAudio = tvTimerAudio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the inflated root gets no layout
   * params from a container.
   */
  @NonNull
  public static ActivityTribeChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTribeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater.inflate would
    // otherwise return the parent instead of the new root, and bind needs the layout's own root;
    // the parent, if given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_tribe_chat, parent, false);
    // A true attachToParent with a null parent reaches parent.addView and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTribeChatBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails and the labeled block is left, id still holds
    // that view's id for the error message after the block.
    int id;
    // Lookups run in a fixed order and the first null breaks out, so only the first missing id is
    // reported; if both clChat and etChat were absent, the message would name clChat.
    missingId: {
      id = R.id.clAudio;
      // findChildViewById searches the views below rootView; the result is cast to the declared
      // type, so a view of the wrong class under this id throws ClassCastException instead of
      // taking the missing-id path.
      ConstraintLayout clAudio = ViewBindings.findChildViewById(rootView, id);
      if (clAudio == null) {
        break missingId;
      }

      id = R.id.clChat;
      ConstraintLayout clChat = ViewBindings.findChildViewById(rootView, id);
      if (clChat == null) {
        break missingId;
      }

      id = R.id.clMsg;
      ConstraintLayout clMsg = ViewBindings.findChildViewById(rootView, id);
      if (clMsg == null) {
        break missingId;
      }

      id = R.id.cvRepliedImg;
      MaterialCardView cvRepliedImg = ViewBindings.findChildViewById(rootView, id);
      if (cvRepliedImg == null) {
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

      id = R.id.ivAttach;
      ImageView ivAttach = ViewBindings.findChildViewById(rootView, id);
      if (ivAttach == null) {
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

      id = R.id.ivCloseReply;
      ImageView ivCloseReply = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseReply == null) {
        break missingId;
      }

      id = R.id.ivMicrophone;
      ImageView ivMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (ivMicrophone == null) {
        break missingId;
      }

      id = R.id.ivPlayAudio;
      ImageView ivPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayAudio == null) {
        break missingId;
      }

      id = R.id.ivRepliedImg;
      ImageView ivRepliedImg = ViewBindings.findChildViewById(rootView, id);
      if (ivRepliedImg == null) {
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

      id = R.id.llHiddenCount;
      LinearLayout llHiddenCount = ViewBindings.findChildViewById(rootView, id);
      if (llHiddenCount == null) {
        break missingId;
      }

      id = R.id.llNameCount;
      LinearLayout llNameCount = ViewBindings.findChildViewById(rootView, id);
      if (llNameCount == null) {
        break missingId;
      }

      id = R.id.llReplyText;
      ConstraintLayout llReplyText = ViewBindings.findChildViewById(rootView, id);
      if (llReplyText == null) {
        break missingId;
      }

      id = R.id.noDataLayout;
      // Found as a plain View and then passed to NoDataLayoutBinding.bind; nothing here catches
      // what that call throws for the included layout's own views, so such an exception leaves
      // this method unchanged.
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      NoDataLayoutBinding binding_noDataLayout = NoDataLayoutBinding.bind(noDataLayout);

      id = R.id.pbChat;
      // Same pattern as noDataLayout: the included progress layout is wrapped by
      // CustomProgressDialogBinding.bind before the next lookup runs.
      View pbChat = ViewBindings.findChildViewById(rootView, id);
      if (pbChat == null) {
        break missingId;
      }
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

      id = R.id.tvHiddenMsgCount;
      TextView tvHiddenMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHiddenMsgCount == null) {
        break missingId;
      }

      id = R.id.tvLeaveTribe;
      TextView tvLeaveTribe = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveTribe == null) {
        break missingId;
      }

      id = R.id.tvListening;
      TextView tvListening = ViewBindings.findChildViewById(rootView, id);
      if (tvListening == null) {
        break missingId;
      }

      id = R.id.tvMemberCount;
      TextView tvMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCount == null) {
        break missingId;
      }

      id = R.id.tvMsgUserName;
      TextView tvMsgUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgUserName == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRepliedMsg;
      TextView tvRepliedMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvRepliedMsg == null) {
        break missingId;
      }

      id = R.id.tvTimerAudio;
      Chronometer tvTimerAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerAudio == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast of rootView requires the layout's top
      // view to be a ConstraintLayout.
      return new ActivityTribeChatBinding((ConstraintLayout) rootView, clAudio, clChat, clMsg,
          cvRepliedImg, divider, etChat, ivAttach, ivBack, ivCancelAudio, ivCloseReply,
          ivMicrophone, ivPlayAudio, ivRepliedImg, ivSend, ivSendAudio, ivStopAudio,
          llHiddenCount, llNameCount, llReplyText, binding_noDataLayout, binding_pbChat, rvChat,
          srlChat, tvHiddenMsgCount, tvLeaveTribe, tvListening, tvMemberCount, tvMsgUserName,
          tvName, tvRepliedMsg, tvTimerAudio);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry, so a
    // missing clAudio yields a message ending in id/clAudio.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in this class catches this exception, so it reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
