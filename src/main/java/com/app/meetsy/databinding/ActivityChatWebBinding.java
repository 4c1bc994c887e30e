/*
 * Binds the activity_chat_web layout, whose root FrameLayout is the only view it references.
 * inflate hands that root to bind, and bind does no descendant lookup.
 */
package com.app.meetsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.meetsy.R;

public final class ActivityChatWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flChats;

  private ActivityChatWebBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flChats) {
    this.rootView = rootView;
    this.flChats = flChats;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatWebBinding bind(@NonNull View rootView) {
    // The explicit check is the only validation here, because no child lookup runs that could fail
    // first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flChats is the root itself, so flChats and getRoot() return the same FrameLayout. A root of
    // any other type throws a ClassCastException.
    FrameLayout flChats = (FrameLayout) rootView;

    return new ActivityChatWebBinding((FrameLayout) rootView, flChats);
  }
}
