/*
 * Binds the row_tribe_request layout to its ConstraintLayout root and eight children: two nested
 * ConstraintLayouts and six TextViews. Callers inflate through either inflate overload or hand an
 * existing view to bind, and every path ends in bind. bind resolves each child by ID in a fixed
 * order and passes them to the private constructor. A missing child aborts with a
 * NullPointerException naming the first missing resource, so a returned binding never holds a null
 * field.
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

public final class RowTribeRequestBinding implements ViewBinding {
  /**
   * The outer root, private and returned by getRoot. It is a separate view from clJoined and
   * clPending, which share its type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested container found by ID among the root's descendants, not the root itself.
   */
  @NonNull
  public final ConstraintLayout clJoined;

  /**
   * Nested container, also looked up by ID. bind requires it to be present even if it is hidden.
   */
  @NonNull
  public final ConstraintLayout clPending;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvDecline;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private. Instances come only from bind, after every lookup has returned a view.
   */
  private RowTribeRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clJoined, @NonNull ConstraintLayout clPending,
      @NonNull TextView tvAccept, @NonNull TextView tvBlock, @NonNull TextView tvDecline,
      @NonNull TextView tvName2, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clJoined = clJoined;
    this.clPending = clPending;
    this.tvAccept = tvAccept;
    this.tvBlock = tvBlock;
    this.tvDecline = tvDecline;
    this.tvName2 = tvName2;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTribeRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTribeRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_tribe_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows the attach, so if bind throws, the view remains in parent.
    return bind(root);
  }

  @NonNull
  public static RowTribeRequestBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; its ID is then reported.
    int id;
    missingId: {
      // The lookup order decides the reported ID. With clPending and tvTitle both absent, id is
      // R.id.clPending when the break happens, so clPending is named.
      id = R.id.clJoined;
      ConstraintLayout clJoined = ViewBindings.findChildViewById(rootView, id);
      if (clJoined == null) {
        break missingId;
      }

      id = R.id.clPending;
      ConstraintLayout clPending = ViewBindings.findChildViewById(rootView, id);
      if (clPending == null) {
        break missingId;
      }

      id = R.id.tvAccept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tvBlock;
      TextView tvBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tvDecline;
      TextView tvDecline = ViewBindings.findChildViewById(rootView, id);
      if (tvDecline == null) {
        break missingId;
      }

      id = R.id.tvName2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. rootView must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new RowTribeRequestBinding((ConstraintLayout) rootView, clJoined, clPending, tvAccept,
          tvBlock, tvDecline, tvName2, tvSubTitle, tvTitle);
    }
    // id still holds the failed lookup's ID. getResourceName turns it into a full resource name
    // and throws Resources.NotFoundException for an unnamed ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps a partly bound instance from ever being returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
