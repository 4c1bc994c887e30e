/*
 * Wraps the image layout, a FrameLayout holding a caption TextView, a PlayerView and a
 * ZoomableDraweeView, so callers reach these views through final fields instead of repeated
 * lookups. Both inflate overloads inflate the layout and end in bind, and bind can also be called
 * directly on a root inflated elsewhere. bind resolves each required child once and builds the
 * immutable holder only when all three are present.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;
import com.app.meetsy.views.utils.frescozoomabledraweeview.zoomable.ZoomableDraweeView;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * A view binding for {@link android.widget.FrameLayout FrameLayout}.
 */
public final class FragmentImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final PlayerView videoPlayer;

  @NonNull
  public final ZoomableDraweeView zdvImage;

  private FragmentImageBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCaption,
      @NonNull PlayerView videoPlayer, @NonNull ZoomableDraweeView zdvImage) {
    this.rootView = rootView;
    this.tvCaption = tvCaption;
    this.videoPlayer = videoPlayer;
    this.zdvImage = zdvImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params while attaching is left to the explicit
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so breaking out reports the first missing view; a
    // root lacking only zdvImage yields a message naming that resource.
    missingId: {
      id = R.id.tvCaption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      PlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.zdvImage;
      ZoomableDraweeView zdvImage = ViewBindings.findChildViewById(rootView, id);
      if (zdvImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, even when all three
      // children were found.
      return new FragmentImageBinding((FrameLayout) rootView, tvCaption, videoPlayer, zdvImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
