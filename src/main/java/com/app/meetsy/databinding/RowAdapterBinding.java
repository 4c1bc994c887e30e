/*
 * Wraps the row_adapter layout, whose ConstraintLayout root is the only view it keeps. There are
 * no child lookups, so bind succeeds for any non-null ConstraintLayout root.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.meetsy.R;

public final class RowAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private RowAdapterBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater may use parent for LayoutParams; the view is added to parent only below, and
    // only when asked.
    View root = inflater.inflate(R.layout.row_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAdapterBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is what rejects a null root,
    // using the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other View class throws ClassCastException here.
    return new RowAdapterBinding((ConstraintLayout) rootView);
  }
}
