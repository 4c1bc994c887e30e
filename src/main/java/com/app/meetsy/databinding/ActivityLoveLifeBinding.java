/*
 * Binds the love-life screen layout to a continue button, a RecyclerView and two nested bindings
 * for the included header and progress subtrees. Inflation ends in bind, which checks the four IDs
 * in order and throws a NullPointerException naming the first one missing. As a result, the
 * private constructor only ever receives non-null values.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

public final class ActivityLoveLifeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final CustomProgressDialogBinding pbLoveLife;

  /**
   * The RecyclerView is only located here; this class does not set its adapter.
   */
  @NonNull
  public final RecyclerView rvLoveLife;

  private ActivityLoveLifeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull HeaderLayoutBinding header,
      @NonNull CustomProgressDialogBinding pbLoveLife, @NonNull RecyclerView rvLoveLife) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.header = header;
    this.pbLoveLife = pbLoveLife;
    this.rvLoveLife = rvLoveLife;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoveLifeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoveLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root; the parent supplies layout
    // parameters and is attached to below only on request.
    View root = inflater.inflate(R.layout.activity_love_life, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoveLifeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null lookup breaks out of this block and skips construction; id keeps the ID that failed.
    missingId: {
      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header view is converted into its own binding, whose bind may throw for views missing
      // inside it.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.pbLoveLife;
      View pbLoveLife = ViewBindings.findChildViewById(rootView, id);
      if (pbLoveLife == null) {
        break missingId;
      }
      CustomProgressDialogBinding binding_pbLoveLife = CustomProgressDialogBinding.bind(pbLoveLife);

      id = R.id.rvLoveLife;
      RecyclerView rvLoveLife = ViewBindings.findChildViewById(rootView, id);
      if (rvLoveLife == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityLoveLifeBinding((ConstraintLayout) rootView, btnContinue, binding_header,
          binding_pbLoveLife, rvLoveLife);
    }
    // Example: with btnContinue and header found but pbLoveLife absent, the message ends with a
    // name of the form package:id/pbLoveLife.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
