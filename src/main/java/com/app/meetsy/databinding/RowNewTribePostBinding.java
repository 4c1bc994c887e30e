/*
 * Gives typed access to the seventeen required views of the row_new_tribe_post layout. Compared
 * with RowNewTribePost2Binding, it has a divider and a like-count container, and it lacks the
 * video player, aspect-ratio frame, progress bar, thumbnail, verified icon and user-name
 * container. Control runs from inflate to bind to the private constructor. bind resolves the ids
 * in order, aborts with a NullPointerException naming the first one not found, and constructs the
 * binding only when all are present.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowNewTribePostBinding implements ViewBinding {
  /**
   * Top view, cast to ConstraintLayout in bind and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class under R.id.divider satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivDeletePost;

  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final ImageView ivPostImage;

  @NonNull
  public final ImageView ivReaction;

  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llLike;

  /**
   * Exists here but not in RowNewTribePost2Binding, so code handling both post rows cannot read it
   * from the other binding.
   */
  @NonNull
  public final LinearLayout llLikeCount;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvPostDescription;

  @NonNull
  public final TextView tvReaction;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only bind calls this, after every lookup returned non-null, passing views in the same order as
   * the field declarations.
   */
  private RowNewTribePostBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView ivComment, @NonNull ImageView ivDeletePost,
      @NonNull ImageView ivPlayVideo, @NonNull ImageView ivPostImage,
      @NonNull ImageView ivReaction, @NonNull CircleImageView ivUserImage,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llLike,
      @NonNull LinearLayout llLikeCount, @NonNull TextView tvComment,
      @NonNull TextView tvCommentCount, @NonNull TextView tvLikeCount,
      @NonNull TextView tvPostDescription, @NonNull TextView tvReaction, @NonNull TextView tvTime,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivComment = ivComment;
    this.ivDeletePost = ivDeletePost;
    this.ivPlayVideo = ivPlayVideo;
    this.ivPostImage = ivPostImage;
    this.ivReaction = ivReaction;
    this.ivUserImage = ivUserImage;
    this.llComment = llComment;
    this.llLike = llLike;
    this.llLikeCount = llLikeCount;
    this.tvComment = tvComment;
    this.tvCommentCount = tvCommentCount;
    this.tvLikeCount = tvLikeCount;
    this.tvPostDescription = tvPostDescription;
    this.tvReaction = tvReaction;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNewTribePostBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant, equivalent to a null parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNewTribePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachment, if requested, happens separately so
    // the returned root is the row's top view.
    View root = inflater.inflate(R.layout.row_new_tribe_post, parent, false);
    // A true flag with a null parent reaches addView on null, so callers asking to attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNewTribePostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step sets id before the lookup, so a break leaves id pointing at the view that
      // failed; earlier steps have already succeeded.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivComment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivDeletePost;
      ImageView ivDeletePost = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePost == null) {
        break missingId;
      }

      id = R.id.ivPlayVideo;
      ImageView ivPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideo == null) {
        break missingId;
      }

      id = R.id.ivPostImage;
      ImageView ivPostImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPostImage == null) {
        break missingId;
      }

      id = R.id.ivReaction;
      ImageView ivReaction = ViewBindings.findChildViewById(rootView, id);
      if (ivReaction == null) {
        break missingId;
      }

      id = R.id.ivUserImage;
      CircleImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.llComment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.llLike;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.llLikeCount;
      LinearLayout llLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (llLikeCount == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tvPostDescription;
      TextView tvPostDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPostDescription == null) {
        break missingId;
      }

      id = R.id.tvReaction;
      TextView tvReaction = ViewBindings.findChildViewById(rootView, id);
      if (tvReaction == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new RowNewTribePostBinding((ConstraintLayout) rootView, divider, ivComment,
          ivDeletePost, ivPlayVideo, ivPostImage, ivReaction, ivUserImage, llComment, llLike,
          llLikeCount, tvComment, tvCommentCount, tvLikeCount, tvPostDescription, tvReaction,
          tvTime, tvUserName);
    }
    // For example, if tvTime were the only absent id, every earlier lookup succeeds, id is left at
    // R.id.tvTime, and that id's resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
