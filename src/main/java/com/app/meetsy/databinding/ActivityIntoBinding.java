/*
 * Gives typed access to the activity_into layout: a continue button, a free-text field, a choice
 * list, a header and a progress section. Inflation always goes through bind, which looks up the
 * five ids in a fixed order. bind wraps the header and progress includes in their own bindings,
 * and stops at the first id it cannot find. A finished instance never changes; getRoot returns its
 * top ConstraintLayout.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

public final class ActivityIntoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final EditText etOther;

  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final CustomProgressDialogBinding pbHobbies;

  @NonNull
  public final RecyclerView rvChoice;

  private ActivityIntoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull EditText etOther,
      @NonNull HeaderLayoutBinding header, @NonNull CustomProgressDialogBinding pbHobbies,
      @NonNull RecyclerView rvChoice) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.etOther = etOther;
    this.header = header;
    this.pbHobbies = pbHobbies;
    this.rvChoice = rvChoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root and the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_into, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named below.
    int id;
    missingId: {
      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.etOther;
      EditText etOther = ViewBindings.findChildViewById(rootView, id);
      if (etOther == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.pbHobbies;
      View pbHobbies = ViewBindings.findChildViewById(rootView, id);
      if (pbHobbies == null) {
        break missingId;
      }
      // Can throw if the progress section itself lacks a required view; rvChoice is not checked
      // until this succeeds.
      CustomProgressDialogBinding binding_pbHobbies = CustomProgressDialogBinding.bind(pbHobbies);

      id = R.id.rvChoice;
      RecyclerView rvChoice = ViewBindings.findChildViewById(rootView, id);
      if (rvChoice == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityIntoBinding((ConstraintLayout) rootView, btnContinue, etOther,
          binding_header, binding_pbHobbies, rvChoice);
    }
    // Example: if etOther is missing, the break happens at its lookup and the message names it.
    // header and the later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
