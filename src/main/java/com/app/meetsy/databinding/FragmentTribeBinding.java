/*
 * Wraps the tribe fragment layout. It exposes a search field with a clear icon, a create icon, a
 * RecyclerView inside a SwipeRefreshLayout, a text view and an included no-data layout. Both
 * inflate overloads inflate R.layout.fragment_tribe and pass its root to bind. bind resolves seven
 * IDs in order, wraps the include in NoDataLayoutBinding, and fails on the first absent one.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

public final class FragmentTribeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivCreate;

  /**
   * Holds the included no-data layout's binding, whose own fields are filled by
   * NoDataLayoutBinding.bind.
   */
  @NonNull
  public final NoDataLayoutBinding noDataLayout;

  @NonNull
  public final RecyclerView rvTribe;

  /**
   * AndroidX SwipeRefreshLayout. bind finds it independently of rvTribe, whichever of the two
   * contains the other.
   */
  @NonNull
  public final SwipeRefreshLayout srlTribe;

  @NonNull
  public final TextView tvMyTribes;

  private FragmentTribeBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivClear, @NonNull ImageView ivCreate,
      @NonNull NoDataLayoutBinding noDataLayout, @NonNull RecyclerView rvTribe,
      @NonNull SwipeRefreshLayout srlTribe, @NonNull TextView tvMyTribes) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.ivCreate = ivCreate;
    this.noDataLayout = noDataLayout;
    this.rvTribe = rvTribe;
    this.srlTribe = srlTribe;
    this.tvMyTribes = tvMyTribes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the layout root is returned. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_tribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTribeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On a null lookup, control jumps past the return to the error code, with id set to the
    // failing ID.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivCreate;
      ImageView ivCreate = ViewBindings.findChildViewById(rootView, id);
      if (ivCreate == null) {
        break missingId;
      }

      id = R.id.noDataLayout;
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      // Nested bind call. A missing view inside the no-data include is reported from
      // NoDataLayoutBinding, not from this method.
      NoDataLayoutBinding binding_noDataLayout = NoDataLayoutBinding.bind(noDataLayout);

      id = R.id.rvTribe;
      RecyclerView rvTribe = ViewBindings.findChildViewById(rootView, id);
      if (rvTribe == null) {
        break missingId;
      }

      id = R.id.srlTribe;
      // Found by its own ID and not derived from rvTribe, so the two must both be present under
      // the root.
      SwipeRefreshLayout srlTribe = ViewBindings.findChildViewById(rootView, id);
      if (srlTribe == null) {
        break missingId;
      }

      id = R.id.tvMyTribes;
      TextView tvMyTribes = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTribes == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The layout root must be a ConstraintLayout
      // for this cast.
      return new FragmentTribeBinding((ConstraintLayout) rootView, etSearch, ivClear, ivCreate,
          binding_noDataLayout, rvTribe, srlTribe, tvMyTribes);
    }
    // Example: if etSearch is found but ivClear is not, id is R.id.ivClear and the message names
    // it. ivCreate and later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
