/*
 * Binds the row_user_list layout to its ConstraintLayout root and three children: a
 * CircleImageView and two TextViews. Both inflate overloads inflate the layout and then delegate
 * to bind. bind finds each child by ID and throws, naming the first missing one, before building
 * the binding.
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

public final class RowUserListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvViewProfile;

  private RowUserListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivProfile, @NonNull TextView tvName2,
      @NonNull TextView tvViewProfile) {
    this.rootView = rootView;
    this.ivProfile = ivProfile;
    this.tvName2 = tvName2;
    this.tvViewProfile = tvViewProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowUserListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; its ID is then reported.
    int id;
    missingId: {
      // With ivProfile and tvViewProfile both missing, the break happens here and ivProfile is the
      // one named.
      id = R.id.ivProfile;
      CircleImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.tvName2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tvViewProfile;
      TextView tvViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvViewProfile == null) {
        break missingId;
      }

      // Reached only with every child found. The cast fails for any root that is not a
      // ConstraintLayout.
      return new RowUserListBinding((ConstraintLayout) rootView, ivProfile, tvName2,
          tvViewProfile);
    }
    // Converts the failed ID to its resource name for the message. This throws
    // Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
