/*
 * Wraps the home fragment layout. It exposes three divider views, a frame container, four icons, a
 * notification-count group with its text, four text tabs and a video view. Both inflate overloads
 * inflate R.layout.fragment_home and pass the root to bind. bind looks up all fifteen IDs one by
 * one. It throws at the first one that is absent, and otherwise hands every view to the private
 * constructor.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts any widget class under this ID. The same holds for
   * dividerFeed and dividerPillow.
   */
  @NonNull
  public final View dividerBlimps;

  @NonNull
  public final View dividerFeed;

  @NonNull
  public final View dividerPillow;

  @NonNull
  public final FrameLayout flHome;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ImageView ivRewards;

  @NonNull
  public final ImageView ivTrophy;

  /**
   * LinearLayout that contains tvNotificationCount. Both the container and the text inside it are
   * looked up independently by ID.
   */
  @NonNull
  public final LinearLayout llNotificationCount;

  @NonNull
  public final TextView tvBlimps;

  @NonNull
  public final TextView tvDiscover;

  @NonNull
  public final TextView tvFeed;

  @NonNull
  public final TextView tvNotificationCount;

  @NonNull
  public final TextView tvPillow;

  /**
   * Platform VideoView. bind only finds it and does not set a video source.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * Private, so instances come only from bind. Argument order must match the field order used in
   * bind's return statement, because several parameters share a type and a swap would still
   * compile.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerBlimps,
      @NonNull View dividerFeed, @NonNull View dividerPillow, @NonNull FrameLayout flHome,
      @NonNull ImageView ivFilter, @NonNull ImageView ivNotification, @NonNull ImageView ivRewards,
      @NonNull ImageView ivTrophy, @NonNull LinearLayout llNotificationCount,
      @NonNull TextView tvBlimps, @NonNull TextView tvDiscover, @NonNull TextView tvFeed,
      @NonNull TextView tvNotificationCount, @NonNull TextView tvPillow,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.dividerBlimps = dividerBlimps;
    this.dividerFeed = dividerFeed;
    this.dividerPillow = dividerPillow;
    this.flHome = flHome;
    this.ivFilter = ivFilter;
    this.ivNotification = ivNotification;
    this.ivRewards = ivRewards;
    this.ivTrophy = ivTrophy;
    this.llNotificationCount = llNotificationCount;
    this.tvBlimps = tvBlimps;
    this.tvDiscover = tvDiscover;
    this.tvFeed = tvFeed;
    this.tvNotificationCount = tvNotificationCount;
    this.tvPillow = tvPillow;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is what gets bound. The parent, if non-null,
    // only provides layout params unless attachToParent triggers addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each of the fifteen lookups follows the same pattern: set id, search beneath the root, and
    // break out on null so that id names the missing view.
    missingId: {
      id = R.id.dividerBlimps;
      View dividerBlimps = ViewBindings.findChildViewById(rootView, id);
      if (dividerBlimps == null) {
        break missingId;
      }

      id = R.id.dividerFeed;
      View dividerFeed = ViewBindings.findChildViewById(rootView, id);
      if (dividerFeed == null) {
        break missingId;
      }

      id = R.id.dividerPillow;
      View dividerPillow = ViewBindings.findChildViewById(rootView, id);
      if (dividerPillow == null) {
        break missingId;
      }

      id = R.id.flHome;
      // Assigned as FrameLayout. Another view class under this ID throws ClassCastException
      // instead of reaching the missing-ID path.
      FrameLayout flHome = ViewBindings.findChildViewById(rootView, id);
      if (flHome == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ivNotification;
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.ivRewards;
      ImageView ivRewards = ViewBindings.findChildViewById(rootView, id);
      if (ivRewards == null) {
        break missingId;
      }

      id = R.id.ivTrophy;
      ImageView ivTrophy = ViewBindings.findChildViewById(rootView, id);
      if (ivTrophy == null) {
        break missingId;
      }

      id = R.id.llNotificationCount;
      // Found as a LinearLayout. Its child tvNotificationCount is located by its own lookup below,
      // not through this container.
      LinearLayout llNotificationCount = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationCount == null) {
        break missingId;
      }

      id = R.id.tvBlimps;
      TextView tvBlimps = ViewBindings.findChildViewById(rootView, id);
      if (tvBlimps == null) {
        break missingId;
      }

      id = R.id.tvDiscover;
      TextView tvDiscover = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscover == null) {
        break missingId;
      }

      id = R.id.tvFeed;
      TextView tvFeed = ViewBindings.findChildViewById(rootView, id);
      if (tvFeed == null) {
        break missingId;
      }

      id = R.id.tvNotificationCount;
      TextView tvNotificationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationCount == null) {
        break missingId;
      }

      id = R.id.tvPillow;
      TextView tvPillow = ViewBindings.findChildViewById(rootView, id);
      if (tvPillow == null) {
        break missingId;
      }

      id = R.id.videoView;
      // The last lookup. It is reported only if every earlier ID has been found.
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The three divider arguments are all plain View and the four text tabs are all TextView.
      // Swapping two of them here would compile but bind the wrong widget.
      return new FragmentHomeBinding((ConstraintLayout) rootView, dividerBlimps, dividerFeed,
          dividerPillow, flHome, ivFilter, ivNotification, ivRewards, ivTrophy, llNotificationCount,
          tvBlimps, tvDiscover, tvFeed, tvNotificationCount, tvPillow, videoView);
    }
    // Example: if ivFilter and videoView are both missing, ivFilter is checked first, so the
    // message names ivFilter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
