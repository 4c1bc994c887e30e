/*
 * Holds typed references to the views of the dialogfragment_image_preview layout: a dots
 * indicator, a close image and a ViewPager. inflate creates the tree from the layout resource and
 * passes it to bind. bind looks up each child by ID in a fixed order and either builds the binding
 * or throws, naming the first ID not found.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.app.meetsy.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class DialogfragmentImagePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DotsIndicator circlePagerIndicator;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ViewPager viewPager;

  private DialogfragmentImagePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull DotsIndicator circlePagerIndicator, @NonNull ImageView ivClose,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.circlePagerIndicator = circlePagerIndicator;
    this.ivClose = ivClose;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogfragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogfragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialogfragment_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogfragmentImagePreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before the lookup. When a break leaves this block, id still
    // holds the ID that was not found, so the code after the block can name it.
    missingId: {
      id = R.id.circlePagerIndicator;
      DotsIndicator circlePagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circlePagerIndicator == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new DialogfragmentImagePreviewBinding((ConstraintLayout) rootView,
          circlePagerIndicator, ivClose, viewPager);
    }
    // getResourceName turns the integer ID into its full resource name, in the form
    // package:id/viewPager, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
