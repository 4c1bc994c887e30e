/*
 * Binds the activity_add_blimps layout to typed references. inflate builds the view tree and
 * passes its root to bind, which looks up each required child id in a fixed order and hands the
 * results to the private constructor. The resulting object holds one final field per child plus
 * the root, so callers reach views through it instead of repeated lookups. Two entries, header and
 * pbTribe, are included layouts wrapped in their own binding classes. If any child id is absent
 * under the root, no object is built and bind throws a NullPointerException naming the first
 * missing id.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;
import com.mohammedalaa.seekbar.DoubleValueSeekBarView;

/**
 * An instance exists only after every lookup in bind has succeeded, so each public field refers to
 * a view found under the same root.
 */
public final class ActivityAddBlimpsBinding implements ViewBinding {
  /**
   * Kept private; getRoot is the only way out, and it keeps the ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnUpload;

  @NonNull
  public final CardView cvImage;

  @NonNull
  public final EditText etTitle;

  /**
   * Holds a nested binding, not a view: bind resolves the header view, then
   * HeaderLayoutBinding.bind maps that view's own children.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivFemale;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivMale;

  @NonNull
  public final ImageView ivOther;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final LinearLayout llFemale;

  @NonNull
  public final LinearLayout llMale;

  @NonNull
  public final LinearLayout llOther;

  /**
   * Also a nested binding, built from the view with id pbTribe by
   * CustomProgressDialogBinding.bind.
   */
  @NonNull
  public final CustomProgressDialogBinding pbTribe;

  @NonNull
  public final DoubleValueSeekBarView rangeSeekbar;

  @NonNull
  public final RadioGroup rbAutoJoin;

  @NonNull
  public final RadioButton rbPrivate;

  @NonNull
  public final RadioButton rbPublic;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAgeFilterTitle;

  @NonNull
  public final TextView tvBlimpsType;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvMale;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvSeenBy;

  @NonNull
  public final TextView tvSelectCategory;

