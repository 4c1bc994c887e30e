/*
 * Binds the activity_notification layout: a header include, a progress include, a swipe-refresh
 * container, an inner ConstraintLayout and twenty TextViews, most of them paired as a label and a
 * count. inflate creates the tree and hands it to bind. bind looks up all twenty-four children in
 * a fixed order and passes them to the constructor. If any lookup returns null, bind skips
 * construction and throws a NullPointerException carrying the resource name of the view that was
 * missing. Callers fill the count labels and react to taps through the public fields, and use
 * getRoot as the content view.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

/**
 * Instances come only from bind, because the constructor is private. A binding therefore always
 * holds a non-null reference for every field.
 */
public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The header include is kept as its own binding object, so its inner views are reached through
   * this field and not through this class.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  /**
   * This is a child ConstraintLayout found by id, separate from the root held in rootView. The two
   * are never the same object here.
   */
  @NonNull
  public final ConstraintLayout llNotification;

  /**
   * Wraps the included progress layout. Callers use it through that binding, not as a bare View.
   */
  @NonNull
  public final CustomProgressDialogBinding pbNotification;

  /**
   * Found by id like any other child. bind does not set listeners or refresh state on it.
   */
  @NonNull
  public final SwipeRefreshLayout srlNotification;

  @NonNull
  public final TextView tvBlimps;

  @NonNull
  public final TextView tvBlimpsCount;

  @NonNull
  public final TextView tvDateCount;

  @NonNull
  public final TextView tvFavoriteCount;

  @NonNull
  public final TextView tvFavorites;

  @NonNull
  public final TextView tvFlirt;

  @NonNull
  public final TextView tvFlirtCount;

  @NonNull
  public final TextView tvImageLike;

  @NonNull
  public final TextView tvImageLikeCount;

  @NonNull
  public final TextView tvInviteDates;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMissedCall;

  @NonNull
  public final TextView tvMsgRequest;

  @NonNull
  public final TextView tvMsgRequestCount;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvProfileView;

  @NonNull
  public final TextView tvRequest;

  @NonNull
  public final TextView tvViewsCount;

  /**
   * The twenty-five parameters are matched by position to the fields. Any change to the list must
   * be made in the same order in the final call of bind, or two views of the same type could
   * silently swap.
   */
  private ActivityNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderLayoutBinding header, @NonNull ConstraintLayout llNotification,
      @NonNull CustomProgressDialogBinding pbNotification,
      @NonNull SwipeRefreshLayout srlNotification, @NonNull TextView tvBlimps,
      @NonNull TextView tvBlimpsCount, @NonNull TextView tvDateCount,
      @NonNull TextView tvFavoriteCount, @NonNull TextView tvFavorites, @NonNull TextView tvFlirt,
      @NonNull TextView tvFlirtCount, @NonNull TextView tvImageLike,
      @NonNull TextView tvImageLikeCount, @NonNull TextView tvInviteDates,
      @NonNull TextView tvLike, @NonNull TextView tvLikeCount, @NonNull TextView tvMessage,
      @NonNull TextView tvMissedCall, @NonNull TextView tvMsgRequest,
      @NonNull TextView tvMsgRequestCount, @NonNull TextView tvNotification,
      @NonNull TextView tvProfileView, @NonNull TextView tvRequest,
      @NonNull TextView tvViewsCount) {
    this.rootView = rootView;
    this.header = header;
    this.llNotification = llNotification;
    this.pbNotification = pbNotification;
    this.srlNotification = srlNotification;
    this.tvBlimps = tvBlimps;
    this.tvBlimpsCount = tvBlimpsCount;
    this.tvDateCount = tvDateCount;
    this.tvFavoriteCount = tvFavoriteCount;
    this.tvFavorites = tvFavorites;
    this.tvFlirt = tvFlirt;
    this.tvFlirtCount = tvFlirtCount;
    this.tvImageLike = tvImageLike;
    this.tvImageLikeCount = tvImageLikeCount;
    this.tvInviteDates = tvInviteDates;
    this.tvLike = tvLike;
    this.tvLikeCount = tvLikeCount;
    this.tvMessage = tvMessage;
    this.tvMissedCall = tvMissedCall;
    this.tvMsgRequest = tvMsgRequest;
    this.tvMsgRequestCount = tvMsgRequestCount;
    this.tvNotification = tvNotification;
    this.tvProfileView = tvProfileView;
    this.tvRequest = tvRequest;
    this.tvViewsCount = tvViewsCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root cast in bind; this is what a host passes to setContentView or adds to a
    // container.
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with no parent and no attaching; the
    // caller then owns placing getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false in the inflater call, so parent only shapes the layout
    // params. Attaching, when asked for, is done by addView below, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // Every lookup first stores its id in id, then breaks on null. The code after the block can
    // then report exactly which view stopped binding.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The included header is wrapped right after it is found. Whatever the header binding itself
      // requires is checked at this point, before any later lookup.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.llNotification;
      // The variable type makes findChildViewById cast to ConstraintLayout. A view of another
      // class under this id throws ClassCastException rather than reaching the missing branch.
      ConstraintLayout llNotification = ViewBindings.findChildViewById(rootView, id);
      if (llNotification == null) {
        break missingId;
      }

      id = R.id.pbNotification;
      View pbNotification = ViewBindings.findChildViewById(rootView, id);
      if (pbNotification == null) {
        break missingId;
      }
      // The progress include is wrapped the same way as the header, so both stored fields are
      // binding objects, not Views.
      CustomProgressDialogBinding binding_pbNotification = CustomProgressDialogBinding.bind(pbNotification);

      id = R.id.srlNotification;
      SwipeRefreshLayout srlNotification = ViewBindings.findChildViewById(rootView, id);
      if (srlNotification == null) {
        break missingId;
      }

      // The twenty TextView lookups run in field order. With several missing, only the first in
      // this order appears in the error; for example, missing tvLike and tvViewsCount reports
      // tvLike.
      id = R.id.tvBlimps;
      TextView tvBlimps = ViewBindings.findChildViewById(rootView, id);
      if (tvBlimps == null) {
        break missingId;
      }

      id = R.id.tvBlimpsCount;
      TextView tvBlimpsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBlimpsCount == null) {
        break missingId;
      }

      id = R.id.tvDateCount;
      TextView tvDateCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDateCount == null) {
        break missingId;
      }

      id = R.id.tvFavoriteCount;
      TextView tvFavoriteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFavoriteCount == null) {
        break missingId;
      }

      id = R.id.tvFavorites;
      TextView tvFavorites = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorites == null) {
        break missingId;
      }

      id = R.id.tvFlirt;
      TextView tvFlirt = ViewBindings.findChildViewById(rootView, id);
      if (tvFlirt == null) {
        break missingId;
      }

      id = R.id.tvFlirtCount;
      TextView tvFlirtCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFlirtCount == null) {
        break missingId;
      }

      id = R.id.tvImageLike;
      TextView tvImageLike = ViewBindings.findChildViewById(rootView, id);
      if (tvImageLike == null) {
        break missingId;
      }

      id = R.id.tvImageLikeCount;
      TextView tvImageLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImageLikeCount == null) {
        break missingId;
      }

      id = R.id.tvInviteDates;
      TextView tvInviteDates = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteDates == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMissedCall;
      TextView tvMissedCall = ViewBindings.findChildViewById(rootView, id);
      if (tvMissedCall == null) {
        break missingId;
      }

      id = R.id.tvMsgRequest;
      TextView tvMsgRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgRequest == null) {
        break missingId;
      }

      id = R.id.tvMsgRequestCount;
      TextView tvMsgRequestCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgRequestCount == null) {
        break missingId;
      }

      id = R.id.tvNotification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tvProfileView;
      TextView tvProfileView = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileView == null) {
        break missingId;
      }

      id = R.id.tvRequest;
      TextView tvRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvRequest == null) {
        break missingId;
      }

      id = R.id.tvViewsCount;
      TextView tvViewsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewsCount == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found. A layout whose top element is
      // not a ConstraintLayout fails at this cast with ClassCastException.
      return new ActivityNotificationBinding((ConstraintLayout) rootView, binding_header,
          llNotification, binding_pbNotification, srlNotification, tvBlimps, tvBlimpsCount,
          tvDateCount, tvFavoriteCount, tvFavorites, tvFlirt, tvFlirtCount, tvImageLike,
          tvImageLikeCount, tvInviteDates, tvLike, tvLikeCount, tvMessage, tvMissedCall,
          tvMsgRequest, tvMsgRequestCount, tvNotification, tvProfileView, tvRequest, tvViewsCount);
    }
    // Reached only through a break, with id still holding the id whose lookup returned null.
    // getResourceName then turns it into the package:id/name text used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
