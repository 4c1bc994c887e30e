/*
 * Typed view holder for the complete-profile layout. Both inflate overloads end in bind. bind
 * looks up every required child by id and builds two nested bindings for the included header and
 * progress layouts. It passes everything to the private constructor, so each public field is final
 * and non-null once the object exists. The first id found missing aborts the work with a
 * NullPointerException naming it. getRoot hands back the ConstraintLayout root for setContentView
 * or a parent.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;
import com.hbb20.CountryCodePicker;
import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityCompleteProfileBinding implements ViewBinding {
  /**
   * Root view of the layout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final CircleImageView civProfile;

  @NonNull
  public final EditText etDisplayName;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhoneNumber;

  /**
   * Nested binding for the included header, built by HeaderLayoutBinding.bind, so the header's own
   * views are reached as header fields.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivFemale;

  @NonNull
  public final ImageView ivMale;

  @NonNull
  public final ImageView ivOther;

  @NonNull
  public final LinearLayout llFemale;

  @NonNull
  public final LinearLayout llMale;

  @NonNull
  public final LinearLayout llOther;

  /**
   * Nested binding for the included progress layout, reached through its own fields rather than as
   * one View.
   */
  @NonNull
  public final CustomProgressDialogBinding pbComplete;

  @NonNull
  public final TextView tvBirth;

  /**
   * Private: only bind calls this, after every argument has passed its null check.
   */
  private ActivityCompleteProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull CountryCodePicker ccp,
      @NonNull CircleImageView civProfile, @NonNull EditText etDisplayName,
      @NonNull EditText etName, @NonNull EditText etPhoneNumber,
      @NonNull HeaderLayoutBinding header, @NonNull ImageView ivEdit, @NonNull ImageView ivFemale,
      @NonNull ImageView ivMale, @NonNull ImageView ivOther, @NonNull LinearLayout llFemale,
      @NonNull LinearLayout llMale, @NonNull LinearLayout llOther,
      @NonNull CustomProgressDialogBinding pbComplete, @NonNull TextView tvBirth) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ccp = ccp;
    this.civProfile = civProfile;
    this.etDisplayName = etDisplayName;
    this.etName = etName;
    this.etPhoneNumber = etPhoneNumber;
    this.header = header;
    this.ivEdit = ivEdit;
    this.ivFemale = ivFemale;
    this.ivMale = ivMale;
    this.ivOther = ivOther;
    this.llFemale = llFemale;
    this.llMale = llMale;
    this.llOther = llOther;
    this.pbComplete = pbComplete;
    this.tvBirth = tvBirth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompleteProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. attachToParent true calls addView on it, so
    // that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_complete_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing, only the first in that
      // order is reported.
      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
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

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // HeaderLayoutBinding.bind checks the header's own children and can throw before the lookups
      // below run.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivFemale;
      ImageView ivFemale = ViewBindings.findChildViewById(rootView, id);
      if (ivFemale == null) {
        break missingId;
      }

      id = R.id.ivMale;
      ImageView ivMale = ViewBindings.findChildViewById(rootView, id);
      if (ivMale == null) {
        break missingId;
      }

      id = R.id.ivOther;
      ImageView ivOther = ViewBindings.findChildViewById(rootView, id);
      if (ivOther == null) {
        break missingId;
      }

      id = R.id.llFemale;
      LinearLayout llFemale = ViewBindings.findChildViewById(rootView, id);
      if (llFemale == null) {
        break missingId;
      }

      id = R.id.llMale;
      LinearLayout llMale = ViewBindings.findChildViewById(rootView, id);
      if (llMale == null) {
        break missingId;
      }

      id = R.id.llOther;
      LinearLayout llOther = ViewBindings.findChildViewById(rootView, id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.pbComplete;
      View pbComplete = ViewBindings.findChildViewById(rootView, id);
      if (pbComplete == null) {
        break missingId;
      }
      // The progress include is wrapped the same way as the header; a missing child inside it
      // throws from CustomProgressDialogBinding.bind.
      CustomProgressDialogBinding binding_pbComplete = CustomProgressDialogBinding.bind(pbComplete);

      id = R.id.tvBirth;
      TextView tvBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvBirth == null) {
        break missingId;
      }

      // Casting rootView needs the layout's root to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new ActivityCompleteProfileBinding((ConstraintLayout) rootView, btnNext, ccp,
          civProfile, etDisplayName, etName, etPhoneNumber, binding_header, ivEdit, ivFemale,
          ivMale, ivOther, llFemale, llMale, llOther, binding_pbComplete, tvBirth);
    }
    // id still holds the failed lookup's value, so a missing tvBirth gives a message ending in
    // id/tvBirth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
