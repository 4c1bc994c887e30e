/*
 * Binds the match screen, a ConstraintLayout with an included empty-state layout, a ProgressBar, a
 * RecyclerView, three TextViews and two plain Views. inflate creates the tree and bind resolves
 * eight ids in order, stopping at the first absent one. The included layout is exposed not as a
 * raw View but as its own NoDataLayoutBinding, so callers reach its children through noDataLayout.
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
public final class FragmentMatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a nested binding rather than a View; its root is the view found under
   * R.id.noDataLayout.
   */
  @NonNull
  public final NoDataLayoutBinding noDataLayout;

  @NonNull
  public final ProgressBar pbMatches;

  @NonNull
  public final RecyclerView rvMatch;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * v1 and v2 are plain View references, so only generic View methods are available without a
   * cast.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  private FragmentMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoDataLayoutBinding noDataLayout, @NonNull ProgressBar pbMatches,
      @NonNull RecyclerView rvMatch, @NonNull TextView tvDay, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle, @NonNull View v1, @NonNull View v2) {
    this.rootView = rootView;
    this.noDataLayout = noDataLayout;
    this.pbMatches = pbMatches;
    this.rvMatch = rvMatch;
    this.tvDay = tvDay;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.v1 = v1;
    this.v2 = v2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_match, parent, false);
    // Attaching happens only here, after inflation with attachToRoot false, and needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup; with every view present except v2, the block breaks with id
    // equal to R.id.v2 and the message names v2.
    missingId: {
      id = R.id.noDataLayout;
      // The include is found as a plain View first because the nested binding can only be created
      // from a non-null root.
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      // Built before the remaining checks, so a later missing view such as pbMatches still
      // discards this nested binding and ends in the exception below.
      NoDataLayoutBinding binding_noDataLayout = NoDataLayoutBinding.bind(noDataLayout);

      id = R.id.pbMatches;
      ProgressBar pbMatches = ViewBindings.findChildViewById(rootView, id);
      if (pbMatches == null) {
        break missingId;
      }

      id = R.id.rvMatch;
      RecyclerView rvMatch = ViewBindings.findChildViewById(rootView, id);
      if (rvMatch == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw include view, and casts the root to
      // ConstraintLayout.
      return new FragmentMatchBinding((ConstraintLayout) rootView, binding_noDataLayout, pbMatches,
          rvMatch, tvDay, tvSubTitle, tvTitle, v1, v2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
