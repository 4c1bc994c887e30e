/*
 * Gives typed, final references to the views of the activity_audio_greeting layout so callers do
 * not look them up by id. Both inflate overloads create the layout and end in bind, which can also
 * be handed a root inflated elsewhere. bind resolves the fifteen children in a fixed order and
 * wraps the header and pbAudio includes in their own binding objects. On the first id it cannot
 * find, it throws a NullPointerException naming that id instead of returning a partial binding.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

public final class ActivityAudioGreetingBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, which returns it as a ConstraintLayout
   * rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnRecord;

  @NonNull
  public final ConstraintLayout clAudio;

  /**
   * A nested binding, not a view: bind finds the view under R.id.header and passes it to
   * HeaderLayoutBinding.bind, so the children of that included layout are reached through this
   * object.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final ImageView ivCancelAudio;

  @NonNull
  public final ImageView ivDeleteAudio;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivPlayAudio;

  @NonNull
  public final ImageView ivPlayAudio1;

  @NonNull
  public final ImageView ivSendAudio;

  @NonNull
  public final ImageView ivStopAudio;

  /**
   * Also a nested binding, built by CustomProgressDialogBinding.bind from the view under
   * R.id.pbAudio.
   */
  @NonNull
  public final CustomProgressDialogBinding pbAudio;

  @NonNull
  public final TextView tvAudioGreeting;

  @NonNull
  public final TextView tvListening;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Typed as Chronometer, so callers get its base-time, start and stop methods without a cast.
   */
  @NonNull
  public final Chronometer tvTimerAudio;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so each field is set
   * once and is never null.
   */
  private ActivityAudioGreetingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnRecord, @NonNull ConstraintLayout clAudio,
      @NonNull HeaderLayoutBinding header, @NonNull ImageView ivCancelAudio,
      @NonNull ImageView ivDeleteAudio, @NonNull ImageView ivImage, @NonNull ImageView ivPlayAudio,
      @NonNull ImageView ivPlayAudio1, @NonNull ImageView ivSendAudio,
      @NonNull ImageView ivStopAudio, @NonNull CustomProgressDialogBinding pbAudio,
      @NonNull TextView tvAudioGreeting, @NonNull TextView tvListening,
      @NonNull TextView tvSubTitle, @NonNull Chronometer tvTimerAudio) {
    this.rootView = rootView;
    this.btnRecord = btnRecord;
    this.clAudio = clAudio;
    this.header = header;
    this.ivCancelAudio = ivCancelAudio;
    this.ivDeleteAudio = ivDeleteAudio;
    this.ivImage = ivImage;
    this.ivPlayAudio = ivPlayAudio;
    this.ivPlayAudio1 = ivPlayAudio1;
    this.ivSendAudio = ivSendAudio;
    this.ivStopAudio = ivStopAudio;
    this.pbAudio = pbAudio;
    this.tvAudioGreeting = tvAudioGreeting;
    this.tvListening = tvListening;
    this.tvSubTitle = tvSubTitle;
    this.tvTimerAudio = tvTimerAudio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and attachToParent false; the caller must
   * place getRoot() in a window or container itself.
   */
  @NonNull
  public static ActivityAudioGreetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the root is added to parent by hand afterwards;
   * passing parent still lets the inflater build layout params for the root. Attaching requires a
   * non-null parent.
   */
  @NonNull
  public static ActivityAudioGreetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_audio_greeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns id before searching, so when any find fails the break leaves the labelled
   * block with id holding the missing view's id and skips the constructor. For example, with
   * R.id.header absent, btnRecord and clAudio are found, the third check breaks, and the message
   * names header. rootView must itself be a ConstraintLayout, or the cast in the return throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityAudioGreetingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnRecord;
      LinearLayout btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.clAudio;
      ConstraintLayout clAudio = ViewBindings.findChildViewById(rootView, id);
      if (clAudio == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The include is wrapped as soon as it is found, so any failure inside
      // HeaderLayoutBinding.bind surfaces before the later ids are checked.
      HeaderLayoutBinding headerBinding = HeaderLayoutBinding.bind(header);

      id = R.id.ivCancelAudio;
      ImageView ivCancelAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelAudio == null) {
        break missingId;
      }

      id = R.id.ivDeleteAudio;
      ImageView ivDeleteAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteAudio == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivPlayAudio;
      ImageView ivPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayAudio == null) {
        break missingId;
      }

      id = R.id.ivPlayAudio1;
      ImageView ivPlayAudio1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayAudio1 == null) {
        break missingId;
      }

      id = R.id.ivSendAudio;
      ImageView ivSendAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivSendAudio == null) {
        break missingId;
      }

      id = R.id.ivStopAudio;
      ImageView ivStopAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivStopAudio == null) {
        break missingId;
      }

      id = R.id.pbAudio;
      View pbAudio = ViewBindings.findChildViewById(rootView, id);
      if (pbAudio == null) {
        break missingId;
      }
      CustomProgressDialogBinding pbAudioBinding = CustomProgressDialogBinding.bind(pbAudio);

      id = R.id.tvAudioGreeting;
      TextView tvAudioGreeting = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioGreeting == null) {
        break missingId;
      }

      id = R.id.tvListening;
      TextView tvListening = ViewBindings.findChildViewById(rootView, id);
      if (tvListening == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTimerAudio;
      Chronometer tvTimerAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerAudio == null) {
        break missingId;
      }

      return new ActivityAudioGreetingBinding((ConstraintLayout) rootView, btnRecord, clAudio,
          headerBinding, ivCancelAudio, ivDeleteAudio, ivImage, ivPlayAudio, ivPlayAudio1,
          ivSendAudio, ivStopAudio, pbAudioBinding, tvAudioGreeting, tvListening, tvSubTitle,
          tvTimerAudio);
    }
    // getResourceName turns the numeric id into its package:type/name form so the exception names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
