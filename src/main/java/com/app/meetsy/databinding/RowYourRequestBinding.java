/*
 * Wraps an inflated R.layout.row_your_request row and gives typed access to its circular profile
 * image, two icons and three text views, so callers need no findViewById calls of their own. Both
 * inflate overloads inflate the layout and pass the new root to bind. bind can also wrap a view
 * inflated elsewhere. It resolves all six children by id and builds the holder through the private
 * constructor. Any missing child stops binding with a NullPointerException that names its id, so
 * the layout and this class must keep matching ids.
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

public final class RowYourRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civProfile;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivView;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind, after each child view has been found non-null.
   */
  private RowYourRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civProfile, @NonNull ImageView ivDelete, @NonNull ImageView ivView,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.civProfile = civProfile;
    this.ivDelete = ivDelete;
    this.ivView = ivView;
    this.tvSubTitle = tvSubTitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowYourRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the row has no parent layout params until it
    // is added to a parent somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowYourRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view by hand below, so parent only
    // supplies layout params here. Passing true needs a non-null parent, because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.row_your_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowYourRequestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so when a lookup returns null and breaks out, id still names
    // that view. For example, a layout without tvTime leaves id at R.id.tvTime, and the exception
    // below reports that resource name.
    missingId: {
      id = R.id.civProfile;
      CircleImageView civProfile = ViewBindings.findChildViewById(rootView, id);
      if (civProfile == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivView;
      ImageView ivView = ViewBindings.findChildViewById(rootView, id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the row's root is a ConstraintLayout; any other root type fails here with
      // a ClassCastException.
      return new RowYourRequestBinding((ConstraintLayout) rootView, civProfile, ivDelete, ivView,
          tvSubTitle, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
