/*
 * Binds no_data_layout, a ConstraintLayout root holding two AppCompatButton views, btnAction and
 * btnReload, and two TextView views, tvTitle and tvSubTitle. inflate builds the tree and passes it
 * to bind, which finds all four children or throws, then keeps them in final fields reachable
 * alongside getRoot.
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

public final class NoDataLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each lookup result is assigned to the field's declared type. A view with this ID that is not
   * an AppCompatButton therefore fails in bind with ClassCastException rather than returning null.
   */
  @NonNull
  public final AppCompatButton btnAction;

  @NonNull
  public final AppCompatButton btnReload;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private NoDataLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAction, @NonNull AppCompatButton btnReload,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnReload = btnReload;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's own root for bind. Attachment to parent, when asked for, follows
    // as a separate step and needs parent to be non-null.
    View root = inflater.inflate(R.layout.no_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoDataLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Buttons are checked before the text views. If btnReload is missing, id holds R.id.btnReload
    // at the break and neither tvSubTitle nor tvTitle is searched.
    missingId: {
      id = R.id.btnAction;
      AppCompatButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnReload;
      AppCompatButton btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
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

      return new NoDataLayoutBinding((ConstraintLayout) rootView, btnAction, btnReload, tvSubTitle,
          tvTitle);
    }
    // The exception carries the resource name for the ID left in id, not the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
