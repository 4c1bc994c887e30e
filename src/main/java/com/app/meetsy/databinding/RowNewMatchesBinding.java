/*
 * Binds the row_new_matches layout, holding a ConstraintLayout root, an ImageView, a
 * CircleImageView and a TextView. Inflation always detaches first and attaches only on request,
 * then bind looks up the three children and throws naming the first id it cannot find.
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

public final class RowNewMatchesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ivDot and ivMatches have different types: only ivMatches is a CircleImageView.
   */
  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final CircleImageView ivMatches;

  @NonNull
  public final TextView tvName;

  private RowNewMatchesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDot,
      @NonNull CircleImageView ivMatches, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDot = ivDot;
    this.ivMatches = ivMatches;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNewMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNewMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_new_matches, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNewMatchesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is ivDot, ivMatches, tvName; e.g. with ivDot present and ivMatches absent, id ends as
    // R.id.ivMatches and tvName is not looked up.
    missingId: {
      id = R.id.ivDot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.ivMatches;
      CircleImageView ivMatches = ViewBindings.findChildViewById(rootView, id);
      if (ivMatches == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found.
      return new RowNewMatchesBinding((ConstraintLayout) rootView, ivDot, ivMatches, tvName);
    }
    // The resource name of the failing id goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
