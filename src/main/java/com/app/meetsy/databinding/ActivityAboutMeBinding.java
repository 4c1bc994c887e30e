/*
 * Typed view holder for the about-me layout. inflate builds the view tree and hands it to bind.
 * bind finds each required child by id in a fixed order and passes them all to the private
 * constructor, so every public field is final and set from a value already checked for null. The
 * included progress layout is wrapped in its own CustomProgressDialogBinding, not exposed as a
 * bare View. A missing id stops the lookup and throws with that id's name. getRoot returns the
 * ConstraintLayout at the top of the layout.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityAboutMeBinding implements ViewBinding {
  /**
   * Top of the inflated layout, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civProfile;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final NestedScrollView nsvAbout;

  /**
   * Binding for an included layout, built by CustomProgressDialogBinding.bind on the included
   * root; its children are reached through this object.
   */
  @NonNull
  public final CustomProgressDialogBinding pbAbout;

  @NonNull
  public final RecyclerView rvInterests;

  @NonNull
  public final RecyclerView rvOther;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAudioGreeting;

  @NonNull
  public final TextView tvDiscover;

  @NonNull
  public final TextView tvInterests;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlayAudio;

  @NonNull
  public final TextView tvPlayVideo;

  @NonNull
  public final TextView tvVideoGreeting;

  /**
   * Private, so instances come only from bind, after each view has been checked for null.
   */
  private ActivityAboutMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civProfile, @NonNull ImageView ivBack, @NonNull ImageView ivReport,
      @NonNull NestedScrollView nsvAbout, @NonNull CustomProgressDialogBinding pbAbout,
      @NonNull RecyclerView rvInterests, @NonNull RecyclerView rvOther, @NonNull TextView tvAge,
      @NonNull TextView tvAudioGreeting, @NonNull TextView tvDiscover,
      @NonNull TextView tvInterests, @NonNull TextView tvName, @NonNull TextView tvPlayAudio,
      @NonNull TextView tvPlayVideo, @NonNull TextView tvVideoGreeting) {
    this.rootView = rootView;
    this.civProfile = civProfile;
    this.ivBack = ivBack;
    this.ivReport = ivReport;
    this.nsvAbout = nsvAbout;
    this.pbAbout = pbAbout;
    this.rvInterests = rvInterests;
    this.rvOther = rvOther;
    this.tvAge = tvAge;
    this.tvAudioGreeting = tvAudioGreeting;
    this.tvDiscover = tvDiscover;
    this.tvInterests = tvInterests;
    this.tvName = tvName;
    this.tvPlayAudio = tvPlayAudio;
    this.tvPlayVideo = tvPlayVideo;
    this.tvVideoGreeting = tvVideoGreeting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutMeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take the parent's layout params.
    // Attaching is then done by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_about_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutMeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before searching, so a break leaves id holding the id of the first view
    // that was not found.
    missingId: {
      id = R.id.civProfile;
      CircleImageView civProfile = ViewBindings.findChildViewById(rootView, id);
      if (civProfile == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivReport;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.nsvAbout;
      NestedScrollView nsvAbout = ViewBindings.findChildViewById(rootView, id);
      if (nsvAbout == null) {
        break missingId;
      }

      id = R.id.pbAbout;
      View pbAbout = ViewBindings.findChildViewById(rootView, id);
      if (pbAbout == null) {
        break missingId;
      }
      // bind of the included layout can throw the same way if one of its own children is missing.
      CustomProgressDialogBinding binding_pbAbout = CustomProgressDialogBinding.bind(pbAbout);

      id = R.id.rvInterests;
      RecyclerView rvInterests = ViewBindings.findChildViewById(rootView, id);
      if (rvInterests == null) {
        break missingId;
      }

      id = R.id.rvOther;
      RecyclerView rvOther = ViewBindings.findChildViewById(rootView, id);
      if (rvOther == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvAudioGreeting;
      TextView tvAudioGreeting = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioGreeting == null) {
        break missingId;
      }

      id = R.id.tvDiscover;
      TextView tvDiscover = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscover == null) {
        break missingId;
      }

      id = R.id.tvInterests;
      TextView tvInterests = ViewBindings.findChildViewById(rootView, id);
      if (tvInterests == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPlayAudio;
      TextView tvPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayAudio == null) {
        break missingId;
      }

      id = R.id.tvPlayVideo;
      TextView tvPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayVideo == null) {
        break missingId;
      }

      id = R.id.tvVideoGreeting;
      TextView tvVideoGreeting = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoGreeting == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAboutMeBinding((ConstraintLayout) rootView, civProfile, ivBack, ivReport,
          nsvAbout, binding_pbAbout, rvInterests, rvOther, tvAge, tvAudioGreeting, tvDiscover,
          tvInterests, tvName, tvPlayAudio, tvPlayVideo, tvVideoGreeting);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form, so a
    // missing ivBack yields a message ending in id/ivBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
