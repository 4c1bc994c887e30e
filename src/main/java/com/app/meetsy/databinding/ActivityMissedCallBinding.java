/*
 * Wraps the activity_missed_call layout, whose only exposed view is its ConstraintLayout root.
 * bind therefore does no child lookups; it only checks the root for null and casts it.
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

public final class ActivityMissedCallBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

private ActivityMissedCallBinding(@NonNull ConstraintLayout rootView) {
  this.rootView = rootView;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityMissedCallBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityMissedCallBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View view = inflater.inflate(R.layout.activity_missed_call, parent, false);
  if (attachToParent) {
    parent.addView(view);
  }
  return bind(view);
}

@NonNull
public static ActivityMissedCallBinding bind(@NonNull View rootView) {
  // The explicit check turns a null argument into a NullPointerException that names rootView,
  // because the NonNull annotation is not enforced at run time.
  if (rootView == null) {
    throw new NullPointerException("rootView");
  }

  // A root that is not a ConstraintLayout throws ClassCastException here.
  return new ActivityMissedCallBinding((ConstraintLayout) rootView);
}
}
