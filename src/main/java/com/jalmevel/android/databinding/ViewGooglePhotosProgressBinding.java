/*
 * Binds view_google_photos_progress, a FrameLayout root holding a Lottie animation view, to typed
 * fields. The inflate overloads inflate the layout and pass its root to bind. bind requires the
 * animation child and casts the root to FrameLayout.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jalmevel.android.R;

public final class ViewGooglePhotosProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView googlePhotosProgress;

  private ViewGooglePhotosProgressBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView googlePhotosProgress) {
    this.rootView = rootView;
    this.googlePhotosProgress = googlePhotosProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGooglePhotosProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGooglePhotosProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the explicit addView below attaches the root when
    // asked, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.view_google_photos_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGooglePhotosProgressBinding bind(@NonNull View rootView) {
    // The Lottie view must be found by its id under the root. If it is absent, bind throws
    // NullPointerException carrying the resource name of google_photos_progress.
    LottieAnimationView googlePhotosProgress = ViewBindings.findChildViewById(rootView, R.id.google_photos_progress);
    if (googlePhotosProgress == null) {
      String missingId = rootView.getResources().getResourceName(R.id.google_photos_progress);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The FrameLayout cast throws ClassCastException for a root of any other type, even when the
    // animation child was found.
    return new ViewGooglePhotosProgressBinding((FrameLayout) rootView, googlePhotosProgress);
  }
}
