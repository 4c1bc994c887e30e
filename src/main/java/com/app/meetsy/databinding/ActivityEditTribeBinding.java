/*
 * Gives the edit-tribe screen typed, final references to its sixteen required views, built once
 * when the layout is inflated or bound. The inflate overloads create the view tree and pass its
 * root to bind. bind looks the views up one by one in a fixed order, converts the two included
 * subtrees into nested bindings and throws on the first absent ID. Only a complete set of lookups
 * reaches the private constructor, so no field of a finished instance is null.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityEditTribeBinding implements ViewBinding {
  /**
   * Stored as ConstraintLayout because bind casts the root to that type; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnUpdate;

  @NonNull
  public final CircleImageView civProfile;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final CustomProgressDialogBinding pbTribe;

  /**
   * The seven RadioButton fields are looked up independently; nothing in this class groups them or
   * ties their checked states together.
   */
  @NonNull
  public final RadioButton rbEveryone;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbPrivate;

  @NonNull
  public final RadioButton rbPublic;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final NestedScrollView svTribe;

  @NonNull
  public final TextView tvSelectCategory;

  /**
   * Private and called only by bind, after all sixteen lookups succeeded; the radio buttons arrive
   * in the same alphabetical order as the fields.
   */
  private ActivityEditTribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnUpdate, @NonNull CircleImageView civProfile,
      @NonNull EditText etDescription, @NonNull EditText etTitle,
      @NonNull HeaderLayoutBinding header, @NonNull ImageView ivCamera,
      @NonNull CustomProgressDialogBinding pbTribe, @NonNull RadioButton rbEveryone,
      @NonNull RadioButton rbFemale, @NonNull RadioButton rbMale, @NonNull RadioButton rbNo,
      @NonNull RadioButton rbPrivate, @NonNull RadioButton rbPublic, @NonNull RadioButton rbYes,
      @NonNull NestedScrollView svTribe, @NonNull TextView tvSelectCategory) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.civProfile = civProfile;
    this.etDescription = etDescription;
    this.etTitle = etTitle;
    this.header = header;
    this.ivCamera = ivCamera;
    this.pbTribe = pbTribe;
    this.rbEveryone = rbEveryone;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rbNo = rbNo;
    this.rbPrivate = rbPrivate;
    this.rbPublic = rbPublic;
    this.rbYes = rbYes;
    this.svTribe = svTribe;
    this.tvSelectCategory = tvSelectCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditTribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from returning the parent in place of the new root; the
    // parent argument only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_edit_tribe, parent, false);
    if (attachToParent) {
      // The root is attached by hand so that bind is still handed the inflated root rather than
      // the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditTribeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup skip the constructor call with a single break;
    // everything after the block is the failure path.
    missingId: {
      id = R.id.btnUpdate;
      AppCompatButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.civProfile;
      CircleImageView civProfile = ViewBindings.findChildViewById(rootView, id);
      if (civProfile == null) {
        break missingId;
      }

      id = R.id.etDescription;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // header is found as a View first; the nested bind converts it and may throw on its own if
      // the header's inner views are absent.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.ivCamera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.pbTribe;
      View pbTribe = ViewBindings.findChildViewById(rootView, id);
      if (pbTribe == null) {
        break missingId;
      }
      CustomProgressDialogBinding binding_pbTribe = CustomProgressDialogBinding.bind(pbTribe);

      // The radio buttons are checked in field order, so a layout missing both rbFemale and rbYes
      // reports rbFemale, the earlier of the two.
      id = R.id.rbEveryone;
      RadioButton rbEveryone = ViewBindings.findChildViewById(rootView, id);
      if (rbEveryone == null) {
        break missingId;
      }

      id = R.id.rbFemale;
      RadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rbMale;
      RadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.rbNo;
      RadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rbPrivate;
      RadioButton rbPrivate = ViewBindings.findChildViewById(rootView, id);
      if (rbPrivate == null) {
        break missingId;
      }

      id = R.id.rbPublic;
      RadioButton rbPublic = ViewBindings.findChildViewById(rootView, id);
      if (rbPublic == null) {
        break missingId;
      }

      id = R.id.rbYes;
      RadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
      if (rbYes == null) {
        break missingId;
      }

      id = R.id.svTribe;
      NestedScrollView svTribe = ViewBindings.findChildViewById(rootView, id);
      if (svTribe == null) {
        break missingId;
      }

      id = R.id.tvSelectCategory;
      TextView tvSelectCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCategory == null) {
        break missingId;
      }

      // All sixteen lookups have passed at this point; the remaining way to fail is the cast,
      // which throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityEditTribeBinding((ConstraintLayout) rootView, btnUpdate, civProfile,
          etDescription, etTitle, binding_header, ivCamera, binding_pbTribe, rbEveryone, rbFemale,
          rbMale, rbNo, rbPrivate, rbPublic, rbYes, svTribe, tvSelectCategory);
    }
    // Example: if the fifteen lookups before it succeed and tvSelectCategory is absent, id holds
    // that view's ID and the thrown NullPointerException message ends with a name of the form
    // package:id/tvSelectCategory.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
