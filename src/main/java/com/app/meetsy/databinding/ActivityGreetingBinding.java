/*
 * Holds typed references to the activity_greeting layout: a nested header binding and two text
 * views. bind looks up the header first, then the audio and video greeting views, and stops at the
 * first one absent. Otherwise it builds the instance whose getRoot exposes the screen's top view.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

public final class ActivityGreetingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final TextView tvAudioGreeting;

  @NonNull
  public final TextView tvVideoGreeting;

  private ActivityGreetingBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderLayoutBinding header, @NonNull TextView tvAudioGreeting,
      @NonNull TextView tvVideoGreeting) {
    this.rootView = rootView;
    this.header = header;
    this.tvAudioGreeting = tvAudioGreeting;
    this.tvVideoGreeting = tvVideoGreeting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGreetingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGreetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a true attachToParent is honoured by the explicit addView
    // below.
    View root = inflater.inflate(R.layout.activity_greeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGreetingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named below.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs before the text-view lookups, so a failure inside the header surfaces ahead of a
      // missing greeting view.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.tvAudioGreeting;
      TextView tvAudioGreeting = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioGreeting == null) {
        break missingId;
      }

      id = R.id.tvVideoGreeting;
      TextView tvVideoGreeting = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoGreeting == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout.
      return new ActivityGreetingBinding((ConstraintLayout) rootView, binding_header,
          tvAudioGreeting, tvVideoGreeting);
    }
    // id still holds the value assigned just before the failed lookup, for example
    // R.id.tvVideoGreeting when only that view is absent. getResourceName turns it into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
