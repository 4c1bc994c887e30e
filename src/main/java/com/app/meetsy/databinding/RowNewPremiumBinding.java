/*
 * Wraps the views of the row_new_premium layout so callers read them as typed fields instead of
 * looking each one up by id. Both inflate overloads build the view tree and hand its root to bind.
 * bind resolves twelve child ids in turn and calls the private constructor only after all of them
 * are found, so a returned instance never holds a null view. If any id is absent from the layout,
 * bind throws a NullPointerException naming the first missing id.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

public final class RowNewPremiumBinding implements ViewBinding {
  /**
   * Top view of the row, stored after bind casts it to ConstraintLayout; getRoot returns this same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnUpgradeNow;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvMostSavings;

  @NonNull
  public final TextView tvOffer;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPurchase;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvSubTitle2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as a plain View, so bind accepts whatever view class the layout puts under
   * R.id.vStrike without a cast failure.
   */
  @NonNull
  public final View vStrike;

  /**
   * Private, so instances come only from bind, which passes every argument in field order after
   * checking that it is non-null.
   */
  private RowNewPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnUpgradeNow, @NonNull TextView tvDescription,
      @NonNull TextView tvDiscount, @NonNull TextView tvMostSavings, @NonNull TextView tvOffer,
      @NonNull TextView tvPrice, @NonNull TextView tvPurchase, @NonNull TextView tvSave,
      @NonNull TextView tvSubTitle, @NonNull TextView tvSubTitle2, @NonNull TextView tvTitle,
      @NonNull View vStrike) {
    this.rootView = rootView;
    this.btnUpgradeNow = btnUpgradeNow;
    this.tvDescription = tvDescription;
    this.tvDiscount = tvDiscount;
    this.tvMostSavings = tvMostSavings;
    this.tvOffer = tvOffer;
    this.tvPrice = tvPrice;
    this.tvPurchase = tvPurchase;
    this.tvSave = tvSave;
    this.tvSubTitle = tvSubTitle;
    this.tvSubTitle2 = tvSubTitle2;
    this.tvTitle = tvTitle;
    this.vStrike = vStrike;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNewPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row; with no parent, no layout params are generated from a container for
    // the root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNewPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params that suit the parent, while
    // leaving attachment to the step below, so root is always the row itself.
    View root = inflater.inflate(R.layout.row_new_premium, parent, false);
    // Attaching requires a non-null parent; with attachToParent true and parent null, addView is
    // called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNewPremiumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed sequence, so when several ids are absent only the earliest is
      // reported; reordering changes the message, not the outcome.
      id = R.id.btnUpgradeNow;
      AppCompatButton btnUpgradeNow = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgradeNow == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvMostSavings;
      TextView tvMostSavings = ViewBindings.findChildViewById(rootView, id);
      if (tvMostSavings == null) {
        break missingId;
      }

      id = R.id.tvOffer;
      TextView tvOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvOffer == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPurchase;
      TextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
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

      id = R.id.vStrike;
      View vStrike = ViewBindings.findChildViewById(rootView, id);
      if (vStrike == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      return new RowNewPremiumBinding((ConstraintLayout) rootView, btnUpgradeNow, tvDescription,
          tvDiscount, tvMostSavings, tvOffer, tvPrice, tvPurchase, tvSave, tvSubTitle, tvSubTitle2,
          tvTitle, vStrike);
    }
    // Converts the numeric id left by the break into its full resource name, for example
    // package:id/tvOffer when tvOffer is the first absent view, and puts that name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
