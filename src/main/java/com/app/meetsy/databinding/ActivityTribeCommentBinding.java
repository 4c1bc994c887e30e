/*
 * Binds the activity_tribe_comment layout by finding each required child view by id and exposing
 * it as a final, typed field. The static inflate methods create the view tree and pass its root to
 * bind, which checks the views one at a time and calls the private constructor only when all were
 * found. Two included sub-layouts are wrapped in their own binding classes rather than kept as
 * plain views. A missing id ends binding with a NullPointerException naming that id, so no partly
 * filled binding is ever returned.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Built only through inflate or bind; each instance refers to the views of exactly one inflated or
 * supplied tree.
 */
public final class ActivityTribeCommentBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout before storing it here, so binding a tree whose
   * top view is another class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
  public final ImageView ivCloseReply;

  @NonNull
  public final ImageView ivMicrophone;

  @NonNull
  public final ImageView ivPostImage;

  @NonNull
  public final ImageView ivRepliedImg;

  @NonNull
  public final ImageView ivSend;

  /**
   * Typed as CircleImageView from the de.hdodenhof library, so the layout must place that class
   * under ivUserImage; a plain ImageView there would fail the cast in bind.
   */
  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final ConstraintLayout llReplyText;

  /**
   * A nested binding made by NoDataLayoutBinding.bind from the view under the noDataLayout id, not
   * that view itself.
   */
  @NonNull
  public final NoDataLayoutBinding noDataLayout;

  @NonNull
  public final CustomProgressDialogBinding pbChat;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final SwipeRefreshLayout srlChat;

  @NonNull
  public final TextView tvMemberCount;

  @NonNull
  public final TextView tvMsgUserName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPostDescription;

  @NonNull
  public final TextView tvRepliedMsg;

  /**
   * Stores references only; every argument was already checked for null in bind.
   */
  private ActivityTribeCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChat, @NonNull ConstraintLayout clMsg,
      @NonNull MaterialCardView cvRepliedImg, @NonNull View divider, @NonNull EditText etChat,
      @NonNull ImageView ivAttach, @NonNull ImageView ivBack, @NonNull ImageView ivCloseReply,
      @NonNull ImageView ivMicrophone, @NonNull ImageView ivPostImage,
      @NonNull ImageView ivRepliedImg, @NonNull ImageView ivSend,
      @NonNull CircleImageView ivUserImage, @NonNull ConstraintLayout llReplyText,
      @NonNull NoDataLayoutBinding noDataLayout, @NonNull CustomProgressDialogBinding pbChat,
      @NonNull RecyclerView rvComment, @NonNull SwipeRefreshLayout srlChat,
      @NonNull TextView tvMemberCount, @NonNull TextView tvMsgUserName, @NonNull TextView tvName,
      @NonNull TextView tvPostDescription, @NonNull TextView tvRepliedMsg) {
    this.rootView = rootView;
    this.clChat = clChat;
    this.clMsg = clMsg;
    this.cvRepliedImg = cvRepliedImg;
    this.divider = divider;
    this.etChat = etChat;
    this.ivAttach = ivAttach;
    this.ivBack = ivBack;
    this.ivCloseReply = ivCloseReply;
    this.ivMicrophone = ivMicrophone;
    this.ivPostImage = ivPostImage;
    this.ivRepliedImg = ivRepliedImg;
    this.ivSend = ivSend;
    this.ivUserImage = ivUserImage;
    this.llReplyText = llReplyText;
    this.noDataLayout = noDataLayout;
    this.pbChat = pbChat;
    this.rvComment = rvComment;
    this.srlChat = srlChat;
    this.tvMemberCount = tvMemberCount;
    this.tvMsgUserName = tvMsgUserName;
    this.tvName = tvName;
    this.tvPostDescription = tvPostDescription;
    this.tvRepliedMsg = tvRepliedMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root gets no container layout params.
   */
  @NonNull
  public static ActivityTribeCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTribeCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so that inflate returns the layout's own root, which bind
    // needs; with true it would return the parent.
    View root = inflater.inflate(R.layout.activity_tribe_comment, parent, false);
    // Attaching by hand means attachToParent true with a null parent throws NullPointerException
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTribeCommentBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the view that was not found.
    int id;
    // The first failed lookup jumps past the return to the throw below, so later views are never
    // looked up; the order of these blocks decides which id is reported when several are missing.
    missingId: {
      id = R.id.clChat;
      // The result is cast to the declared type at assignment, so a wrong view class under the id
      // throws ClassCastException rather than breaking out.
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

      id = R.id.ivPostImage;
      ImageView ivPostImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPostImage == null) {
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

      id = R.id.ivUserImage;
      CircleImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.llReplyText;
      ConstraintLayout llReplyText = ViewBindings.findChildViewById(rootView, id);
      if (llReplyText == null) {
        break missingId;
      }

      id = R.id.noDataLayout;
      // Looked up as a View and wrapped by NoDataLayoutBinding.bind; any exception from that call
      // passes straight out of this method.
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      NoDataLayoutBinding binding_noDataLayout = NoDataLayoutBinding.bind(noDataLayout);

      id = R.id.pbChat;
      // Wrapped by CustomProgressDialogBinding.bind the same way before rvComment is looked up.
      View pbChat = ViewBindings.findChildViewById(rootView, id);
      if (pbChat == null) {
        break missingId;
      }
      CustomProgressDialogBinding binding_pbChat = CustomProgressDialogBinding.bind(pbChat);

      id = R.id.rvComment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.srlChat;
      SwipeRefreshLayout srlChat = ViewBindings.findChildViewById(rootView, id);
      if (srlChat == null) {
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

      id = R.id.tvPostDescription;
      TextView tvPostDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPostDescription == null) {
        break missingId;
      }

      id = R.id.tvRepliedMsg;
      TextView tvRepliedMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvRepliedMsg == null) {
        break missingId;
      }

      // Runs only when all lookups above returned non-null views.
      return new ActivityTribeCommentBinding((ConstraintLayout) rootView, clChat, clMsg,
          cvRepliedImg, divider, etChat, ivAttach, ivBack, ivCloseReply, ivMicrophone, ivPostImage,
          ivRepliedImg, ivSend, ivUserImage, llReplyText, binding_noDataLayout, binding_pbChat,
          rvComment, srlChat, tvMemberCount, tvMsgUserName, tvName, tvPostDescription, tvRepliedMsg);
    }
    // getResourceName gives the package:type/entry form of the id, so a missing tvName yields a
    // message ending in id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    // Not caught here, so the caller of bind or inflate receives it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
