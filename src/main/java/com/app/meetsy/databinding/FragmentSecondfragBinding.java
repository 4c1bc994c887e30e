/*
 * Binds R.layout.fragment_secondfrag, which exposes no child views, only its ConstraintLayout
 * root. inflate builds the view and bind wraps it after checking that it is non-null.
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

/**
 * A view binding for {@link ViewBinding} that provides direct access to
 * the views in the corresponding layout.
 */
@SuppressWarnings("all")
public final class FragmentSecondfragBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stores only the root; this layout has no other fields to fill.
   */
  private FragmentSecondfragBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondfragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondfragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_secondfrag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondfragBinding bind(@NonNull View rootView) {
    // This is the only validation bind performs here, since there are no child lookups whose
    // failure would produce a missing-view message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a ConstraintLayout.
    return new FragmentSecondfragBinding((ConstraintLayout) rootView);
  }
}
