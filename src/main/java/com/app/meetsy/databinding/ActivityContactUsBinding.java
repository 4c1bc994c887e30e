/*
 * Typed view holder for the contact-us layout: one button, one text field and two included
 * layouts, header and progress, each wrapped in its own binding. inflate hands the new tree to
 * bind. bind checks each id in turn and either builds the object or throws naming the first
 * missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

public final class ActivityContactUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final EditText etMessage;

  /**
   * Nested binding from HeaderLayoutBinding.bind; header views are reached through it.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final CustomProgressDialogBinding pbContact;

  private ActivityContactUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull EditText etMessage,
      @NonNull HeaderLayoutBinding header, @NonNull CustomProgressDialogBinding pbContact) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etMessage = etMessage;
    this.header = header;
    this.pbContact = pbContact;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root takes parent's layout params; a true attachToParent
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etMessage;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.pbContact;
      View pbContact = ViewBindings.findChildViewById(rootView, id);
      if (pbContact == null) {
        break missingId;
      }
      CustomProgressDialogBinding binding_pbContact = CustomProgressDialogBinding.bind(pbContact);

      // The root is cast to ConstraintLayout, so the layout must have one as its top element.
      return new ActivityContactUsBinding((ConstraintLayout) rootView, btnSubmit, etMessage,
          binding_header, binding_pbContact);
    }
    // getResourceName yields package:type/entry, e.g. a missing etMessage gives a name ending in
    // id/etMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
