/*
 * Gives typed, non-null access to the views of the activity_verification_payment layout. Either
 * inflate overload builds the view tree and passes its root to bind, which looks up each required
 * child by ID, wraps the included progress view in its own CustomProgressDialogBinding, and stores
 * everything in final fields through the private constructor. The first ID that cannot be found
 * stops binding with a NullPointerException naming that resource, so an instance exists only when
 * every required view was present. getRoot then hands back the same root view that bind received.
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

public final class ActivityVerificationPaymentBinding implements ViewBinding {
  /**
   * Root of the layout, typed as ConstraintLayout because bind casts the view it receives to that
   * type before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnGoPremium;

  @NonNull
  public final AppCompatButton btnVerify;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGirl;

  @NonNull
  public final ImageView ivOr;

  /**
   * Holds a nested binding rather than a View: bind finds the included layout by ID and wraps it
   * with CustomProgressDialogBinding.bind, so its inner views are reached through this object.
   */
  @NonNull
  public final CustomProgressDialogBinding pbMadeOf;

  @NonNull
  public final TextView tvCompleteVerification;

  @NonNull
  public final TextView tvFinalStep;

  @NonNull
  public final TextView tvGoPremium;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvOneTimeFee;

  @NonNull
  public final TextView tvPlanStarts;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvVerificationFeeWaived;

  private ActivityVerificationPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnGoPremium, @NonNull AppCompatButton btnVerify,
      @NonNull ImageView ivBack, @NonNull ImageView ivGirl, @NonNull ImageView ivOr,
      @NonNull CustomProgressDialogBinding pbMadeOf, @NonNull TextView tvCompleteVerification,
      @NonNull TextView tvFinalStep, @NonNull TextView tvGoPremium, @NonNull TextView tvHeading,
      @NonNull TextView tvOneTimeFee, @NonNull TextView tvPlanStarts, @NonNull TextView tvPrice,
      @NonNull TextView tvSkip, @NonNull TextView tvVerificationFeeWaived) {
    this.rootView = rootView;
    this.btnGoPremium = btnGoPremium;
    this.btnVerify = btnVerify;
    this.ivBack = ivBack;
    this.ivGirl = ivGirl;
    this.ivOr = ivOr;
    this.pbMadeOf = pbMadeOf;
    this.tvCompleteVerification = tvCompleteVerification;
    this.tvFinalStep = tvFinalStep;
    this.tvGoPremium = tvGoPremium;
    this.tvHeading = tvHeading;
    this.tvOneTimeFee = tvOneTimeFee;
    this.tvPlanStarts = tvPlanStarts;
    this.tvPrice = tvPrice;
    this.tvSkip = tvSkip;
    this.tvVerificationFeeWaived = tvVerificationFeeWaived;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the returned root has no parent until the caller
    // adds it, for example by passing getRoot() to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below; the parent
    // is still used to build layout parameters. When attachToParent is true the parent must be
    // non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_verification_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, and any null result breaks out of this
    // labelled block, so afterwards id holds the first ID that was missing. For example, if
    // tvHeading is absent, the nine lookups before it succeed and id is R.id.tvHeading when
    // control reaches the throw.
    missingId: {
      id = R.id.btnGoPremium;
      AppCompatButton btnGoPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnGoPremium == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      AppCompatButton btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivGirl;
      ImageView ivGirl = ViewBindings.findChildViewById(rootView, id);
      if (ivGirl == null) {
        break missingId;
      }

      id = R.id.ivOr;
      ImageView ivOr = ViewBindings.findChildViewById(rootView, id);
      if (ivOr == null) {
        break missingId;
      }

      id = R.id.pbMadeOf;
      // Looked up as a plain View because the included layout's root is handed to
      // CustomProgressDialogBinding.bind next; the null check comes first so that call never
      // receives null.
      View pbMadeOf = ViewBindings.findChildViewById(rootView, id);
      if (pbMadeOf == null) {
        break missingId;
      }
      CustomProgressDialogBinding binding_pbMadeOf = CustomProgressDialogBinding.bind(pbMadeOf);

      id = R.id.tvCompleteVerification;
      TextView tvCompleteVerification = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteVerification == null) {
        break missingId;
      }

      id = R.id.tvFinalStep;
      TextView tvFinalStep = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalStep == null) {
        break missingId;
      }

      id = R.id.tvGoPremium;
      TextView tvGoPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvGoPremium == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvOneTimeFee;
      TextView tvOneTimeFee = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTimeFee == null) {
        break missingId;
      }

      id = R.id.tvPlanStarts;
      TextView tvPlanStarts = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanStarts == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tvVerificationFeeWaived;
      TextView tvVerificationFeeWaived = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationFeeWaived == null) {
        break missingId;
      }

      // Reached only when all fifteen child lookups succeeded. The cast throws ClassCastException
      // if rootView is not a ConstraintLayout, so bind must be given the root of this layout, not
      // a child of it.
      return new ActivityVerificationPaymentBinding((ConstraintLayout) rootView, btnGoPremium,
          btnVerify, ivBack, ivGirl, ivOr, binding_pbMadeOf, tvCompleteVerification, tvFinalStep,
          tvGoPremium, tvHeading, tvOneTimeFee, tvPlanStarts, tvPrice, tvSkip,
          tvVerificationFeeWaived);
    }
    // Turns the int ID into its full resource name for the message; control only gets here after a
    // break, so id always holds the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
