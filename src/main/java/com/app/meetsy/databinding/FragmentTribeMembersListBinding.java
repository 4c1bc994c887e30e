/*
 * Wraps the fragment_tribe_members_list layout. inflate turns the layout resource into a view tree
 * and hands it to bind, which checks that four required children exist and keeps them in final
 * public fields beside the root ConstraintLayout. Callers either inflate a new tree or bind one
 * inflated elsewhere. They then show getRoot and reach the progress bar, the RecyclerView and the
 * two text views through the fields, with no further lookups.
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

public final class FragmentTribeMembersListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbRequest;

  @NonNull
  public final RecyclerView rvRequest;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTitle;

  private FragmentTribeMembersListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbRequest, @NonNull RecyclerView rvRequest, @NonNull TextView tvNoData,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.pbRequest = pbRequest;
    this.rvRequest = rvRequest;
    this.tvNoData = tvNoData;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTribeMembersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTribeMembersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater build layout parameters from parent without adding the view,
    // and makes it return the layout's own root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_tribe_members_list, parent, false);
    // A true flag with a null parent reaches addView on null, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTribeMembersListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the first
    // missing one. If tvNoData is absent, id is R.id.tvNoData, tvTitle is never searched, and the
    // message below names tvNoData.
    missingId: {
      id = R.id.pbRequest;
      ProgressBar pbRequest = ViewBindings.findChildViewById(rootView, id);
      if (pbRequest == null) {
        break missingId;
      }

      id = R.id.rvRequest;
      RecyclerView rvRequest = ViewBindings.findChildViewById(rootView, id);
      if (rvRequest == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentTribeMembersListBinding((ConstraintLayout) rootView, pbRequest, rvRequest,
          tvNoData, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
