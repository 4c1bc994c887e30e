/*
 * Binds the your-like screen layout. inflate builds the tree from R.layout.activity_your_like, and
 * bind resolves eight required children by id, wrapping the header, no-data and progress includes
 * in their own binding objects. The private constructor stores them in public final fields, and
 * getRoot returns the ConstraintLayout root for use as the content view. Any absent child stops
 * binding with a NullPointerException carrying that child's resource name.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

public final class ActivityYourLikeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnTap;

  /**
   * Stored as a LinearLayout; bind casts the looked-up view to that class.
   */
  @NonNull
  public final LinearLayout clDiscover;

  @NonNull
  public final HeaderLayoutBinding header;

  /**
   * Holds the binding wrapper of the included layout found under R.id.noDataLayout, not the View
   * itself.
   */
  @NonNull
  public final NoDataLayoutBinding noDataLayout;

  @NonNull
  public final CustomProgressDialogBinding pbNotification;

  @NonNull
  public final RecyclerView rvLike;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ActivityYourLikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnTap, @NonNull LinearLayout clDiscover,
      @NonNull HeaderLayoutBinding header, @NonNull NoDataLayoutBinding noDataLayout,
      @NonNull CustomProgressDialogBinding pbNotification, @NonNull RecyclerView rvLike,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnTap = btnTap;
    this.clDiscover = clDiscover;
    this.header = header;
    this.noDataLayout = noDataLayout;
    this.pbNotification = pbNotification;
    this.rvLike = rvLike;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attach.
   */
  @NonNull
  public static ActivityYourLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYourLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root; attaching is done by hand afterwards so the
    // returned view can be bound, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_your_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYourLikeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The lookup order decides which id is reported when several are absent: the earliest in this
    // sequence wins.
    missingId: {
      id = R.id.btnTap;
      AppCompatButton btnTap = ViewBindings.findChildViewById(rootView, id);
      if (btnTap == null) {
        break missingId;
      }

      id = R.id.clDiscover;
      // The generic result is cast unchecked, so a view of a different class under R.id.clDiscover
      // throws ClassCastException here, not the NullPointerException below.
      LinearLayout clDiscover = ViewBindings.findChildViewById(rootView, id);
      if (clDiscover == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.noDataLayout;
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      NoDataLayoutBinding binding_noDataLayout = NoDataLayoutBinding.bind(noDataLayout);

      id = R.id.pbNotification;
      View pbNotification = ViewBindings.findChildViewById(rootView, id);
      if (pbNotification == null) {
        break missingId;
      }
      CustomProgressDialogBinding binding_pbNotification = CustomProgressDialogBinding.bind(pbNotification);

      id = R.id.rvLike;
      RecyclerView rvLike = ViewBindings.findChildViewById(rootView, id);
      if (rvLike == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the root must also be a ConstraintLayout
      // for the cast.
      return new ActivityYourLikeBinding((ConstraintLayout) rootView, btnTap, clDiscover,
          binding_header, binding_noDataLayout, binding_pbNotification, rvLike, tvSubTitle,
          tvTitle);
    }
    // id still holds the id whose lookup failed, and getResourceName gives its readable form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
