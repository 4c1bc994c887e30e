/*
 * Binds row_draw_comments, a ConstraintLayout row with a CircleImageView, civUser, and two
 * TextView views, tvComment and tvUserName. inflate builds the row from the resource, bind checks
 * the three children in that order and stores them, and getRoot returns the row's root.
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

public final class RowDrawCommentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civUser;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvUserName;

  /**
   * tvComment and tvUserName share a type and sit next to each other in the parameter list, so
   * swapping them still compiles. bind passes them in declaration order.
   */
  private RowDrawCommentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civUser, @NonNull TextView tvComment, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.civUser = civUser;
    this.tvComment = tvComment;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDrawCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDrawCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_draw_comments, parent, false);
    // When attachToParent is true, parent must be non-null. The row is added only after inflation
    // has returned it with layout parameters from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDrawCommentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If civUser and tvComment are found but tvUserName is not, id ends as R.id.tvUserName, the
    // constructor is never reached, and the message below names tvUserName.
    missingId: {
      id = R.id.civUser;
      CircleImageView civUser = ViewBindings.findChildViewById(rootView, id);
      if (civUser == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new RowDrawCommentsBinding((ConstraintLayout) rootView, civUser, tvComment,
          tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
