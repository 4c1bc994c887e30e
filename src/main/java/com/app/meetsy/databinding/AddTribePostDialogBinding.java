/*
 * Binds the add-tribe-post dialog layout. bind resolves nine required children: a button, a nested
 * ConstraintLayout, a MaterialCardView, an EditText, two ImageViews, a ProgressBar and two
 * TextViews. It then passes them to the private constructor. There are no included sub-layouts, so
 * every field is a plain view. inflate builds the tree from R.layout.add_tribe_post_dialog and
 * calls bind, and any absent id raises a NullPointerException naming it.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;
import com.google.android.material.card.MaterialCardView;

public final class AddTribePostDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnRequest;

  /**
   * A ConstraintLayout child distinct from the root, found by its own id.
   */
  @NonNull
  public final ConstraintLayout clRequest;

  @NonNull
  public final MaterialCardView cvImage;

  @NonNull
  public final EditText etRequest;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final ImageView ivUpload;

  /**
   * A plain ProgressBar rather than a nested binding, so callers act on the view directly.
   */
  @NonNull
  public final ProgressBar pbAddPost;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUploadImage;

  private AddTribePostDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnRequest, @NonNull ConstraintLayout clRequest,
      @NonNull MaterialCardView cvImage, @NonNull EditText etRequest, @NonNull ImageView ivCross,
      @NonNull ImageView ivUpload, @NonNull ProgressBar pbAddPost, @NonNull TextView tvTitle,
      @NonNull TextView tvUploadImage) {
    this.rootView = rootView;
    this.btnRequest = btnRequest;
    this.clRequest = clRequest;
    this.cvImage = cvImage;
    this.etRequest = etRequest;
    this.ivCross = ivCross;
    this.ivUpload = ivUpload;
    this.pbAddPost = pbAddPost;
    this.tvTitle = tvTitle;
    this.tvUploadImage = tvUploadImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddTribePostDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding even when attached; getRoot then is the view just added to parent.
   */
  @NonNull
  public static AddTribePostDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the dialog's root instead of parent, so bind
    // receives the right view; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.add_tribe_post_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddTribePostDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Stops at the first absent id: with ivUpload and tvTitle both absent, the break comes at
    // ivUpload and tvTitle is never looked up.
    missingId: {
      id = R.id.btnRequest;
      AppCompatButton btnRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnRequest == null) {
        break missingId;
      }

      id = R.id.clRequest;
      ConstraintLayout clRequest = ViewBindings.findChildViewById(rootView, id);
      if (clRequest == null) {
        break missingId;
      }

      id = R.id.cvImage;
      // The lookup's result is cast to MaterialCardView; a view of another class under
      // R.id.cvImage throws ClassCastException here.
      MaterialCardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.etRequest;
      EditText etRequest = ViewBindings.findChildViewById(rootView, id);
      if (etRequest == null) {
        break missingId;
      }

      id = R.id.ivCross;
      ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.ivUpload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.pbAddPost;
      ProgressBar pbAddPost = ViewBindings.findChildViewById(rootView, id);
      if (pbAddPost == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUploadImage;
      TextView tvUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadImage == null) {
        break missingId;
      }

      // All nine checks passed; the root itself must be a ConstraintLayout for the cast.
      return new AddTribePostDialogBinding((ConstraintLayout) rootView, btnRequest, clRequest,
          cvImage, etRequest, ivCross, ivUpload, pbAddPost, tvTitle, tvUploadImage);
    }
    // getResourceName turns the failed int id back into its resource name so the message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
