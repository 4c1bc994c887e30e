/*
 * Maps the lucky-draw screen's layout onto typed fields, so callers use views directly instead of
 * calling findViewById. inflate turns the layout resource into a view tree, and bind then looks up
 * each required child by id and passes all of them to the private constructor. The nested progress
 * layout is exposed as its own CustomProgressDialogBinding rather than as a View. If any child is
 * absent, bind stops at the first missing id in its lookup order and throws a NullPointerException
 * naming it. Callers inflate once, keep the instance, and reach the tree through getRoot.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

import com.app.meetsy.R;
import com.bluehomestudio.luckywheel.LuckyWheel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds one final reference per required view. Instances come only from bind, so no field of a
 * returned object is null.
 */
public final class ActivityLuckyDrawBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to ConstraintLayout. It is kept private and
   * exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civCircle;

  @NonNull
  public final ConstraintLayout clDrawTimer;

  @NonNull
  public final ConstraintLayout clRecent;

  @NonNull
  public final ConstraintLayout clWheel;

  @NonNull
  public final CardView cvTimer;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final ImageView ivInstagram;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivTiktok;

  @NonNull
  public final ImageView ivYoutube;

  @NonNull
  public final LinearLayout llFollow;

  /**
   * Wheel widget from the LuckyWheel library. Only its presence is checked here; nothing in this
   * class sets up its items.
   */
  @NonNull
  public final LuckyWheel luckyWheelView;

  /**
   * This is the binding of an included layout, not a View. Callers reach that layout's children
   * through this object's fields and its root through pbNotification.getRoot().
   */
  @NonNull
  public final CustomProgressDialogBinding pbNotification;

  @NonNull
  public final RecyclerView rvLiveComments;

  @NonNull
  public final RecyclerView rvRecentWinners;

  @NonNull
  public final RecyclerView rvWinners;

  @NonNull
  public final NestedScrollView svRewards;

  @NonNull
  public final TextView tvCommentsTitle;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvLiveCount;

  /**
   * Typed as ImageView despite the tv prefix, because that is the view found under this id.
   * Calling TextView methods on it will not compile.
   */
  @NonNull
  public final ImageView tvNextDrawIn;

  @NonNull
  public final TextView tvNoComments;

  @NonNull
  public final TextView tvRecentWinners;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalComments;

  @NonNull
  public final TextView tvWinners;

  /**
   * Bound as an ImageView under the id named view.
   */
  @NonNull
  public final ImageView view;

  /**
   * Private so that only bind can build an instance, and only after it has checked every argument
   * for null. It stores references and does no lookups of its own.
   */
  private ActivityLuckyDrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civCircle, @NonNull ConstraintLayout clDrawTimer,
      @NonNull ConstraintLayout clRecent, @NonNull ConstraintLayout clWheel,
      @NonNull CardView cvTimer, @NonNull EditText etComment, @NonNull ImageView ivClose,
      @NonNull ImageView ivFacebook, @NonNull ImageView ivHeart, @NonNull ImageView ivInstagram,
      @NonNull ImageView ivLogo, @NonNull ImageView ivSend, @NonNull ImageView ivTiktok,
      @NonNull ImageView ivYoutube, @NonNull LinearLayout llFollow,
      @NonNull LuckyWheel luckyWheelView, @NonNull CustomProgressDialogBinding pbNotification,
      @NonNull RecyclerView rvLiveComments, @NonNull RecyclerView rvRecentWinners,
      @NonNull RecyclerView rvWinners, @NonNull NestedScrollView svRewards,
      @NonNull TextView tvCommentsTitle, @NonNull TextView tvCounter, @NonNull TextView tvLiveCount,
      @NonNull ImageView tvNextDrawIn, @NonNull TextView tvNoComments,
      @NonNull TextView tvRecentWinners, @NonNull TextView tvTimer, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalComments, @NonNull TextView tvWinners, @NonNull ImageView view) {
    this.rootView = rootView;
    this.civCircle = civCircle;
    this.clDrawTimer = clDrawTimer;
    this.clRecent = clRecent;
    this.clWheel = clWheel;
    this.cvTimer = cvTimer;
    this.etComment = etComment;
    this.ivClose = ivClose;
    this.ivFacebook = ivFacebook;
    this.ivHeart = ivHeart;
    this.ivInstagram = ivInstagram;
    this.ivLogo = ivLogo;
    this.ivSend = ivSend;
    this.ivTiktok = ivTiktok;
    this.ivYoutube = ivYoutube;
    this.llFollow = llFollow;
    this.luckyWheelView = luckyWheelView;
    this.pbNotification = pbNotification;
    this.rvLiveComments = rvLiveComments;
    this.rvRecentWinners = rvRecentWinners;
    this.rvWinners = rvWinners;
    this.svRewards = svRewards;
    this.tvCommentsTitle = tvCommentsTitle;
    this.tvCounter = tvCounter;
    this.tvLiveCount = tvLiveCount;
    this.tvNextDrawIn = tvNextDrawIn;
    this.tvNoComments = tvNoComments;
    this.tvRecentWinners = tvRecentWinners;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
    this.tvTotalComments = tvTotalComments;
    this.tvWinners = tvWinners;
    this.view = view;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root's XML layout params are not
   * resolved against any container, and the tree is left unattached.
   */
  @NonNull
  public static ActivityLuckyDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLuckyDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with false, and attaching is done by hand below. This way
    // LayoutInflater returns the inflated root rather than parent, and bind needs that root as its
    // argument.
    View root = inflater.inflate(R.layout.activity_lucky_draw, parent, false);
    // parent may be null only when attachToParent is false. With true and a null parent, addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view already inflated from activity_lucky_draw. The root must be a ConstraintLayout,
   * or the cast in the final return throws ClassCastException.
   */
  @NonNull
  public static ActivityLuckyDrawBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below. Because id is
    // assigned before each lookup, after a break it holds exactly the id whose lookup came back
    // null.
    missingId: {
      // Example: if civCircle and clDrawTimer resolve but clRecent does not, the break fires with
      // id equal to R.id.clRecent. The message names that entry even if later views are also
      // missing.
      id = R.id.civCircle;
      // A lookup returns null only when no view carries the id. If a view of another type holds
      // the id, the generic cast fails with ClassCastException at this assignment instead of
      // reaching the break.
      CircleImageView civCircle = ViewBindings.findChildViewById(rootView, id);
      if (civCircle == null) {
        break missingId;
      }

      id = R.id.clDrawTimer;
      ConstraintLayout clDrawTimer = ViewBindings.findChildViewById(rootView, id);
      if (clDrawTimer == null) {
        break missingId;
      }

      id = R.id.clRecent;
      ConstraintLayout clRecent = ViewBindings.findChildViewById(rootView, id);
      if (clRecent == null) {
        break missingId;
      }

      id = R.id.clWheel;
      ConstraintLayout clWheel = ViewBindings.findChildViewById(rootView, id);
      if (clWheel == null) {
        break missingId;
      }

      id = R.id.cvTimer;
      CardView cvTimer = ViewBindings.findChildViewById(rootView, id);
      if (cvTimer == null) {
        break missingId;
      }

      id = R.id.etComment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivFacebook;
      ImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.ivHeart;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.ivInstagram;
      ImageView ivInstagram = ViewBindings.findChildViewById(rootView, id);
      if (ivInstagram == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.ivTiktok;
      ImageView ivTiktok = ViewBindings.findChildViewById(rootView, id);
      if (ivTiktok == null) {
        break missingId;
      }

      id = R.id.ivYoutube;
      ImageView ivYoutube = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutube == null) {
        break missingId;
      }

      id = R.id.llFollow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.luckyWheelView;
      LuckyWheel luckyWheelView = ViewBindings.findChildViewById(rootView, id);
      if (luckyWheelView == null) {
        break missingId;
      }

      id = R.id.pbNotification;
      // Fetched as a plain View because this id marks an included layout. Its own binding class
      // then resolves the children inside it.
      View pbNotification = ViewBindings.findChildViewById(rootView, id);
      if (pbNotification == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything the nested bind throws propagates before
      // the later ids are checked.
      CustomProgressDialogBinding binding_pbNotification = CustomProgressDialogBinding.bind(pbNotification);

      id = R.id.rvLiveComments;
      RecyclerView rvLiveComments = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveComments == null) {
        break missingId;
      }

      id = R.id.rvRecentWinners;
      RecyclerView rvRecentWinners = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentWinners == null) {
        break missingId;
      }

      id = R.id.rvWinners;
      RecyclerView rvWinners = ViewBindings.findChildViewById(rootView, id);
      if (rvWinners == null) {
        break missingId;
      }

      id = R.id.svRewards;
      NestedScrollView svRewards = ViewBindings.findChildViewById(rootView, id);
      if (svRewards == null) {
        break missingId;
      }

      id = R.id.tvCommentsTitle;
      TextView tvCommentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsTitle == null) {
        break missingId;
      }

      id = R.id.tvCounter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tvLiveCount;
      TextView tvLiveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveCount == null) {
        break missingId;
      }

      id = R.id.tvNextDrawIn;
      ImageView tvNextDrawIn = ViewBindings.findChildViewById(rootView, id);
      if (tvNextDrawIn == null) {
        break missingId;
      }

      id = R.id.tvNoComments;
      TextView tvNoComments = ViewBindings.findChildViewById(rootView, id);
      if (tvNoComments == null) {
        break missingId;
      }

      id = R.id.tvRecentWinners;
      TextView tvRecentWinners = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentWinners == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalComments;
      TextView tvTotalComments = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalComments == null) {
        break missingId;
      }

      id = R.id.tvWinners;
      TextView tvWinners = ViewBindings.findChildViewById(rootView, id);
      if (tvWinners == null) {
        break missingId;
      }

      id = R.id.view;
      ImageView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all 32 lookups succeeded. The argument order must match the
      // constructor's parameter list, because many neighbours share a type and a swap would still
      // compile.
      return new ActivityLuckyDrawBinding((ConstraintLayout) rootView, civCircle, clDrawTimer,
          clRecent, clWheel, cvTimer, etComment, ivClose, ivFacebook, ivHeart, ivInstagram, ivLogo,
          ivSend, ivTiktok, ivYoutube, llFollow, luckyWheelView, binding_pbNotification,
          rvLiveComments, rvRecentWinners, rvWinners, svRewards, tvCommentsTitle, tvCounter,
          tvLiveCount, tvNextDrawIn, tvNoComments, tvRecentWinners, tvTimer, tvTitle,
          tvTotalComments, tvWinners, view);
    }
    // Turns the integer id into its full resource name, in package:type/entry form, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that drops or renames any required id therefore fails here at bind time, not later
    // when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
