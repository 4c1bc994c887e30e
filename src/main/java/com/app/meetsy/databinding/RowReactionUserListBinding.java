/*
 * Gives typed access to the row_reaction_user_list layout: a ConstraintLayout root with two
 * TextViews, one of them held in the ivViewProfile field. inflate builds the row and hands it to
 * bind. bind finds both children by id and throws, naming the first one absent.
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

public final class RowReactionUserListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared and looked up as a TextView, so the view with this id in the layout must be a
   * TextView or a subclass of it.
   */
  @NonNull
  public final TextView ivViewProfile;

  @NonNull
  public final TextView tvUserName;

  private RowReactionUserListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ivViewProfile, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivViewProfile = ivViewProfile;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReactionUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReactionUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so only layout params come from parent. addView below attaches when
    // asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_reaction_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReactionUserListBinding bind(@NonNull View rootView) {
    int id;
    // ivViewProfile is checked before tvUserName; a break keeps the failed id for the message.
    missingId: {
      id = R.id.ivViewProfile;
      TextView ivViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivViewProfile == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new RowReactionUserListBinding((ConstraintLayout) rootView, ivViewProfile, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
