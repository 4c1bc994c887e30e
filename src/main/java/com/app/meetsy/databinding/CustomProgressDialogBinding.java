/*
 * Wraps the progress layout that the other bindings reach as an included sub-layout. It has no
 * child lookups and only keeps the root ConstraintLayout. Other bindings call bind on the included
 * view, and inflate does the same for a standalone copy.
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

public final class CustomProgressDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private CustomProgressDialogBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomProgressDialogBinding bind(@NonNull View rootView) {
    // Checks for null explicitly, since there are no child lookups to catch a null root. This
    // gives the error message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both callers from other bindings pass the included view found by ID. That view must be a
    // ConstraintLayout, or this cast throws ClassCastException.
    return new CustomProgressDialogBinding((ConstraintLayout) rootView);
  }
}
