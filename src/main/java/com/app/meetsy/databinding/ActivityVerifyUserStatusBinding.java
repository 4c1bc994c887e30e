/*
 * Resolves the views of the activity_verify_user_status layout into typed fields. Inflating
 * through either inflate overload, or calling bind on an existing root, leads to the same lookup
 * sequence over sixteen required children. Two of them, header and pbDocs, are included layouts
 * wrapped in their own binding classes, and the rest are stored as views. Many fields come in
 * pairs whose second name ends in Back (cvPicture and cvPictureBack, ivUpload and ivUploadBack,
 * llUpload and llUploadBack, and so on), and each one is looked up separately. Any missing child
 * ends binding with a NullPointerException naming it.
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

public final class ActivityVerifyUserStatusBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the same view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final CardView cvPicture;

  @NonNull
  public final CardView cvPictureBack;

  /**
   * Binding of the included header layout, created by HeaderLayoutBinding.bind from the view found
   * under R.id.header.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivPictureBack;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final ImageView ivUploadBack;

  @NonNull
  public final LinearLayout llUpload;

  @NonNull
  public final LinearLayout llUploadBack;

  /**
   * Binding of the included progress layout, created by CustomProgressDialogBinding.bind from the
   * view found under R.id.pbDocs.
   */
  @NonNull
  public final CustomProgressDialogBinding pbDocs;

  @NonNull
  public final TextView tvMinImage;

  @NonNull
  public final TextView tvNeed;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final TextView tvUploadBack;

  private ActivityVerifyUserStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull CardView cvPicture,
      @NonNull CardView cvPictureBack, @NonNull HeaderLayoutBinding header,
      @NonNull ImageView ivPicture, @NonNull ImageView ivPictureBack, @NonNull ImageView ivUpload,
      @NonNull ImageView ivUploadBack, @NonNull LinearLayout llUpload,
      @NonNull LinearLayout llUploadBack, @NonNull CustomProgressDialogBinding pbDocs,
      @NonNull TextView tvMinImage, @NonNull TextView tvNeed, @NonNull TextView tvTitle,
      @NonNull TextView tvUpload, @NonNull TextView tvUploadBack) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cvPicture = cvPicture;
    this.cvPictureBack = cvPictureBack;
    this.header = header;
    this.ivPicture = ivPicture;
    this.ivPictureBack = ivPictureBack;
    this.ivUpload = ivUpload;
    this.ivUploadBack = ivUploadBack;
    this.llUpload = llUpload;
    this.llUploadBack = llUploadBack;
    this.pbDocs = pbDocs;
    this.tvMinImage = tvMinImage;
    this.tvNeed = tvNeed;
    this.tvTitle = tvTitle;
    this.tvUpload = tvUpload;
    this.tvUploadBack = tvUploadBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyUserStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller is responsible for placing the
    // root in a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyUserStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView below instead of by the inflater; a null parent is fine
    // unless attachToParent is true, in which case addView would fail.
    View root = inflater.inflate(R.layout.activity_verify_user_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyUserStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, with id updated before each one and a break on the first null,
    // so the exception reports only the first gap. For example, if ivUpload and llUploadBack are
    // both missing, binding stops at the seventh lookup and the message names ivUpload.
    missingId: {
      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cvPicture;
      CardView cvPicture = ViewBindings.findChildViewById(rootView, id);
      if (cvPicture == null) {
        break missingId;
      }

      id = R.id.cvPictureBack;
      CardView cvPictureBack = ViewBindings.findChildViewById(rootView, id);
      if (cvPictureBack == null) {
        break missingId;
      }

      id = R.id.header;
      // Found as a plain View, since only its binding class knows the inner structure; it is
      // checked for null before being passed to HeaderLayoutBinding.bind.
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

      id = R.id.ivPictureBack;
      ImageView ivPictureBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPictureBack == null) {
        break missingId;
      }

      id = R.id.ivUpload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.ivUploadBack;
      ImageView ivUploadBack = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadBack == null) {
        break missingId;
      }

      id = R.id.llUpload;
      LinearLayout llUpload = ViewBindings.findChildViewById(rootView, id);
      if (llUpload == null) {
        break missingId;
      }

      id = R.id.llUploadBack;
      LinearLayout llUploadBack = ViewBindings.findChildViewById(rootView, id);
      if (llUploadBack == null) {
        break missingId;
      }

      id = R.id.pbDocs;
      View pbDocs = ViewBindings.findChildViewById(rootView, id);
      if (pbDocs == null) {
        break missingId;
      }
      // Wrapped immediately after its null check, so the stored field is the nested binding and
      // never the raw included view.
      CustomProgressDialogBinding binding_pbDocs = CustomProgressDialogBinding.bind(pbDocs);

      id = R.id.tvMinImage;
      TextView tvMinImage = ViewBindings.findChildViewById(rootView, id);
      if (tvMinImage == null) {
        break missingId;
      }

      id = R.id.tvNeed;
      TextView tvNeed = ViewBindings.findChildViewById(rootView, id);
      if (tvNeed == null) {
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
        break missingId;
      }

      id = R.id.tvUploadBack;
      TextView tvUploadBack = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadBack == null) {
        break missingId;
      }

      // Every local is non-null here because each null led to a break; the only remaining failure
      // is the cast, which needs rootView to be a ConstraintLayout.
      return new ActivityVerifyUserStatusBinding((ConstraintLayout) rootView, btnNext, cvPicture,
          cvPictureBack, binding_header, ivPicture, ivPictureBack, ivUpload, ivUploadBack, llUpload,
          llUploadBack, binding_pbDocs, tvMinImage, tvNeed, tvTitle, tvUpload, tvUploadBack);
    }
    // The message uses the resource name rather than the raw int, so the missing view can be
    // identified directly from the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
