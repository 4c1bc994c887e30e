/*
 * Binds row_crush_zone_view, a ConstraintLayout row holding civProfile, a CircleImageView from the
 * de.hdodenhof circleimageview library, and a TextView, tvName. inflate creates the row and bind
 * resolves both children once, so holders of the binding read them from fields rather than
 * searching the tree each time.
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

public final class RowCrushZoneViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civProfile;

  @NonNull
  public final TextView tvName;

  private RowCrushZoneViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civProfile, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.civProfile = civProfile;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCrushZoneViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCrushZoneViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the row's root, and a parent given here still supplies
    // layout parameters for it.
    View root = inflater.inflate(R.layout.row_crush_zone_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCrushZoneViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // civProfile is looked up first. If it is missing, id stays R.id.civProfile, tvName is not
    // searched, and the exception below names civProfile.
    missingId: {
      id = R.id.civProfile;
      CircleImageView civProfile = ViewBindings.findChildViewById(rootView, id);
      if (civProfile == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Casting requires the row's root to be a ConstraintLayout, otherwise bind throws
      // ClassCastException here.
      return new RowCrushZoneViewBinding((ConstraintLayout) rootView, civProfile, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
