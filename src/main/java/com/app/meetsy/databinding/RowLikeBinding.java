/*
 * Wraps the row_like layout and exposes its twelve child views as typed final fields next to the
 * root ConstraintLayout. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or pass an already inflated view straight to bind. bind looks up every
 * child by id in a fixed order and either builds the instance or throws an exception naming the
 * first id it could not find. After construction the object only holds view references and keeps
 * no other state.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowLikeBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, kept private and reached through getRoot, whose return
   * type narrows the interface's View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once in the constructor from the lookups in bind, so none of them can
   * be null once an instance exists.
   */
  @NonNull
  public final CircleImageView civProfile;

  @NonNull
  public final ConstraintLayout clMainView;

  @NonNull
  public final ConstraintLayout clView2;

  @NonNull
  public final ImageView ivAudioVibes;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivView;

  @NonNull
  public final TextView tvExplore;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewProfile;

  /**
   * Private so that bind is the only way to create an instance, which means every argument was
   * found before it is stored.
   */
  private RowLikeBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView civProfile,
      @NonNull ConstraintLayout clMainView, @NonNull ConstraintLayout clView2,
      @NonNull ImageView ivAudioVibes, @NonNull ImageView ivDelete, @NonNull ImageView ivView,
      @NonNull TextView tvExplore, @NonNull TextView tvName2, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvViewProfile) {
    this.rootView = rootView;
    this.civProfile = civProfile;
    this.clMainView = clMainView;
    this.clView2 = clView2;
    this.ivAudioVibes = ivAudioVibes;
    this.ivDelete = ivDelete;
    this.ivView = ivView;
    this.tvExplore = tvExplore;
    this.tvName2 = tvName2;
    this.tvSubTitle = tvSubTitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvViewProfile = tvViewProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static RowLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than the
    // parent, while a passed parent still supplies layout params for it; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.row_like, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, since addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from row_like, including one inflated elsewhere; the root must be a
   * ConstraintLayout or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static RowLikeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so when a lookup fails and the block is left it still
    // holds the missing id; e.g. if civProfile is found but clMainView is not, the exception names
    // clMainView and the later ids are never checked.
    missingId: {
      id = R.id.civProfile;
      // findChildViewById searches the root's children and their descendants, not the root view
      // itself.
      CircleImageView civProfile = ViewBindings.findChildViewById(rootView, id);
      if (civProfile == null) {
        break missingId;
      }

      id = R.id.clMainView;
      ConstraintLayout clMainView = ViewBindings.findChildViewById(rootView, id);
      if (clMainView == null) {
        break missingId;
      }

      id = R.id.clView2;
      ConstraintLayout clView2 = ViewBindings.findChildViewById(rootView, id);
      if (clView2 == null) {
        break missingId;
      }

      id = R.id.ivAudioVibes;
      ImageView ivAudioVibes = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioVibes == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivView;
      ImageView ivView = ViewBindings.findChildViewById(rootView, id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.tvExplore;
      TextView tvExplore = ViewBindings.findChildViewById(rootView, id);
      if (tvExplore == null) {
        break missingId;
      }

      id = R.id.tvName2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvViewProfile;
      TextView tvViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvViewProfile == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new RowLikeBinding((ConstraintLayout) rootView, civProfile, clMainView, clView2,
          ivAudioVibes, ivDelete, ivView, tvExplore, tvName2, tvSubTitle, tvTime, tvTitle,
          tvViewProfile);
    }
    // getResourceName turns the int id into a readable name ending in id/ and the view's name,
    // such as id/clMainView, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps bind's @NonNull contract, so a wrong layout fails
    // at bind time instead of through a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
