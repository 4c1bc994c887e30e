/*
 * Binds the row_slide_blimps layout to typed fields, including a PlayerView and an
 * AspectRatioFrameLayout from ExoPlayer's UI module and a SeeMoreTextView, alongside image, text
 * and layout views. Control runs from either inflate overload into bind, which looks up eighteen
 * child IDs in order, stops at the first one absent with a NullPointerException naming it, and
 * otherwise passes all of them to the private constructor. The result holds only final view
 * references and no other state.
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

import com.abdulhakeem.seemoretextview.SeeMoreTextView;
import com.app.meetsy.R;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowSlideBlimpsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ExoPlayer types here and in videoPlayer are plain view references to this class; nothing
   * in it creates or attaches a player, so playback setup belongs to whoever uses the binding.
   */
  @NonNull
  public final AspectRatioFrameLayout aspectRatioFrameLayout;

  @NonNull
  public final ConstraintLayout clUserDetails;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivConnect;

  @NonNull
  public final ImageView ivFlirt;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final ImageView ivSwipe;

  @NonNull
  public final CircleImageView ivUser;

  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final TextView tvAddBlimp;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvCreated;

  /**
   * Typed as SeeMoreTextView, so the generic lookup result in bind is cast to that class on
   * assignment; a plain TextView declared under this ID in the layout would fail there with a
   * ClassCastException.
   */
  @NonNull
  public final SeeMoreTextView tvDescription;

  @NonNull
  public final TextView tvFlirt;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final PlayerView videoPlayer;

  /**
   * Called only from bind after every lookup has succeeded, which is why all fields can be marked
   * non-null.
   */
  private RowSlideBlimpsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AspectRatioFrameLayout aspectRatioFrameLayout,
      @NonNull ConstraintLayout clUserDetails, @NonNull ImageView ivAdd, @NonNull ImageView ivConnect,
      @NonNull ImageView ivFlirt, @NonNull ImageView ivLike, @NonNull ImageView ivPlayPause,
      @NonNull ImageView ivSwipe, @NonNull CircleImageView ivUser, @NonNull LinearLayout llOptions,
      @NonNull TextView tvAddBlimp, @NonNull TextView tvConnect, @NonNull TextView tvCreated,
      @NonNull SeeMoreTextView tvDescription, @NonNull TextView tvFlirt,
      @NonNull TextView tvLikeCount, @NonNull TextView tvName, @NonNull PlayerView videoPlayer) {
    this.rootView = rootView;
    this.aspectRatioFrameLayout = aspectRatioFrameLayout;
    this.clUserDetails = clUserDetails;
    this.ivAdd = ivAdd;
    this.ivConnect = ivConnect;
    this.ivFlirt = ivFlirt;
    this.ivLike = ivLike;
    this.ivPlayPause = ivPlayPause;
    this.ivSwipe = ivSwipe;
    this.ivUser = ivUser;
    this.llOptions = llOptions;
    this.tvAddBlimp = tvAddBlimp;
    this.tvConnect = tvConnect;
    this.tvCreated = tvCreated;
    this.tvDescription = tvDescription;
    this.tvFlirt = tvFlirt;
    this.tvLikeCount = tvLikeCount;
    this.tvName = tvName;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, leaving the top element's size attributes unused until the
   * caller adds the root to a container.
   */
  @NonNull
  public static RowSlideBlimpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSlideBlimpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only shapes LayoutParams creation; false keeps the inflater from attaching,
    // and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_slide_blimps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSlideBlimpsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still set to the ID just tried; if the layout lacks
    // ivSwipe, the six views before it are found, id equals R.id.ivSwipe, and the error names it.
    missingId: {
      id = R.id.aspectRatioFrameLayout;
      AspectRatioFrameLayout aspectRatioFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (aspectRatioFrameLayout == null) {
        break missingId;
      }

      id = R.id.clUserDetails;
      ConstraintLayout clUserDetails = ViewBindings.findChildViewById(rootView, id);
      if (clUserDetails == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivConnect;
      ImageView ivConnect = ViewBindings.findChildViewById(rootView, id);
      if (ivConnect == null) {
        break missingId;
      }

      id = R.id.ivFlirt;
      ImageView ivFlirt = ViewBindings.findChildViewById(rootView, id);
      if (ivFlirt == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivPlayPause;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.ivSwipe;
      ImageView ivSwipe = ViewBindings.findChildViewById(rootView, id);
      if (ivSwipe == null) {
        break missingId;
      }

      id = R.id.ivUser;
      CircleImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.llOptions;
      LinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.tvAddBlimp;
      TextView tvAddBlimp = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBlimp == null) {
        break missingId;
      }

      id = R.id.tvConnect;
      TextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tvCreated;
      TextView tvCreated = ViewBindings.findChildViewById(rootView, id);
      if (tvCreated == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      SeeMoreTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvFlirt;
      TextView tvFlirt = ViewBindings.findChildViewById(rootView, id);
      if (tvFlirt == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Last lookup; a layout missing both tvName and videoPlayer reports tvName, because it is
      // tried first.
      id = R.id.videoPlayer;
      PlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Casting rootView requires the layout's top view to be a ConstraintLayout; another type
      // throws ClassCastException here even though every child was found.
      return new RowSlideBlimpsBinding((ConstraintLayout) rootView, aspectRatioFrameLayout,
          clUserDetails, ivAdd, ivConnect, ivFlirt, ivLike, ivPlayPause, ivSwipe, ivUser, llOptions,
          tvAddBlimp, tvConnect, tvCreated, tvDescription, tvFlirt, tvLikeCount, tvName,
          videoPlayer);
    }
    // getResourceName gives the readable name for the saved id, so the exception message
    // identifies the absent view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
