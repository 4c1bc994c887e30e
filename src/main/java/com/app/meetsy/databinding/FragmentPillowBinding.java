/*
 * Binds the pillow list screen's layout to typed fields, including three nested bindings for
 * included sub-layouts. inflate turns the fragment_pillow layout into views and passes the root to
 * bind, which fetches each required child by id in field order. For the load-more row, the no-data
 * layout and the progress view, bind wraps the found view with that layout's own binding class
 * before going on. A binding is returned only when every lookup succeeds; otherwise bind throws a
 * NullPointerException naming the id that failed first.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentPillowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final CircleImageView ivCoin;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ConstraintLayout llOnline;

  @NonNull
  public final LinearLayout llTab;

  /**
   * Wraps the included load-more row rather than exposing it as a plain View, so callers reach its
   * children through this nested binding.
   */
  @NonNull
  public final RowLoadMoreBinding loadMore;

  @NonNull
  public final NoDataLayoutBinding noDataLayout;

  @NonNull
  public final CustomProgressDialogBinding pbBlimps;

  @NonNull
  public final RecyclerView rvPillow;

  @NonNull
  public final SwipeRefreshLayout srlPillow;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvAway;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvPurchaseCoins;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  private FragmentPillowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull CircleImageView ivCoin, @NonNull ImageView ivEdit,
      @NonNull ConstraintLayout llOnline, @NonNull LinearLayout llTab,
      @NonNull RowLoadMoreBinding loadMore, @NonNull NoDataLayoutBinding noDataLayout,
      @NonNull CustomProgressDialogBinding pbBlimps, @NonNull RecyclerView rvPillow,
      @NonNull SwipeRefreshLayout srlPillow, @NonNull TextView tvAvailable,
      @NonNull TextView tvAway, @NonNull TextView tvDay, @NonNull TextView tvFilter,
      @NonNull TextView tvPurchaseCoins, @NonNull View v1, @NonNull View v2) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.ivCoin = ivCoin;
    this.ivEdit = ivEdit;
    this.llOnline = llOnline;
    this.llTab = llTab;
    this.loadMore = loadMore;
    this.noDataLayout = noDataLayout;
    this.pbBlimps = pbBlimps;
    this.rvPillow = rvPillow;
    this.srlPillow = srlPillow;
    this.tvAvailable = tvAvailable;
    this.tvAway = tvAway;
    this.tvDay = tvDay;
    this.tvFilter = tvFilter;
    this.tvPurchaseCoins = tvPurchaseCoins;
    this.v1 = v1;
    this.v2 = v2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPillowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPillowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to derive layout params. Attaching is a separate addView step,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pillow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPillowBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten just before each lookup, so after a break it still holds the id whose view
    // was null. With clMain through llTab found but loadMore absent, id equals R.id.loadMore when
    // control reaches the throw.
    missingId: {
      id = R.id.clMain;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      CircleImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.llOnline;
      ConstraintLayout llOnline = ViewBindings.findChildViewById(rootView, id);
      if (llOnline == null) {
        break missingId;
      }

      id = R.id.llTab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.loadMore;
      View loadMore = ViewBindings.findChildViewById(rootView, id);
      if (loadMore == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include is found, so a view missing inside the
      // load-more layout throws from RowLoadMoreBinding before the later ids here are checked.
      RowLoadMoreBinding binding_loadMore = RowLoadMoreBinding.bind(loadMore);

      id = R.id.noDataLayout;
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      // Same pattern for the no-data include: its own bind must succeed before the search moves on
      // to pbBlimps.
      NoDataLayoutBinding binding_noDataLayout = NoDataLayoutBinding.bind(noDataLayout);

      id = R.id.pbBlimps;
      View pbBlimps = ViewBindings.findChildViewById(rootView, id);
      if (pbBlimps == null) {
        break missingId;
      }
      CustomProgressDialogBinding binding_pbBlimps = CustomProgressDialogBinding.bind(pbBlimps);

      id = R.id.rvPillow;
      RecyclerView rvPillow = ViewBindings.findChildViewById(rootView, id);
      if (rvPillow == null) {
        break missingId;
      }

      id = R.id.srlPillow;
      SwipeRefreshLayout srlPillow = ViewBindings.findChildViewById(rootView, id);
      if (srlPillow == null) {
        break missingId;
      }

      id = R.id.tvAvailable;
      TextView tvAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = R.id.tvAway;
      TextView tvAway = ViewBindings.findChildViewById(rootView, id);
      if (tvAway == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvPurchaseCoins;
      TextView tvPurchaseCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseCoins == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      // The root cast happens only here, after every child was found, so a root of the wrong type
      // fails with ClassCastException rather than the missing-view error.
      return new FragmentPillowBinding((ConstraintLayout) rootView, clMain, ivCoin, ivEdit,
          llOnline, llTab, binding_loadMore, binding_noDataLayout, binding_pbBlimps, rvPillow,
          srlPillow, tvAvailable, tvAway, tvDay, tvFilter, tvPurchaseCoins, v1, v2);
    }
    // Reached only by a break. The resource name lets the message point at the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
