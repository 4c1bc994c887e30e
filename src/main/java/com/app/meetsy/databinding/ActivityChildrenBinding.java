/*
 * Binds the activity_children layout: a button, a RecyclerView, a TextView and two included
 * layouts, each wrapped in its own binding class. Both inflate overloads build the layout and pass
 * its root to bind. bind checks five required views in a fixed order and throws a
 * NullPointerException naming the first missing id. All references are final and set once through
 * the private constructor.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

public final class ActivityChildrenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final CustomProgressDialogBinding pbChildren;

  @NonNull
  public final RecyclerView rvChildren;

  @NonNull
  public final TextView tvChildren;

  private ActivityChildrenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull HeaderLayoutBinding header,
      @NonNull CustomProgressDialogBinding pbChildren, @NonNull RecyclerView rvChildren,
      @NonNull TextView tvChildren) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.header = header;
    this.pbChildren = pbChildren;
    this.rvChildren = rvChildren;
    this.tvChildren = tvChildren;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChildrenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the layout's own root, not the parent, reaches bind.
    // The parent still supplies layout params, and a true attachToParent with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.activity_children, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChildrenBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the error path below, and full success returns
    // from inside it. Because id is assigned before each lookup, the message names the first
    // missing view, for instance header when btnContinue exists but header does not.
    missingId: {
      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.header;
      // Found as a plain View because it is an included layout's root; HeaderLayoutBinding then
      // binds the views inside it.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.pbChildren;
      View pbChildren = ViewBindings.findChildViewById(rootView, id);
      if (pbChildren == null) {
        break missingId;
      }
      // The progress include is bound right after it is found, so any failure inside it occurs
      // before rvChildren and tvChildren are checked.
      CustomProgressDialogBinding binding_pbChildren = CustomProgressDialogBinding.bind(pbChildren);

      id = R.id.rvChildren;
      RecyclerView rvChildren = ViewBindings.findChildViewById(rootView, id);
      if (rvChildren == null) {
        break missingId;
      }

      id = R.id.tvChildren;
      TextView tvChildren = ViewBindings.findChildViewById(rootView, id);
      if (tvChildren == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws a ClassCastException here.
      return new ActivityChildrenBinding((ConstraintLayout) rootView, btnContinue, binding_header,
          binding_pbChildren, rvChildren, tvChildren);
    }
    // Resolves the failing numeric id to its resource name, so the exception message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
