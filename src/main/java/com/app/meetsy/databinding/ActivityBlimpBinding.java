/*
 * Gives typed access to the activity_blimp layout: a RecyclerView and a TextView, plus the header,
 * noDataLayout and pbBlimps includes, each held as its own binding. Both inflate overloads end in
 * bind. bind looks the children up in a fixed order and throws a NullPointerException naming the
 * first missing id instead of returning a partial binding.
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

public final class ActivityBlimpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and the next two fields are nested bindings, each wrapping the view found under its
   * include id, so the children of those included layouts are reached through them, not through
   * this class.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final NoDataLayoutBinding noDataLayout;

  @NonNull
  public final CustomProgressDialogBinding pbBlimps;

  @NonNull
  public final RecyclerView rvBlimps;

  @NonNull
  public final TextView tvBlimps;

  private ActivityBlimpBinding(@NonNull ConstraintLayout rootView, @NonNull HeaderLayoutBinding header,
      @NonNull NoDataLayoutBinding noDataLayout, @NonNull CustomProgressDialogBinding pbBlimps,
      @NonNull RecyclerView rvBlimps, @NonNull TextView tvBlimps) {
    this.rootView = rootView;
    this.header = header;
    this.noDataLayout = noDataLayout;
    this.pbBlimps = pbBlimps;
    this.rvBlimps = rvBlimps;
    this.tvBlimps = tvBlimps;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlimpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlimpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_blimp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is assigned before each search so a failed lookup breaks out with the missing id still in
   * it. Nested bindings are created right after their view is found, so a problem inside one of
   * them surfaces before later ids are tried.
   */
  @NonNull
  public static ActivityBlimpBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBinding headerBinding = HeaderLayoutBinding.bind(header);

      id = R.id.noDataLayout;
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      NoDataLayoutBinding noDataLayoutBinding = NoDataLayoutBinding.bind(noDataLayout);

      id = R.id.pbBlimps;
      View pbBlimps = ViewBindings.findChildViewById(rootView, id);
      if (pbBlimps == null) {
        break missingId;
      }
      CustomProgressDialogBinding pbBlimpsBinding = CustomProgressDialogBinding.bind(pbBlimps);

      id = R.id.rvBlimps;
      RecyclerView rvBlimps = ViewBindings.findChildViewById(rootView, id);
      if (rvBlimps == null) {
        break missingId;
      }

      id = R.id.tvBlimps;
      TextView tvBlimps = ViewBindings.findChildViewById(rootView, id);
      if (tvBlimps == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ActivityBlimpBinding((ConstraintLayout) rootView, headerBinding, noDataLayoutBinding,
          pbBlimpsBinding, rvBlimps, tvBlimps);
    }
    // The resource name, not the numeric id, goes into the message so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
