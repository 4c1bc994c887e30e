/*
 * Holds typed references to the views of the activity_why_needed layout: a button, a title text
 * and an included header that is wrapped in HeaderLayoutBinding. inflate inflates the layout
 * detached, attaches it only if asked, and then calls bind. bind resolves each id in order and
 * throws NullPointerException naming the first missing one; the root must be a ConstraintLayout.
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

public final class ActivityWhyNeededBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnGo;

  /**
   * A nested binding, so the header's own views are reached through this field rather than looked
   * up again.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final TextView tvTitle;

  private ActivityWhyNeededBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnGo, @NonNull HeaderLayoutBinding header,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.header = header;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhyNeededBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhyNeededBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the inflated layout, not the parent; the parent is
    // used only for layout params.
    View root = inflater.inflate(R.layout.activity_why_needed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhyNeededBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view, leaving its id in `id`.
    int id;
    missingId: {
      id = R.id.btnGo;
      AppCompatButton btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header's children are resolved here, before tvTitle is looked up, so a problem inside
      // the header surfaces during this bind.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the cast requires the root to be a
      // ConstraintLayout.
      return new ActivityWhyNeededBinding((ConstraintLayout) rootView, btnGo, binding_header,
          tvTitle);
    }
    // The message names the id left by the last break, for example com.app.meetsy:id/btnGo when
    // the button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
