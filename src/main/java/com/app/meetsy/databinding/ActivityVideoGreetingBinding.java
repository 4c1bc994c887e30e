/*
 * Builds a typed holder for the activity_video_greeting layout. The inflate overloads create the
 * view tree from that layout and pass its root to bind. bind finds each required child by id,
 * wraps the header and progress includes in their own bindings, and passes everything to the
 * private constructor. If any lookup finds nothing, construction stops with a NullPointerException
 * naming the first missing id.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meetsy.R;

public final class ActivityVideoGreetingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnPlayVideo;

  @NonNull
  public final LinearLayout btnRecordNewVideo;

  /**
   * Holds a nested HeaderLayoutBinding rather than a view, so the header's children are reached
   * through this field.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final ImageView ivDeleteVideo;

  @NonNull
  public final ImageView ivImage;

  /**
   * Also a nested binding, built by CustomProgressDialogBinding.bind from the included view found
   * under the pbVideo id.
   */
  @NonNull
  public final CustomProgressDialogBinding pbVideo;

  @NonNull
  public final TextView tvSubTitle;

  private ActivityVideoGreetingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnPlayVideo, @NonNull LinearLayout btnRecordNewVideo,
      @NonNull HeaderLayoutBinding header, @NonNull ImageView ivDeleteVideo,
      @NonNull ImageView ivImage, @NonNull CustomProgressDialogBinding pbVideo,
      @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.btnPlayVideo = btnPlayVideo;
    this.btnRecordNewVideo = btnRecordNewVideo;
    this.header = header;
    this.ivDeleteVideo = ivDeleteVideo;
    this.ivImage = ivImage;
    this.pbVideo = pbVideo;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoGreetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoGreetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root; attaching, when
    // requested, happens on the next line.
    View root = inflater.inflate(R.layout.activity_video_greeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoGreetingBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnPlayVideo;
      LinearLayout btnPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayVideo == null) {
        break missingId;
      }

      id = R.id.btnRecordNewVideo;
      LinearLayout btnRecordNewVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordNewVideo == null) {
        break missingId;
      }

      // The header include is looked up as a plain View, so its absence breaks out with this id
      // before the nested bind runs.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind checks the header's own children and throws from there if one of them is
      // missing.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.ivDeleteVideo;
      ImageView ivDeleteVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteVideo == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.pbVideo;
      View pbVideo = ViewBindings.findChildViewById(rootView, id);
      if (pbVideo == null) {
        break missingId;
      }
      // Runs only after the pbVideo view was found, so the nested bind always receives a non-null
      // view.
      CustomProgressDialogBinding binding_pbVideo = CustomProgressDialogBinding.bind(pbVideo);

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root is of
      // another type.
      return new ActivityVideoGreetingBinding((ConstraintLayout) rootView, btnPlayVideo,
          btnRecordNewVideo, binding_header, ivDeleteVideo, ivImage, binding_pbVideo, tvSubTitle);
    }
    // Reached only by a break, with id still holding the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
