/*
 * Wraps the activity_premium layout so callers reach its views through typed fields instead of id
 * lookups. Both inflate methods build the view tree and pass its root to bind. bind finds each
 * child by id, wraps the included header and progress views in their own binding objects, and
 * passes everything to the private constructor. Only bind calls that constructor, so every field
 * of a returned instance holds a view that was found.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

public final class ActivityPremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final CustomProgressDialogBinding pbPremium;

  @NonNull
  public final RecyclerView rvPremium;

  @NonNull
  public final TextView tvLoveJourney;

  @NonNull
  public final TextView tvPremium;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpgradeLater;

  @NonNull
  public final TextView tvUpgradePremium;

  @NonNull
  public final TextView tvWhyPremium;

  private ActivityPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderLayoutBinding header, @NonNull CustomProgressDialogBinding pbPremium,
      @NonNull RecyclerView rvPremium, @NonNull TextView tvLoveJourney,
      @NonNull TextView tvPremium, @NonNull TextView tvTitle, @NonNull TextView tvUpgradeLater,
      @NonNull TextView tvUpgradePremium, @NonNull TextView tvWhyPremium) {
    this.rootView = rootView;
    this.header = header;
    this.pbPremium = pbPremium;
    this.rvPremium = rvPremium;
    this.tvLoveJourney = tvLoveJourney;
    this.tvPremium = tvPremium;
    this.tvTitle = tvTitle;
    this.tvUpgradeLater = tvUpgradeLater;
    this.tvUpgradePremium = tvUpgradePremium;
    this.tvWhyPremium = tvWhyPremium;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the return value is the layout's
    // own root and a non-null parent still supplies its layout params. Attaching is then done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    // id is set before each lookup, so after any break it still holds the id that failed. For
    // example, if rvPremium is absent, control leaves with id equal to R.id.rvPremium and the
    // message names that view.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.pbPremium;
      View pbPremium = ViewBindings.findChildViewById(rootView, id);
      if (pbPremium == null) {
        break missingId;
      }
      CustomProgressDialogBinding binding_pbPremium = CustomProgressDialogBinding.bind(pbPremium);

      id = R.id.rvPremium;
      // The generic result is cast to the declared type on assignment. A view with this id that is
      // not a RecyclerView throws ClassCastException here instead of being treated as missing.
      RecyclerView rvPremium = ViewBindings.findChildViewById(rootView, id);
      if (rvPremium == null) {
        break missingId;
      }

      id = R.id.tvLoveJourney;
      TextView tvLoveJourney = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveJourney == null) {
        break missingId;
      }

      id = R.id.tvPremium;
      TextView tvPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUpgradeLater;
      TextView tvUpgradeLater = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeLater == null) {
        break missingId;
      }

      id = R.id.tvUpgradePremium;
      TextView tvUpgradePremium = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradePremium == null) {
        break missingId;
      }

      id = R.id.tvWhyPremium;
      TextView tvWhyPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvWhyPremium == null) {
        break missingId;
      }

      return new ActivityPremiumBinding((ConstraintLayout) rootView, binding_header,
          binding_pbPremium, rvPremium, tvLoveJourney, tvPremium, tvTitle, tvUpgradeLater,
          tvUpgradePremium, tvWhyPremium);
    }
    // getResourceName gives the full name in the form package:id/entry. Every missing view is
    // reported with the same exception type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
