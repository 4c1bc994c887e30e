/*
 * Wraps the filter_layout layout, whose root is a ConstraintLayout holding 25 required views: a
 * button, three image views, four linear layouts, a progress bar, two kinds of seek bar and
 * fourteen text views. Views arrive either through the inflate overloads, which inflate the layout
 * resource and hand the root to bind, or through bind on a root inflated elsewhere. bind checks
 * each ID in a fixed order and constructs the binding only if all are found. Otherwise it throws
 * naming the first missing ID, so no field is ever null.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;
import com.mohammedalaa.seekbar.DoubleValueSeekBarView;

public final class FilterLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is the same view bind received, cast to ConstraintLayout, so the
   * binding and the view hierarchy share it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final ImageView ivFemale;

  @NonNull
  public final ImageView ivMale;

  @NonNull
  public final ImageView ivOther;

  @NonNull
  public final LinearLayout llFemale;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llMale;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final ProgressBar pbFilter;

  /**
   * A DoubleValueSeekBarView from the com.mohammedalaa.seekbar library, a separate view from the
   * platform SeekBar held in seekBar.
   */
  @NonNull
  public final DoubleValueSeekBarView rangeSeekbar;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAge2;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistance2;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvInterests;

  @NonNull
  public final TextView tvMale;

  @NonNull
  public final TextView tvNearby;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvSelectLocation;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserFrom;

  /**
   * Private and called only from bind. Arguments must follow this parameter order, and because
   * fourteen of them are TextViews, a swap in the call would compile silently and point fields at
   * the wrong views.
   */
  private FilterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull ImageView ivFemale,
      @NonNull ImageView ivMale, @NonNull ImageView ivOther, @NonNull LinearLayout llFemale,
      @NonNull LinearLayout llFilter, @NonNull LinearLayout llMale, @NonNull LinearLayout llOther,
      @NonNull ProgressBar pbFilter, @NonNull DoubleValueSeekBarView rangeSeekbar,
      @NonNull SeekBar seekBar, @NonNull TextView tvAge, @NonNull TextView tvAge2,
      @NonNull TextView tvAll, @NonNull TextView tvClear, @NonNull TextView tvDistance,
      @NonNull TextView tvDistance2, @NonNull TextView tvFemale, @NonNull TextView tvInterests,
      @NonNull TextView tvMale, @NonNull TextView tvNearby, @NonNull TextView tvOther,
      @NonNull TextView tvSelectLocation, @NonNull TextView tvTitle, @NonNull TextView tvUserFrom) {
    // Plain field copies; no view is altered or re-parented.
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivFemale = ivFemale;
    this.ivMale = ivMale;
    this.ivOther = ivOther;
    this.llFemale = llFemale;
    this.llFilter = llFilter;
    this.llMale = llMale;
    this.llOther = llOther;
    this.pbFilter = pbFilter;
    this.rangeSeekbar = rangeSeekbar;
    this.seekBar = seekBar;
    this.tvAge = tvAge;
    this.tvAge2 = tvAge2;
    this.tvAll = tvAll;
    this.tvClear = tvClear;
    this.tvDistance = tvDistance;
    this.tvDistance2 = tvDistance2;
    this.tvFemale = tvFemale;
    this.tvInterests = tvInterests;
    this.tvMale = tvMale;
    this.tvNearby = tvNearby;
    this.tvOther = tvOther;
    this.tvSelectLocation = tvSelectLocation;
    this.tvTitle = tvTitle;
    this.tvUserFrom = tvUserFrom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call, as the ViewBinding contract expects.
    return rootView;
  }

  @NonNull
  public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so no parent-based layout params are
    // generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. attachToRoot is false, so inflate returns the
    // inflated root itself, not the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.filter_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every failed lookup breaks out of it to the shared throw below, instead of
    // repeating the exception code 25 times.
    missingId: {
      // Each id assignment happens before its lookup, so id always names the view being sought
      // when a break occurs.
      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.ivFemale;
      ImageView ivFemale = ViewBindings.findChildViewById(rootView, id);
      if (ivFemale == null) {
        break missingId;
      }

      id = R.id.ivMale;
      ImageView ivMale = ViewBindings.findChildViewById(rootView, id);
      if (ivMale == null) {
        break missingId;
      }

      id = R.id.ivOther;
      ImageView ivOther = ViewBindings.findChildViewById(rootView, id);
      if (ivOther == null) {
        break missingId;
      }

      id = R.id.llFemale;
      LinearLayout llFemale = ViewBindings.findChildViewById(rootView, id);
      if (llFemale == null) {
        break missingId;
      }

      id = R.id.llFilter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.llMale;
      LinearLayout llMale = ViewBindings.findChildViewById(rootView, id);
      if (llMale == null) {
        break missingId;
      }

      id = R.id.llOther;
      LinearLayout llOther = ViewBindings.findChildViewById(rootView, id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.pbFilter;
      ProgressBar pbFilter = ViewBindings.findChildViewById(rootView, id);
      if (pbFilter == null) {
        break missingId;
      }

      id = R.id.rangeSeekbar;
      // The found view is cast to DoubleValueSeekBarView through the generic return type. A
      // different class under this ID throws ClassCastException here, not the missing-ID
      // exception.
      DoubleValueSeekBarView rangeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekbar == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvAge;
      // Lookups run in the order the fields are declared, so if several views are missing, only
      // the first in this order is reported.
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvAge2;
      TextView tvAge2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAge2 == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvDistance2;
      TextView tvDistance2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance2 == null) {
        break missingId;
      }

      id = R.id.tvFemale;
      TextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tvInterests;
      TextView tvInterests = ViewBindings.findChildViewById(rootView, id);
      if (tvInterests == null) {
        break missingId;
      }

      id = R.id.tvMale;
      TextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.tvNearby;
      TextView tvNearby = ViewBindings.findChildViewById(rootView, id);
      if (tvNearby == null) {
        break missingId;
      }

      id = R.id.tvOther;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tvSelectLocation;
      TextView tvSelectLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLocation == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserFrom;
      TextView tvUserFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvUserFrom == null) {
        break missingId;
      }

      // All 25 locals are non-null here, and the root is cast again for the rootView parameter.
      return new FilterLayoutBinding((ConstraintLayout) rootView, btnContinue, ivFemale, ivMale,
          ivOther, llFemale, llFilter, llMale, llOther, pbFilter, rangeSeekbar, seekBar, tvAge,
          tvAge2, tvAll, tvClear, tvDistance, tvDistance2, tvFemale, tvInterests, tvMale, tvNearby,
          tvOther, tvSelectLocation, tvTitle, tvUserFrom);
    }
    // Runs only after a break. getResourceName turns id into a readable name such as
    // package:id/tvTitle for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, not an inflation or resource exception, so
    // code handling a failed bind must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
