/*
 * Binds the row_load_more layout, whose root LinearLayout is also exposed as llLoadMore, together
 * with a ProgressBar and a TextView found among its children. Both inflate methods feed bind,
 * which throws if either child id is absent.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

public final class RowLoadMoreBinding implements ViewBinding {
  /**
   * rootView and llLoadMore refer to the same object, because bind casts the root and passes it
   * for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLoadMore;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvNoMoreData;

  private RowLoadMoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLoadMore,
      @NonNull ProgressBar progressBar, @NonNull TextView tvNoMoreData) {
    this.rootView = rootView;
    this.llLoadMore = llLoadMore;
    this.progressBar = progressBar;
    this.tvNoMoreData = tvNoMoreData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; parent, when non-null, still
    // supplies layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.row_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLoadMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No lookup is done for llLoadMore because it is the root itself and findChildViewById only
      // searches below the root; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      LinearLayout llLoadMore = (LinearLayout) rootView;
      // Lookup order decides which id is reported: progressBar is checked before tvNoMoreData.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvNoMoreData;
      TextView tvNoMoreData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMoreData == null) {
        break missingId;
      }

      return new RowLoadMoreBinding((LinearLayout) rootView, llLoadMore, progressBar, tvNoMoreData);
    }
    // id still holds whichever lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
