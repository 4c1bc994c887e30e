/*
 * Binds activity_my_request: three status TextViews, a RecyclerView, a divider, five plain Views,
 * and three included subviews held as nested bindings (header, noDataLayout, pbLoader). bind looks
 * up all thirteen views by id in declaration order. It stops at the first one not found and throws
 * with that view's resource name; otherwise it passes them all to the private constructor. The
 * inflate overloads build a fresh tree, while bind can also be called on a tree that is already
 * inflated.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

public final class ActivityMyRequestBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

/**
 * Held as a plain View, so only View methods are available on it without a cast.
 */
@NonNull
public final View divider;

@NonNull
public final HeaderLayoutBinding header;

@NonNull
public final NoDataLayoutBinding noDataLayout;

@NonNull
public final CustomProgressDialogBinding pbLoader;

@NonNull
public final RecyclerView rvRequest;

@NonNull
public final TextView tvApproved;

@NonNull
public final TextView tvDeclined;

@NonNull
public final TextView tvPending;

@NonNull
public final View v1;

@NonNull
public final View v2;

@NonNull
public final View v3;

@NonNull
public final View v4;

@NonNull
public final View v5;

private ActivityMyRequestBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
    @NonNull HeaderLayoutBinding header, @NonNull NoDataLayoutBinding noDataLayout,
    @NonNull CustomProgressDialogBinding pbLoader, @NonNull RecyclerView rvRequest,
    @NonNull TextView tvApproved, @NonNull TextView tvDeclined, @NonNull TextView tvPending,
    @NonNull View v1, @NonNull View v2, @NonNull View v3, @NonNull View v4, @NonNull View v5) {
  this.rootView = rootView;
  this.divider = divider;
  this.header = header;
  this.noDataLayout = noDataLayout;
  this.pbLoader = pbLoader;
  this.rvRequest = rvRequest;
  this.tvApproved = tvApproved;
  this.tvDeclined = tvDeclined;
  this.tvPending = tvPending;
  this.v1 = v1;
  this.v2 = v2;
  this.v3 = v3;
  this.v4 = v4;
  this.v5 = v5;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityMyRequestBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityMyRequestBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // parent lends its layout params without adopting the view. Attaching happens only through
  // addView below, which needs a non-null parent when attachToParent is true.
  View view = inflater.inflate(R.layout.activity_my_request, parent, false);
  if (attachToParent) {
    parent.addView(view);
  }
  return bind(view);
}

@NonNull
public static ActivityMyRequestBinding bind(@NonNull View rootView) {
  // A missing view breaks out with its id, so the exception can name it.
  int id;
  missingId: {
    // Lookup order matches the constructor's parameter order. A layout missing both divider and v5
    // reports divider, because divider is checked first.
    id = R.id.divider;
    View divider = ViewBindings.findChildViewById(rootView, id);
    if (divider == null) {
      break missingId;
    }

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
    // As with header and noDataLayout, pbLoader is bound only after its null check passes. A
    // missing include is named by its own id rather than failing later.
    CustomProgressDialogBinding binding_pbLoader = CustomProgressDialogBinding.bind(pbLoader);

    id = R.id.rvRequest;
    RecyclerView rvRequest = ViewBindings.findChildViewById(rootView, id);
    if (rvRequest == null) {
      break missingId;
    }

    id = R.id.tvApproved;
    TextView tvApproved = ViewBindings.findChildViewById(rootView, id);
    if (tvApproved == null) {
      break missingId;
    }

    id = R.id.tvDeclined;
    TextView tvDeclined = ViewBindings.findChildViewById(rootView, id);
    if (tvDeclined == null) {
      break missingId;
    }

    id = R.id.tvPending;
    TextView tvPending = ViewBindings.findChildViewById(rootView, id);
    if (tvPending == null) {
      break missingId;
    }

    // These five same-typed Views are found one by one. If v3 is missing, the search stops there
    // and v4 and v5 are never looked up.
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

    id = R.id.v3;
    View v3 = ViewBindings.findChildViewById(rootView, id);
    if (v3 == null) {
      break missingId;
    }

    id = R.id.v4;
    View v4 = ViewBindings.findChildViewById(rootView, id);
    if (v4 == null) {
      break missingId;
    }

    id = R.id.v5;
    View v5 = ViewBindings.findChildViewById(rootView, id);
    if (v5 == null) {
      break missingId;
    }

    // The cast needs a ConstraintLayout root. The thirteen found views follow in constructor
    // parameter order.
    return new ActivityMyRequestBinding((ConstraintLayout) rootView, divider, binding_header,
        binding_noDataLayout, binding_pbLoader, rvRequest, tvApproved, tvDeclined, tvPending, v1,
        v2, v3, v4, v5);
  }
  // Reached only after a break, so id names the view whose lookup returned null; every view
  // checked before it was found.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
