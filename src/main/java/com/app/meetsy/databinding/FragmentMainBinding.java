/*
 * Binds a RelativeLayout holding three buttons named for pausing, playing and starting a recording
 * to typed final fields. inflate creates the view tree and passes it to bind; bind looks each
 * button up once, and a missing one becomes a NullPointerException naming its resource instead of
 * a null field.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

/**
 * A view binding for {@link android.widget.RelativeLayout RelativeLayout}.
 */
public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonPauseRecording;

  @NonNull
  public final Button buttonPlayRecording;

  @NonNull
  public final Button buttonStartRecording;

  private FragmentMainBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonPauseRecording, @NonNull Button buttonPlayRecording,
      @NonNull Button buttonStartRecording) {
    this.rootView = rootView;
    this.buttonPauseRecording = buttonPauseRecording;
    this.buttonPlayRecording = buttonPlayRecording;
    this.buttonStartRecording = buttonStartRecording;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done by addView below and
    // throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    // Breaking this label skips the constructor; id then still names the button whose lookup
    // failed, e.g. R.id.buttonPlayRecording if only the pause button was found.
    missingId: {
      id = R.id.buttonPauseRecording;
      Button buttonPauseRecording = ViewBindings.findChildViewById(rootView, id);
      if (buttonPauseRecording == null) {
        break missingId;
      }

      id = R.id.buttonPlayRecording;
      Button buttonPlayRecording = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlayRecording == null) {
        break missingId;
      }

      id = R.id.buttonStartRecording;
      Button buttonStartRecording = ViewBindings.findChildViewById(rootView, id);
      if (buttonStartRecording == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new FragmentMainBinding((RelativeLayout) rootView, buttonPauseRecording,
          buttonPlayRecording, buttonStartRecording);
    }
    // getResourceName turns the int id into its package:type/name form for the message, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
