/*
 * Wraps the thanks layout, which holds a single required button. inflate builds the view from
 * R.layout.activity_thanks and passes its root to bind. bind checks that the btnGo child exists
 * before constructing the object.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

public final class ActivityThanksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnGo;

  private ActivityThanksBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnGo) {
    this.rootView = rootView;
    this.btnGo = btnGo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThanksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. Attaching happens via addView only
    // when requested, and a null parent with true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_thanks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThanksBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With a single lookup, the labeled block simply routes a missing btnGo to the error below.
    missingId: {
      id = R.id.btnGo;
      AppCompatButton btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      return new ActivityThanksBinding((ConstraintLayout) rootView, btnGo);
    }
    // Converts the numeric ID to its resource name for the message. When this line is reached, id
    // can only be R.id.btnGo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
