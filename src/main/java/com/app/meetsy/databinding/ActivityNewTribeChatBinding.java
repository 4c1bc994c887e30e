/*
 * Binds the activity_new_tribe_chat layout, a screen with back and add-post icons, name and count
 * rows, a swipe-refresh container, a pager, empty-state and progress includes, and several labels.
 * The two inflate overloads build the tree, and both end in bind. bind finds the thirteen children
 * in field order and passes them to the private constructor. If one is absent, it throws with that
 * child's resource name instead. The returned object only holds references to views owned by the
 * inflated tree. It must be used while that tree is alive and is not refreshed if views are later
 * added or removed.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.app.meetsy.R;

public final class ActivityNewTribeChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddPost;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llHiddenCount;

  @NonNull
  public final LinearLayout llNameCount;

  /**
   * noDataLayout and pbChat are included layouts, so they are held as their own binding objects
   * and not as plain Views.
   */
  @NonNull
  public final NoDataLayoutBinding noDataLayout;

  @NonNull
  public final CustomProgressDialogBinding pbChat;

  @NonNull
  public final ViewPager2 rvChat;

  @NonNull
  public final SwipeRefreshLayout srlChat;

  @NonNull
  public final TextView tvAddNewPost;

  @NonNull
  public final TextView tvHiddenMsgCount;

  @NonNull
  public final TextView tvLeaveTribe;

  @NonNull
  public final TextView tvMemberCount;

  @NonNull
  public final TextView tvName;

  /**
   * The arguments are positional and follow the field order. Adding or removing a view means
   * changing the field, this signature and the call at the end of bind together, or values land in
   * the wrong fields.
   */
  private ActivityNewTribeChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAddPost, @NonNull ImageView ivBack, @NonNull LinearLayout llHiddenCount,
      @NonNull LinearLayout llNameCount, @NonNull NoDataLayoutBinding noDataLayout,
      @NonNull CustomProgressDialogBinding pbChat, @NonNull ViewPager2 rvChat,
      @NonNull SwipeRefreshLayout srlChat, @NonNull TextView tvAddNewPost,
      @NonNull TextView tvHiddenMsgCount, @NonNull TextView tvLeaveTribe,
      @NonNull TextView tvMemberCount, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAddPost = ivAddPost;
    this.ivBack = ivBack;
    this.llHiddenCount = llHiddenCount;
    this.llNameCount = llNameCount;
    this.noDataLayout = noDataLayout;
    this.pbChat = pbChat;
    this.rvChat = rvChat;
    this.srlChat = srlChat;
    this.tvAddNewPost = tvAddNewPost;
    this.tvHiddenMsgCount = tvHiddenMsgCount;
    this.tvLeaveTribe = tvLeaveTribe;
    this.tvMemberCount = tvMemberCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewTribeChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree; equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewTribeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is wanted, so the inflater only uses parent to build
    // layout params. The addView call then attaches the root, and that step needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_new_tribe_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewTribeChatBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // Lookups run in field order, so when several views are absent, only the first one in this
    // sequence is reported. For example, if both ivBack and tvName are missing, the error names
    // ivBack.
    missingId: {
      id = R.id.ivAddPost;
      // findChildViewById is generic, and the ImageView type comes from the variable. A view with
      // this id but of another class fails with ClassCastException rather than taking the missing
      // branch.
      ImageView ivAddPost = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPost == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.noDataLayout;
      // Only the included root is found here. The wrapping call on the next line turns it into the
      // binding stored in the noDataLayout field.
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      NoDataLayoutBinding binding_noDataLayout = NoDataLayoutBinding.bind(noDataLayout);

      id = R.id.pbChat;
      View pbChat = ViewBindings.findChildViewById(rootView, id);
      if (pbChat == null) {
        break missingId;
      }
      CustomProgressDialogBinding binding_pbChat = CustomProgressDialogBinding.bind(pbChat);

      id = R.id.rvChat;
      // As with the other lookups, the declared type ViewPager2 decides the cast. A layout that
      // uses a different widget under this id fails here with ClassCastException.
      ViewPager2 rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.srlChat;
      SwipeRefreshLayout srlChat = ViewBindings.findChildViewById(rootView, id);
      if (srlChat == null) {
        break missingId;
      }

      id = R.id.tvAddNewPost;
      TextView tvAddNewPost = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewPost == null) {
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

      id = R.id.tvMemberCount;
      TextView tvMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root itself is never searched for by id. It is cast directly, which assumes the
      // layout's top element is a ConstraintLayout.
      return new ActivityNewTribeChatBinding((ConstraintLayout) rootView, ivAddPost, ivBack,
          llHiddenCount, llNameCount, binding_noDataLayout, binding_pbChat, rvChat, srlChat,
          tvAddNewPost, tvHiddenMsgCount, tvLeaveTribe, tvMemberCount, tvName);
    }
    // Reached only through a break. id then holds the id whose lookup returned null, and
    // getResourceName turns it into a readable package:id/name string for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
