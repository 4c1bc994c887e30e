/*
 * Holds the view tree of the purchase_coin_dialog layout and keeps eleven of its descendants as
 * final fields, among them a Lottie animation view, a LinearLayout and several TextViews. Callers
 * get an instance from inflate, which builds the tree, or from bind on an existing root. Either
 * way, bind looks up each id once and passes the found views to the private constructor. Nothing
 * is queried again later, so the fields keep pointing at those views for the binding's lifetime.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.app.meetsy.R;

public final class PurchaseCoinDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final View divider;

  @NonNull
  public final LottieAnimationView ivAnimation;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llPurchaseCoin;

  @NonNull
  public final TextView tvCoinsPlan;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvSubTitle2;

  @NonNull
  public final TextView tvTitle;

  /**
   * The argument order must match the order in which bind passes the views; every field is final
   * and is assigned exactly once here.
   */
  private PurchaseCoinDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull View divider,
      @NonNull LottieAnimationView ivAnimation, @NonNull ImageView ivClose,
      @NonNull LinearLayout llPurchaseCoin, @NonNull TextView tvCoinsPlan, @NonNull TextView tvOr,
      @NonNull TextView tvPlan, @NonNull TextView tvSubTitle, @NonNull TextView tvSubTitle2,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.divider = divider;
    this.ivAnimation = ivAnimation;
    this.ivClose = ivClose;
    this.llPurchaseCoin = llPurchaseCoin;
    this.tvCoinsPlan = tvCoinsPlan;
    this.tvOr = tvOr;
    this.tvPlan = tvPlan;
    this.tvSubTitle = tvSubTitle;
    this.tvSubTitle2 = tvSubTitle2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseCoinDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a root that is not yet placed in any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseCoinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when present, is passed so the inflater can create matching LayoutParams, but the
    // false flag keeps the inflater from adding the view itself.
    View root = inflater.inflate(R.layout.purchase_coin_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseCoinDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    // Every lookup below follows the same pattern: record the id, search, and leave the block on
    // null. findChildViewById searches the root's children and their descendants but never matches
    // the root itself.
    missingId: {
      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivAnimation;
      // The result type is inferred from this assignment, so a view with this id that is not a
      // LottieAnimationView throws ClassCastException instead of returning null.
      LottieAnimationView ivAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimation == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llPurchaseCoin;
      LinearLayout llPurchaseCoin = ViewBindings.findChildViewById(rootView, id);
      if (llPurchaseCoin == null) {
        break missingId;
      }

      id = R.id.tvCoinsPlan;
      TextView tvCoinsPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsPlan == null) {
        break missingId;
      }

      id = R.id.tvOr;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tvPlan;
      TextView tvPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvPlan == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle2;
      TextView tvSubTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Control reaches here only after all eleven lookups succeed; the root must be a
      // ConstraintLayout for the cast.
      return new PurchaseCoinDialogBinding((ConstraintLayout) rootView, btnContinue, divider,
          ivAnimation, ivClose, llPurchaseCoin, tvCoinsPlan, tvOr, tvPlan, tvSubTitle, tvSubTitle2,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports the absent view; for example, if only tvOr is missing, the
    // message ends with the resource name for R.id.tvOr.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
