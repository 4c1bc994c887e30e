/*
 * Holds typed, final references to the views of the activity_get_nerdy layout, so callers reach
 * them without repeated lookups. Both inflate overloads build the view tree and hand it to bind.
 * bind finds each required child by id, wraps the two included sections in their own binding
 * objects, and only then calls the private constructor. bind is the only path to an instance.
 * getRoot returns the top ConstraintLayout, which a caller installs as the screen's content.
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

public final class ActivityGetNerdyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final CustomProgressDialogBinding pbSchool;

  @NonNull
  public final RecyclerView rvEducation;

  @NonNull
  public final TextView tvTitle;

  private ActivityGetNerdyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull HeaderLayoutBinding header,
      @NonNull CustomProgressDialogBinding pbSchool, @NonNull RecyclerView rvEducation,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.header = header;
    this.pbSchool = pbSchool;
    this.rvEducation = rvEducation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetNerdyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params; use the
    // three-argument form when a parent is available.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetNerdyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the parent only supplies layout params. Attaching is done
    // by hand below, which keeps the return value the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_get_nerdy, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetNerdyBinding bind(@NonNull View rootView) {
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
      // Binding the include can itself throw if a view required inside that section is absent.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.pbSchool;
      View pbSchool = ViewBindings.findChildViewById(rootView, id);
      if (pbSchool == null) {
        break missingId;
      }
      CustomProgressDialogBinding binding_pbSchool = CustomProgressDialogBinding.bind(pbSchool);

      id = R.id.rvEducation;
      RecyclerView rvEducation = ViewBindings.findChildViewById(rootView, id);
      if (rvEducation == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new ActivityGetNerdyBinding((ConstraintLayout) rootView, btnContinue, binding_header,
          binding_pbSchool, rvEducation, tvTitle);
    }
    // Reached only through a break, so id holds the first absent view. For example, if btnContinue
    // is found but header is not, the message names header's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
