/*
 * Binds the payment web view screen's layout to typed fields. inflate builds the view tree from
 * the fragment_payment_web_view layout and hands it to bind. bind looks up each required child by
 * id and returns a binding holding all of them, or throws naming the first id it could not find.
 * The root ConstraintLayout is kept both in rootView_ for getRoot and in the public rootView
 * field.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

public final class FragmentPaymentWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatButton btnView;

  @NonNull
  public final TextView chat;

  @NonNull
  public final ImageView ivPayment;

  @NonNull
  public final View paymentToolbar;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds the same object as rootView_, because bind passes the cast root for both, so this field
   * and getRoot() refer to one layout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WebView wvPayment;

  private FragmentPaymentWebViewBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatButton btnView, @NonNull TextView chat, @NonNull ImageView ivPayment,
      @NonNull View paymentToolbar, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout rootView, @NonNull WebView wvPayment) {
    this.rootView_ = rootView_;
    this.btnView = btnView;
    this.chat = chat;
    this.ivPayment = ivPayment;
    this.paymentToolbar = paymentToolbar;
    this.progressBar = progressBar;
    this.rootView = rootView;
    this.wvPayment = wvPayment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentPaymentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view. Attaching is a separate step done only when asked, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_payment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a lookup returns null and the block is
    // left, id names that missing view. For example, if btnView and chat are found but ivPayment
    // is not, id equals R.id.ivPayment at the throw.
    missingId: {
      id = R.id.btnView;
      AppCompatButton btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.chat;
      TextView chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.ivPayment;
      ImageView ivPayment = ViewBindings.findChildViewById(rootView, id);
      if (ivPayment == null) {
        break missingId;
      }

      id = R.id.payment_toolbar;
      View paymentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (paymentToolbar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This cast runs before the wvPayment lookup, so a root that is not a ConstraintLayout fails
      // with ClassCastException even if wvPayment is also absent.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.wvPayment;
      WebView wvPayment = ViewBindings.findChildViewById(rootView, id);
      if (wvPayment == null) {
        break missingId;
      }

      return new FragmentPaymentWebViewBinding((ConstraintLayout) rootView, btnView, chat, ivPayment,
          paymentToolbar, progressBar, rootView_, wvPayment);
    }
    // getResourceName gives the full package:id/entry name, so the message identifies the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
