/*
 * Holds typed references to the activity_life_style_choice layout: a continue button, a
 * GifImageView from the pl.droidsonroids.gif library, two lists with their two labels, a header
 * and a progress section. bind resolves eight ids in a fixed order and converts the header and
 * progress includes into their own binding objects. Only if every lookup succeeds does it call the
 * private constructor; otherwise it throws with the first missing id's resource name. getRoot
 * gives the top ConstraintLayout for display.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityLifeStyleChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final GifImageView ivGif;

  @NonNull
  public final CustomProgressDialogBinding pbLifestyle;

  @NonNull
  public final RecyclerView rvAlcoholic;

  @NonNull
  public final RecyclerView rvSmoking;

  @NonNull
  public final TextView tvAlcoholic;

  @NonNull
  public final TextView tvSmoking;

  private ActivityLifeStyleChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull HeaderLayoutBinding header,
      @NonNull GifImageView ivGif, @NonNull CustomProgressDialogBinding pbLifestyle,
      @NonNull RecyclerView rvAlcoholic, @NonNull RecyclerView rvSmoking,
      @NonNull TextView tvAlcoholic, @NonNull TextView tvSmoking) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.header = header;
    this.ivGif = ivGif;
    this.pbLifestyle = pbLifestyle;
    this.rvAlcoholic = rvAlcoholic;
    this.rvSmoking = rvSmoking;
    this.tvAlcoholic = tvAlcoholic;
    this.tvSmoking = tvSmoking;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLifeStyleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLifeStyleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent, if any, only provides layout params.
    View root = inflater.inflate(R.layout.activity_life_style_choice, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLifeStyleChoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named below.
    int id;
    missingId: {
      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.ivGif;
      // The lookup's result is cast to GifImageView on assignment. A view of another class under
      // this id fails with ClassCastException instead of reaching the null check.
      GifImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.pbLifestyle;
      View pbLifestyle = ViewBindings.findChildViewById(rootView, id);
      if (pbLifestyle == null) {
        break missingId;
      }
      // The nested bind can throw for a view missing inside the progress section, before either
      // list is checked.
      CustomProgressDialogBinding binding_pbLifestyle = CustomProgressDialogBinding.bind(pbLifestyle);

      id = R.id.rvAlcoholic;
      RecyclerView rvAlcoholic = ViewBindings.findChildViewById(rootView, id);
      if (rvAlcoholic == null) {
        break missingId;
      }

      id = R.id.rvSmoking;
      RecyclerView rvSmoking = ViewBindings.findChildViewById(rootView, id);
      if (rvSmoking == null) {
        break missingId;
      }

      id = R.id.tvAlcoholic;
      TextView tvAlcoholic = ViewBindings.findChildViewById(rootView, id);
      if (tvAlcoholic == null) {
        break missingId;
      }

      id = R.id.tvSmoking;
      TextView tvSmoking = ViewBindings.findChildViewById(rootView, id);
      if (tvSmoking == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Arguments must stay in constructor order, since
      // the lists and the labels each share a type and a swap would still compile.
      return new ActivityLifeStyleChoiceBinding((ConstraintLayout) rootView, btnContinue,
          binding_header, ivGif, binding_pbLifestyle, rvAlcoholic, rvSmoking, tvAlcoholic, tvSmoking);
    }
    // Example: with only rvSmoking absent, the break leaves id at R.id.rvSmoking, and the message
    // names that resource; tvAlcoholic and tvSmoking are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
