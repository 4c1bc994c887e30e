/*
 * Binds header_layout, whose ConstraintLayout root holds ten divider views, a back ImageView, a
 * LinearLayout named llProgress and a title TextView. inflate builds the tree from the resource
 * and passes it to bind, which resolves all thirteen children once and stores them in final
 * fields. Callers then use getRoot and the fields directly. If any one of the thirteen is missing,
 * bind throws rather than returning a partly filled object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

public final class HeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ten dividers are typed as plain View, so only View members are reachable on them without a
   * cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider10;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  @NonNull
  public final View divider8;

  @NonNull
  public final View divider9;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are positional and ten of them share the type View, so swapping two dividers still
   * compiles. The order is lexicographic by name, which puts divider10 second, right after
   * divider, and bind passes them the same way.
   */
  private HeaderLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull View divider10, @NonNull View divider2, @NonNull View divider3,
      @NonNull View divider4, @NonNull View divider5, @NonNull View divider6,
      @NonNull View divider7, @NonNull View divider8, @NonNull View divider9,
      @NonNull ImageView ivBack, @NonNull LinearLayout llProgress, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.divider10 = divider10;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.divider8 = divider8;
    this.divider9 = divider9;
    this.ivBack = ivBack;
    this.llProgress = llProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout's root instead of parent, while still taking
    // layout parameters from parent when one is given.
    View root = inflater.inflate(R.layout.header_layout, parent, false);
    // Attaching is done here, after inflation, and needs a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Thirteen lookups run in declaration order and stop at the first miss. For example, if ivBack
    // is absent, all ten divider lookups succeed, id is left as R.id.ivBack, llProgress and
    // tvTitle are never searched, and the message below names ivBack.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider10;
      View divider10 = ViewBindings.findChildViewById(rootView, id);
      if (divider10 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.divider7;
      View divider7 = ViewBindings.findChildViewById(rootView, id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.divider8;
      View divider8 = ViewBindings.findChildViewById(rootView, id);
      if (divider8 == null) {
        break missingId;
      }

      id = R.id.divider9;
      View divider9 = ViewBindings.findChildViewById(rootView, id);
      if (divider9 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llProgress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout. Any other root type fails here
      // with ClassCastException, and only after all thirteen lookups have succeeded.
      return new HeaderLayoutBinding((ConstraintLayout) rootView, divider, divider10, divider2,
          divider3, divider4, divider5, divider6, divider7, divider8, divider9, ivBack, llProgress,
          tvTitle);
    }
    // Resolves the numeric ID left in id to its resource name, so the exception text shows which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
