/*
 * Binds the row_new_premium_2 layout to ten typed views under a ConstraintLayout root: an
 * AppCompatButton, eight TextViews and one plain View. Both inflate overloads inflate without
 * attaching, optionally add the root to a parent and call bind. bind looks up the children one by
 * one in declared order, leaves the lookup block at the first miss and throws an exception naming
 * that id, so any instance it returns has every field filled.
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

public final class RowNewPremium2Binding implements ViewBinding {
  /**
   * Reached through getRoot, which narrows the type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as AppCompatButton rather than plain Button, so AppCompat-specific methods are available
   * on it.
   */
  @NonNull
  public final AppCompatButton btnUpgradeNow;

  @NonNull
  public final TextView tvActualPrice;

  @NonNull
  public final TextView tvMainPrice;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvPlanType;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * vStrike is typed only as View, so it exposes just View methods without a cast.
   */
  @NonNull
  public final View vStrike;

  /**
   * Private; bind is the only caller, and only after all ten lookups succeeded.
   */
  private RowNewPremium2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnUpgradeNow, @NonNull TextView tvActualPrice,
      @NonNull TextView tvMainPrice, @NonNull TextView tvMonth, @NonNull TextView tvNumber,
      @NonNull TextView tvPlanName, @NonNull TextView tvPlanType, @NonNull TextView tvSave,
      @NonNull TextView tvTitle, @NonNull View vStrike) {
    this.rootView = rootView;
    this.btnUpgradeNow = btnUpgradeNow;
    this.tvActualPrice = tvActualPrice;
    this.tvMainPrice = tvMainPrice;
    this.tvMonth = tvMonth;
    this.tvNumber = tvNumber;
    this.tvPlanName = tvPlanName;
    this.tvPlanType = tvPlanType;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.vStrike = vStrike;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNewPremium2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNewPremium2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back rather than the parent; a non-null
    // parent still gives it matching layout params.
    View root = inflater.inflate(R.layout.row_new_premium_2, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNewPremium2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ten lookups run from btnUpgradeNow to vStrike; e.g. if tvPlanName is missing, the five
    // before it were found, id equals R.id.tvPlanName at the break, and tvPlanType, tvSave,
    // tvTitle and vStrike are never searched for.
    missingId: {
      id = R.id.btnUpgradeNow;
      // findChildViewById searches the root's children and their descendants, never the root
      // itself.
      AppCompatButton btnUpgradeNow = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgradeNow == null) {
        break missingId;
      }

      id = R.id.tvActualPrice;
      TextView tvActualPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvActualPrice == null) {
        break missingId;
      }

      id = R.id.tvMainPrice;
      TextView tvMainPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMainPrice == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvPlanName;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tvPlanType;
      TextView tvPlanType = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanType == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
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

      // The root cast comes after all lookups, so a missing child is reported ahead of a wrong
      // root class.
      return new RowNewPremium2Binding((ConstraintLayout) rootView, btnUpgradeNow, tvActualPrice,
          tvMainPrice, tvMonth, tvNumber, tvPlanName, tvPlanType, tvSave, tvTitle, vStrike);
    }
    // Turns the failing id into its resource name, since the raw int would not identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull return contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
