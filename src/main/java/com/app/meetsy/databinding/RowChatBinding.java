/*
 * Binds the row_chat layout to its root ConstraintLayout and seventeen child views: three
 * ConstraintLayouts, five ImageViews, two RelativeLayouts and seven TextViews. Both inflate
 * overloads create the tree from R.layout.row_chat and pass it to bind. bind is also the entry
 * point for a view that was already inflated. It looks up each child by id in declaration order
 * and builds the object only once all have been found, so every public field of a returned binding
 * refers to a view in that tree.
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

import com.app.meetsy.R;

public final class RowChatBinding implements ViewBinding {
  /**
   * The root is held apart from the public fields and exposed through getRoot; it is not one of
   * the looked-up children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clLeftMessage, clMusicLeft and clMusicRight are nested ConstraintLayouts inside the root,
   * distinct from the object held in rootView.
   */
  @NonNull
  public final ConstraintLayout clLeftMessage;

  @NonNull
  public final ConstraintLayout clMusicLeft;

  @NonNull
  public final ConstraintLayout clMusicRight;

  @NonNull
  public final ImageView ivMusicLeft;

  @NonNull
  public final ImageView ivMusicRight;

  @NonNull
  public final ImageView ivPlayLeft;

  @NonNull
  public final ImageView ivPlayRight;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final RelativeLayout rlLeftChat;

  @NonNull
  public final RelativeLayout rlRightChat;

  @NonNull
  public final TextView tvLeftChat;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRightChat;

  /**
   * tvTime and tvTime2, like tvTimer and tvTimer2, are separate views with separate ids; each must
   * exist in the layout or bind fails.
   */
  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTimer2;

  /**
   * Stores the references exactly as passed. Parameter order must match the argument order in
   * bind, because several neighbouring parameters share a type and a swap would not be caught at
   * compile time.
   */
  private RowChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLeftMessage, @NonNull ConstraintLayout clMusicLeft,
      @NonNull ConstraintLayout clMusicRight, @NonNull ImageView ivMusicLeft,
      @NonNull ImageView ivMusicRight, @NonNull ImageView ivPlayLeft,
      @NonNull ImageView ivPlayRight, @NonNull ImageView ivProfile,
      @NonNull RelativeLayout rlLeftChat, @NonNull RelativeLayout rlRightChat,
      @NonNull TextView tvLeftChat, @NonNull TextView tvName, @NonNull TextView tvRightChat,
      @NonNull TextView tvTime, @NonNull TextView tvTime2, @NonNull TextView tvTimer,
      @NonNull TextView tvTimer2) {
    this.rootView = rootView;
    this.clLeftMessage = clLeftMessage;
    this.clMusicLeft = clMusicLeft;
    this.clMusicRight = clMusicRight;
    this.ivMusicLeft = ivMusicLeft;
    this.ivMusicRight = ivMusicRight;
    this.ivPlayLeft = ivPlayLeft;
    this.ivPlayRight = ivPlayRight;
    this.ivProfile = ivProfile;
    this.rlLeftChat = rlLeftChat;
    this.rlRightChat = rlRightChat;
    this.tvLeftChat = tvLeftChat;
    this.tvName = tvName;
    this.tvRightChat = tvRightChat;
    this.tvTime = tvTime;
    this.tvTime2 = tvTime2;
    this.tvTimer = tvTimer;
    this.tvTimer2 = tvTimer2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with no parent and attachToParent false, so the
   * caller gets a detached root.
   */
  @NonNull
  public static RowChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is always passed as the inflater's attach flag, so the inflater returns the layout's
    // own root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.row_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches for the seventeen ids in the order listed and stops at the first absent one. For
   * instance, if only rlRightChat and tvTimer2 are missing, the exception names rlRightChat,
   * because the search never reaches tvTimer2.
   */
  @NonNull
  public static RowChatBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error.
    int id;
    missingId: {
      id = R.id.clLeftMessage;
      // The result is assigned straight to ConstraintLayout, so a view of another class under this
      // id raises a ClassCastException instead of breaking out.
      ConstraintLayout clLeftMessage = ViewBindings.findChildViewById(rootView, id);
      if (clLeftMessage == null) {
        break missingId;
      }

      id = R.id.clMusicLeft;
      ConstraintLayout clMusicLeft = ViewBindings.findChildViewById(rootView, id);
      if (clMusicLeft == null) {
        break missingId;
      }

      id = R.id.clMusicRight;
      ConstraintLayout clMusicRight = ViewBindings.findChildViewById(rootView, id);
      if (clMusicRight == null) {
        break missingId;
      }

      id = R.id.ivMusicLeft;
      ImageView ivMusicLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicLeft == null) {
        break missingId;
      }

      id = R.id.ivMusicRight;
      ImageView ivMusicRight = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicRight == null) {
        break missingId;
      }

      id = R.id.ivPlayLeft;
      ImageView ivPlayLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayLeft == null) {
        break missingId;
      }

      id = R.id.ivPlayRight;
      ImageView ivPlayRight = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayRight == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.rlLeftChat;
      RelativeLayout rlLeftChat = ViewBindings.findChildViewById(rootView, id);
      if (rlLeftChat == null) {
        break missingId;
      }

      id = R.id.rlRightChat;
      RelativeLayout rlRightChat = ViewBindings.findChildViewById(rootView, id);
      if (rlRightChat == null) {
        break missingId;
      }

      id = R.id.tvLeftChat;
      TextView tvLeftChat = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftChat == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRightChat;
      TextView tvRightChat = ViewBindings.findChildViewById(rootView, id);
      if (tvRightChat == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTime2;
      TextView tvTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvTimer2;
      TextView tvTimer2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer2 == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all lookups, so a wrong root type
      // surfaces only once every child has been found.
      return new RowChatBinding((ConstraintLayout) rootView, clLeftMessage, clMusicLeft,
          clMusicRight, ivMusicLeft, ivMusicRight, ivPlayLeft, ivPlayRight, ivProfile, rlLeftChat,
          rlRightChat, tvLeftChat, tvName, tvRightChat, tvTime, tvTime2, tvTimer, tvTimer2);
    }
    // Converts the failed numeric id to its resource name, for example com.app.meetsy:id/tvName,
    // so the message names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
