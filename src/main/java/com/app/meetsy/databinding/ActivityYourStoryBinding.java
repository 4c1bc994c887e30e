/*
 * Binds the your-story layout to typed fields for its continue button, text input and two text
 * views, plus the included header and progress layouts. Inflation and binding are split: inflate
 * creates the tree from R.layout.activity_your_story and delegates to bind, which can also be
 * called on a root that is already inflated. bind checks each id in field declaration order and
 * throws a NullPointerException with the resource name of the first one absent.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

public final class ActivityYourStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final EditText etDescribe;

  @NonNull
  public final HeaderLayoutBinding header;

  /**
   * Binding wrapper of the included progress layout, built from the view found under R.id.pbStory.
   */
  @NonNull
  public final CustomProgressDialogBinding pbStory;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  private ActivityYourStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull EditText etDescribe,
      @NonNull HeaderLayoutBinding header, @NonNull CustomProgressDialogBinding pbStory,
      @NonNull TextView tvNumber, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.etDescribe = etDescribe;
    this.header = header;
    this.pbStory = pbStory;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root is returned unattached and the caller decides where to add
   * it.
   */
  @NonNull
  public static ActivityYourStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYourStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which is what bind needs,
    // even when attachToParent then adds it.
    View root = inflater.inflate(R.layout.activity_your_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYourStoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.etDescribe;
      // The generic lookup casts to EditText, so a view of another class under this id throws
      // ClassCastException rather than reaching the missing-id path.
      EditText etDescribe = ViewBindings.findChildViewById(rootView, id);
      if (etDescribe == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.pbStory;
      View pbStory = ViewBindings.findChildViewById(rootView, id);
      if (pbStory == null) {
        break missingId;
      }
      // Wrapping comes right after the null check, so CustomProgressDialogBinding.bind never
      // receives null.
      CustomProgressDialogBinding binding_pbStory = CustomProgressDialogBinding.bind(pbStory);

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityYourStoryBinding((ConstraintLayout) rootView, btnContinue, etDescribe,
          binding_header, binding_pbStory, tvNumber, tvTitle);
    }
    // id is the last value assigned before the break, which is the first missing view in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
