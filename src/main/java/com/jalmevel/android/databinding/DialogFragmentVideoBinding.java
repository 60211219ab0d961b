/*
 * Binds the dialog_fragment_video layout, whose card root doubles as mainContainer and encloses a
 * FrameLayout that holds a VideoView. inflate builds the tree and passes it to bind, which needs
 * only two lookups because the container is the root itself.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class DialogFragmentVideoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView mainContainer;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final FrameLayout videoViewContainer;

  private DialogFragmentVideoBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView mainContainer, @NonNull VideoView videoView,
      @NonNull FrameLayout videoViewContainer) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.videoView = videoView;
    this.videoViewContainer = videoViewContainer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; attaching is done below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // mainContainer is the root cast directly rather than looked up, because the child search
      // only looks beneath the root; the field and getRoot therefore return the same object.
      MaterialCardView mainContainer = (MaterialCardView) rootView;

      // If video_view is absent, the break leaves id at R.id.video_view and video_view_container
      // is not searched.
      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.video_view_container;
      FrameLayout videoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoViewContainer == null) {
        break missingId;
      }

      return new DialogFragmentVideoBinding((MaterialCardView) rootView, mainContainer, videoView,
          videoViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
