/*
 * Holds typed references to the MaterialCardView root of layout_pillow_profile_detail and to eight
 * views inside it. The two inflate methods inflate the resource and hand the result to bind. bind
 * resolves each child id in a fixed order and either builds the binding with every field filled or
 * throws on the first id it cannot find. Fields are final and set once in the private constructor,
 * so a binding always refers to the view tree it was bound from.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.card.MaterialCardView;

public final class LayoutPillowProfileDetailBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Declared as plain View, so a widget of any class under this id satisfies the binding and no
   * cast can fail for it.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final PlayerView exoPlayer;

  @NonNull
  public final ImageView ivAudioCall;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPillowProfile;

  @NonNull
  public final ImageView ivVideoCall;

  @NonNull
  public final TextView tvName;

  private LayoutPillowProfileDetailBinding(@NonNull MaterialCardView rootView,
      @NonNull View divider1, @NonNull View divider2, @NonNull PlayerView exoPlayer,
      @NonNull ImageView ivAudioCall, @NonNull ImageView ivClose,
      @NonNull ImageView ivPillowProfile, @NonNull ImageView ivVideoCall,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.exoPlayer = exoPlayer;
    this.ivAudioCall = ivAudioCall;
    this.ivClose = ivClose;
    this.ivPillowProfile = ivPillowProfile;
    this.ivVideoCall = ivVideoCall;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPillowProfileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPillowProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the card itself rather than parent.
    // The manual addView below does the attaching when asked. If attachToParent is true, parent is
    // required to be non-null.
    View root = inflater.inflate(R.layout.layout_pillow_profile_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPillowProfileDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by break skips the return and falls through to the error path, with id
    // still holding the failed lookup.
    missingId: {
      id = R.id.divider1;
      // findChildViewById searches the views below rootView, not rootView itself. It returns null
      // when nothing under this id is found, and a null triggers the break.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.exoPlayer;
      // The generic lookup takes its type from the assignment. A view of some other class under
      // this id therefore throws ClassCastException here instead of taking the missing-id path.
      PlayerView exoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayer == null) {
        break missingId;
      }

      id = R.id.ivAudioCall;
      ImageView ivAudioCall = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioCall == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPillowProfile;
      ImageView ivPillowProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivPillowProfile == null) {
        break missingId;
      }

      id = R.id.ivVideoCall;
      ImageView ivVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCall == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null. The cast requires the bound root to
      // be a MaterialCardView.
      return new LayoutPillowProfileDetailBinding((MaterialCardView) rootView, divider1, divider2,
          exoPlayer, ivAudioCall, ivClose, ivPillowProfile, ivVideoCall, tvName);
    }
    // Example: if the card has no view with the ivAudioCall id, the lookups for divider1, divider2
    // and exoPlayer succeed, and the message then carries the resource name of ivAudioCall.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
