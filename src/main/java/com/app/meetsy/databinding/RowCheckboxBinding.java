/*
 * Binds the row_checkbox layout to its root ConstraintLayout, an ImageView and a TextView.
 * Inflating goes through bind, which either returns a binding with both children set or throws
 * naming the missing id.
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

public final class RowCheckboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheckbox;

  @NonNull
  public final TextView tvTitle;

  private RowCheckboxBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheckbox,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCheckbox = ivCheckbox;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, addView puts the root at the end of the parent's children, and
   * parent must not be null. With false, parent only shapes the root's layout parameters.
   */
  @NonNull
  public static RowCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ivCheckbox before tvTitle, so a layout lacking both reports ivCheckbox. Views are found
   * only beneath rootView, and rootView must itself be a ConstraintLayout for the final cast to
   * succeed.
   */
  @NonNull
  public static RowCheckboxBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error.
    int id;
    missingId: {
      id = R.id.ivCheckbox;
      ImageView ivCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckbox == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RowCheckboxBinding((ConstraintLayout) rootView, ivCheckbox, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
