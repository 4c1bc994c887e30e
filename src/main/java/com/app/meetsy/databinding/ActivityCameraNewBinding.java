/*
 * Gives typed access to the three views of the activity_camera_new layout: a CameraX PreviewView,
 * an ImageView named btnRecord, and a TextView named tvTimer. Both inflate overloads end in bind,
 * which builds the binding only when all three ids resolve and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

public final class ActivityCameraNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnRecord;

  /**
   * A CameraX PreviewView, held with its own type so its preview methods need no cast.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView tvTimer;

  private ActivityCameraNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnRecord, @NonNull PreviewView previewView, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.btnRecord = btnRecord;
    this.previewView = previewView;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_camera_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each search so a failed lookup breaks out of the labelled block with the
   * missing id. With previewView absent, btnRecord is found, the second check breaks, and the
   * message names previewView.
   */
  @NonNull
  public static ActivityCameraNewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnRecord;
      ImageView btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // Reached only after all three views are found; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ActivityCameraNewBinding((ConstraintLayout) rootView, btnRecord, previewView,
          tvTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
