/*
 * Gives the funny-me screen direct references to a save button, a back ImageView, a RecyclerView,
 * a title TextView and a nested progress binding. Both inflate overloads build the tree and call
 * bind. bind checks the five IDs in order and throws at the first missing one, naming it; only a
 * complete result reaches the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

public final class ActivityFunnyMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final ImageView ivBack;

  /**
   * Nested CustomProgressDialogBinding built in bind from the subtree with ID pbEdit, the same ID
   * the edit-profile binding uses.
   */
  @NonNull
  public final CustomProgressDialogBinding pbEdit;

  /**
   * The RecyclerView is only located here; this class sets neither its adapter nor its layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvQuestion;

  @NonNull
  public final TextView tvTitle;

  private ActivityFunnyMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull ImageView ivBack,
      @NonNull CustomProgressDialogBinding pbEdit, @NonNull RecyclerView rvQuestion,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivBack = ivBack;
    this.pbEdit = pbEdit;
    this.rvQuestion = rvQuestion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFunnyMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFunnyMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root itself comes back; the parent, if any, only shapes its
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_funny_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFunnyMeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any null lookup breaks out before construction, leaving id set to the view that was missing.
    missingId: {
      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pbEdit;
      View pbEdit = ViewBindings.findChildViewById(rootView, id);
      if (pbEdit == null) {
        break missingId;
      }
      CustomProgressDialogBinding binding_pbEdit = CustomProgressDialogBinding.bind(pbEdit);

      id = R.id.rvQuestion;
      RecyclerView rvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestion == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a different root type raises ClassCastException here.
      return new ActivityFunnyMeBinding((ConstraintLayout) rootView, btnSave, ivBack,
          binding_pbEdit, rvQuestion, tvTitle);
    }
    // Example: with btnSave, ivBack and pbEdit found but rvQuestion absent, the message ends with
    // a name of the form package:id/rvQuestion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
