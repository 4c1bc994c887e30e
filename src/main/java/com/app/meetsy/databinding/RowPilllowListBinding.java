/*
 * Holds typed references to the row_pilllow_list layout's root ConstraintLayout and its five child
 * views. Either inflate overload builds the tree and passes it to bind. bind looks up each
 * required child by id, builds the holder, and throws if one is absent. bind also works on a row
 * inflated elsewhere.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowPilllowListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civUser;

  @NonNull
  public final CircleImageView ivCall;

  @NonNull
  public final ImageView ivVerified;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final TextView tvUserName;

  private RowPilllowListBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView civUser,
      @NonNull CircleImageView ivCall, @NonNull ImageView ivVerified, @NonNull ImageView ivVideo,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.civUser = civUser;
    this.ivCall = ivCall;
    this.ivVerified = ivVerified;
    this.ivVideo = ivVideo;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPilllowListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and never attaches, so the root's own layout_ attributes have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPilllowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root even though it is not attached here;
    // attaching happens below instead.
    View root = inflater.inflate(R.layout.row_pilllow_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPilllowListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first child not
    // found; later children are not checked.
    missingId: {
      id = R.id.civUser;
      CircleImageView civUser = ViewBindings.findChildViewById(rootView, id);
      if (civUser == null) {
        break missingId;
      }

      id = R.id.ivCall;
      CircleImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ivVerified;
      ImageView ivVerified = ViewBindings.findChildViewById(rootView, id);
      if (ivVerified == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new RowPilllowListBinding((ConstraintLayout) rootView, civUser, ivCall, ivVerified,
          ivVideo, tvUserName);
    }
    // For a missing ivCall, id is R.id.ivCall and the name resolves to com.app.meetsy:id/ivCall.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
