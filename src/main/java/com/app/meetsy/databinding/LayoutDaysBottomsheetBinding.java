/*
 * Wraps one inflated copy of the layout_days_bottomsheet resource and exposes its root and six
 * child views as typed final fields. Callers either go through one of the two inflate methods,
 * which end in bind, or pass an already inflated view straight to bind. bind looks up each child
 * by id and throws if any is absent, so a binding that is returned has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

public final class LayoutDaysBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDash;

  @NonNull
  public final RecyclerView rvDays;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument for null.
   */
  private LayoutDaysBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull ImageView ivClose, @NonNull ImageView ivDash,
      @NonNull RecyclerView rvDays, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivClose = ivClose;
    this.ivDash = ivDash;
    this.rvDays = rvDays;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDaysBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent from which to build the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDaysBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, so that this call
    // returns the inflated view rather than parent; attaching happens on the next line instead.
    // parent must not be null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.layout_days_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDaysBottomsheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before searching, so a break leaves id naming the first absent view
    // in this order. For example, if ivClose and tvTitle are both absent, the error names ivClose.
    missingId: {
      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDash;
      ImageView ivDash = ViewBindings.findChildViewById(rootView, id);
      if (ivDash == null) {
        break missingId;
      }

      id = R.id.rvDays;
      RecyclerView rvDays = ViewBindings.findChildViewById(rootView, id);
      if (rvDays == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. A root of another class passes all six
      // lookups and then fails here with ClassCastException.
      return new LayoutDaysBottomsheetBinding((ConstraintLayout) rootView, btnSave, ivClose, ivDash,
          rvDays, tvSubTitle, tvTitle);
    }
    // Turns the numeric id into its full resource name for the message. Failure is reported by
    // throwing, never by returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
