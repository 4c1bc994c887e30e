/*
 * Holds direct references to the views of the join request dialog layout: a request button, an
 * inner ConstraintLayout, an EditText, an ImageView and a title TextView. Both inflate overloads
 * inflate the layout and hand the root to bind, which looks up the five children in a fixed order
 * and stops at the first one absent. bind can also be called alone on a root inflated elsewhere.
 * Every field is final and non-null once construction succeeds.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * A view binding for {@link androidx.constraintlayout.widget.ConstraintLayout ConstraintLayout}.
 */
public final class FragmentJoineRequestDialogBinding implements ViewBinding {
  /**
   * The bound root itself, distinct from clRequest, which is a nested ConstraintLayout found by
   * id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnRequest;

  @NonNull
  public final ConstraintLayout clRequest;

  @NonNull
  public final EditText etRequest;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final TextView tvTitle;

  private FragmentJoineRequestDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnRequest, @NonNull ConstraintLayout clRequest,
      @NonNull EditText etRequest, @NonNull ImageView ivCross, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRequest = btnRequest;
    this.clRequest = clRequest;
    this.etRequest = etRequest;
    this.ivCross = ivCross;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJoineRequestDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the returned root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJoineRequestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added afterwards
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_joine_request_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJoineRequestDialogBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order btnRequest, clRequest, etRequest, ivCross, tvTitle; if btnRequest
    // and clRequest exist but etRequest does not, the break leaves id at R.id.etRequest and the
    // thrown message names that resource.
    missingId: {
      id = R.id.btnRequest;
      AppCompatButton btnRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnRequest == null) {
        break missingId;
      }

      id = R.id.clRequest;
      ConstraintLayout clRequest = ViewBindings.findChildViewById(rootView, id);
      if (clRequest == null) {
        break missingId;
      }

      id = R.id.etRequest;
      EditText etRequest = ViewBindings.findChildViewById(rootView, id);
      if (etRequest == null) {
        break missingId;
      }

      id = R.id.ivCross;
      ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new FragmentJoineRequestDialogBinding((ConstraintLayout) rootView, btnRequest,
          clRequest, etRequest, ivCross, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
