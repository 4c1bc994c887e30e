/*
 * Holds typed references to the 28 child views of the row_receiver_chat layout, whose root is a
 * ConstraintLayout. An instance comes from inflate, which inflates the layout and passes the new
 * root to bind. It can also come from bind called directly on a view inflated elsewhere. bind
 * looks each child up by id, one after another, and builds the object only when all are found;
 * otherwise it throws a NullPointerException naming the first id it could not find. Every field is
 * final and set once in the private constructor, so a binding keeps pointing at the same views for
 * its whole life.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public final class RowReceiverChatBinding implements ViewBinding {
  /**
   * The layout's root is kept private and handed out only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civCallType;

  @NonNull
  public final ConstraintLayout clReceiverAudio;

  @NonNull
  public final ConstraintLayout clReceiverCallView;

  @NonNull
  public final RelativeLayout clReceiverText;

  @NonNull
  public final ConstraintLayout clReceiverText2;

  @NonNull
  public final CardView cvReceiverImage;

  @NonNull
  public final MaterialCardView cvReceiverRepliedImage;

  @NonNull
  public final ImageView ivLeftChat;

  @NonNull
  public final ImageView ivMoreLeft;

  @NonNull
  public final ImageView ivMusicLeft;

  @NonNull
  public final ImageView ivPlayLeft;

  @NonNull
  public final TextView ivRcvEmz1;

  @NonNull
  public final TextView ivRcvEmz2;

  @NonNull
  public final CircleImageView ivReceiverProfile;

  @NonNull
  public final ImageView ivReceiverRepliedImg;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final LinearLayout llRcvReaction;

  @NonNull
  public final ConstraintLayout llReceiverReplyText;

  @NonNull
  public final TextView tvRcvEmzExtra;

  @NonNull
  public final TextView tvReceiverCallDuration;

  @NonNull
  public final TextView tvReceiverCallType;

  @NonNull
  public final TextView tvReceiverEdited;

  @NonNull
  public final TextView tvReceiverMsgUserName;

  @NonNull
  public final TextView tvReceiverName;

  @NonNull
  public final TextView tvReceiverRepliedMsg;

  @NonNull
  public final TextView tvReceiverText;

  @NonNull
  public final TextView tvReceiverTime;

  @NonNull
  public final TextView tvTimer2;

  private RowReceiverChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civCallType, @NonNull ConstraintLayout clReceiverAudio,
      @NonNull ConstraintLayout clReceiverCallView, @NonNull RelativeLayout clReceiverText,
      @NonNull ConstraintLayout clReceiverText2, @NonNull CardView cvReceiverImage,
      @NonNull MaterialCardView cvReceiverRepliedImage, @NonNull ImageView ivLeftChat,
      @NonNull ImageView ivMoreLeft, @NonNull ImageView ivMusicLeft, @NonNull ImageView ivPlayLeft,
      @NonNull TextView ivRcvEmz1, @NonNull TextView ivRcvEmz2,
      @NonNull CircleImageView ivReceiverProfile, @NonNull ImageView ivReceiverRepliedImg,
      @NonNull ImageView ivStar, @NonNull LinearLayout llRcvReaction,
      @NonNull ConstraintLayout llReceiverReplyText, @NonNull TextView tvRcvEmzExtra,
      @NonNull TextView tvReceiverCallDuration, @NonNull TextView tvReceiverCallType,
      @NonNull TextView tvReceiverEdited, @NonNull TextView tvReceiverMsgUserName,
      @NonNull TextView tvReceiverName, @NonNull TextView tvReceiverRepliedMsg,
      @NonNull TextView tvReceiverText, @NonNull TextView tvReceiverTime, @NonNull TextView tvTimer2) {
    this.rootView = rootView;
    this.civCallType = civCallType;
    this.clReceiverAudio = clReceiverAudio;
    this.clReceiverCallView = clReceiverCallView;
    this.clReceiverText = clReceiverText;
    this.clReceiverText2 = clReceiverText2;
    this.cvReceiverImage = cvReceiverImage;
    this.cvReceiverRepliedImage = cvReceiverRepliedImage;
    this.ivLeftChat = ivLeftChat;
    this.ivMoreLeft = ivMoreLeft;
    this.ivMusicLeft = ivMusicLeft;
    this.ivPlayLeft = ivPlayLeft;
    this.ivRcvEmz1 = ivRcvEmz1;
    this.ivRcvEmz2 = ivRcvEmz2;
    this.ivReceiverProfile = ivReceiverProfile;
    this.ivReceiverRepliedImg = ivReceiverRepliedImg;
    this.ivStar = ivStar;
    this.llRcvReaction = llRcvReaction;
    this.llReceiverReplyText = llReceiverReplyText;
    this.tvRcvEmzExtra = tvRcvEmzExtra;
    this.tvReceiverCallDuration = tvReceiverCallDuration;
    this.tvReceiverCallType = tvReceiverCallType;
    this.tvReceiverEdited = tvReceiverEdited;
    this.tvReceiverMsgUserName = tvReceiverMsgUserName;
    this.tvReceiverName = tvReceiverName;
    this.tvReceiverRepliedMsg = tvReceiverRepliedMsg;
    this.tvReceiverText = tvReceiverText;
    this.tvReceiverTime = tvReceiverTime;
    this.tvTimer2 = tvTimer2;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use
   * ConstraintLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no LayoutParams built from its own layout attributes. It is
   * given whatever params a container assigns when it is added later.
   */
  @NonNull
  public static RowReceiverChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReceiverChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed, but attachToParent is always false. The parent is used only to build
    // the root's LayoutParams, so the inflater returns the layout's own root rather than the
    // parent, and bind needs that root. Attaching is done separately in the next step.
    View root = inflater.inflate(R.layout.row_receiver_chat, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of row_receiver_chat or an equivalent tree, because every id is
   * searched for beneath it. The final cast also requires it to be a ConstraintLayout, or a
   * ClassCastException is thrown after all lookups succeed. This method never returns null.
   */
  @NonNull
  public static RowReceiverChatBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds that view's id.
    int id;
    // The labeled block acts as a forward jump. Any break skips the return and lands on the
    // exception code after the block, with id left at the failing lookup.
    missingId: {
      // id is set before each lookup, not after, so a break leaves it naming the view that was not
      // found.
      id = R.id.civCallType;
      // The result takes the declared variable type. A view of another class under this id
      // therefore fails here with a ClassCastException rather than the missing-view error, and the
      // same holds for every lookup below.
      CircleImageView civCallType = ViewBindings.findChildViewById(rootView, id);
      if (civCallType == null) {
        break missingId;
      }

      id = R.id.clReceiverAudio;
      ConstraintLayout clReceiverAudio = ViewBindings.findChildViewById(rootView, id);
      if (clReceiverAudio == null) {
        break missingId;
      }

      id = R.id.clReceiverCallView;
      ConstraintLayout clReceiverCallView = ViewBindings.findChildViewById(rootView, id);
      if (clReceiverCallView == null) {
        break missingId;
      }

      id = R.id.clReceiverText;
      RelativeLayout clReceiverText = ViewBindings.findChildViewById(rootView, id);
      if (clReceiverText == null) {
        break missingId;
      }

      id = R.id.clReceiverText2;
      ConstraintLayout clReceiverText2 = ViewBindings.findChildViewById(rootView, id);
      if (clReceiverText2 == null) {
        break missingId;
      }

      id = R.id.cvReceiverImage;
      CardView cvReceiverImage = ViewBindings.findChildViewById(rootView, id);
      // Example: the first five lookups succeed and this one returns null. The break leaves id
      // equal to R.id.cvReceiverImage, and the 22 lookups after it never run. Only this first
      // missing view is reported, even if later ones are also absent.
      if (cvReceiverImage == null) {
        break missingId;
      }

      id = R.id.cvReceiverRepliedImage;
      MaterialCardView cvReceiverRepliedImage = ViewBindings.findChildViewById(rootView, id);
      if (cvReceiverRepliedImage == null) {
        break missingId;
      }

      id = R.id.ivLeftChat;
      ImageView ivLeftChat = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftChat == null) {
        break missingId;
      }

      id = R.id.ivMoreLeft;
      ImageView ivMoreLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreLeft == null) {
        break missingId;
      }

      id = R.id.ivMusicLeft;
      ImageView ivMusicLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicLeft == null) {
        break missingId;
      }

      id = R.id.ivPlayLeft;
      ImageView ivPlayLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayLeft == null) {
        break missingId;
      }

      id = R.id.ivRcvEmz1;
      TextView ivRcvEmz1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRcvEmz1 == null) {
        break missingId;
      }

      id = R.id.ivRcvEmz2;
      TextView ivRcvEmz2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRcvEmz2 == null) {
        break missingId;
      }

      id = R.id.ivReceiverProfile;
      CircleImageView ivReceiverProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiverProfile == null) {
        break missingId;
      }

      id = R.id.ivReceiverRepliedImg;
      ImageView ivReceiverRepliedImg = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiverRepliedImg == null) {
        break missingId;
      }

      id = R.id.ivStar;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.llRcvReaction;
      LinearLayout llRcvReaction = ViewBindings.findChildViewById(rootView, id);
      if (llRcvReaction == null) {
        break missingId;
      }

      id = R.id.llReceiverReplyText;
      ConstraintLayout llReceiverReplyText = ViewBindings.findChildViewById(rootView, id);
      if (llReceiverReplyText == null) {
        break missingId;
      }

      id = R.id.tvRcvEmzExtra;
      TextView tvRcvEmzExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvRcvEmzExtra == null) {
        break missingId;
      }

      id = R.id.tvReceiverCallDuration;
      TextView tvReceiverCallDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverCallDuration == null) {
        break missingId;
      }

      id = R.id.tvReceiverCallType;
      TextView tvReceiverCallType = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverCallType == null) {
        break missingId;
      }

      id = R.id.tvReceiverEdited;
      TextView tvReceiverEdited = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverEdited == null) {
        break missingId;
      }

      id = R.id.tvReceiverMsgUserName;
      TextView tvReceiverMsgUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverMsgUserName == null) {
        break missingId;
      }

      id = R.id.tvReceiverName;
      TextView tvReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverName == null) {
        break missingId;
      }

      id = R.id.tvReceiverRepliedMsg;
      TextView tvReceiverRepliedMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverRepliedMsg == null) {
        break missingId;
      }

      id = R.id.tvReceiverText;
      TextView tvReceiverText = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverText == null) {
        break missingId;
      }

      id = R.id.tvReceiverTime;
      TextView tvReceiverTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverTime == null) {
        break missingId;
      }

      id = R.id.tvTimer2;
      TextView tvTimer2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer2 == null) {
        break missingId;
      }

      // Reached only when all 28 lookups found their views; the cast of rootView is the one check
      // the block does not cover. Many neighbouring arguments share a type, such as the TextViews,
      // so swapping two would still compile. The argument order must therefore match the
      // constructor's parameter list exactly.
      return new RowReceiverChatBinding((ConstraintLayout) rootView, civCallType, clReceiverAudio,
          clReceiverCallView, clReceiverText, clReceiverText2, cvReceiverImage,
          cvReceiverRepliedImage, ivLeftChat, ivMoreLeft, ivMusicLeft, ivPlayLeft, ivRcvEmz1,
          ivRcvEmz2, ivReceiverProfile, ivReceiverRepliedImg, ivStar, llRcvReaction,
          llReceiverReplyText, tvRcvEmzExtra, tvReceiverCallDuration, tvReceiverCallType,
          tvReceiverEdited, tvReceiverMsgUserName, tvReceiverName, tvReceiverRepliedMsg,
          tvReceiverText, tvReceiverTime, tvTimer2);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry. For
    // a missing tvReceiverTime, for example, the message ends in ":id/tvReceiverTime".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so a caller that wants to handle a malformed
    // layout must catch that type. No path returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
