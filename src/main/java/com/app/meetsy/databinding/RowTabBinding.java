/*
 * Binds the two-child row_tab layout, an ImageView and a TextView under a ConstraintLayout root,
 * through the inflate-then-bind path, throwing a NullPointerException that names whichever
 * required ID is absent.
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

public final class RowTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivView;

  @NonNull
  public final TextView tvTitle;

  private RowTabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivView = ivView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, parent must not be null, because the root is added through
    // parent.addView after a detached inflate.
    View root = inflater.inflate(R.layout.row_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // ivView is tried before tvTitle, so a layout lacking both reports ivView.
    missingId: {
      id = R.id.ivView;
      ImageView ivView = ViewBindings.findChildViewById(rootView, id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RowTabBinding((ConstraintLayout) rootView, ivView, tvTitle);
    }
    // id holds the lookup that failed, turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
