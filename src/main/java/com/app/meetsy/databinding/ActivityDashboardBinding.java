/*
 * Typed view holder for the dashboard layout. There are no includes here: bind finds seventeen
 * child views by id in a fixed order and passes them to the private constructor, so every public
 * field is final and non-null. inflate builds the tree and always routes it through bind. When an
 * id is missing, the lookup stops at the first one and throws a NullPointerException carrying that
 * id's resource name. getRoot returns the ConstraintLayout root.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

public final class ActivityDashboardBinding implements ViewBinding {
  /**
   * Root view, exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout, so it can serve as a container for child views.
   */
  @NonNull
  public final FrameLayout flDashBoard;

  @NonNull
  public final ImageView ivConnections;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivInbox;

  @NonNull
  public final ImageView ivMatches;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llInbox;

  @NonNull
  public final LinearLayout llMatches;

  @NonNull
  public final LinearLayout llProfile;

  @NonNull
  public final LinearLayout llTribe;

  @NonNull
  public final TextView tvConnections;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvInbox;

  @NonNull
  public final TextView tvMatches;

  @NonNull
  public final TextView tvProfile;

  /**
   * Typed as VideoView, so the video calls of that class are reachable directly on this field.
   */
  @NonNull
  public final VideoView vvPillow;

  /**
   * Private: only bind calls it, with views already checked for null.
   */
  private ActivityDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flDashBoard, @NonNull ImageView ivConnections, @NonNull ImageView ivHome,
      @NonNull ImageView ivInbox, @NonNull ImageView ivMatches, @NonNull ImageView ivProfile,
      @NonNull LinearLayout llHome, @NonNull LinearLayout llInbox, @NonNull LinearLayout llMatches,
      @NonNull LinearLayout llProfile, @NonNull LinearLayout llTribe,
      @NonNull TextView tvConnections, @NonNull TextView tvHome, @NonNull TextView tvInbox,
      @NonNull TextView tvMatches, @NonNull TextView tvProfile, @NonNull VideoView vvPillow) {
    this.rootView = rootView;
    this.flDashBoard = flDashBoard;
    this.ivConnections = ivConnections;
    this.ivHome = ivHome;
    this.ivInbox = ivInbox;
    this.ivMatches = ivMatches;
    this.ivProfile = ivProfile;
    this.llHome = llHome;
    this.llInbox = llInbox;
    this.llMatches = llMatches;
    this.llProfile = llProfile;
    this.llTribe = llTribe;
    this.tvConnections = tvConnections;
    this.tvHome = tvHome;
    this.tvInbox = tvInbox;
    this.tvMatches = tvMatches;
    this.tvProfile = tvProfile;
    this.vvPillow = vvPillow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root is attached nowhere and carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so the root takes parent's layout params;
    // attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores id before searching, so a break leaves id at the first missing view's id,
    // later views unchecked.
    missingId: {
      id = R.id.flDashBoard;
      FrameLayout flDashBoard = ViewBindings.findChildViewById(rootView, id);
      if (flDashBoard == null) {
        break missingId;
      }

      id = R.id.ivConnections;
      ImageView ivConnections = ViewBindings.findChildViewById(rootView, id);
      if (ivConnections == null) {
        break missingId;
      }

      id = R.id.ivHome;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ivInbox;
      ImageView ivInbox = ViewBindings.findChildViewById(rootView, id);
      if (ivInbox == null) {
        break missingId;
      }

      id = R.id.ivMatches;
      ImageView ivMatches = ViewBindings.findChildViewById(rootView, id);
      if (ivMatches == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.llHome;
      LinearLayout llHome = ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.llInbox;
      LinearLayout llInbox = ViewBindings.findChildViewById(rootView, id);
      if (llInbox == null) {
        break missingId;
      }

      id = R.id.llMatches;
      LinearLayout llMatches = ViewBindings.findChildViewById(rootView, id);
      if (llMatches == null) {
        break missingId;
      }

      id = R.id.llProfile;
      LinearLayout llProfile = ViewBindings.findChildViewById(rootView, id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.llTribe;
      LinearLayout llTribe = ViewBindings.findChildViewById(rootView, id);
      if (llTribe == null) {
        break missingId;
      }

      id = R.id.tvConnections;
      TextView tvConnections = ViewBindings.findChildViewById(rootView, id);
      if (tvConnections == null) {
        break missingId;
      }

      id = R.id.tvHome;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvInbox;
      TextView tvInbox = ViewBindings.findChildViewById(rootView, id);
      if (tvInbox == null) {
        break missingId;
      }

      id = R.id.tvMatches;
      TextView tvMatches = ViewBindings.findChildViewById(rootView, id);
      if (tvMatches == null) {
        break missingId;
      }

      id = R.id.tvProfile;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means all seventeen views were found.
      id = R.id.vvPillow;
      VideoView vvPillow = ViewBindings.findChildViewById(rootView, id);
      if (vvPillow == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; another type throws
      // ClassCastException.
      return new ActivityDashboardBinding((ConstraintLayout) rootView, flDashBoard, ivConnections,
          ivHome, ivInbox, ivMatches, ivProfile, llHome, llInbox, llMatches, llProfile, llTribe,
          tvConnections, tvHome, tvInbox, tvMatches, tvProfile, vvPillow);
    }
    // getResourceName yields package:type/entry, so a missing llTribe gives a message ending in
    // id/llTribe.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
