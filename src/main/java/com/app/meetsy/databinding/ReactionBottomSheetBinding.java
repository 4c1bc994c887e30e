/*
 * Binds the reaction_bottom_sheet layout, whose LinearLayout root contains an ImageView and a
 * RecyclerView. bind resolves both by id before building the immutable binding, and throws instead
 * if either is absent.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

public final class ReactionBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDash;

  @NonNull
  public final RecyclerView rvReaction;

  /**
   * Reachable only through bind, so both child references are known to be non-null.
   */
  private ReactionBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDash,
      @NonNull RecyclerView rvReaction) {
    this.rootView = rootView;
    this.ivDash = ivDash;
    this.rvReaction = rvReaction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReactionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReactionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for LayoutParams here; attaching, if requested, happens in the
    // next step.
    View root = inflater.inflate(R.layout.reaction_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReactionBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    // ivDash is checked before rvReaction, so when both are absent the reported id is ivDash.
    missingId: {
      id = R.id.ivDash;
      ImageView ivDash = ViewBindings.findChildViewById(rootView, id);
      if (ivDash == null) {
        break missingId;
      }

      id = R.id.rvReaction;
      RecyclerView rvReaction = ViewBindings.findChildViewById(rootView, id);
      if (rvReaction == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, otherwise this cast throws
      // ClassCastException.
      return new ReactionBottomSheetBinding((LinearLayout) rootView, ivDash, rvReaction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name from getResourceName rather than the raw int, for
    // example naming rvReaction when that view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
