/*
 * Holds typed references to the views of the activity_match layout, so callers can reach them
 * without repeated lookups. The inflate overloads turn the layout into a view tree and pass its
 * root to bind. bind finds each required view by id, wraps the header view in its own
 * HeaderLayoutBinding, and only then calls the private constructor. Every field is final and set
 * once, so the binding does not change after it is built.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.app.meetsy.R;

public final class ActivityMatchBinding implements ViewBinding {
/**
 * Root of the inflated tree. It is private and handed out through getRoot, which the ViewBinding
 * interface requires.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final AppCompatButton btnHello;

@NonNull
public final AppCompatButton btnKeep;

@NonNull
public final CardView cvImage;

@NonNull
public final CardView cvImage2;

/**
 * Stored as a nested binding, not as the raw view, so the header's inner views are reached through
 * this object.
 */
@NonNull
public final HeaderLayoutBinding header;

@NonNull
public final LottieAnimationView ivHeart;

@NonNull
public final ImageView ivImage;

@NonNull
public final ImageView ivImage2;

@NonNull
public final TextView tvItsMatch;

@NonNull
public final TextView tvSubTitle;

private ActivityMatchBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnHello,
    @NonNull AppCompatButton btnKeep, @NonNull CardView cvImage, @NonNull CardView cvImage2,
    @NonNull HeaderLayoutBinding header, @NonNull LottieAnimationView ivHeart,
    @NonNull ImageView ivImage, @NonNull ImageView ivImage2, @NonNull TextView tvItsMatch,
    @NonNull TextView tvSubTitle) {
  this.rootView = rootView;
  this.btnHello = btnHello;
  this.btnKeep = btnKeep;
  this.cvImage = cvImage;
  this.cvImage2 = cvImage2;
  this.header = header;
  this.ivHeart = ivHeart;
  this.ivImage = ivImage;
  this.ivImage2 = ivImage2;
  this.tvItsMatch = tvItsMatch;
  this.tvSubTitle = tvSubTitle;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityMatchBinding inflate(@NonNull LayoutInflater inflater) {
  // With no parent, the root is built without layout params from a container and is left detached
  // for the caller to attach.
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityMatchBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Passing parent with attachToRoot false lets the parent supply layout params, while the
  // attaching is decided by attachToParent below. When attachToParent is true, parent must be
  // non-null or addView throws a NullPointerException.
  View view = inflater.inflate(R.layout.activity_match, parent, false);
  if (attachToParent) {
    parent.addView(view);
  }
  return bind(view);
}

@NonNull
public static ActivityMatchBinding bind(@NonNull View rootView) {
  // A missing view breaks out with its id, so the exception can name it.
  int id;
  missingId: {
    // Lookups run in field order, so if several views are missing, the first one is reported. For
    // example, with btnHello found and btnKeep absent, id stays at R.id.btnKeep.
    id = R.id.btnHello;
    AppCompatButton btnHello = ViewBindings.findChildViewById(rootView, id);
    if (btnHello == null) {
      break missingId;
    }

    id = R.id.btnKeep;
    AppCompatButton btnKeep = ViewBindings.findChildViewById(rootView, id);
    if (btnKeep == null) {
      break missingId;
    }

    id = R.id.cvImage;
    CardView cvImage = ViewBindings.findChildViewById(rootView, id);
    if (cvImage == null) {
      break missingId;
    }

    id = R.id.cvImage2;
    CardView cvImage2 = ViewBindings.findChildViewById(rootView, id);
    if (cvImage2 == null) {
      break missingId;
    }

    id = R.id.header;
    View header = ViewBindings.findChildViewById(rootView, id);
    if (header == null) {
      break missingId;
    }
    // Reached only when the header view exists. The view is turned into its binding before the
    // next lookup starts.
    HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

    id = R.id.ivHeart;
    LottieAnimationView ivHeart = ViewBindings.findChildViewById(rootView, id);
    if (ivHeart == null) {
      break missingId;
    }

    id = R.id.ivImage;
    ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
    if (ivImage == null) {
      break missingId;
    }

    id = R.id.ivImage2;
    ImageView ivImage2 = ViewBindings.findChildViewById(rootView, id);
    if (ivImage2 == null) {
      break missingId;
    }

    id = R.id.tvItsMatch;
    TextView tvItsMatch = ViewBindings.findChildViewById(rootView, id);
    if (tvItsMatch == null) {
      break missingId;
    }

    id = R.id.tvSubTitle;
    TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvSubTitle == null) {
      break missingId;
    }

    // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
    // ClassCastException here.
    return new ActivityMatchBinding((ConstraintLayout) rootView, btnHello, btnKeep, cvImage,
        cvImage2, binding_header, ivHeart, ivImage, ivImage2, tvItsMatch, tvSubTitle);
  }
  // Only reachable through a break, so id holds the id of the failed lookup. getResourceName turns
  // it into the full package:type/entry name used in the message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
