/*
 * Binds the views of the activity_upgrade_premium layout to eighteen typed public fields.
 * Construction always goes through bind: both inflate overloads create the tree and hand its root
 * to bind, and no other code path reaches the private constructor. bind looks up every required id
 * below the root in a fixed order and converts the two included layouts into nested binding
 * objects. It stops at the first absent id with a NullPointerException that names that id. Callers
 * then read or change widgets through the fields and attach the tree via getRoot.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityUpgradePremiumBinding implements ViewBinding {
  /**
   * The layout's outermost view. It is kept private and returned by getRoot; clAlreadySubscribed
   * below is a separate, nested ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final CircleImageView civProfile;

  @NonNull
  public final ConstraintLayout clAlreadySubscribed;

  /**
   * Typed only as View, so callers get no widget-specific methods on divider without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * Holds the binding of an included layout rather than a view. Its widgets are reached as
   * header's own fields.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final ImageView ivSubscription;

  @NonNull
  public final NestedScrollView nsvPremium;

  /**
   * Also a nested binding: the view found under pbPremium is wrapped by
   * CustomProgressDialogBinding.bind.
   */
  @NonNull
  public final CustomProgressDialogBinding pbPremium;

  @NonNull
  public final RecyclerView rvPremium;

  @NonNull
  public final TextView tvCancellationDescription;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoThanks;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvSubsTitle;

  @NonNull
  public final TextView tvUpgrade;

  private ActivityUpgradePremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull CircleImageView civProfile,
      @NonNull ConstraintLayout clAlreadySubscribed, @NonNull View divider,
      @NonNull HeaderLayoutBinding header, @NonNull ImageView ivDivider,
      @NonNull ImageView ivSubscription, @NonNull NestedScrollView nsvPremium,
      @NonNull CustomProgressDialogBinding pbPremium, @NonNull RecyclerView rvPremium,
      @NonNull TextView tvCancellationDescription, @NonNull TextView tvDescription,
      @NonNull TextView tvHeading, @NonNull TextView tvName, @NonNull TextView tvNoThanks,
      @NonNull TextView tvSubTitle, @NonNull TextView tvSubsTitle, @NonNull TextView tvUpgrade) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.civProfile = civProfile;
    this.clAlreadySubscribed = clAlreadySubscribed;
    this.divider = divider;
    this.header = header;
    this.ivDivider = ivDivider;
    this.ivSubscription = ivSubscription;
    this.nsvPremium = nsvPremium;
    this.pbPremium = pbPremium;
    this.rvPremium = rvPremium;
    this.tvCancellationDescription = tvCancellationDescription;
    this.tvDescription = tvDescription;
    this.tvHeading = tvHeading;
    this.tvName = tvName;
    this.tvNoThanks = tvNoThanks;
    this.tvSubTitle = tvSubTitle;
    this.tvSubsTitle = tvSubsTitle;
    this.tvUpgrade = tvUpgrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpgradePremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: parent is null and attachToParent is false, so no layout
    // params come from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpgradePremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. The parent still shapes the layout
    // params, and the returned view is the layout root that bind expects rather than the parent.
    View root = inflater.inflate(R.layout.activity_upgrade_premium, parent, false);
    if (attachToParent) {
      // Manual attach happens only on request. A null parent combined with attachToParent true
      // throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpgradePremiumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btnContinue;
      // Each step sets id first, so a break at any point leaves id holding the lookup that just
      // failed.
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.civProfile;
      // The generic lookup casts to the variable's type, so an id bound to a view that is not a
      // CircleImageView would throw ClassCastException here instead of breaking out.
      CircleImageView civProfile = ViewBindings.findChildViewById(rootView, id);
      if (civProfile == null) {
        break missingId;
      }

      id = R.id.clAlreadySubscribed;
      ConstraintLayout clAlreadySubscribed = ViewBindings.findChildViewById(rootView, id);
      if (clAlreadySubscribed == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header;
      // Fetched as a plain View because HeaderLayoutBinding.bind, on the next line, builds the
      // typed binding from it.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.ivDivider;
      ImageView ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.ivSubscription;
      ImageView ivSubscription = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscription == null) {
        break missingId;
      }

      id = R.id.nsvPremium;
      NestedScrollView nsvPremium = ViewBindings.findChildViewById(rootView, id);
      if (nsvPremium == null) {
        break missingId;
      }

      id = R.id.pbPremium;
      // Same two-step pattern as header: find the included root, then build its binding.
      View pbPremium = ViewBindings.findChildViewById(rootView, id);
      if (pbPremium == null) {
        break missingId;
      }
      CustomProgressDialogBinding binding_pbPremium = CustomProgressDialogBinding.bind(pbPremium);

      id = R.id.rvPremium;
      RecyclerView rvPremium = ViewBindings.findChildViewById(rootView, id);
      if (rvPremium == null) {
        break missingId;
      }

      id = R.id.tvCancellationDescription;
      TextView tvCancellationDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCancellationDescription == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNoThanks;
      TextView tvNoThanks = ViewBindings.findChildViewById(rootView, id);
      if (tvNoThanks == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // tvSubTitle and tvSubsTitle are separate ids checked one after the other. Either being
      // absent stops bind.
      id = R.id.tvSubsTitle;
      TextView tvSubsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsTitle == null) {
        break missingId;
      }

      id = R.id.tvUpgrade;
      TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        // Last check. Reaching the return means all eighteen lookups succeeded.
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout. Another root type would throw
      // ClassCastException even though every child was found.
      return new ActivityUpgradePremiumBinding((ConstraintLayout) rootView, btnContinue, civProfile,
          clAlreadySubscribed, divider, binding_header, ivDivider, ivSubscription, nsvPremium,
          binding_pbPremium, rvPremium, tvCancellationDescription, tvDescription, tvHeading, tvName,
          tvNoThanks, tvSubTitle, tvSubsTitle, tvUpgrade);
    }
    // Reached only by a break. For example, if ivDivider and tvName were both missing, the message
    // would name ivDivider, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
