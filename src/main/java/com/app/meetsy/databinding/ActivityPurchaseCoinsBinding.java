/*
 * Binds the activity_purchase_coins layout to typed fields for fourteen views. These include two
 * included layouts, header and pbPremium, which are wrapped in their own binding classes. inflate
 * creates the tree without attaching it to its parent and then calls bind. bind looks up the
 * fifteen ids in alphabetical field order, stops at the first one that is absent, and only then
 * constructs the object. So every field of an instance holds a found view.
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

public final class ActivityPurchaseCoinsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  /**
   * Typed as CircleImageView, so the view with id civProfile must be that class for the cast in
   * bind to pass.
   */
  @NonNull
  public final CircleImageView civProfile;

  /**
   * A ConstraintLayout nested inside the root layout, looked up by id clAlreadySubscribed like any
   * other child.
   */
  @NonNull
  public final ConstraintLayout clAlreadySubscribed;

  /**
   * Declared as plain View, so any view class with id divider satisfies it and its lookup can fail
   * only by absence.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final ImageView ivSubscription;

  @NonNull
  public final NestedScrollView nsvPremium;

  /**
   * Holds the binding that CustomProgressDialogBinding.bind builds from the included view with id
   * pbPremium.
   */
  @NonNull
  public final CustomProgressDialogBinding pbPremium;

  @NonNull
  public final RecyclerView rvPremium;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvSubsTitle;

  private ActivityPurchaseCoinsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull CircleImageView civProfile,
      @NonNull ConstraintLayout clAlreadySubscribed, @NonNull View divider,
      @NonNull HeaderLayoutBinding header, @NonNull ImageView ivSubscription,
      @NonNull NestedScrollView nsvPremium, @NonNull CustomProgressDialogBinding pbPremium,
      @NonNull RecyclerView rvPremium, @NonNull TextView tvCoins, @NonNull TextView tvDescription,
      @NonNull TextView tvName, @NonNull TextView tvSubTitle, @NonNull TextView tvSubsTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.civProfile = civProfile;
    this.clAlreadySubscribed = clAlreadySubscribed;
    this.divider = divider;
    this.header = header;
    this.ivSubscription = ivSubscription;
    this.nsvPremium = nsvPremium;
    this.pbPremium = pbPremium;
    this.rvPremium = rvPremium;
    this.tvCoins = tvCoins;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvSubTitle = tvSubTitle;
    this.tvSubsTitle = tvSubsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller gets a detached root without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. Attaching, when asked,
    // happens separately through addView.
    View root = inflater.inflate(R.layout.activity_purchase_coins, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent, since it is dereferenced directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseCoinsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    // id tracks the lookup in progress, so a break names the failing view. With fifteen checks in
    // fixed order, a tree missing both divider and tvCoins reports divider, because it is checked
    // earlier.
    missingId: {
      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.civProfile;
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
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Binding the header here, before ivSubscription and the rest are found, means an error
      // inside HeaderLayoutBinding.bind wins over any later missing view.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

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
      View pbPremium = ViewBindings.findChildViewById(rootView, id);
      if (pbPremium == null) {
        break missingId;
      }
      // The progress layout is wrapped only after its view is confirmed present. The wrapper is
      // stored in place of the raw view.
      CustomProgressDialogBinding binding_pbPremium = CustomProgressDialogBinding.bind(pbPremium);

      id = R.id.rvPremium;
      RecyclerView rvPremium = ViewBindings.findChildViewById(rootView, id);
      if (rvPremium == null) {
        break missingId;
      }

      id = R.id.tvCoins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvSubsTitle;
      TextView tvSubsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsTitle == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other class fails this cast with
      // ClassCastException.
      return new ActivityPurchaseCoinsBinding((ConstraintLayout) rootView, btnContinue, civProfile,
          clAlreadySubscribed, divider, binding_header, ivSubscription, nsvPremium, binding_pbPremium,
          rvPremium, tvCoins, tvDescription, tvName, tvSubTitle, tvSubsTitle);
    }
    // Resolves the failing id to its full name, package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
