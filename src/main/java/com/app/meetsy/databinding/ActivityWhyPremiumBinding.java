/*
 * Binds the why-premium screen layout to typed fields. The inflate overloads build the view tree
 * from R.layout.activity_why_premium and hand its root to bind. bind looks up each required child
 * by id, wraps the two included sub-layouts in their own binding objects and passes everything to
 * the private constructor. Callers use getRoot as the content view and the public final fields for
 * the button, the two lists and the text views. A missing child stops binding with a
 * NullPointerException naming that id, so no instance is built while any looked-up view is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

/**
 * Holds only view references, each set once in the constructor; no method here changes them
 * afterwards.
 */
public final class ActivityWhyPremiumBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ConstraintLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  /**
   * Holds the binding wrapper for the included header view, not the view itself; its children are
   * reached through this object.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final CustomProgressDialogBinding pbPremium;

  @NonNull
  public final RecyclerView rvBenefit;

  @NonNull
  public final RecyclerView rvSubscription;

  @NonNull
  public final TextView tvBenefit1;

  @NonNull
  public final TextView tvBenefit2;

  @NonNull
  public final TextView tvBenefit3;

  @NonNull
  public final TextView tvBenefit4;

  @NonNull
  public final TextView tvBenefit5;

  @NonNull
  public final TextView tvBenefit6;

  @NonNull
  public final TextView tvEmbark;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup succeeded.
   */
  private ActivityWhyPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnOk, @NonNull HeaderLayoutBinding header,
      @NonNull CustomProgressDialogBinding pbPremium, @NonNull RecyclerView rvBenefit,
      @NonNull RecyclerView rvSubscription, @NonNull TextView tvBenefit1,
      @NonNull TextView tvBenefit2, @NonNull TextView tvBenefit3, @NonNull TextView tvBenefit4,
      @NonNull TextView tvBenefit5, @NonNull TextView tvBenefit6, @NonNull TextView tvEmbark,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.header = header;
    this.pbPremium = pbPremium;
    this.rvBenefit = rvBenefit;
    this.rvSubscription = rvSubscription;
    this.tvBenefit1 = tvBenefit1;
    this.tvBenefit2 = tvBenefit2;
    this.tvBenefit3 = tvBenefit3;
    this.tvBenefit4 = tvBenefit4;
    this.tvBenefit5 = tvBenefit5;
    this.tvBenefit6 = tvBenefit6;
    this.tvEmbark = tvEmbark;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes have no container to turn into layout
   * params; use the three-argument overload when the parent is known.
   */
  @NonNull
  public static ActivityWhyPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhyPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout's own root
    // rather than the parent, while a given parent still supplies layout params; attachToParent
    // true needs a non-null parent, as addView is called on it.
    View root = inflater.inflate(R.layout.activity_why_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhyPremiumBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in a fixed order and stop at the first absent id, so only that one is reported
    // and later views go unchecked; with tvBenefit3 and tvTitle both absent, id holds
    // R.id.tvBenefit3 at the break.
    missingId: {
      id = R.id.btnOk;
      // findChildViewById searches rootView's descendants and returns null when none has the id;
      // the result is cast to the declared type, so a view of another class under this id throws
      // ClassCastException instead.
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The include root is wrapped right after its null check, so this nested bind runs even if a
      // later view turns out to be missing.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.pbPremium;
      View pbPremium = ViewBindings.findChildViewById(rootView, id);
      if (pbPremium == null) {
        break missingId;
      }
      CustomProgressDialogBinding binding_pbPremium = CustomProgressDialogBinding.bind(pbPremium);

      id = R.id.rvBenefit;
      RecyclerView rvBenefit = ViewBindings.findChildViewById(rootView, id);
      if (rvBenefit == null) {
        break missingId;
      }

      id = R.id.rvSubscription;
      RecyclerView rvSubscription = ViewBindings.findChildViewById(rootView, id);
      if (rvSubscription == null) {
        break missingId;
      }

      id = R.id.tvBenefit1;
      TextView tvBenefit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefit1 == null) {
        break missingId;
      }

      id = R.id.tvBenefit2;
      TextView tvBenefit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefit2 == null) {
        break missingId;
      }

      id = R.id.tvBenefit3;
      TextView tvBenefit3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefit3 == null) {
        break missingId;
      }

      id = R.id.tvBenefit4;
      TextView tvBenefit4 = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefit4 == null) {
        break missingId;
      }

      id = R.id.tvBenefit5;
      TextView tvBenefit5 = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefit5 == null) {
        break missingId;
      }

      id = R.id.tvBenefit6;
      TextView tvBenefit6 = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefit6 == null) {
        break missingId;
      }

      id = R.id.tvEmbark;
      TextView tvEmbark = ViewBindings.findChildViewById(rootView, id);
      if (tvEmbark == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root class fails
      // here with ClassCastException.
      return new ActivityWhyPremiumBinding((ConstraintLayout) rootView, btnOk, binding_header,
          binding_pbPremium, rvBenefit, rvSubscription, tvBenefit1, tvBenefit2, tvBenefit3,
          tvBenefit4, tvBenefit5, tvBenefit6, tvEmbark, tvTitle);
    }
    // Reached only through a break; getResourceName turns the int id into its full name, in the
    // form package:id/btnOk, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