  /**
   * Private, so bind is the single place that creates instances. Argument order must match the
   * field list exactly, because many parameters share a type and a swap would compile but wire the
   * wrong view.
   */
  private ActivityAddBlimpsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnUpload, @NonNull CardView cvImage, @NonNull EditText etTitle,
      @NonNull HeaderLayoutBinding header, @NonNull ImageView ivDelete,
      @NonNull ImageView ivFemale, @NonNull ImageView ivLogo, @NonNull ImageView ivMale,
      @NonNull ImageView ivOther, @NonNull ImageView ivPicture, @NonNull ImageView ivPlay,
      @NonNull ImageView ivUpload, @NonNull LinearLayout llFemale, @NonNull LinearLayout llMale,
      @NonNull LinearLayout llOther, @NonNull CustomProgressDialogBinding pbTribe,
      @NonNull DoubleValueSeekBarView rangeSeekbar, @NonNull RadioGroup rbAutoJoin,
      @NonNull RadioButton rbPrivate, @NonNull RadioButton rbPublic, @NonNull TextView tvAge,
      @NonNull TextView tvAgeFilterTitle, @NonNull TextView tvBlimpsType,
      @NonNull TextView tvFemale, @NonNull TextView tvMale, @NonNull TextView tvOther,
      @NonNull TextView tvSeenBy, @NonNull TextView tvSelectCategory) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.cvImage = cvImage;
    this.etTitle = etTitle;
    this.header = header;
    this.ivDelete = ivDelete;
    this.ivFemale = ivFemale;
    this.ivLogo = ivLogo;
    this.ivMale = ivMale;
    this.ivOther = ivOther;
    this.ivPicture = ivPicture;
    this.ivPlay = ivPlay;
    this.ivUpload = ivUpload;
    this.llFemale = llFemale;
    this.llMale = llMale;
    this.llOther = llOther;
    this.pbTribe = pbTribe;
    this.rangeSeekbar = rangeSeekbar;
    this.rbAutoJoin = rbAutoJoin;
    this.rbPrivate = rbPrivate;
    this.rbPublic = rbPublic;
    this.tvAge = tvAge;
    this.tvAgeFilterTitle = tvAgeFilterTitle;
    this.tvBlimpsType = tvBlimpsType;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
    this.tvOther = tvOther;
    this.tvSeenBy = tvSeenBy;
    this.tvSelectCategory = tvSelectCategory;
  }

  /**
   * Satisfies ViewBinding by returning the same view bind received, after its cast to
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container supplies layout params and nothing is attached; the
   * caller must place getRoot itself.
   */
  @NonNull
  public static ActivityAddBlimpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call throws NullPointerException.
   */
  @NonNull
  public static ActivityAddBlimpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. parent, when given, still supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_add_blimps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so a missing view throws after
    // addView has already put the tree into parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the expected ids, including one inflated elsewhere.
   * Lookups run in declaration order and stop at the first miss.
   */
  @NonNull
  public static ActivityAddBlimpsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // This block ends either with the return at its end or with a break, so the code after it runs
    // only for a failed lookup.
    missingId: {
      // id is overwritten before each lookup, so at a break it still holds the id that returned
      // null. For example, a missing ivDelete leaves id equal to R.id.ivDelete, and the message
      // names ivDelete.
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
      // The nested bind runs before the remaining lookups, so the header's own checks happen at
      // this point in the order.
      HeaderLayoutBinding bindingHeader = HeaderLayoutBinding.bind(header);

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivFemale;
      ImageView ivFemale = ViewBindings.findChildViewById(rootView, id);
      if (ivFemale == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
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

      id = R.id.pbTribe;
      View pbTribe = ViewBindings.findChildViewById(rootView, id);
      if (pbTribe == null) {
        break missingId;
      }
      // As with header, the nested binding is built as soon as its view is found, ahead of
      // rangeSeekbar and the later ids.
      CustomProgressDialogBinding bindingPbTribe = CustomProgressDialogBinding.bind(pbTribe);

      id = R.id.rangeSeekbar;
      DoubleValueSeekBarView rangeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekbar == null) {
        break missingId;
      }

      id = R.id.rbAutoJoin;
      RadioGroup rbAutoJoin = ViewBindings.findChildViewById(rootView, id);
      if (rbAutoJoin == null) {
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

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvAgeFilterTitle;
      TextView tvAgeFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeFilterTitle == null) {
        break missingId;
      }

      id = R.id.tvBlimpsType;
      TextView tvBlimpsType = ViewBindings.findChildViewById(rootView, id);
      if (tvBlimpsType == null) {
        break missingId;
      }

      id = R.id.tvFemale;
      TextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tvMale;
      TextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.tvOther;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tvSeenBy;
      TextView tvSeenBy = ViewBindings.findChildViewById(rootView, id);
      if (tvSeenBy == null) {
        break missingId;
      }

      id = R.id.tvSelectCategory;
      TextView tvSelectCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCategory == null) {
        break missingId;
      }

      // All 28 ids were found. The cast assumes the root is a ConstraintLayout and throws
      // ClassCastException otherwise, only after every lookup has passed.
      return new ActivityAddBlimpsBinding((ConstraintLayout) rootView, btnUpload, cvImage, etTitle,
          bindingHeader, ivDelete, ivFemale, ivLogo, ivMale, ivOther, ivPicture, ivPlay, ivUpload,
          llFemale, llMale, llOther, bindingPbTribe, rangeSeekbar, rbAutoJoin, rbPrivate, rbPublic,
          tvAge, tvAgeFilterTitle, tvBlimpsType, tvFemale, tvMale, tvOther, tvSeenBy,
          tvSelectCategory);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so
    // the message shows which id was absent rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported: if btnUpload and tvAge are both absent, the message
    // names btnUpload because its lookup runs first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
