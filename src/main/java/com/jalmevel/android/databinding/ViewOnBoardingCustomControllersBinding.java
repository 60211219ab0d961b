/*
 * Binds the view_on_boarding_custom_controllers layout, rooted at a ConstraintLayout, to four
 * ImageButtons and one plain View. inflate creates the tree and passes it to bind. bind looks up
 * exo_pause, exo_play, exo_progress_placeholder, fullscreen and volume in that order. It either
 * returns a complete instance or throws a NullPointerException naming the first missing id.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class ViewOnBoardingCustomControllersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  /**
   * Typed as plain View, so the layout can put any view class at exo_progress_placeholder. The
   * four buttons, by contrast, must be ImageButtons or bind fails on a cast.
   */
  @NonNull
  public final View exoProgressPlaceholder;

  @NonNull
  public final ImageButton fullscreen;

  @NonNull
  public final ImageButton volume;

  private ViewOnBoardingCustomControllersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay,
      @NonNull View exoProgressPlaceholder, @NonNull ImageButton fullscreen,
      @NonNull ImageButton volume) {
    this.rootView = rootView;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoProgressPlaceholder = exoProgressPlaceholder;
    this.fullscreen = fullscreen;
    this.volume = volume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOnBoardingCustomControllersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOnBoardingCustomControllersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so bind receives the layout's own root. It then adds the
    // view to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_on_boarding_custom_controllers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOnBoardingCustomControllersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // A null from any lookup breaks out here and skips the constructor call, so no instance is
    // ever built with a missing button.
    missingId: {
      id = R.id.exo_pause;
      ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_progress_placeholder;
      View exoProgressPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (exoProgressPlaceholder == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageButton fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.volume;
      ImageButton volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      return new ViewOnBoardingCustomControllersBinding((ConstraintLayout) rootView, exoPause,
          exoPlay, exoProgressPlaceholder, fullscreen, volume);
    }
    // id holds the failing lookup. If exo_play and volume were both absent, the message names
    // exo_play, the earlier of the two, and volume is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
