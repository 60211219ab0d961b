/*
 * Wraps the how-to video player screen's view tree in an object holding a video view, its two
 * containers and a background view. The inflate overloads build the tree from the app's layout and
 * pass the root to bind. bind looks up the four children in order and throws on the first one
 * missing; otherwise it casts the root to ConstraintLayout and constructs the binding.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instabug.all.R;

/**
 * All four child fields are checked for null in bind, so none is null after construction.
 */
public final class ActivityHowToVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final FrameLayout videoViewContainer;

  @NonNull
  public final FrameLayout videoViewContainerBg;

  private ActivityHowToVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull VideoView videoView,
      @NonNull FrameLayout videoViewContainer, @NonNull FrameLayout videoViewContainerBg) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.videoView = videoView;
    this.videoViewContainer = videoViewContainer;
    this.videoViewContainerBg = videoViewContainerBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHowToVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned with no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHowToVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named through the fully qualified app R class, because the bare R in this file
    // refers to the imported class.
    View root = inflater.inflate(com.jalmevel.android.R.layout.activity_how_to_video_player,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHowToVideoPlayerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    int id;
    // Each failed check leaves id set to the lookup that failed and jumps to the error code after
    // this block.
    missingId: {
      id = com.jalmevel.android.R.id.backgroundView;
      View backgroundView = rootView.findViewById(id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = com.jalmevel.android.R.id.video_view_container;
      FrameLayout videoViewContainer = rootView.findViewById(id);
      if (videoViewContainer == null) {
        break missingId;
      }

      id = com.jalmevel.android.R.id.video_view_container_bg;
      FrameLayout videoViewContainerBg = rootView.findViewById(id);
      if (videoViewContainerBg == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a ConstraintLayout;
      // it happens only after every child was found.
      return new ActivityHowToVideoPlayerBinding((ConstraintLayout) rootView, backgroundView,
          videoView, videoViewContainer, videoViewContainerBg);
    }
    // The message names the missing view by its full resource name, so the first absent child can
    // be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
