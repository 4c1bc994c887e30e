/*
 * Gives typed access to the five buttons and one text view of the activity_audio_record_test
 * layout, whose root is a LinearLayout. Both inflate overloads create the layout and pass its root
 * to bind. bind finds each view by id and constructs the binding only when all six are present;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

public final class ActivityAudioRecordTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnPauseRecording;

  @NonNull
  public final AppCompatButton btnPlay;

  @NonNull
  public final AppCompatButton btnRecorf;

  @NonNull
  public final AppCompatButton btnStop;

  @NonNull
  public final AppCompatButton btnStopplay;

  @NonNull
  public final TextView text;

  /**
   * Reached only from bind after all six lookups succeed, so no field is ever null.
   */
  private ActivityAudioRecordTestBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnPauseRecording, @NonNull AppCompatButton btnPlay,
      @NonNull AppCompatButton btnRecorf, @NonNull AppCompatButton btnStop,
      @NonNull AppCompatButton btnStopplay, @NonNull TextView text) {
    this.rootView = rootView;
    this.btnPauseRecording = btnPauseRecording;
    this.btnPlay = btnPlay;
    this.btnRecorf = btnRecorf;
    this.btnStop = btnStop;
    this.btnStopplay = btnStopplay;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioRecordTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then adds the root to parent itself when attachToParent is
   * true, which needs a non-null parent; parent is still passed so the root gets layout params
   * from it.
   */
  @NonNull
  public static ActivityAudioRecordTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_audio_record_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each search so a failed lookup leaves the labelled block with that id for the
   * error message. Lookups run in field order, so with both btn_play and text missing the message
   * names btn_play.
   */
  @NonNull
  public static ActivityAudioRecordTestBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      // The layout ids use underscores while the fields use camel case; for example,
      // btn_pauseRecording is bound to btnPauseRecording.
      id = R.id.btn_pauseRecording;
      AppCompatButton btnPauseRecording = ViewBindings.findChildViewById(rootView, id);
      if (btnPauseRecording == null) {
        break missingId;
      }

      id = R.id.btn_play;
      AppCompatButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_recorf;
      AppCompatButton btnRecorf = ViewBindings.findChildViewById(rootView, id);
      if (btnRecorf == null) {
        break missingId;
      }

      id = R.id.btn_stop;
      AppCompatButton btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.btn_stopplay;
      AppCompatButton btnStopplay = ViewBindings.findChildViewById(rootView, id);
      if (btnStopplay == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new ActivityAudioRecordTestBinding((LinearLayout) rootView, btnPauseRecording, btnPlay,
          btnRecorf, btnStop, btnStopplay, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
