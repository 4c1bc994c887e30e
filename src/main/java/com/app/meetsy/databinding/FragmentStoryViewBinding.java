/*
 * Binds R.layout.fragment_story_view, whose ConstraintLayout root holds a single included layout
 * with the id blimpView. inflate produces the root, and bind finds the include and wraps it in
 * LayoutStoryViewBinding, so callers reach the included views through the blimpView field.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

/**
 * A view binding for {@link ViewBinding} that provides direct access to
 * the views in the corresponding layout.
 */
@SuppressWarnings("all")
public final class FragmentStoryViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested binding rather than a view. Its getRoot() returns the included view, and its
   * fields give that layout's children.
   */
  @NonNull
  public final LayoutStoryViewBinding blimpView;

  private FragmentStoryViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutStoryViewBinding blimpView) {
    this.rootView = rootView;
    this.blimpView = blimpView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_story_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryViewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.blimpView;
      // The include is found as a plain View because its concrete type is declared by the included
      // layout.
      View blimpView = ViewBindings.findChildViewById(rootView, id);
      if (blimpView == null) {
        break missingId;
      }
      // The nested bind runs only after the include itself was found, so an absent include is
      // reported by this class with the blimpView id.
      LayoutStoryViewBinding binding_blimpView = LayoutStoryViewBinding.bind(blimpView);

      return new FragmentStoryViewBinding((ConstraintLayout) rootView, binding_blimpView);
    }
    // The only id that can reach this point is R.id.blimpView, so the message always ends with
    // id/blimpView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
