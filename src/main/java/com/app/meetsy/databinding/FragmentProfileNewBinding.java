/*
 * Holds typed references to the views of R.layout.fragment_profile_new, whose root is a
 * ConstraintLayout. Control enters through either inflate method, which inflates the layout and
 * hands its root to bind; bind can also be called directly on a view that was inflated elsewhere.
 * bind looks up each required id in a fixed order. It either builds the object through the private
 * constructor or throws at the first id it cannot find, so an instance is never built with a null
 * field. The included progress layout is exposed as its own CustomProgressDialogBinding rather
 * than as a bare view.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding for {@link ViewBinding} that provides direct access to
 * the views in the corresponding layout.
 */
@SuppressWarnings("all")
public final class FragmentProfileNewBinding implements ViewBinding {
  /**
   * This is the same view object that bind received, cast to ConstraintLayout, and it can only be
   * reached through getRoot. The fields below point into that same hierarchy, so changes made
   * through them show on screen once this root is attached.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnGoPremium;

  @NonNull
  public final CircleImageView civProfile;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivVerified;

  @NonNull
  public final LinearLayout llLogout;

  /**
   * The lookup result is assigned to a RelativeLayout variable. If the view with this id is of
   * another class, bind fails with a ClassCastException instead of the missing-view error, so this
   * type must change together with the layout XML.
   */
  @NonNull
  public final RelativeLayout llMyBlimps;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llNotification;

  @NonNull
  public final LinearLayout llProfile;

  @NonNull
  public final LinearLayout llProfile2;

  @NonNull
  public final LinearLayout llProfile3;

  @NonNull
  public final LinearLayout llProfile4;

  /**
   * This field is not a view. It is the binding of an included layout, so callers reach that
   * layout's children as pbProfile.<child>, and pbProfile.getRoot() gives the included view
   * itself.
   */
  @NonNull
  public final CustomProgressDialogBinding pbProfile;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvBlimps;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvCrush;

  @NonNull
  public final TextView tvDeleteAccount;

  @NonNull
  public final TextView tvEditProfile;

  @NonNull
  public final TextView tvFavourite;

  @NonNull
  public final TextView tvFunnyMe;

  @NonNull
  public final TextView tvGreeting;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvMyRewards;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvNotificationCount;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserSafety;

