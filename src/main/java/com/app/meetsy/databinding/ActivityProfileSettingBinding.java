/*
 * Binds the activity_profile_setting layout, a header, a LinearLayout and nine text views, to
 * typed fields. Callers use either inflate method or pass an existing root to bind. bind searches
 * below that root for each id in turn and wraps the included header in its own binding. It builds
 * the object only after all eleven lookups succeed, so a partial binding is never returned.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

public final class ActivityProfileSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding built by HeaderLayoutBinding.bind from the included view with id header.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  /**
   * Typed as LinearLayout, so a view with id llProfile of another class fails the assignment cast
   * in bind.
   */
  @NonNull
  public final LinearLayout llProfile;

  @NonNull
  public final TextView tvCareer;

  @NonNull
  public final TextView tvEducation;

  @NonNull
  public final TextView tvEthnicity;

  @NonNull
  public final TextView tvGallery;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvIdealMatch;

  @NonNull
  public final TextView tvInterests;

  @NonNull
  public final TextView tvLoveLife;

  @NonNull
  public final TextView tvSmoking;

  private ActivityProfileSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderLayoutBinding header, @NonNull LinearLayout llProfile,
      @NonNull TextView tvCareer, @NonNull TextView tvEducation, @NonNull TextView tvEthnicity,
      @NonNull TextView tvGallery, @NonNull TextView tvHeight, @NonNull TextView tvIdealMatch,
      @NonNull TextView tvInterests, @NonNull TextView tvLoveLife, @NonNull TextView tvSmoking) {
    this.rootView = rootView;
    this.header = header;
    this.llProfile = llProfile;
    this.tvCareer = tvCareer;
    this.tvEducation = tvEducation;
    this.tvEthnicity = tvEthnicity;
    this.tvGallery = tvGallery;
    this.tvHeight = tvHeight;
    this.tvIdealMatch = tvIdealMatch;
    this.tvInterests = tvInterests;
    this.tvLoveLife = tvLoveLife;
    this.tvSmoking = tvSmoking;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the layout root is returned even when a parent is given. The
    // parent then only supplies layout params.
    View root = inflater.inflate(R.layout.activity_profile_setting, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    // id always holds the id of the lookup that just ran, so a break reports exactly that view.
    // The text views are checked alphabetically. If tvHeight and tvSmoking were both missing,
    // tvHeight comes first and is the one named.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Built right after the header view is found, so a failure inside HeaderLayoutBinding.bind
      // comes before any later lookup.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.llProfile;
      LinearLayout llProfile = ViewBindings.findChildViewById(rootView, id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.tvCareer;
      TextView tvCareer = ViewBindings.findChildViewById(rootView, id);
      if (tvCareer == null) {
        break missingId;
      }

      id = R.id.tvEducation;
      TextView tvEducation = ViewBindings.findChildViewById(rootView, id);
      if (tvEducation == null) {
        break missingId;
      }

      id = R.id.tvEthnicity;
      TextView tvEthnicity = ViewBindings.findChildViewById(rootView, id);
      if (tvEthnicity == null) {
        break missingId;
      }

      id = R.id.tvGallery;
      TextView tvGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvGallery == null) {
        break missingId;
      }

      id = R.id.tvHeight;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tvIdealMatch;
      TextView tvIdealMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvIdealMatch == null) {
        break missingId;
      }

      id = R.id.tvInterests;
      TextView tvInterests = ViewBindings.findChildViewById(rootView, id);
      if (tvInterests == null) {
        break missingId;
      }

      id = R.id.tvLoveLife;
      TextView tvLoveLife = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveLife == null) {
        break missingId;
      }

      id = R.id.tvSmoking;
      TextView tvSmoking = ViewBindings.findChildViewById(rootView, id);
      if (tvSmoking == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means bind accepts only a tree whose root is that
      // class.
      return new ActivityProfileSettingBinding((ConstraintLayout) rootView, binding_header,
          llProfile, tvCareer, tvEducation, tvEthnicity, tvGallery, tvHeight, tvIdealMatch,
          tvInterests, tvLoveLife, tvSmoking);
    }
    // The numeric id becomes its full resource name, in the form package:id/entry, so the message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
