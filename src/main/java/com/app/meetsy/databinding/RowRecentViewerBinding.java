/*
 * Holds typed references to the four child views of the row_recent_viewer layout, whose root is a
 * ConstraintLayout. inflate inflates the layout and passes its root to bind. bind looks each child
 * up by id and either builds the object or throws a NullPointerException naming the first missing
 * id.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowRecentViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civUser;

  @NonNull
  public final TextView tvUserLocation;

  @NonNull
  public final TextView tvUserName;

  /**
   * Typed only as View, so any view class under this id is accepted, and callers get only View
   * methods on it.
   */
  @NonNull
  public final View view;

  private RowRecentViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civUser, @NonNull TextView tvUserLocation,
      @NonNull TextView tvUserName, @NonNull View view) {
    this.rootView = rootView;
    this.civUser = civUser;
    this.tvUserLocation = tvUserLocation;
    this.tvUserName = tvUserName;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRecentViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRecentViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater returns the layout's own root, which
    // bind needs. The parent only supplies LayoutParams, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.row_recent_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRecentViewerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.civUser;
      CircleImageView civUser = ViewBindings.findChildViewById(rootView, id);
      if (civUser == null) {
        break missingId;
      }

      id = R.id.tvUserLocation;
      TextView tvUserLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLocation == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Example: civUser, tvUserLocation and tvUserName are found but this lookup returns null. id
      // stays R.id.view, and the thrown message names that id.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if rootView is not a ConstraintLayout, even after all
      // four lookups succeeded.
      return new RowRecentViewerBinding((ConstraintLayout) rootView, civUser, tvUserLocation,
          tvUserName, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
