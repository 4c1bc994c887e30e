/*
 * Binds the your-request screen, which has one list and three included sub-layouts: header,
 * no-data and progress. bind looks up R.id.header, R.id.noDataLayout, R.id.pbNotification and
 * R.id.rvRequest in that order, wraps each include in its own binding class and builds the
 * instance. The inflate overloads only create the view tree from R.layout.activity_your_request
 * and then call bind. A missing view ends in a NullPointerException naming its id.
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

public final class ActivityYourRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Three of the four child fields are nested bindings; only rvRequest is a plain view.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final NoDataLayoutBinding noDataLayout;

  @NonNull
  public final CustomProgressDialogBinding pbNotification;

  @NonNull
  public final RecyclerView rvRequest;

  private ActivityYourRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderLayoutBinding header, @NonNull NoDataLayoutBinding noDataLayout,
      @NonNull CustomProgressDialogBinding pbNotification, @NonNull RecyclerView rvRequest) {
    this.rootView = rootView;
    this.header = header;
    this.noDataLayout = noDataLayout;
    this.pbNotification = pbNotification;
    this.rvRequest = rvRequest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYourRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYourRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent for layout params but never lets inflate attach, so the returned View is
    // the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_your_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYourRequestBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // If both noDataLayout and rvRequest are absent, the break happens at noDataLayout and only
    // that name is reported.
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

      id = R.id.pbNotification;
      View pbNotification = ViewBindings.findChildViewById(rootView, id);
      if (pbNotification == null) {
        break missingId;
      }
      CustomProgressDialogBinding binding_pbNotification = CustomProgressDialogBinding.bind(pbNotification);

      id = R.id.rvRequest;
      RecyclerView rvRequest = ViewBindings.findChildViewById(rootView, id);
      if (rvRequest == null) {
        break missingId;
      }

      // Cast to ConstraintLayout, matching getRoot's return type; a layout with another root class
      // fails here.
      return new ActivityYourRequestBinding((ConstraintLayout) rootView, binding_header,
          binding_noDataLayout, binding_pbNotification, rvRequest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
