/*
 * Holds typed references to the views of the row_sender_chat layout, so callers can reach each
 * child without their own lookups. Either inflate overload builds the view tree and hands its root
 * to bind, which looks up twenty-five child IDs in a fixed order and then calls the private
 * constructor; bind can also be called on a view inflated elsewhere. A missing child stops binding
 * with a NullPointerException naming the first ID not found, so an instance exists only when every
 * field holds a view. An instance keeps no state beyond these final references.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowSenderChatBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot; bind casts the passed view to
   * ConstraintLayout, so a layout whose top element is another type fails with a
   * ClassCastException even after every child lookup succeeds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public child views are final and set once in the constructor; bind checks each for null
   * before construction, so code holding a binding can read them without null checks.
   */
  @NonNull
  public final CircleImageView civSenderCallType;

  @NonNull
  public final ConstraintLayout clSenderAudio;

  @NonNull
  public final ConstraintLayout clSenderCallView;

  @NonNull
  public final CardView cvSenderImage;

  @NonNull
  public final MaterialCardView cvSenderRepliedImage;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivMusicRight;

  @NonNull
  public final ImageView ivPlayRight;

  @NonNull
  public final ImageView ivRightChat;

  @NonNull
  public final ImageView ivSenderRepliedImg;

  @NonNull
  public final ImageView ivSenderStar;

  @NonNull
  public final LinearLayout llSenderReaction;

  @NonNull
  public final ConstraintLayout llSenderReplyText;

  @NonNull
  public final ConstraintLayout rlSenderText;

  @NonNull
  public final TextView tvEdited;

  @NonNull
  public final TextView tvMsgUserName;

  @NonNull
  public final TextView tvRepliedMsg;

  @NonNull
  public final TextView tvSenderCallDuration;

  @NonNull
  public final TextView tvSenderCallType;

  @NonNull
  public final TextView tvSenderEmz1;

  @NonNull
  public final TextView tvSenderEmz2;

  @NonNull
  public final TextView tvSenderEmzExtra;

  @NonNull
  public final TextView tvSenderMsg;

  @NonNull
  public final TextView tvSenderTime;

  @NonNull
  public final TextView tvTimer;

  /**
   * Private so that bind is the one path that creates instances, which is what makes the non-null
   * fields hold. The argument order must match the call in bind exactly: many parameters share a
   * type, so a swap would still compile but wire the wrong view.
   */
  private RowSenderChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civSenderCallType, @NonNull ConstraintLayout clSenderAudio,
      @NonNull ConstraintLayout clSenderCallView, @NonNull CardView cvSenderImage,
      @NonNull MaterialCardView cvSenderRepliedImage, @NonNull ImageView ivMore,
      @NonNull ImageView ivMusicRight, @NonNull ImageView ivPlayRight,
      @NonNull ImageView ivRightChat, @NonNull ImageView ivSenderRepliedImg,
      @NonNull ImageView ivSenderStar, @NonNull LinearLayout llSenderReaction,
      @NonNull ConstraintLayout llSenderReplyText, @NonNull ConstraintLayout rlSenderText,
      @NonNull TextView tvEdited, @NonNull TextView tvMsgUserName, @NonNull TextView tvRepliedMsg,
      @NonNull TextView tvSenderCallDuration, @NonNull TextView tvSenderCallType,
      @NonNull TextView tvSenderEmz1, @NonNull TextView tvSenderEmz2,
      @NonNull TextView tvSenderEmzExtra, @NonNull TextView tvSenderMsg,
      @NonNull TextView tvSenderTime, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.civSenderCallType = civSenderCallType;
    this.clSenderAudio = clSenderAudio;
    this.clSenderCallView = clSenderCallView;
    this.cvSenderImage = cvSenderImage;
    this.cvSenderRepliedImage = cvSenderRepliedImage;
    this.ivMore = ivMore;
    this.ivMusicRight = ivMusicRight;
    this.ivPlayRight = ivPlayRight;
    this.ivRightChat = ivRightChat;
    this.ivSenderRepliedImg = ivSenderRepliedImg;
    this.ivSenderStar = ivSenderStar;
    this.llSenderReaction = llSenderReaction;
    this.llSenderReplyText = llSenderReplyText;
    this.rlSenderText = rlSenderText;
    this.tvEdited = tvEdited;
    this.tvMsgUserName = tvMsgUserName;
    this.tvRepliedMsg = tvRepliedMsg;
    this.tvSenderCallDuration = tvSenderCallDuration;
    this.tvSenderCallType = tvSenderCallType;
    this.tvSenderEmz1 = tvSenderEmz1;
    this.tvSenderEmz2 = tvSenderEmz2;
    this.tvSenderEmzExtra = tvSenderEmzExtra;
    this.tvSenderMsg = tvSenderMsg;
    this.tvSenderTime = tvSenderTime;
    this.tvTimer = tvTimer;
  }

  /**
   * Returns the same view instance that bind received, which callers attach or hand on as the
   * row's view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater builds no LayoutParams from the layout's top-element
   * size attributes; the container the root is later added to decides its size.
   */
  @NonNull
  public static RowSenderChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSenderChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams suited to the parent's type
    // without attaching, leaving attachment to the explicit step below; with a null parent the
    // layout's own size attributes are dropped.
    View root = inflater.inflate(R.layout.row_sender_chat, parent, false);
    // A true attachToParent requires a non-null parent, since parent.addView is called on it
    // directly; with false the root stays detached and the caller adds it later.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before binding, so if bind throws for a missing view, the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree contains the expected IDs, for example one inflated through
   * another path, not only the result of inflate.
   */
  @NonNull
  public static RowSenderChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path; id is assigned
    // before each lookup, so after a break it still holds the ID that was not found.
    missingId: {
      // Lookups run in the order the fields are declared, and the first null ends binding, so if
      // several IDs are absent only the earliest in this order is reported.
      id = R.id.civSenderCallType;
      CircleImageView civSenderCallType = ViewBindings.findChildViewById(rootView, id);
      if (civSenderCallType == null) {
        break missingId;
      }

      id = R.id.clSenderAudio;
      ConstraintLayout clSenderAudio = ViewBindings.findChildViewById(rootView, id);
      if (clSenderAudio == null) {
        break missingId;
      }

      id = R.id.clSenderCallView;
      ConstraintLayout clSenderCallView = ViewBindings.findChildViewById(rootView, id);
      if (clSenderCallView == null) {
        break missingId;
      }

      id = R.id.cvSenderImage;
      CardView cvSenderImage = ViewBindings.findChildViewById(rootView, id);
      if (cvSenderImage == null) {
        break missingId;
      }

      id = R.id.cvSenderRepliedImage;
      MaterialCardView cvSenderRepliedImage = ViewBindings.findChildViewById(rootView, id);
      if (cvSenderRepliedImage == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivMusicRight;
      ImageView ivMusicRight = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicRight == null) {
        break missingId;
      }

      id = R.id.ivPlayRight;
      ImageView ivPlayRight = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayRight == null) {
        break missingId;
      }

      id = R.id.ivRightChat;
      ImageView ivRightChat = ViewBindings.findChildViewById(rootView, id);
      if (ivRightChat == null) {
        break missingId;
      }

      id = R.id.ivSenderRepliedImg;
      ImageView ivSenderRepliedImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSenderRepliedImg == null) {
        break missingId;
      }

      id = R.id.ivSenderStar;
      ImageView ivSenderStar = ViewBindings.findChildViewById(rootView, id);
      if (ivSenderStar == null) {
        break missingId;
      }

      id = R.id.llSenderReaction;
      LinearLayout llSenderReaction = ViewBindings.findChildViewById(rootView, id);
      if (llSenderReaction == null) {
        break missingId;
      }

      id = R.id.llSenderReplyText;
      ConstraintLayout llSenderReplyText = ViewBindings.findChildViewById(rootView, id);
      if (llSenderReplyText == null) {
        break missingId;
      }

      id = R.id.rlSenderText;
      ConstraintLayout rlSenderText = ViewBindings.findChildViewById(rootView, id);
      if (rlSenderText == null) {
        break missingId;
      }

      id = R.id.tvEdited;
      TextView tvEdited = ViewBindings.findChildViewById(rootView, id);
      if (tvEdited == null) {
        break missingId;
      }

      id = R.id.tvMsgUserName;
      TextView tvMsgUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgUserName == null) {
        break missingId;
      }

      id = R.id.tvRepliedMsg;
      TextView tvRepliedMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvRepliedMsg == null) {
        break missingId;
      }

      id = R.id.tvSenderCallDuration;
      TextView tvSenderCallDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderCallDuration == null) {
        break missingId;
      }

      id = R.id.tvSenderCallType;
      TextView tvSenderCallType = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderCallType == null) {
        break missingId;
      }

      id = R.id.tvSenderEmz1;
      TextView tvSenderEmz1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderEmz1 == null) {
        break missingId;
      }

      id = R.id.tvSenderEmz2;
      TextView tvSenderEmz2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderEmz2 == null) {
        break missingId;
      }

      id = R.id.tvSenderEmzExtra;
      TextView tvSenderEmzExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderEmzExtra == null) {
        break missingId;
      }

      id = R.id.tvSenderMsg;
      TextView tvSenderMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderMsg == null) {
        break missingId;
      }

      id = R.id.tvSenderTime;
      TextView tvSenderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderTime == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned views; the arguments follow the
      // constructor's parameter order one for one.
      return new RowSenderChatBinding((ConstraintLayout) rootView, civSenderCallType, clSenderAudio,
          clSenderCallView, cvSenderImage, cvSenderRepliedImage, ivMore, ivMusicRight, ivPlayRight,
          ivRightChat, ivSenderRepliedImg, ivSenderStar, llSenderReaction, llSenderReplyText,
          rlSenderText, tvEdited, tvMsgUserName, tvRepliedMsg, tvSenderCallDuration,
          tvSenderCallType, tvSenderEmz1, tvSenderEmz2, tvSenderEmzExtra, tvSenderMsg, tvSenderTime,
          tvTimer);
    }
    // Turns the numeric ID into its full resource name in package:type/entry form, so a missing
    // tvTimer gives a message ending in id/tvTimer rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here at bind time means a missing view is reported at once instead of surfacing
    // later as a null field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
