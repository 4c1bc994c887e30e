/*
 * Binds activity_my_mathes: a button, a title, a RecyclerView, and three included subviews
 * (header, no-data layout and progress view), each wrapped in its own binding type. inflate builds
 * the tree and defers to bind. bind resolves the views by id in a fixed order and fails with a
 * NullPointerException that names the first missing one. The private constructor only stores what
 * bind found.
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

public final class ActivityMyMathesBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final AppCompatButton btnNext;

@NonNull
public final HeaderLayoutBinding header;

/**
 * Nested binding. Like header and pbNotification, it is kept as a binding object, so its inner
 * views are reached through it rather than through this class.
 */
@NonNull
public final NoDataLayoutBinding noDataLayout;

@NonNull
public final CustomProgressDialogBinding pbNotification;

@NonNull
public final RecyclerView rvMatch;

@NonNull
public final TextView tvTitle;

private ActivityMyMathesBinding(@NonNull ConstraintLayout rootView,
    @NonNull AppCompatButton btnNext, @NonNull HeaderLayoutBinding header,
    @NonNull NoDataLayoutBinding noDataLayout, @NonNull CustomProgressDialogBinding pbNotification,
    @NonNull RecyclerView rvMatch, @NonNull TextView tvTitle) {
  this.rootView = rootView;
  this.btnNext = btnNext;
  this.header = header;
  this.noDataLayout = noDataLayout;
  this.pbNotification = pbNotification;
  this.rvMatch = rvMatch;
  this.tvTitle = tvTitle;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityMyMathesBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityMyMathesBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // parent only supplies layout params here; the attach happens in the next step. That step needs
  // a non-null parent whenever attachToParent is true.
  View view = inflater.inflate(R.layout.activity_my_mathes, parent, false);
  if (attachToParent) {
    parent.addView(view);
  }
  return bind(view);
}

@NonNull
public static ActivityMyMathesBinding bind(@NonNull View rootView) {
  // A missing view breaks out with its id, so the exception can name it.
  int id;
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
    HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

    // Each included layout is looked up as a plain View, null-checked, and only then bound. A
    // missing include is therefore reported by its own id.
    id = R.id.noDataLayout;
    View noDataLayout = ViewBindings.findChildViewById(rootView, id);
    if (noDataLayout == null) {
      break missingId;
    }
    NoDataLayoutBinding binding_noDataLayout = NoDataLayoutBinding.bind(noDataLayout);

    id = R.id.pbNotification;
    View pbNotification = ViewBindings.findChildViewById(rootView, id);
    if (pbNotification == null) {
      break missingId;
    }
    CustomProgressDialogBinding binding_pbNotification = CustomProgressDialogBinding.bind(pbNotification);

    id = R.id.rvMatch;
    RecyclerView rvMatch = ViewBindings.findChildViewById(rootView, id);
    if (rvMatch == null) {
      break missingId;
    }

    id = R.id.tvTitle;
    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      break missingId;
    }

    // The root cast requires activity_my_mathes to have a ConstraintLayout root; otherwise it
    // throws ClassCastException.
    return new ActivityMyMathesBinding((ConstraintLayout) rootView, btnNext, binding_header,
        binding_noDataLayout, binding_pbNotification, rvMatch, tvTitle);
  }
  // id still holds the id of the lookup that broke out. For example, it is R.id.rvMatch when
  // btnNext, header, noDataLayout and pbNotification were all found.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
