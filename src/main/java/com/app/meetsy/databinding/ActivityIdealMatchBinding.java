/*
 * Bundles typed references to the views of the activity_ideal_match layout. These are a next
 * button; three LinearLayouts, three ImageViews and three TextViews whose names pair them as
 * female, male and other; a looking-gender label; a scroll container; a matches list; a header;
 * and a progress section. bind walks fifteen ids in a fixed order and converts the two included
 * sections into their own bindings. It hands everything to the private constructor, or aborts
 * naming the first id that is missing. getRoot returns the ConstraintLayout a caller sets as
 * content.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

public final class ActivityIdealMatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final ImageView ivFemale;

  @NonNull
  public final ImageView ivMale;

  @NonNull
  public final ImageView ivOther;

  @NonNull
  public final LinearLayout llFemale;

  @NonNull
  public final LinearLayout llMale;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final NestedScrollView nsvIdeal;

  @NonNull
  public final CustomProgressDialogBinding pbIdeal;

  @NonNull
  public final RecyclerView rvMatches;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvLookingGender;

  @NonNull
  public final TextView tvMale;

  @NonNull
  public final TextView tvOther;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. The argument order
   * must match the call at the end of bind.
   */
  private ActivityIdealMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull HeaderLayoutBinding header,
      @NonNull ImageView ivFemale, @NonNull ImageView ivMale, @NonNull ImageView ivOther,
      @NonNull LinearLayout llFemale, @NonNull LinearLayout llMale, @NonNull LinearLayout llOther,
      @NonNull NestedScrollView nsvIdeal, @NonNull CustomProgressDialogBinding pbIdeal,
      @NonNull RecyclerView rvMatches, @NonNull TextView tvFemale,
      @NonNull TextView tvLookingGender, @NonNull TextView tvMale, @NonNull TextView tvOther) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.header = header;
    this.ivFemale = ivFemale;
    this.ivMale = ivMale;
    this.ivOther = ivOther;
    this.llFemale = llFemale;
    this.llMale = llMale;
    this.llOther = llOther;
    this.nsvIdeal = nsvIdeal;
    this.pbIdeal = pbIdeal;
    this.rvMatches = rvMatches;
    this.tvFemale = tvFemale;
    this.tvLookingGender = tvLookingGender;
    this.tvMale = tvMale;
    this.tvOther = tvOther;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdealMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdealMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent only supplies layout params, and attaching
    // happens explicitly below.
    View root = inflater.inflate(R.layout.activity_ideal_match, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdealMatchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named below.
    int id;
    // The labeled block lets any failed lookup leave with a single break. This skips the
    // constructor call and lands on the exception code after the block.
    missingId: {
      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // May throw if the header section lacks one of its own required views; this happens before
      // ivFemale is looked up.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.ivFemale;
      ImageView ivFemale = ViewBindings.findChildViewById(rootView, id);
      if (ivFemale == null) {
        break missingId;
      }

      id = R.id.ivMale;
      ImageView ivMale = ViewBindings.findChildViewById(rootView, id);
      if (ivMale == null) {
        break missingId;
      }

      id = R.id.ivOther;
      ImageView ivOther = ViewBindings.findChildViewById(rootView, id);
      if (ivOther == null) {
        break missingId;
      }

      id = R.id.llFemale;
      LinearLayout llFemale = ViewBindings.findChildViewById(rootView, id);
      if (llFemale == null) {
        break missingId;
      }

      id = R.id.llMale;
      LinearLayout llMale = ViewBindings.findChildViewById(rootView, id);
      if (llMale == null) {
        break missingId;
      }

      id = R.id.llOther;
      LinearLayout llOther = ViewBindings.findChildViewById(rootView, id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.nsvIdeal;
      NestedScrollView nsvIdeal = ViewBindings.findChildViewById(rootView, id);
      if (nsvIdeal == null) {
        break missingId;
      }

      id = R.id.pbIdeal;
      View pbIdeal = ViewBindings.findChildViewById(rootView, id);
      if (pbIdeal == null) {
        break missingId;
      }
      // Same pattern as the header: the plain View found by id is wrapped in its section binding,
      // which can throw on its own missing children.
      CustomProgressDialogBinding binding_pbIdeal = CustomProgressDialogBinding.bind(pbIdeal);

      id = R.id.rvMatches;
      RecyclerView rvMatches = ViewBindings.findChildViewById(rootView, id);
      if (rvMatches == null) {
        break missingId;
      }

      id = R.id.tvFemale;
      TextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tvLookingGender;
      TextView tvLookingGender = ViewBindings.findChildViewById(rootView, id);
      if (tvLookingGender == null) {
        break missingId;
      }

      id = R.id.tvMale;
      TextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.tvOther;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. The sixteen arguments must
      // stay in constructor order, because several neighbours share a type and a swap would still
      // compile.
      return new ActivityIdealMatchBinding((ConstraintLayout) rootView, btnNext, binding_header,
          ivFemale, ivMale, ivOther, llFemale, llMale, llOther, nsvIdeal, binding_pbIdeal, rvMatches,
          tvFemale, tvLookingGender, tvMale, tvOther);
    }
    // Example: if the first ten lookups succeed and rvMatches is absent, id is R.id.rvMatches. The
    // message names that view, and later ones such as tvFemale are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
