/*
 * Binds the views of the activity_unlease_vibes layout to typed public fields, so callers can
 * reach them without repeated lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up each required child by id, wraps the two included sub-layouts in
 * their own binding classes, and only then calls the private constructor. Because bind is the only
 * caller of the constructor, every view it looked up is non-null in the instance. A tree missing
 * any of the eleven ids fails in bind instead of producing a partial object.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

public final class ActivityUnleaseVibesBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It stays private and is exposed through getRoot; it is the same
   * view that bind casts to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final CardView cvPicture;

  /**
   * header and pbImage hold binding objects for included layouts, not views, so their children are
   * reached through those objects' own fields.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final LinearLayout llUpload;

  @NonNull
  public final CustomProgressDialogBinding pbImage;

  @NonNull
  public final RecyclerView rvPics;

  @NonNull
  public final TextView tvMinImage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpload;

  private ActivityUnleaseVibesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull CardView cvPicture,
      @NonNull HeaderLayoutBinding header, @NonNull ImageView ivPicture,
      @NonNull ImageView ivUpload, @NonNull LinearLayout llUpload,
      @NonNull CustomProgressDialogBinding pbImage, @NonNull RecyclerView rvPics,
      @NonNull TextView tvMinImage, @NonNull TextView tvTitle, @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cvPicture = cvPicture;
    this.header = header;
    this.ivPicture = ivPicture;
    this.ivUpload = ivUpload;
    this.llUpload = llUpload;
    this.pbImage = pbImage;
    this.rvPics = rvPics;
    this.tvMinImage = tvMinImage;
    this.tvTitle = tvTitle;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnleaseVibesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnleaseVibesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach always false lets the parent supply layout params while
    // LayoutInflater still returns the layout's own root, not the parent. bind then runs on that
    // root.
    View root = inflater.inflate(R.layout.activity_unlease_vibes, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnleaseVibesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btnNext;
      // The generic lookup takes its type from the variable, so a view with this id but of another
      // class would throw ClassCastException here. A missing view only gives null.
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cvPicture;
      CardView cvPicture = ViewBindings.findChildViewById(rootView, id);
      if (cvPicture == null) {
        break missingId;
      }

      id = R.id.header;
      // Found as a plain View and handed to HeaderLayoutBinding.bind on the next line, which
      // builds the nested binding stored in header.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.ivUpload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.llUpload;
      LinearLayout llUpload = ViewBindings.findChildViewById(rootView, id);
      if (llUpload == null) {
        break missingId;
      }

      id = R.id.pbImage;
      // Same pattern as header: the view under this id is wrapped by
      // CustomProgressDialogBinding.bind.
      View pbImage = ViewBindings.findChildViewById(rootView, id);
      if (pbImage == null) {
        break missingId;
      }
      CustomProgressDialogBinding binding_pbImage = CustomProgressDialogBinding.bind(pbImage);

      id = R.id.rvPics;
      RecyclerView rvPics = ViewBindings.findChildViewById(rootView, id);
      if (rvPics == null) {
        break missingId;
      }

      id = R.id.tvMinImage;
      TextView tvMinImage = ViewBindings.findChildViewById(rootView, id);
      if (tvMinImage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        // Checks run in field order. If both tvTitle and tvUpload were absent, the exception would
        // name tvTitle, because it is checked first.
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, for example when bind
      // gets a view other than this layout's root.
      return new ActivityUnleaseVibesBinding((ConstraintLayout) rootView, btnNext, cvPicture,
          binding_header, ivPicture, ivUpload, llUpload, binding_pbImage, rvPics, tvMinImage,
          tvTitle, tvUpload);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
