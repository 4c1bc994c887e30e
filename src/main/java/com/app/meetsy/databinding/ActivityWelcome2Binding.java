/*
 * Holds typed references to the three views of the activity_welcome2 layout: a dots indicator, a
 * video view and a view pager. inflate inflates the layout detached, attaches it by hand if asked,
 * and then calls bind. bind finds each child by id in order and throws NullPointerException naming
 * the first id it cannot find. The root is cast to ConstraintLayout.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.app.meetsy.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ActivityWelcome2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final VideoView video;

  @NonNull
  public final ViewPager vpSlide;

  private ActivityWelcome2Binding(@NonNull ConstraintLayout rootView,
      @NonNull DotsIndicator dotsIndicator, @NonNull VideoView video, @NonNull ViewPager vpSlide) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.video = video;
    this.vpSlide = vpSlide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcome2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout itself rather than the parent; a
    // true attachToParent with a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_welcome2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcome2Binding bind(@NonNull View rootView) {
    // Breaks out at the first missing view, leaving its id in `id`.
    int id;
    // Each failed lookup leaves the id of that view in id and breaks out; the only normal exit is
    // the return inside the block.
    missingId: {
      id = R.id.dotsIndicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.video;
      VideoView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.vpSlide;
      ViewPager vpSlide = ViewBindings.findChildViewById(rootView, id);
      if (vpSlide == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException rather than the
      // missing-view exception.
      return new ActivityWelcome2Binding((ConstraintLayout) rootView, dotsIndicator, video,
          vpSlide);
    }
    // If the VideoView is absent, the message ends with com.app.meetsy:id/video.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
