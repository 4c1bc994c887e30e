/*
 * Binds the row_country layout, whose root is a LinearLayout, to that root and three child views:
 * a Fresco SimpleDraweeView and two TextViews. inflate builds the tree and calls bind, which looks
 * up the three children by id and throws naming the first one it cannot find. Unlike the children,
 * llParent is taken directly from the root, so it needs no lookup and cannot be missing.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class RowCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as rootView, because bind passes the root for both; code may use
   * either.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final SimpleDraweeView sdvFlagImage;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvCountryName;

  private RowCountryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llParent,
      @NonNull SimpleDraweeView sdvFlagImage, @NonNull TextView tvCountryCode,
      @NonNull TextView tvCountryName) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.sdvFlagImage = sdvFlagImage;
    this.tvCountryCode = tvCountryCode;
    this.tvCountryName = tvCountryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCountryBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error.
    int id;
    missingId: {
      // The root is cast rather than looked up. This cast throws a ClassCastException if rootView
      // is not a LinearLayout, and it does so before any child is checked.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.sdvFlagImage;
      SimpleDraweeView sdvFlagImage = ViewBindings.findChildViewById(rootView, id);
      if (sdvFlagImage == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvCountryName;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      return new RowCountryBinding((LinearLayout) rootView, llParent, sdvFlagImage, tvCountryCode,
          tvCountryName);
    }
    // Only the three child ids can reach here, for example com.app.meetsy:id/sdvFlagImage when the
    // flag view is absent; llParent never produces this error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
