/*
 * Binds row_funny_me_answer, a ConstraintLayout row with an EditText, etAnswer, a LinearLayout,
 * llOptions, and three TextView views, tvNo, tvQuestion and tvYes. inflate builds the row and bind
 * resolves all five children in that order before constructing the binding, so a returned binding
 * always has every field set.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

public final class RowFunnyMeAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etAnswer;

  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvYes;

  /**
   * The three TextView parameters are positional and share a type, so swapping tvNo and tvYes
   * still compiles. bind passes them in lexicographic order: tvNo, tvQuestion, tvYes.
   */
  private RowFunnyMeAnswerBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etAnswer,
      @NonNull LinearLayout llOptions, @NonNull TextView tvNo, @NonNull TextView tvQuestion,
      @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.etAnswer = etAnswer;
    this.llOptions = llOptions;
    this.tvNo = tvNo;
    this.tvQuestion = tvQuestion;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFunnyMeAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFunnyMeAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this row's root instead of parent. A parent given here still
    // supplies its layout parameters, and attaching happens separately.
    View root = inflater.inflate(R.layout.row_funny_me_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFunnyMeAnswerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The first missing ID ends the search. If llOptions is absent, etAnswer has already been
    // found, id holds R.id.llOptions, the three text views are never searched, and the exception
    // names llOptions.
    missingId: {
      id = R.id.etAnswer;
      EditText etAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etAnswer == null) {
        break missingId;
      }

      id = R.id.llOptions;
      LinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvYes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. A different root type fails with
      // ClassCastException even when all five children exist.
      return new RowFunnyMeAnswerBinding((ConstraintLayout) rootView, etAnswer, llOptions, tvNo,
          tvQuestion, tvYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
