/*
 * Binds activity_my_rewards_list: a RecyclerView plus header, no-data and progress subviews, each
 * of those three held as its own binding. inflate builds the tree and calls bind. bind looks up
 * the four views by id, stops at the first missing one with a NullPointerException naming it, and
 * otherwise stores them through the private constructor.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

public final class ActivityMyRewardsListBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final HeaderLayoutBinding header;

@NonNull
public final NoDataLayoutBinding noDataLayout;

@NonNull
public final CustomProgressDialogBinding pbLoader;

/**
 * The only field typed as a widget; the other three are nested bindings.
 */
@NonNull
public final RecyclerView rvRewards;

private ActivityMyRewardsListBinding(@NonNull ConstraintLayout rootView,
    @NonNull HeaderLayoutBinding header, @NonNull NoDataLayoutBinding noDataLayout,
    @NonNull CustomProgressDialogBinding pbLoader, @NonNull RecyclerView rvRewards) {
  this.rootView = rootView;
  this.header = header;
  this.noDataLayout = noDataLayout;
  this.pbLoader = pbLoader;
  this.rvRewards = rvRewards;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityMyRewardsListBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityMyRewardsListBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // parent supplies layout params without attaching the view. The addView call below attaches it
  // and needs a non-null parent when attachToParent is true.
  View view = inflater.inflate(R.layout.activity_my_rewards_list, parent, false);
  if (attachToParent) {
    parent.addView(view);
  }
  return bind(view);
}

@NonNull
public static ActivityMyRewardsListBinding bind(@NonNull View rootView) {
  // A missing view breaks out with its id, so the exception can name it.
  int id;
  missingId: {
    // header is checked first, so a layout missing both header and rvRewards reports header.
    id = R.id.header;
    View header = ViewBindings.findChildViewById(rootView, id);
    if (header == null) {
      break missingId;
    }
    HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

    id = R.id.noDataLayout;
    View noDataLayout = ViewBindings.findChildViewById(rootView, id);
    if (noDataLayout == null) {
      break missingId;
    }
    NoDataLayoutBinding binding_noDataLayout = NoDataLayoutBinding.bind(noDataLayout);

    id = R.id.pbLoader;
    View pbLoader = ViewBindings.findChildViewById(rootView, id);
    if (pbLoader == null) {
      break missingId;
    }
    CustomProgressDialogBinding binding_pbLoader = CustomProgressDialogBinding.bind(pbLoader);

    id = R.id.rvRewards;
    RecyclerView rvRewards = ViewBindings.findChildViewById(rootView, id);
    if (rvRewards == null) {
      break missingId;
    }

    // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
    return new ActivityMyRewardsListBinding((ConstraintLayout) rootView, binding_header,
        binding_noDataLayout, binding_pbLoader, rvRewards);
  }
  // id is whatever the last assignment before the failed lookup set, so the message names that
  // view.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
