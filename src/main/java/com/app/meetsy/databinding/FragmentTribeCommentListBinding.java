/*
 * Wraps the tribe comment-list layout. It exposes a message field with a send icon, a
 * reply-preview row with a close icon and two text views, a RecyclerView, a no-data text and a
 * ProgressBar. Both inflate overloads inflate R.layout.fragment_tribe_comment_list and hand its
 * root to bind. bind looks up nine IDs in a fixed order and constructs the object only if all are
 * present. Otherwise it throws, naming the first ID it did not find.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

public final class FragmentTribeCommentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etChat;

  @NonNull
  public final ImageView ivCloseReply;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final LinearLayout llReplyText;

  /**
   * A plain ProgressBar found directly by ID. Unlike the progress fields in the other bindings
   * here, it is not a nested CustomProgressDialogBinding.
   */
  @NonNull
  public final ProgressBar pbRequest;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final TextView tvMsgUserName;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvRepliedMsg;

  /**
   * Private, so bind is the only caller. Four parameters are TextView and two are ImageView, so
   * argument order must match bind's return or widgets would be silently swapped.
   */
  private FragmentTribeCommentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etChat, @NonNull ImageView ivCloseReply, @NonNull ImageView ivSend,
      @NonNull LinearLayout llReplyText, @NonNull ProgressBar pbRequest,
      @NonNull RecyclerView rvComment, @NonNull TextView tvMsgUserName, @NonNull TextView tvNoData,
      @NonNull TextView tvRepliedMsg) {
    this.rootView = rootView;
    this.etChat = etChat;
    this.ivCloseReply = ivCloseReply;
    this.ivSend = ivSend;
    this.llReplyText = llReplyText;
    this.pbRequest = pbRequest;
    this.rvComment = rvComment;
    this.tvMsgUserName = tvMsgUserName;
    this.tvNoData = tvNoData;
    this.tvRepliedMsg = tvRepliedMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTribeCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTribeCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root itself. Attaching is done by addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tribe_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTribeCommentListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block funnels every failed lookup to the error code, leaving id at the ID being
    // searched.
    missingId: {
      id = R.id.etChat;
      EditText etChat = ViewBindings.findChildViewById(rootView, id);
      if (etChat == null) {
        break missingId;
      }

      id = R.id.ivCloseReply;
      ImageView ivCloseReply = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseReply == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.llReplyText;
      // The reply-preview row is found as a LinearLayout. tvMsgUserName and tvRepliedMsg are still
      // looked up by their own IDs.
      LinearLayout llReplyText = ViewBindings.findChildViewById(rootView, id);
      if (llReplyText == null) {
        break missingId;
      }

      id = R.id.pbRequest;
      // Assigned as ProgressBar. A different class under this ID throws ClassCastException instead
      // of the missing-view error.
      ProgressBar pbRequest = ViewBindings.findChildViewById(rootView, id);
      if (pbRequest == null) {
        break missingId;
      }

      id = R.id.rvComment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.tvMsgUserName;
      TextView tvMsgUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgUserName == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvRepliedMsg;
      TextView tvRepliedMsg = ViewBindings.findChildViewById(rootView, id);
      // Last of the nine checks. It is reported only when all earlier IDs exist.
      if (tvRepliedMsg == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout. Otherwise
      // ClassCastException is thrown after all lookups have succeeded.
      return new FragmentTribeCommentListBinding((ConstraintLayout) rootView, etChat, ivCloseReply,
          ivSend, llReplyText, pbRequest, rvComment, tvMsgUserName, tvNoData, tvRepliedMsg);
    }
    // Example: if etChat exists but ivCloseReply and ivSend are missing, the message names
    // ivCloseReply, because the block exits at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
