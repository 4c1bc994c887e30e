/*
 * Binds the message screen: a ConstraintLayout holding an included empty-state layout, a
 * ProgressBar, three RecyclerViews and four TextViews. Callers get a binding either from an
 * inflate overload, which inflates the layout and calls bind, or by calling bind on an existing
 * root. bind resolves nine ids in a fixed order and builds the holder only when all are present;
 * any absent view aborts with a NullPointerException naming its id.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

/**
 * A view binding for {@link androidx.constraintlayout.widget.ConstraintLayout ConstraintLayout}.
 */
public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The included empty-state section, exposed through its own binding so its inner views are typed
   * too.
   */
  @NonNull
  public final NoDataLayoutBinding noDataLayout;

  @NonNull
  public final ProgressBar pbMessage;

  /**
   * rvMessage, rvNewMatches and rvNewRequests are distinct RecyclerViews, each resolved by its own
   * id.
   */
  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final RecyclerView rvNewMatches;

  @NonNull
  public final RecyclerView rvNewRequests;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNewMatches;

  @NonNull
  public final TextView tvNewRequests;

  @NonNull
  public final TextView tvTitle;

  private FragmentMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoDataLayoutBinding noDataLayout, @NonNull ProgressBar pbMessage,
      @NonNull RecyclerView rvMessage, @NonNull RecyclerView rvNewMatches,
      @NonNull RecyclerView rvNewRequests, @NonNull TextView tvMessage,
      @NonNull TextView tvNewMatches, @NonNull TextView tvNewRequests, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.noDataLayout = noDataLayout;
    this.pbMessage = pbMessage;
    this.rvMessage = rvMessage;
    this.rvNewMatches = rvNewMatches;
    this.rvNewRequests = rvNewRequests;
    this.tvMessage = tvMessage;
    this.tvNewMatches = tvNewMatches;
    this.tvNewRequests = tvNewRequests;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with parent null and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflation from attaching; the optional addView follows and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first null breaks out with id still set, so a root
    // missing both rvNewMatches and tvTitle reports rvNewMatches only.
    missingId: {
      id = R.id.noDataLayout;
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      // Created right after the include is found; any later failure discards it with the rest.
      NoDataLayoutBinding binding_noDataLayout = NoDataLayoutBinding.bind(noDataLayout);

      id = R.id.pbMessage;
      ProgressBar pbMessage = ViewBindings.findChildViewById(rootView, id);
      if (pbMessage == null) {
        break missingId;
      }

      id = R.id.rvMessage;
      RecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvMessage == null) {
        break missingId;
      }

      id = R.id.rvNewMatches;
      RecyclerView rvNewMatches = ViewBindings.findChildViewById(rootView, id);
      if (rvNewMatches == null) {
        break missingId;
      }

      id = R.id.rvNewRequests;
      RecyclerView rvNewRequests = ViewBindings.findChildViewById(rootView, id);
      if (rvNewRequests == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvNewMatches;
      TextView tvNewMatches = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMatches == null) {
        break missingId;
      }

      id = R.id.tvNewRequests;
      TextView tvNewRequests = ViewBindings.findChildViewById(rootView, id);
      if (tvNewRequests == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly, since several
      // parameters share the RecyclerView and TextView types and a swap would still compile.
      return new FragmentMessageBinding((ConstraintLayout) rootView, binding_noDataLayout,
          pbMessage, rvMessage, rvNewMatches, rvNewRequests, tvMessage, tvNewMatches, tvNewRequests,
          tvTitle);
    }
    // Reached only through a break; getResourceName converts the stored int id into a readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