  private FragmentProfileNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnGoPremium, @NonNull CircleImageView civProfile,
      @NonNull ImageView ivEdit, @NonNull ImageView ivVerified, @NonNull LinearLayout llLogout,
      @NonNull RelativeLayout llMyBlimps, @NonNull LinearLayout llName,
      @NonNull LinearLayout llNotification, @NonNull LinearLayout llProfile,
      @NonNull LinearLayout llProfile2, @NonNull LinearLayout llProfile3,
      @NonNull LinearLayout llProfile4, @NonNull CustomProgressDialogBinding pbProfile,
      @NonNull TextView tvAppVersion, @NonNull TextView tvBlimps, @NonNull TextView tvContact,
      @NonNull TextView tvCrush, @NonNull TextView tvDeleteAccount, @NonNull TextView tvEditProfile,
      @NonNull TextView tvFavourite, @NonNull TextView tvFunnyMe, @NonNull TextView tvGreeting,
      @NonNull TextView tvHelp, @NonNull TextView tvLogout, @NonNull TextView tvMyRewards,
      @NonNull TextView tvName, @NonNull TextView tvNotification,
      @NonNull TextView tvNotificationCount, @NonNull TextView tvNumber,
      @NonNull TextView tvPrivacy, @NonNull TextView tvRate, @NonNull TextView tvSetting,
      @NonNull TextView tvShare, @NonNull TextView tvTerms, @NonNull TextView tvTitle,
      @NonNull TextView tvUserSafety) {
    this.rootView = rootView;
    this.btnGoPremium = btnGoPremium;
    this.civProfile = civProfile;
    this.ivEdit = ivEdit;
    this.ivVerified = ivVerified;
    this.llLogout = llLogout;
    this.llMyBlimps = llMyBlimps;
    this.llName = llName;
    this.llNotification = llNotification;
    this.llProfile = llProfile;
    this.llProfile2 = llProfile2;
    this.llProfile3 = llProfile3;
    this.llProfile4 = llProfile4;
    this.pbProfile = pbProfile;
    this.tvAppVersion = tvAppVersion;
    this.tvBlimps = tvBlimps;
    this.tvContact = tvContact;
    this.tvCrush = tvCrush;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvEditProfile = tvEditProfile;
    this.tvFavourite = tvFavourite;
    this.tvFunnyMe = tvFunnyMe;
    this.tvGreeting = tvGreeting;
    this.tvHelp = tvHelp;
    this.tvLogout = tvLogout;
    this.tvMyRewards = tvMyRewards;
    this.tvName = tvName;
    this.tvNotification = tvNotification;
    this.tvNotificationCount = tvNotificationCount;
    this.tvNumber = tvNumber;
    this.tvPrivacy = tvPrivacy;
    this.tvRate = tvRate;
    this.tvSetting = tvSetting;
    this.tvShare = tvShare;
    this.tvTerms = tvTerms;
    this.tvTitle = tvTitle;
    this.tvUserSafety = tvUserSafety;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind was given, unchanged. It is this view, not the binding object,
    // that gets placed into a view hierarchy.
    return rootView;
  }

  @NonNull
  public static FragmentProfileNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML have no container to be
    // resolved against, so the caller's container decides the root's size when it is later added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed for attachToRoot, so inflate returns the layout's own root rather
    // than parent; a non-null parent only supplies layout params. Attaching happens afterwards
    // through addView, which lets bind still receive the layout root.
    View root = inflater.inflate(R.layout.fragment_profile_new, parent, false);
    if (attachToParent) {
      // This branch dereferences parent, so a caller that passes attachToParent true must also
      // pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileNewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // id always holds the id most recently looked up. Each failed lookup breaks out of this block,
    // skipping the return, so control reaches the throw below with id naming the absent view.
    // Lookups run in the order written, so when several views are absent only the first in this
    // order is reported.
    missingId: {
      id = R.id.btnGoPremium;
      // findChildViewById searches the hierarchy under rootView for the id. Its generic result is
      // cast to the declared type on assignment, so a view of the wrong class throws
      // ClassCastException here rather than breaking out.
      AppCompatButton btnGoPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnGoPremium == null) {
        break missingId;
      }

      id = R.id.civProfile;
      CircleImageView civProfile = ViewBindings.findChildViewById(rootView, id);
      if (civProfile == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivVerified;
      ImageView ivVerified = ViewBindings.findChildViewById(rootView, id);
      if (ivVerified == null) {
        break missingId;
      }

      id = R.id.llLogout;
      LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.llMyBlimps;
      RelativeLayout llMyBlimps = ViewBindings.findChildViewById(rootView, id);
      if (llMyBlimps == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.llNotification;
      LinearLayout llNotification = ViewBindings.findChildViewById(rootView, id);
      if (llNotification == null) {
        break missingId;
      }

      id = R.id.llProfile;
      LinearLayout llProfile = ViewBindings.findChildViewById(rootView, id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.llProfile2;
      LinearLayout llProfile2 = ViewBindings.findChildViewById(rootView, id);
      if (llProfile2 == null) {
        break missingId;
      }

      id = R.id.llProfile3;
      LinearLayout llProfile3 = ViewBindings.findChildViewById(rootView, id);
      if (llProfile3 == null) {
        break missingId;
      }

      id = R.id.llProfile4;
      LinearLayout llProfile4 = ViewBindings.findChildViewById(rootView, id);
      if (llProfile4 == null) {
        break missingId;
      }

      id = R.id.pbProfile;
      // The include is located by its id as a plain View, because its real type belongs to the
      // included layout and not to this one.
      View pbProfile = ViewBindings.findChildViewById(rootView, id);
      if (pbProfile == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups in this block. It is therefore attempted
      // even when a later id such as tvAppVersion is absent, and any failure it raises surfaces
      // before this block's own message.
      CustomProgressDialogBinding binding_pbProfile = CustomProgressDialogBinding.bind(pbProfile);

      id = R.id.tvAppVersion;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvBlimps;
      TextView tvBlimps = ViewBindings.findChildViewById(rootView, id);
      if (tvBlimps == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvCrush;
      TextView tvCrush = ViewBindings.findChildViewById(rootView, id);
      if (tvCrush == null) {
        break missingId;
      }

      id = R.id.tvDeleteAccount;
      TextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tvEditProfile;
      TextView tvEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvEditProfile == null) {
        break missingId;
      }

      id = R.id.tvFavourite;
      TextView tvFavourite = ViewBindings.findChildViewById(rootView, id);
      if (tvFavourite == null) {
        break missingId;
      }

      id = R.id.tvFunnyMe;
      TextView tvFunnyMe = ViewBindings.findChildViewById(rootView, id);
      if (tvFunnyMe == null) {
        break missingId;
      }

      id = R.id.tvGreeting;
      TextView tvGreeting = ViewBindings.findChildViewById(rootView, id);
      if (tvGreeting == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvMyRewards;
      TextView tvMyRewards = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRewards == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNotification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tvNotificationCount;
      TextView tvNotificationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationCount == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserSafety;
      TextView tvUserSafety = ViewBindings.findChildViewById(rootView, id);
      if (tvUserSafety == null) {
        break missingId;
      }

      // This is reached only when every lookup above succeeded. The cast assumes the layout's root
      // element is a ConstraintLayout; any other root class throws ClassCastException here.
      return new FragmentProfileNewBinding((ConstraintLayout) rootView, btnGoPremium, civProfile,
          ivEdit, ivVerified, llLogout, llMyBlimps, llName, llNotification, llProfile, llProfile2,
          llProfile3, llProfile4, binding_pbProfile, tvAppVersion, tvBlimps, tvContact, tvCrush,
          tvDeleteAccount, tvEditProfile, tvFavourite, tvFunnyMe, tvGreeting, tvHelp, tvLogout,
          tvMyRewards, tvName, tvNotification, tvNotificationCount, tvNumber, tvPrivacy, tvRate,
          tvSetting, tvShare, tvTerms, tvTitle, tvUserSafety);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    // For example, if every view before tvName is found but tvName is absent, id equals
    // R.id.tvName here and the message ends in id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the absent view, so callers see the same exception type
    // whichever required id is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
