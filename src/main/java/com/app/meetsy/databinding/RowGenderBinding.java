/*
 * Binds row_gender, a ConstraintLayout row with an ImageView, ivFemale, and a TextView, tvFemale.
 * inflate builds the row and bind looks up both children once and keeps them in final fields,
 * throwing if either is absent.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

public final class RowGenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFemale;

  @NonNull
  public final TextView tvFemale;

  private RowGenderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFemale,
      @NonNull TextView tvFemale) {
    this.rootView = rootView;
    this.ivFemale = ivFemale;
    this.tvFemale = tvFemale;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the row's root and still applies parent's layout
    // parameters when parent is given. Attaching, if requested, follows and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.row_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGenderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The image is looked up first. If ivFemale is missing, id stays R.id.ivFemale, tvFemale is
    // never searched, and the message below names ivFemale.
    missingId: {
      id = R.id.ivFemale;
      ImageView ivFemale = ViewBindings.findChildViewById(rootView, id);
      if (ivFemale == null) {
        break missingId;
      }

      id = R.id.tvFemale;
      TextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      // The row's root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new RowGenderBinding((ConstraintLayout) rootView, ivFemale, tvFemale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
