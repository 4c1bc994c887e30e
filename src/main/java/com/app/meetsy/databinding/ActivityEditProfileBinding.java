/*
 * Wraps the inflated edit-profile layout in an object whose final fields point straight at its
 * views, so callers avoid repeated lookups. Both inflate overloads lead into bind, which resolves
 * twelve views by ID in a fixed order and turns the two included subtrees into nested binding
 * objects. It throws an exception naming the first ID it cannot find. A successful bind hands
 * everything to the private constructor, so an instance exists only when every field has been
 * filled.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;
import com.hbb20.CountryCodePicker;
import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it is given to this type, so a
   * root of any other class fails with ClassCastException before the constructor runs.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final CircleImageView civProfile;

  @NonNull
  public final EditText etDisplayName;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  /**
   * Holds a nested binding rather than a view: bind finds the included subtree with ID header as a
   * plain View and passes it to HeaderLayoutBinding.bind.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final CustomProgressDialogBinding pbEdit;

  @NonNull
  public final NestedScrollView svEdit;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGender;

  private ActivityEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull CountryCodePicker ccp,
      @NonNull CircleImageView civProfile, @NonNull EditText etDisplayName,
      @NonNull EditText etName, @NonNull EditText etPhone, @NonNull HeaderLayoutBinding header,
      @NonNull ImageView ivCamera, @NonNull CustomProgressDialogBinding pbEdit,
      @NonNull NestedScrollView svEdit, @NonNull TextView tvDate, @NonNull TextView tvGender) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ccp = ccp;
    this.civProfile = civProfile;
    this.etDisplayName = etDisplayName;
    this.etName = etName;
    this.etPhone = etPhone;
    this.header = header;
    this.ivCamera = ivCamera;
    this.pbEdit = pbEdit;
    this.svEdit = svEdit;
    this.tvDate = tvDate;
    this.tvGender = tvGender;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when the caller asks to attach, because LayoutInflater would
    // otherwise return the parent instead of the new root; the parent is still passed so the
    // root's layout parameters are generated for it.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup below either succeeds or jumps past the constructor call to the error path after
    // the block; id is written before every lookup, so after a jump it holds the ID that failed.
    missingId: {
      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.civProfile;
      CircleImageView civProfile = ViewBindings.findChildViewById(rootView, id);
      if (civProfile == null) {
        break missingId;
      }

      id = R.id.etDisplayName;
      EditText etDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (etDisplayName == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header view is rebound by its own binding class, whose bind can itself throw if a view
      // inside the header is absent.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.ivCamera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.pbEdit;
      View pbEdit = ViewBindings.findChildViewById(rootView, id);
      if (pbEdit == null) {
        break missingId;
      }
      CustomProgressDialogBinding binding_pbEdit = CustomProgressDialogBinding.bind(pbEdit);

      id = R.id.svEdit;
      NestedScrollView svEdit = ViewBindings.findChildViewById(rootView, id);
      if (svEdit == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      return new ActivityEditProfileBinding((ConstraintLayout) rootView, btnSave, ccp, civProfile,
          etDisplayName, etName, etPhone, binding_header, ivCamera, binding_pbEdit, svEdit, tvDate,
          tvGender);
    }
    // Turns the failing numeric ID into its resource name for the message; for example, if btnSave
    // and ccp are found but civProfile is not, id still holds civProfile's ID and the message ends
    // with a name of the form package:id/civProfile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
