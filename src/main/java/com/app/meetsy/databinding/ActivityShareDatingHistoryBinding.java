/*
 * Binds the share-dating-history layout, exposing a button, two text views and two included
 * sub-layouts. The inflate overloads build the view tree from
 * R.layout.activity_share_dating_history and then call bind. bind can also be called on its own
 * for an existing view. bind resolves each ID in a fixed order, turns the included views into
 * nested bindings, and stops at the first ID that is absent.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

public final class ActivityShareDatingHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final HeaderLayoutBinding header;

  /**
   * Holds the included progress layout's binding, not the raw view. Its root is reached through
   * getRoot().
   */
  @NonNull
  public final CustomProgressDialogBinding pbNotification;

  @NonNull
  public final TextView tvScreenshot1;

  @NonNull
  public final TextView tvScreenshot2;

  /**
   * Reached only from bind, after every lookup has produced a non-null view.
   */
  private ActivityShareDatingHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull HeaderLayoutBinding header,
      @NonNull CustomProgressDialogBinding pbNotification, @NonNull TextView tvScreenshot1,
      @NonNull TextView tvScreenshot2) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.header = header;
    this.pbNotification = pbNotification;
    this.tvScreenshot1 = tvScreenshot1;
    this.tvScreenshot2 = tvScreenshot2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareDatingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareDatingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is never passed to the inflater. Attaching is done separately below, and
    // passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_share_dating_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareDatingHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup skip straight to the error path, with id still
    // holding the ID that was being looked up.
    missingId: {
      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.pbNotification;
      View pbNotification = ViewBindings.findChildViewById(rootView, id);
      if (pbNotification == null) {
        break missingId;
      }
      // Delegates to CustomProgressDialogBinding.bind, which checks only for null and casts the
      // included root to ConstraintLayout.
      CustomProgressDialogBinding binding_pbNotification = CustomProgressDialogBinding.bind(pbNotification);

      id = R.id.tvScreenshot1;
      TextView tvScreenshot1 = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenshot1 == null) {
        break missingId;
      }

      id = R.id.tvScreenshot2;
      TextView tvScreenshot2 = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenshot2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new ActivityShareDatingHistoryBinding((ConstraintLayout) rootView, btnNext,
          binding_header, binding_pbNotification, tvScreenshot1, tvScreenshot2);
    }
    // The failing ID is the first absent one in lookup order. Example: if both tvScreenshot1 and
    // tvScreenshot2 are missing, only tvScreenshot1 is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
