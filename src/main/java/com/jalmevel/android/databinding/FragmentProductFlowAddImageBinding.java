/*
 * Binds the views of the fragment_product_flow_add_image layout, whose root is a ConstraintLayout,
 * to seven typed final fields. Either inflate overload inflates the layout and passes its root to
 * bind. bind looks up each child in a fixed order and builds the binding only when all of them are
 * found; otherwise it throws naming the first missing ID.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalmevel.android.R;
import com.jalmevel.android.views.image_editor.ProductFrontView;

public final class FragmentProductFlowAddImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProductFrontView cardView;

  @NonNull
  public final FloatingActionButton floatingActionButtonVideo;

  @NonNull
  public final ImageView icAddImage;

  @NonNull
  public final ConstraintLayout loading;

  @NonNull
  public final LottieAnimationView lottieProgressBar;

  @NonNull
  public final MaterialButton progressCta;

  @NonNull
  public final TextView progressText;

  /**
   * Private, so bind is the only way in. Its arguments are stored unchanged, and bind guarantees
   * none is null.
   */
  private FragmentProductFlowAddImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProductFrontView cardView,
      @NonNull FloatingActionButton floatingActionButtonVideo, @NonNull ImageView icAddImage,
      @NonNull ConstraintLayout loading, @NonNull LottieAnimationView lottieProgressBar,
      @NonNull MaterialButton progressCta, @NonNull TextView progressText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.floatingActionButtonVideo = floatingActionButtonVideo;
    this.icAddImage = icAddImage;
    this.loading = loading;
    this.lottieProgressBar = lottieProgressBar;
    this.progressCta = progressCta;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductFlowAddImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so bind gets the layout's own root, then calls addView by hand.
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentProductFlowAddImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_flow_add_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductFlowAddImageBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out
    // with its ID so the error can name it.
    int id;
    // Each break skips the return, leaving id at the lookup that failed.
    missingId: {
      id = R.id.card_view;
      // card_view is the same R.id constant the postcard binding uses. Each binding searches only
      // under its own root, and here the found view must be a ProductFrontView or the assignment
      // throws ClassCastException.
      ProductFrontView cardView = ViewBindings.findChildViewById(rootView, R.id.card_view);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.floating_action_button_video;
      FloatingActionButton floatingActionButtonVideo = ViewBindings.findChildViewById(rootView, R.id.floating_action_button_video);
      if (floatingActionButtonVideo == null) {
        break missingId;
      }

      id = R.id.ic_add_image;
      ImageView icAddImage = ViewBindings.findChildViewById(rootView, R.id.ic_add_image);
      if (icAddImage == null) {
        break missingId;
      }

      id = R.id.loading;
      ConstraintLayout loading = ViewBindings.findChildViewById(rootView, R.id.loading);
      if (loading == null) {
        break missingId;
      }

      id = R.id.lottie_progress_bar;
      LottieAnimationView lottieProgressBar = ViewBindings.findChildViewById(rootView, R.id.lottie_progress_bar);
      if (lottieProgressBar == null) {
        break missingId;
      }

      id = R.id.progress_cta;
      MaterialButton progressCta = ViewBindings.findChildViewById(rootView, R.id.progress_cta);
      if (progressCta == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, R.id.progress_text);
      if (progressText == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a ConstraintLayout. It runs only after all
      // seven lookups have succeeded.
      return new FragmentProductFlowAddImageBinding((ConstraintLayout) rootView, cardView,
          floatingActionButtonVideo, icAddImage, loading, lottieProgressBar, progressCta,
          progressText);
    }
    // The message names the first missing ID, e.g. "com.jalmevel.android:id/loading".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
