/*
 * Binds the row_reaction_list layout, whose ConstraintLayout root holds one required TextView,
 * tvEmozi. inflate creates the row and passes it to bind, which builds the holder or throws if
 * that child is missing.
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

public final class RowReactionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvEmozi;

  private RowReactionListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvEmozi) {
    this.rootView = rootView;
    this.tvEmozi = tvEmozi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReactionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params; attaching is done separately below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_reaction_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReactionListBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break always means tvEmozi was not found, so the message below names
    // that id.
    missingId: {
      id = R.id.tvEmozi;
      TextView tvEmozi = ViewBindings.findChildViewById(rootView, id);
      if (tvEmozi == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new RowReactionListBinding((ConstraintLayout) rootView, tvEmozi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
