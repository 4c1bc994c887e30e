/*
 * Binds the activity_add_pillow_picture layout. inflate builds the tree and passes its root to
 * bind, which looks up eleven child ids in order and passes the results to the private
 * constructor. header and pbTribe are included layouts kept as their own binding objects. A
 * missing id stops bind with a NullPointerException naming that id, so a partly filled instance is
 * never returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

/**
 * Every public field is non-null once an instance exists, since the constructor is reached only
 * after all lookups succeed.
 */
public final class ActivityAddPillowPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnUpload;

  @NonNull
  public final CardView cvImage;

  /**
   * A nested binding built by HeaderLayoutBinding.bind from the header view, so its children are
   * reached through this object.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final LinearLayout llUpload;

  @NonNull
  public final CustomProgressDialogBinding pbTribe;

  @NonNull
  public final TextView tvTitle;

  /**
   * Twelve parameters, five of them ImageView. The order must match the call in bind, because
   * swapped ImageView arguments would compile but wire the wrong views.
   */
  private ActivityAddPillowPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnUpload, @NonNull CardView cvImage,
      @NonNull HeaderLayoutBinding header, @NonNull ImageView ivDelete, @NonNull ImageView ivLogo,
      @NonNull ImageView ivPicture, @NonNull ImageView ivPlay, @NonNull ImageView ivUpload,
      @NonNull LinearLayout llUpload, @NonNull CustomProgressDialogBinding pbTribe,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.cvImage = cvImage;
    this.header = header;
    this.ivDelete = ivDelete;
    this.ivLogo = ivLogo;
    this.ivPicture = ivPicture;
    this.ivPlay = ivPlay;
    this.ivUpload = ivUpload;
    this.llUpload = llUpload;
    this.pbTribe = pbTribe;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPillowPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPillowPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout's own root comes back. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_pillow_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPillowPictureBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id holds the last id tried, so after a break it names the view that was null. For example, a
    // missing llUpload leaves id as R.id.llUpload.
    missingId: {
      id = R.id.btnUpload;
      AppCompatButton btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.cvImage;
      CardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBinding bindingHeader = HeaderLayoutBinding.bind(header);

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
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

      id = R.id.pbTribe;
      View pbTribe = ViewBindings.findChildViewById(rootView, id);
      if (pbTribe == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before tvTitle is checked.
      CustomProgressDialogBinding bindingPbTribe = CustomProgressDialogBinding.bind(pbTribe);

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; another type throws
      // ClassCastException here, after all lookups.
      return new ActivityAddPillowPictureBinding((ConstraintLayout) rootView, btnUpload, cvImage,
          bindingHeader, ivDelete, ivLogo, ivPicture, ivPlay, ivUpload, llUpload, bindingPbTribe,
          tvTitle);
    }
    // Reached only by a break. The message shows a resource name such as package:id/tvTitle, and
    // only for the first missing id in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
