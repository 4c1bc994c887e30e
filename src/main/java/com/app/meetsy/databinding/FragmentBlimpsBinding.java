/*
 * Wraps the blimps fragment layout, exposing a RecyclerView, a text view and two included
 * sub-layouts, one for the no-data state and one for progress. Both inflate overloads inflate
 * R.layout.fragment_blimps and hand the root to bind. bind resolves each ID in turn, converts the
 * includes into their own bindings, and aborts at the first missing ID.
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

public final class FragmentBlimpsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of the included no-data layout. Its internals are checked by NoDataLayoutBinding.bind,
   * not by this class.
   */
  @NonNull
  public final NoDataLayoutBinding noDataLayout;

  @NonNull
  public final CustomProgressDialogBinding pbBlimps;

  @NonNull
  public final RecyclerView rvBlimps;

  @NonNull
  public final TextView tvCreate;

  private FragmentBlimpsBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoDataLayoutBinding noDataLayout, @NonNull CustomProgressDialogBinding pbBlimps,
      @NonNull RecyclerView rvBlimps, @NonNull TextView tvCreate) {
    this.rootView = rootView;
    this.noDataLayout = noDataLayout;
    this.pbBlimps = pbBlimps;
    this.rvBlimps = rvBlimps;
    this.tvCreate = tvCreate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlimpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlimpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root. A requested attach is
    // done by addView, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_blimps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlimpsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any null lookup leaves this block early with id naming the missing view.
    missingId: {
      id = R.id.noDataLayout;
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      // Runs NoDataLayoutBinding's own bind, so a problem inside the include is reported from that
      // call rather than from this method.
      NoDataLayoutBinding binding_noDataLayout = NoDataLayoutBinding.bind(noDataLayout);

      id = R.id.pbBlimps;
      View pbBlimps = ViewBindings.findChildViewById(rootView, id);
      if (pbBlimps == null) {
        break missingId;
      }
      CustomProgressDialogBinding binding_pbBlimps = CustomProgressDialogBinding.bind(pbBlimps);

      id = R.id.rvBlimps;
      // The found view is assigned as a RecyclerView. A different class under this ID throws
      // ClassCastException, not the missing-view error.
      RecyclerView rvBlimps = ViewBindings.findChildViewById(rootView, id);
      if (rvBlimps == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root must be a ConstraintLayout for the
      // cast.
      return new FragmentBlimpsBinding((ConstraintLayout) rootView, binding_noDataLayout,
          binding_pbBlimps, rvBlimps, tvCreate);
    }
    // Reports the first missing ID in lookup order. Example: if noDataLayout is present but
    // pbBlimps is not, the message names pbBlimps and the remaining IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
