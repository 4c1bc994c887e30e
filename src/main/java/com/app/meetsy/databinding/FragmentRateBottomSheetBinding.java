/*
 * Binds R.layout.fragment_rate_bottom_sheet, a ConstraintLayout-rooted layout that holds a rating
 * bar, a review text field, a submit button and close controls. The inflate methods inflate the
 * layout without attaching it, attach it when asked, then pass the root to bind. bind resolves the
 * eight required ids in order and either returns a fully populated binding or throws naming the
 * first id it could not find.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

/**
 * A view binding for {@link ViewBinding} that provides direct access to
 * the views in the corresponding layout.
 */
@SuppressWarnings("all")
public final class FragmentRateBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  /**
   * This is a ConstraintLayout nested inside the root ConstraintLayout, and it is a separate
   * object from rootView.
   */
  @NonNull
  public final ConstraintLayout clCancel;

  @NonNull
  public final EditText etReview;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final ImageView ivLogo;

  /**
   * The lookup is assigned to RatingBar, so the view with this id must be a RatingBar or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final RatingBar rbRating;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvTitle;

  private FragmentRateBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull ConstraintLayout clCancel,
      @NonNull EditText etReview, @NonNull ImageView ivCross, @NonNull ImageView ivLogo,
      @NonNull RatingBar rbRating, @NonNull TextView tvReview, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clCancel = clCancel;
    this.etReview = etReview;
    this.ivCross = ivCross;
    this.ivLogo = ivLogo;
    this.rbRating = rbRating;
    this.tvReview = tvReview;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRateBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRateBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root and bind can cast it.
    // Attaching to parent is done separately below.
    View root = inflater.inflate(R.layout.fragment_rate_bottom_sheet, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent dereferences null here, so the two
      // arguments must agree.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRateBottomSheetBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Leaving this block early carries id out to the error path. Because of the lookup order, if
    // both etReview and tvTitle are absent, only etReview is reported.
    missingId: {
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.clCancel;
      ConstraintLayout clCancel = ViewBindings.findChildViewById(rootView, id);
      if (clCancel == null) {
        break missingId;
      }

      id = R.id.etReview;
      EditText etReview = ViewBindings.findChildViewById(rootView, id);
      if (etReview == null) {
        break missingId;
      }

      id = R.id.ivCross;
      ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.rbRating;
      RatingBar rbRating = ViewBindings.findChildViewById(rootView, id);
      if (rbRating == null) {
        break missingId;
      }

      id = R.id.tvReview;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only after all eight lookups succeed. The cast requires the layout root to
      // be a ConstraintLayout.
      return new FragmentRateBottomSheetBinding((ConstraintLayout) rootView, btnSubmit, clCancel,
          etReview, ivCross, ivLogo, rbRating, tvReview, tvTitle);
    }
    // For example, a layout without ivLogo leaves id equal to R.id.ivLogo, and the thrown message
    // ends with id/ivLogo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
