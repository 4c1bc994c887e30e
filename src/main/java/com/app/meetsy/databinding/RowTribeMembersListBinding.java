/*
 * Binds the row_tribe_members_list layout to its ConstraintLayout root and three children: a
 * CircleImageView, an ImageView and a TextView. The inflate overloads inflate the layout and then
 * delegate to bind, which finds each child by ID. If a child is missing, bind throws and names the
 * first one not found, before any binding is built.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowTribeMembersListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civUser;

  @NonNull
  public final ImageView ivViewProfile;

  @NonNull
  public final TextView tvUserName;

  private RowTribeMembersListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civUser, @NonNull ImageView ivViewProfile,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.civUser = civUser;
    this.ivViewProfile = ivViewProfile;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTribeMembersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTribeMembersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_tribe_members_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTribeMembersListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; its ID is then reported.
    int id;
    missingId: {
      // If civUser and tvUserName are both missing, the break happens here and only civUser is
      // reported.
      id = R.id.civUser;
      CircleImageView civUser = ViewBindings.findChildViewById(rootView, id);
      if (civUser == null) {
        break missingId;
      }

      id = R.id.ivViewProfile;
      ImageView ivViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivViewProfile == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only with all three views found. The cast throws ClassCastException for any other
      // root type.
      return new RowTribeMembersListBinding((ConstraintLayout) rootView, civUser, ivViewProfile,
          tvUserName);
    }
    // Converts the failed ID into its resource name for the message. getResourceName throws
    // Resources.NotFoundException when the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
