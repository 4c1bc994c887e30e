/*
 * Binds the activity_my_tribe layout to typed fields. inflate builds the view tree and passes its
 * root to bind. bind looks up each required child by id and either returns a binding that holds
 * them or throws, naming the first child it could not find. Callers keep the returned object and
 * reach the header, empty-state, progress and list views through its public final fields. getRoot
 * gives the ConstraintLayout to put on screen.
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

public final class ActivityMyTribeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the included header as its own binding object rather than a bare View, so callers reach
   * the header's children through it.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final NoDataLayoutBinding noDataLayout;

  @NonNull
  public final CustomProgressDialogBinding pbMyTribe;

  @NonNull
  public final RecyclerView rvMyTribe;

  private ActivityMyTribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderLayoutBinding header, @NonNull NoDataLayoutBinding noDataLayout,
      @NonNull CustomProgressDialogBinding pbMyTribe, @NonNull RecyclerView rvMyTribe) {
    this.rootView = rootView;
    this.header = header;
    this.noDataLayout = noDataLayout;
    this.pbMyTribe = pbMyTribe;
    this.rvMyTribe = rvMyTribe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyTribeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the tree comes back detached, and the caller must add
    // getRoot() to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so that the root's layout params are built for it.
    // Attaching happens separately below, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_my_tribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTribeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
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

      id = R.id.pbMyTribe;
      View pbMyTribe = ViewBindings.findChildViewById(rootView, id);
      if (pbMyTribe == null) {
        break missingId;
      }
      CustomProgressDialogBinding binding_pbMyTribe = CustomProgressDialogBinding.bind(pbMyTribe);

      id = R.id.rvMyTribe;
      RecyclerView rvMyTribe = ViewBindings.findChildViewById(rootView, id);
      if (rvMyTribe == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a layout whose root is not a
      // ConstraintLayout throws ClassCastException here and not earlier.
      return new ActivityMyTribeBinding((ConstraintLayout) rootView, binding_header,
          binding_noDataLayout, binding_pbMyTribe, rvMyTribe);
    }
    // id still holds the last id tried. For example, if header is found but noDataLayout is not,
    // the message names noDataLayout in the package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
