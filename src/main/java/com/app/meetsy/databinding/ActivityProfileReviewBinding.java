/*
 * Binds the activity_profile_review layout to typed fields: one button, the included header and
 * six text views. The inflate methods create the tree and defer to bind. bind looks each child up
 * by id in a fixed order and only then calls the private constructor. So any instance a caller
 * receives has every field filled.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

public final class ActivityProfileReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatButton, so the view with id btnContinue must be that class or a subclass.
   */
  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProfileReview;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvSubTitle2;

  @NonNull
  public final TextView tvSubTitle3;

  @NonNull
  public final TextView tvSubTitle4;

  private ActivityProfileReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull HeaderLayoutBinding header,
      @NonNull TextView tvName, @NonNull TextView tvProfileReview, @NonNull TextView tvSubTitle,
      @NonNull TextView tvSubTitle2, @NonNull TextView tvSubTitle3, @NonNull TextView tvSubTitle4) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.header = header;
    this.tvName = tvName;
    this.tvProfileReview = tvProfileReview;
    this.tvSubTitle = tvSubTitle;
    this.tvSubTitle2 = tvSubTitle2;
    this.tvSubTitle3 = tvSubTitle3;
    this.tvSubTitle4 = tvSubTitle4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params and stays detached until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout root itself. addView below
    // does the attaching when it is asked for.
    View root = inflater.inflate(R.layout.activity_profile_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileReviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    // The lookup order is btnContinue, header, then the text views. A layout missing both
    // btnContinue and tvName reports only btnContinue.
    missingId: {
      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header binding is built as soon as its view is found, before the text views are looked
      // up. A failure inside HeaderLayoutBinding.bind therefore surfaces ahead of any later
      // missing view.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvProfileReview;
      TextView tvProfileReview = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileReview == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle2;
      TextView tvSubTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle2 == null) {
        break missingId;
      }

      id = R.id.tvSubTitle3;
      TextView tvSubTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle3 == null) {
        break missingId;
      }

      id = R.id.tvSubTitle4;
      TextView tvSubTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle4 == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityProfileReviewBinding((ConstraintLayout) rootView, btnContinue,
          binding_header, tvName, tvProfileReview, tvSubTitle, tvSubTitle2, tvSubTitle3, tvSubTitle4
      );
    }
    // Turns the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
