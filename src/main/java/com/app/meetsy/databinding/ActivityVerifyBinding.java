/*
 * Binds the views of the activity_verify layout to typed fields: the inflate overloads create the
 * view tree, and bind resolves each required child by ID from the root. Two included layouts,
 * header and pbVerify, are wrapped in their own binding classes, while the other seven children
 * are stored directly. A missing child aborts binding with a NullPointerException carrying that
 * child's resource name, so callers never receive a partly filled object.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

import in.aabhasjindal.otptextview.OtpTextView;

public final class ActivityVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnProceed;

  /**
   * Nested binding for an included layout; its views are reached through HeaderLayoutBinding, not
   * found again by ID.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final LinearLayout llResend;

  @NonNull
  public final OtpTextView otpBox;

  @NonNull
  public final CustomProgressDialogBinding pbVerify;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ActivityVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnProceed, @NonNull HeaderLayoutBinding header,
      @NonNull LinearLayout llResend, @NonNull OtpTextView otpBox,
      @NonNull CustomProgressDialogBinding pbVerify, @NonNull TextView tvReceive,
      @NonNull TextView tvResend, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.header = header;
    this.llResend = llResend;
    this.otpBox = otpBox;
    this.pbVerify = pbVerify;
    this.tvReceive = tvReceive;
    this.tvResend = tvResend;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and lets addView below do the attach, with the parent still
    // supplying layout parameters. Passing attachToParent as true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ID is recorded before each lookup, and a null result breaks out, so the exception below
    // names the earliest missing view in this order. For example, with header and otpBox both
    // absent, the report names header because it is checked second.
    missingId: {
      id = R.id.btnProceed;
      AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The include is bound right after its null check, so any exception from
      // HeaderLayoutBinding.bind propagates here, ahead of the checks on later IDs.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.llResend;
      LinearLayout llResend = ViewBindings.findChildViewById(rootView, id);
      if (llResend == null) {
        break missingId;
      }

      id = R.id.otpBox;
      OtpTextView otpBox = ViewBindings.findChildViewById(rootView, id);
      if (otpBox == null) {
        break missingId;
      }

      id = R.id.pbVerify;
      View pbVerify = ViewBindings.findChildViewById(rootView, id);
      if (pbVerify == null) {
        break missingId;
      }
      CustomProgressDialogBinding binding_pbVerify = CustomProgressDialogBinding.bind(pbVerify);

      id = R.id.tvReceive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tvResend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; otherwise a ClassCastException is
      // thrown even though every child was found.
      return new ActivityVerifyBinding((ConstraintLayout) rootView, btnProceed, binding_header,
          llResend, otpBox, binding_pbVerify, tvReceive, tvResend, tvSubTitle, tvTitle);
    }
    // Only reached through a break, so id names the missing view and getResourceName turns it into
    // the readable resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
