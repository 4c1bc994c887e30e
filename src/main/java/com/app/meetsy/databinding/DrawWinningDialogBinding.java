/*
 * Collects the seven required child views of the draw_winning_dialog layout behind typed fields.
 * Callers get an instance from an inflate method, which inflates the layout resource and delegates
 * to bind, or by calling bind on an already-inflated root. bind looks up the children in
 * declaration order and throws a NullPointerException naming the first missing ID.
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

public final class DrawWinningDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civUser;

  @NonNull
  public final ImageView ivAnimation;

  @NonNull
  public final ImageView ivBigWin;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvUserLocation;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View view;

  /**
   * Arguments must arrive in this order. Several share the ImageView or TextView type, so swapping
   * two in the call in bind would compile and wire the wrong views.
   */
  private DrawWinningDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civUser, @NonNull ImageView ivAnimation, @NonNull ImageView ivBigWin,
      @NonNull ImageView ivLogo, @NonNull TextView tvUserLocation, @NonNull TextView tvUserName,
      @NonNull View view) {
    this.rootView = rootView;
    this.civUser = civUser;
    this.ivAnimation = ivAnimation;
    this.ivBigWin = ivBigWin;
    this.ivLogo = ivLogo;
    this.tvUserLocation = tvUserLocation;
    this.tvUserName = tvUserName;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawWinningDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawWinningDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.draw_winning_dialog, parent, false);
    // Attaching after inflation keeps root equal to the inflated layout root, since inflating with
    // attachToRoot true would return the parent instead. Passing true with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawWinningDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.civUser;
      CircleImageView civUser = ViewBindings.findChildViewById(rootView, id);
      if (civUser == null) {
        break missingId;
      }

      id = R.id.ivAnimation;
      ImageView ivAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimation == null) {
        break missingId;
      }

      id = R.id.ivBigWin;
      ImageView ivBigWin = ViewBindings.findChildViewById(rootView, id);
      if (ivBigWin == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvUserLocation;
      TextView tvUserLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLocation == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view;
      // With the View type no cast can fail here; only a missing ID stops the binding.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new DrawWinningDialogBinding((ConstraintLayout) rootView, civUser, ivAnimation,
          ivBigWin, ivLogo, tvUserLocation, tvUserName, view);
    }
    // Reached only through a break. id holds the last ID assigned, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
