/*
 * Binds the row_tribe_comment layout to typed references for its ConstraintLayout root and
 * fourteen children, among them a nested RecyclerView. The two inflate overloads inflate the
 * layout and then delegate to bind, which is also callable directly on an existing view. bind
 * resolves every child by ID in a fixed order and hands the results to the private constructor. A
 * child that cannot be found stops construction with a NullPointerException naming its resource.
 * The references are final, so they stay tied to the view tree that was bound.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowTribeCommentBinding implements ViewBinding {
  /**
   * Root of the layout, private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a RelativeLayout even though its name begins with cl. bind casts the lookup result
   * to this type, so any other element class under this ID fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout clReceiverText;

  @NonNull
  public final CardView cvReceiverImage;

  @NonNull
  public final ImageView ivDislike;

  @NonNull
  public final ImageView ivLeftChat;

  @NonNull
  public final ImageView ivLove;

  @NonNull
  public final CircleImageView ivReceiverProfile;

  @NonNull
  public final LinearLayout llAction;

  /**
   * The binding only holds this reference. Any adapter or layout manager for the nested list has
   * to be set by the caller.
   */
  @NonNull
  public final RecyclerView rvTribeSubComment;

  @NonNull
  public final TextView tvDislikeCount;

  @NonNull
  public final TextView tvLoveCount;

  @NonNull
  public final TextView tvReceiverName;

  @NonNull
  public final TextView tvReceiverText;

  @NonNull
  public final TextView tvReceiverTime;

  /**
   * Typed as ImageView despite its tv prefix. The lookup in bind uses the same type, so callers
   * get ImageView methods here, not TextView ones.
   */
  @NonNull
  public final ImageView tvReply;

  /**
   * Private. The only caller is bind, after all fourteen lookups have succeeded.
   */
  private RowTribeCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout clReceiverText, @NonNull CardView cvReceiverImage,
      @NonNull ImageView ivDislike, @NonNull ImageView ivLeftChat, @NonNull ImageView ivLove,
      @NonNull CircleImageView ivReceiverProfile, @NonNull LinearLayout llAction,
      @NonNull RecyclerView rvTribeSubComment, @NonNull TextView tvDislikeCount,
      @NonNull TextView tvLoveCount, @NonNull TextView tvReceiverName,
      @NonNull TextView tvReceiverText, @NonNull TextView tvReceiverTime,
      @NonNull ImageView tvReply) {
    this.rootView = rootView;
    this.clReceiverText = clReceiverText;
    this.cvReceiverImage = cvReceiverImage;
    this.ivDislike = ivDislike;
    this.ivLeftChat = ivLeftChat;
    this.ivLove = ivLove;
    this.ivReceiverProfile = ivReceiverProfile;
    this.llAction = llAction;
    this.rvTribeSubComment = rvTribeSubComment;
    this.tvDislikeCount = tvDislikeCount;
    this.tvLoveCount = tvLoveCount;
    this.tvReceiverName = tvReceiverName;
    this.tvReceiverText = tvReceiverText;
    this.tvReceiverTime = tvReceiverTime;
    this.tvReply = tvReply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTribeCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTribeCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_tribe_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a failure in bind leaves the new view inside parent.
    return bind(root);
  }

  @NonNull
  public static RowTribeCommentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; its ID is then reported.
    int id;
    missingId: {
      // The order of these lookups decides which ID is reported. For example, with both
      // clReceiverText and tvReply absent, the break happens at the first lookup, and
      // clReceiverText is named.
      id = R.id.clReceiverText;
      RelativeLayout clReceiverText = ViewBindings.findChildViewById(rootView, id);
      if (clReceiverText == null) {
        break missingId;
      }

      id = R.id.cvReceiverImage;
      CardView cvReceiverImage = ViewBindings.findChildViewById(rootView, id);
      if (cvReceiverImage == null) {
        break missingId;
      }

      id = R.id.ivDislike;
      ImageView ivDislike = ViewBindings.findChildViewById(rootView, id);
      if (ivDislike == null) {
        break missingId;
      }

      id = R.id.ivLeftChat;
      ImageView ivLeftChat = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftChat == null) {
        break missingId;
      }

      id = R.id.ivLove;
      ImageView ivLove = ViewBindings.findChildViewById(rootView, id);
      if (ivLove == null) {
        break missingId;
      }

      id = R.id.ivReceiverProfile;
      CircleImageView ivReceiverProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiverProfile == null) {
        break missingId;
      }

      id = R.id.llAction;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.rvTribeSubComment;
      RecyclerView rvTribeSubComment = ViewBindings.findChildViewById(rootView, id);
      if (rvTribeSubComment == null) {
        break missingId;
      }

      id = R.id.tvDislikeCount;
      TextView tvDislikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDislikeCount == null) {
        break missingId;
      }

      id = R.id.tvLoveCount;
      TextView tvLoveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveCount == null) {
        break missingId;
      }

      id = R.id.tvReceiverName;
      TextView tvReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverName == null) {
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

      id = R.id.tvReply;
      ImageView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. rootView must actually be a ConstraintLayout,
      // or this cast throws ClassCastException.
      return new RowTribeCommentBinding((ConstraintLayout) rootView, clReceiverText, cvReceiverImage,
          ivDislike, ivLeftChat, ivLove, ivReceiverProfile, llAction, rvTribeSubComment,
          tvDislikeCount, tvLoveCount, tvReceiverName, tvReceiverText, tvReceiverTime, tvReply);
    }
    // id still holds the ID whose lookup failed. getResourceName turns it into a readable name and
    // throws Resources.NotFoundException if none exists.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no binding with a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
