/*
 * Binds the activity_occupation layout, which holds a job text field, a continue button, a title,
 * and header and progress includes. inflate builds the tree and hands it to bind. bind finds the
 * children by id, wraps the two includes in their own binding types, and returns an object
 * exposing them as fields. It throws naming the first child it cannot find.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

public final class ActivityOccupationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  /**
   * Refers to the same ConstraintLayout object as rootView, because bind takes it from the root
   * rather than looking it up by id.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final EditText etJob;

  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final CustomProgressDialogBinding pbOccupation;

  @NonNull
  public final TextView tvTitle;

  private ActivityOccupationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull ConstraintLayout clMain,
      @NonNull EditText etJob, @NonNull HeaderLayoutBinding header,
      @NonNull CustomProgressDialogBinding pbOccupation, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.clMain = clMain;
    this.etJob = etJob;
    this.header = header;
    this.pbOccupation = pbOccupation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOccupationBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a tree with no parent and no attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOccupationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching is done afterwards by addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_occupation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOccupationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // No lookup is done here, so this step can never take the missing branch. The cast runs
      // before the remaining lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any later child is checked.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.etJob;
      EditText etJob = ViewBindings.findChildViewById(rootView, id);
      if (etJob == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header root is wrapped into its binding straight after it is found, so the header
      // field never holds a bare View.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.pbOccupation;
      View pbOccupation = ViewBindings.findChildViewById(rootView, id);
      if (pbOccupation == null) {
        break missingId;
      }
      CustomProgressDialogBinding binding_pbOccupation = CustomProgressDialogBinding.bind(pbOccupation);

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as clMain. Both getRoot() and clMain
      // therefore return the same view.
      return new ActivityOccupationBinding((ConstraintLayout) rootView, btnContinue, clMain, etJob,
          binding_header, binding_pbOccupation, tvTitle);
    }
    // id holds the id of the lookup that returned null. For example, when btnContinue is found but
    // etJob is not, the message names etJob.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
