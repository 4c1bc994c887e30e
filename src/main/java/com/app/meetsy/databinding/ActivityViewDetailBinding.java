/*
 * Holds typed references to the views of the activity_view_detail layout, so callers use fields
 * instead of repeated id lookups. An instance comes either from inflate, which inflates the layout
 * detached and passes its root to bind, or from bind on a root that is already inflated. bind
 * looks up each required child id in a fixed order and either builds the object with every
 * reference or throws, naming the first id it could not find. The two included layouts,
 * noDataLayout and pbDetail, are wrapped in their own binding classes rather than exposed as plain
 * views. The root is cast to ConstraintLayout, so the layout's top element must be one.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.abdulhakeem.seemoretextview.SeeMoreTextView;
import com.app.meetsy.R;

/**
 * Every field is final and set once in the private constructor, so the references found at bind
 * time never change, though the views they point to stay mutable.
 */
public final class ActivityViewDetailBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which is what the ViewBinding interface requires;
   * typed as ConstraintLayout because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvPicture;

  @NonNull
  public final ImageView ivAudioCall;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDislike;

  @NonNull
  public final ImageView ivIdealMatch;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMatch;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivSeen;

  @NonNull
  public final ImageView ivSendMessage;

  @NonNull
  public final ImageView ivUserImage;

  @NonNull
  public final ImageView ivVideoCall;

  @NonNull
  public final ImageView ivView;

  @NonNull
  public final LinearLayout llDistance;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llPillowTok;

  @NonNull
  public final LinearLayout llTab;

  /**
   * A nested binding built by NoDataLayoutBinding.bind from the view with id noDataLayout, so that
   * included layout's own views are reached through this object.
   */
  @NonNull
  public final NoDataLayoutBinding noDataLayout;

  @NonNull
  public final NestedScrollView nsvDetail;

  /**
   * Built the same way from the view with id pbDetail, so that view must be the root of the layout
   * CustomProgressDialogBinding expects.
   */
  @NonNull
  public final CustomProgressDialogBinding pbDetail;

  @NonNull
  public final RecyclerView rvGallery;

  @NonNull
  public final RecyclerView rvInterests;

  @NonNull
  public final TextView tvAbout;

  /**
   * A SeeMoreTextView from a third-party library; findChildViewById returns a generic type, so a
   * view of another class under this id fails with ClassCastException during bind, not with the
   * missing-view exception.
   */
  @NonNull
  public final SeeMoreTextView tvAbout2;

  @NonNull
  public final TextView tvBlimps;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvFavorite;

  @NonNull
  public final TextView tvGallery;

  @NonNull
  public final TextView tvIdealMatch;

  @NonNull
  public final TextView tvIdealMatchTitle;

  @NonNull
  public final TextView tvInterests;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocation2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPillowTok;

  @NonNull
  public final TextView tvProfession;

  @NonNull
  public final TextView tvReadMore;

  @NonNull
  public final TextView tvReject;

  @NonNull
  public final TextView tvViewAll;

  /**
   * Private so that bind is the only way to create an instance, which means every field is
   * non-null whenever construction succeeds.
   */
  private ActivityViewDetailBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvPicture,
      @NonNull ImageView ivAudioCall, @NonNull ImageView ivBack, @NonNull ImageView ivDislike,
      @NonNull ImageView ivIdealMatch, @NonNull ImageView ivLike, @NonNull ImageView ivMatch,
      @NonNull ImageView ivReport, @NonNull ImageView ivSeen, @NonNull ImageView ivSendMessage,
      @NonNull ImageView ivUserImage, @NonNull ImageView ivVideoCall, @NonNull ImageView ivView,
      @NonNull LinearLayout llDistance, @NonNull LinearLayout llLike,
      @NonNull LinearLayout llPillowTok, @NonNull LinearLayout llTab,
      @NonNull NoDataLayoutBinding noDataLayout, @NonNull NestedScrollView nsvDetail,
      @NonNull CustomProgressDialogBinding pbDetail, @NonNull RecyclerView rvGallery,
      @NonNull RecyclerView rvInterests, @NonNull TextView tvAbout,
      @NonNull SeeMoreTextView tvAbout2, @NonNull TextView tvBlimps, @NonNull TextView tvDistance,
      @NonNull TextView tvFavorite, @NonNull TextView tvGallery, @NonNull TextView tvIdealMatch,
      @NonNull TextView tvIdealMatchTitle, @NonNull TextView tvInterests, @NonNull TextView tvLike,
      @NonNull TextView tvLocation, @NonNull TextView tvLocation2, @NonNull TextView tvName,
      @NonNull TextView tvPillowTok, @NonNull TextView tvProfession, @NonNull TextView tvReadMore,
      @NonNull TextView tvReject, @NonNull TextView tvViewAll) {
    this.rootView = rootView;
    this.cvPicture = cvPicture;
    this.ivAudioCall = ivAudioCall;
    this.ivBack = ivBack;
    this.ivDislike = ivDislike;
    this.ivIdealMatch = ivIdealMatch;
    this.ivLike = ivLike;
    this.ivMatch = ivMatch;
    this.ivReport = ivReport;
    this.ivSeen = ivSeen;
    this.ivSendMessage = ivSendMessage;
    this.ivUserImage = ivUserImage;
    this.ivVideoCall = ivVideoCall;
    this.ivView = ivView;
    this.llDistance = llDistance;
    this.llLike = llLike;
    this.llPillowTok = llPillowTok;
    this.llTab = llTab;
    this.noDataLayout = noDataLayout;
    this.nsvDetail = nsvDetail;
    this.pbDetail = pbDetail;
    this.rvGallery = rvGallery;
    this.rvInterests = rvInterests;
    this.tvAbout = tvAbout;
    this.tvAbout2 = tvAbout2;
    this.tvBlimps = tvBlimps;
    this.tvDistance = tvDistance;
    this.tvFavorite = tvFavorite;
    this.tvGallery = tvGallery;
    this.tvIdealMatch = tvIdealMatch;
    this.tvIdealMatchTitle = tvIdealMatchTitle;
    this.tvInterests = tvInterests;
    this.tvLike = tvLike;
    this.tvLocation = tvLocation;
    this.tvLocation2 = tvLocation2;
    this.tvName = tvName;
    this.tvPillowTok = tvPillowTok;
    this.tvProfession = tvProfession;
    this.tvReadMore = tvReadMore;
    this.tvReject = tvReject;
    this.tvViewAll = tvViewAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was passed to bind, not a copy, so showing it displays exactly
    // the views whose references this object holds.
    return rootView;
  }

  @NonNull
  public static ActivityViewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no layout params from any parent and stays
    // detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true inflate would return the parent instead
    // of the inflated layout; the parent is used only to build layout params, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_view_detail, parent, false);
    // Asking to attach with a null parent fails with NullPointerException on addView, so callers
    // must pass a parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing, the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityViewDetailBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view, leaving its id in `id`.
    int id;
    // The normal path returns from inside this block, so the code after it runs only after a
    // break. Example: if ivBack is absent, cvPicture and ivAudioCall are found first, id is set to
    // R.id.ivBack, the break fires, and the message names ivBack.
    missingId: {
      id = R.id.cvPicture;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when nothing matches; that null is what triggers the break.
      CardView cvPicture = ViewBindings.findChildViewById(rootView, id);
      if (cvPicture == null) {
        break missingId;
      }

      id = R.id.ivAudioCall;
      ImageView ivAudioCall = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioCall == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDislike;
      ImageView ivDislike = ViewBindings.findChildViewById(rootView, id);
      if (ivDislike == null) {
        break missingId;
      }

      id = R.id.ivIdealMatch;
      ImageView ivIdealMatch = ViewBindings.findChildViewById(rootView, id);
      if (ivIdealMatch == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivMatch;
      ImageView ivMatch = ViewBindings.findChildViewById(rootView, id);
      if (ivMatch == null) {
        break missingId;
      }

      id = R.id.ivReport;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.ivSeen;
      ImageView ivSeen = ViewBindings.findChildViewById(rootView, id);
      if (ivSeen == null) {
        break missingId;
      }

      id = R.id.ivSendMessage;
      ImageView ivSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivSendMessage == null) {
        break missingId;
      }

      id = R.id.ivUserImage;
      ImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.ivVideoCall;
      ImageView ivVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCall == null) {
        break missingId;
      }

      id = R.id.ivView;
      ImageView ivView = ViewBindings.findChildViewById(rootView, id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.llDistance;
      LinearLayout llDistance = ViewBindings.findChildViewById(rootView, id);
      if (llDistance == null) {
        break missingId;
      }

      id = R.id.llLike;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.llPillowTok;
      LinearLayout llPillowTok = ViewBindings.findChildViewById(rootView, id);
      if (llPillowTok == null) {
        break missingId;
      }

      id = R.id.llTab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.noDataLayout;
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      // The included layout's children are resolved now, inside this bind call, rather than later
      // when the field is first used.
      NoDataLayoutBinding binding_noDataLayout = NoDataLayoutBinding.bind(noDataLayout);

      id = R.id.nsvDetail;
      NestedScrollView nsvDetail = ViewBindings.findChildViewById(rootView, id);
      if (nsvDetail == null) {
        break missingId;
      }

      id = R.id.pbDetail;
      View pbDetail = ViewBindings.findChildViewById(rootView, id);
      if (pbDetail == null) {
        break missingId;
      }
      // As with noDataLayout, the found view is handed to the included layout's binding before the
      // lookup continues with the next id.
      CustomProgressDialogBinding binding_pbDetail = CustomProgressDialogBinding.bind(pbDetail);

      id = R.id.rvGallery;
      RecyclerView rvGallery = ViewBindings.findChildViewById(rootView, id);
      if (rvGallery == null) {
        break missingId;
      }

      id = R.id.rvInterests;
      RecyclerView rvInterests = ViewBindings.findChildViewById(rootView, id);
      if (rvInterests == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvAbout2;
      SeeMoreTextView tvAbout2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout2 == null) {
        break missingId;
      }

      id = R.id.tvBlimps;
      TextView tvBlimps = ViewBindings.findChildViewById(rootView, id);
      if (tvBlimps == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvFavorite;
      TextView tvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorite == null) {
        break missingId;
      }

      id = R.id.tvGallery;
      TextView tvGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvGallery == null) {
        break missingId;
      }

      id = R.id.tvIdealMatch;
      TextView tvIdealMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvIdealMatch == null) {
        break missingId;
      }

      id = R.id.tvIdealMatchTitle;
      TextView tvIdealMatchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdealMatchTitle == null) {
        break missingId;
      }

      id = R.id.tvInterests;
      TextView tvInterests = ViewBindings.findChildViewById(rootView, id);
      if (tvInterests == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvLocation2;
      TextView tvLocation2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation2 == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPillowTok;
      TextView tvPillowTok = ViewBindings.findChildViewById(rootView, id);
      if (tvPillowTok == null) {
        break missingId;
      }

      id = R.id.tvProfession;
      TextView tvProfession = ViewBindings.findChildViewById(rootView, id);
      if (tvProfession == null) {
        break missingId;
      }

      id = R.id.tvReadMore;
      TextView tvReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMore == null) {
        break missingId;
      }

      id = R.id.tvReject;
      TextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.tvViewAll;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order; there are twelve ImageView
      // parameters in a row, so swapping two of them would still compile and silently bind the
      // wrong views. A root that is not a ConstraintLayout fails here with ClassCastException.
      return new ActivityViewDetailBinding((ConstraintLayout) rootView, cvPicture, ivAudioCall,
          ivBack, ivDislike, ivIdealMatch, ivLike, ivMatch, ivReport, ivSeen, ivSendMessage,
          ivUserImage, ivVideoCall, ivView, llDistance, llLike, llPillowTok, llTab,
          binding_noDataLayout, nsvDetail, binding_pbDetail, rvGallery, rvInterests, tvAbout,
          tvAbout2, tvBlimps, tvDistance, tvFavorite, tvGallery, tvIdealMatch, tvIdealMatchTitle,
          tvInterests, tvLike, tvLocation, tvLocation2, tvName, tvPillowTok, tvProfession,
          tvReadMore, tvReject, tvViewAll);
    }
    // getResourceName gives the package:type/entry form, for example com.app.meetsy:id/tvViewAll
    // when that is the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown unchecked, so it passes straight through inflate to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
