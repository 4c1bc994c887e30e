/*
 * Binds the row_card_stack layout to typed references for its twenty-four child views and its root
 * ConstraintLayout, so callers reach each view through a field instead of repeated lookups.
 * Callers use one of the inflate overloads, or call bind directly when they already hold an
 * inflated view. Both paths end in bind, which fetches every child by id and only then calls the
 * private constructor. Every field is final and set once, so a binding object always describes one
 * fixed view tree.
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

public final class RowCardStackBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which returns it typed as ConstraintLayout
   * rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both dividers are typed as plain View, so only base View methods are available on them without
   * a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView ivDislike;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivRewind;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final ImageView ivView;

  /**
   * Typed as LinearLayout, so layout-specific calls on these two containers need no cast.
   */
  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvExplore;

  @NonNull
  public final TextView tvFavorite;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvLikes;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNearby;

  @NonNull
  public final TextView tvNope;

  @NonNull
  public final TextView tvReject;

  @NonNull
  public final TextView tvVerified;

  /**
   * Private, so a binding can only come from bind, which has already found every argument in the
   * tree. The constructor checks nothing and stores each reference in the order given.
   */
  private RowCardStackBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull View divider2, @NonNull ImageView ivDislike, @NonNull ImageView ivFavorite,
      @NonNull ImageView ivFilter, @NonNull ImageView ivLike, @NonNull ImageView ivLocation,
      @NonNull ImageView ivRewind, @NonNull ImageView ivUser, @NonNull ImageView ivView,
      @NonNull LinearLayout llFilter, @NonNull LinearLayout llLike, @NonNull TextView tvAll,
      @NonNull TextView tvExplore, @NonNull TextView tvFavorite, @NonNull TextView tvLike,
      @NonNull TextView tvLikes, @NonNull TextView tvLocation, @NonNull TextView tvModel,
      @NonNull TextView tvName, @NonNull TextView tvNearby, @NonNull TextView tvNope,
      @NonNull TextView tvReject, @NonNull TextView tvVerified) {
    this.rootView = rootView;
    this.divider = divider;
    this.divider2 = divider2;
    this.ivDislike = ivDislike;
    this.ivFavorite = ivFavorite;
    this.ivFilter = ivFilter;
    this.ivLike = ivLike;
    this.ivLocation = ivLocation;
    this.ivRewind = ivRewind;
    this.ivUser = ivUser;
    this.ivView = ivView;
    this.llFilter = llFilter;
    this.llLike = llLike;
    this.tvAll = tvAll;
    this.tvExplore = tvExplore;
    this.tvFavorite = tvFavorite;
    this.tvLike = tvLike;
    this.tvLikes = tvLikes;
    this.tvLocation = tvLocation;
    this.tvModel = tvModel;
    this.tvName = tvName;
    this.tvNearby = tvNearby;
    this.tvNope = tvNope;
    this.tvReject = tvReject;
    this.tvVerified = tvVerified;
  }

  /**
   * Returns the same root object on every call. When inflate was called without attaching, this is
   * the view the caller must add to a hierarchy itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a parent
   * and must be added to a hierarchy by the caller.
   */
  @NonNull
  public static RowCardStackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater and attaches by hand when asked. The parent is still
   * passed in, so the inflater can build layout parameters for the root that suit that parent.
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static RowCardStackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_card_stack, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind then throws for a missing view, the root has
      // already been added to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each expected id under rootView in a fixed order and builds the binding only when all
   * twenty-four are found; otherwise it throws. rootView must be a ConstraintLayout, because it is
   * cast to one when the binding is built.
   */
  @NonNull
  public static RowCardStackBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error.
    int id;
    // A break skips straight past the return at the end of the block, so the lines after the block
    // can only be reached after a failed lookup.
    missingId: {
      // For example, if divider and divider2 are present but ivDislike is absent, id equals
      // R.id.ivDislike when the break runs, and views later in the list are never searched.
      id = R.id.divider;
      // findChildViewById searches the children of rootView and their descendants, and returns
      // null when no view has that id. Null is the only case that breaks out. A view of another
      // class under this id fails with a ClassCastException on assignment instead.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.ivDislike;
      ImageView ivDislike = ViewBindings.findChildViewById(rootView, id);
      if (ivDislike == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ivRewind;
      ImageView ivRewind = ViewBindings.findChildViewById(rootView, id);
      if (ivRewind == null) {
        break missingId;
      }

      id = R.id.ivUser;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.ivView;
      ImageView ivView = ViewBindings.findChildViewById(rootView, id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.llFilter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.llLike;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvExplore;
      TextView tvExplore = ViewBindings.findChildViewById(rootView, id);
      if (tvExplore == null) {
        break missingId;
      }

      id = R.id.tvFavorite;
      TextView tvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorite == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvLikes;
      TextView tvLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvLikes == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvModel;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNearby;
      TextView tvNearby = ViewBindings.findChildViewById(rootView, id);
      if (tvNearby == null) {
        break missingId;
      }

      id = R.id.tvNope;
      TextView tvNope = ViewBindings.findChildViewById(rootView, id);
      if (tvNope == null) {
        break missingId;
      }

      id = R.id.tvReject;
      TextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.tvVerified;
      TextView tvVerified = ViewBindings.findChildViewById(rootView, id);
      if (tvVerified == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView throws a ClassCastException
      // if bind was handed a view of another class. Arguments follow the constructor's parameter
      // order, and many neighbours share a type, so reordering one list without the other would
      // swap references silently.
      return new RowCardStackBinding((ConstraintLayout) rootView, divider, divider2, ivDislike,
          ivFavorite, ivFilter, ivLike, ivLocation, ivRewind, ivUser, ivView, llFilter, llLike,
          tvAll, tvExplore, tvFavorite, tvLike, tvLikes, tvLocation, tvModel, tvName, tvNearby,
          tvNope, tvReject, tvVerified);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry, for
    // example com.app.meetsy:id/tvVerified when the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying that name instead of returning a
    // partial binding, so callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
