/*
 * Binds the selfie-instruction layout, activity_made_of, to typed fields. A caller either inflates
 * the layout through inflate or hands an existing tree to bind. bind checks each required id in a
 * fixed order, wraps the included progress layout in its own binding, and only then builds the
 * instance. A missing id aborts with a NullPointerException that names the first one not found, so
 * a returned object always has every field set.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

/**
 * Every public field is final and non-null. The only path to construction goes through bind's null
 * checks.
 */
public final class ActivityMadeOfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up as AppCompatButton, so the view under btnContinue must be that class or a subclass
   * of it.
   */
  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFaceCover;

  @NonNull
  public final ImageView ivGirl;

  @NonNull
  public final ImageView ivLighting;

  @NonNull
  public final ImageView ivNoCaps;

  @NonNull
  public final ImageView ivSideBySide;

  @NonNull
  public final ImageView ivSunGlasses;

  /**
   * Nested binding for the included progress layout, not a View. Its root is available through
   * pbMadeOf.getRoot().
   */
  @NonNull
  public final CustomProgressDialogBinding pbMadeOf;

  @NonNull
  public final TextView tvCatFishing;

  @NonNull
  public final TextView tvFaceStraight;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvNeed;

  @NonNull
  public final TextView tvSelfieInstruction;

  @NonNull
  public final TextView tvSelfieInstruction4;

  @NonNull
  public final TextView tvSelfieInstruction5;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTurnHead;

  @NonNull
  public final TextView tvTurnHead2;

  /**
   * Only stores the references it receives. Keeping it private means no caller can create an
   * instance with unchecked or null views.
   */
  private ActivityMadeOfBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull ImageView ivBack,
      @NonNull ImageView ivFaceCover, @NonNull ImageView ivGirl, @NonNull ImageView ivLighting,
      @NonNull ImageView ivNoCaps, @NonNull ImageView ivSideBySide,
      @NonNull ImageView ivSunGlasses, @NonNull CustomProgressDialogBinding pbMadeOf,
      @NonNull TextView tvCatFishing, @NonNull TextView tvFaceStraight, @NonNull TextView tvHeading,
      @NonNull TextView tvNeed, @NonNull TextView tvSelfieInstruction,
      @NonNull TextView tvSelfieInstruction4, @NonNull TextView tvSelfieInstruction5,
      @NonNull TextView tvTitle, @NonNull TextView tvTurnHead, @NonNull TextView tvTurnHead2) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivBack = ivBack;
    this.ivFaceCover = ivFaceCover;
    this.ivGirl = ivGirl;
    this.ivLighting = ivLighting;
    this.ivNoCaps = ivNoCaps;
    this.ivSideBySide = ivSideBySide;
    this.ivSunGlasses = ivSunGlasses;
    this.pbMadeOf = pbMadeOf;
    this.tvCatFishing = tvCatFishing;
    this.tvFaceStraight = tvFaceStraight;
    this.tvHeading = tvHeading;
    this.tvNeed = tvNeed;
    this.tvSelfieInstruction = tvSelfieInstruction;
    this.tvSelfieInstruction4 = tvSelfieInstruction4;
    this.tvSelfieInstruction5 = tvSelfieInstruction5;
    this.tvTitle = tvTitle;
    this.tvTurnHead = tvTurnHead;
    this.tvTurnHead2 = tvTurnHead2;
  }

  /**
   * Returns the ConstraintLayout given to bind, typed narrowly so no cast is needed to use
   * layout-specific methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Root layout params declared in XML are therefore
   * not applied against any container.
   */
  @NonNull
  public static ActivityMadeOfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMadeOfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the new root instead of parent, and bind requires
    // that root.
    View root = inflater.inflate(R.layout.activity_made_of, parent, false);
    // Attaching by hand still places the tree in parent. A null parent with attachToParent true
    // throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a tree inflated from activity_made_of whose root is a ConstraintLayout. Any other root
   * type throws ClassCastException at the cast in the return.
   */
  @NonNull
  public static ActivityMadeOfBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just requested.
    // Example: if btnContinue resolves and ivBack does not, the exception names ivBack.
    missingId: {
      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFaceCover;
      ImageView ivFaceCover = ViewBindings.findChildViewById(rootView, id);
      if (ivFaceCover == null) {
        break missingId;
      }

      id = R.id.ivGirl;
      ImageView ivGirl = ViewBindings.findChildViewById(rootView, id);
      if (ivGirl == null) {
        break missingId;
      }

      id = R.id.ivLighting;
      ImageView ivLighting = ViewBindings.findChildViewById(rootView, id);
      if (ivLighting == null) {
        break missingId;
      }

      id = R.id.ivNoCaps;
      ImageView ivNoCaps = ViewBindings.findChildViewById(rootView, id);
      if (ivNoCaps == null) {
        break missingId;
      }

      id = R.id.ivSideBySide;
      ImageView ivSideBySide = ViewBindings.findChildViewById(rootView, id);
      if (ivSideBySide == null) {
        break missingId;
      }

      id = R.id.ivSunGlasses;
      ImageView ivSunGlasses = ViewBindings.findChildViewById(rootView, id);
      if (ivSunGlasses == null) {
        break missingId;
      }

      id = R.id.pbMadeOf;
      // Taken as a generic View because the id refers to an included layout rather than a single
      // widget.
      View pbMadeOf = ViewBindings.findChildViewById(rootView, id);
      if (pbMadeOf == null) {
        break missingId;
      }
      // Wraps the included root so its inner views are reachable as typed fields. This runs before
      // the text views are looked up, so anything it throws surfaces before those checks.
      CustomProgressDialogBinding binding_pbMadeOf = CustomProgressDialogBinding.bind(pbMadeOf);

      id = R.id.tvCatFishing;
      TextView tvCatFishing = ViewBindings.findChildViewById(rootView, id);
      if (tvCatFishing == null) {
        break missingId;
      }

      id = R.id.tvFaceStraight;
      TextView tvFaceStraight = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceStraight == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvNeed;
      TextView tvNeed = ViewBindings.findChildViewById(rootView, id);
      if (tvNeed == null) {
        break missingId;
      }

      id = R.id.tvSelfieInstruction;
      TextView tvSelfieInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfieInstruction == null) {
        break missingId;
      }

      id = R.id.tvSelfieInstruction4;
      TextView tvSelfieInstruction4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfieInstruction4 == null) {
        break missingId;
      }

      id = R.id.tvSelfieInstruction5;
      TextView tvSelfieInstruction5 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfieInstruction5 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTurnHead;
      TextView tvTurnHead = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnHead == null) {
        break missingId;
      }

      id = R.id.tvTurnHead2;
      TextView tvTurnHead2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnHead2 == null) {
        break missingId;
      }

      // Built only after all nineteen child lookups succeed. The arguments must stay in the
      // constructor's order, because adjacent parameters of the same type would compile even if
      // swapped.
      return new ActivityMadeOfBinding((ConstraintLayout) rootView, btnContinue, ivBack, ivFaceCover,
          ivGirl, ivLighting, ivNoCaps, ivSideBySide, ivSunGlasses, binding_pbMadeOf, tvCatFishing,
          tvFaceStraight, tvHeading, tvNeed, tvSelfieInstruction, tvSelfieInstruction4,
          tvSelfieInstruction5, tvTitle, tvTurnHead, tvTurnHead2);
    }
    // Converts the numeric id into its resource name so the error message is readable. This line
    // is reached only through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
