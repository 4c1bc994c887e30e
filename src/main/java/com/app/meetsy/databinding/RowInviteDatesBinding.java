/*
 * Binds row_invite_dates, a ConstraintLayout row with five TextView views: tvAccept, tvInvitedBy,
 * tvReject, tvSubTitle and tvTitle. inflate builds the row and bind resolves the five in that
 * order, storing them in final fields only when all exist.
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

public final class RowInviteDatesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvInvitedBy;

  @NonNull
  public final TextView tvReject;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * All five parameters are TextView and positional, so a swapped pair such as tvAccept and
   * tvReject still compiles. bind passes them in lexicographic order.
   */
  private RowInviteDatesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAccept,
      @NonNull TextView tvInvitedBy, @NonNull TextView tvReject, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvAccept = tvAccept;
    this.tvInvitedBy = tvInvitedBy;
    this.tvReject = tvReject;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowInviteDatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowInviteDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the row's root to bind while letting parent supply layout parameters.
    // Attaching is a separate step that needs parent to be non-null.
    View root = inflater.inflate(R.layout.row_invite_dates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowInviteDatesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups stop at the first absent ID. If tvReject is missing, tvAccept and tvInvitedBy
    // have been found, id holds R.id.tvReject, tvSubTitle and tvTitle are never searched, and the
    // message names tvReject.
    missingId: {
      id = R.id.tvAccept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tvInvitedBy;
      TextView tvInvitedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitedBy == null) {
        break missingId;
      }

      id = R.id.tvReject;
      TextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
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

      // The cast needs a ConstraintLayout root and throws ClassCastException for any other root
      // type after all five lookups.
      return new RowInviteDatesBinding((ConstraintLayout) rootView, tvAccept, tvInvitedBy, tvReject,
          tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
