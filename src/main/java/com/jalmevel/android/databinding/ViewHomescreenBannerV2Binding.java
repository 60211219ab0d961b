/*
 * Binds the view_homescreen_banner_v2 layout, a ConstraintLayout root holding an ImageView, a
 * LottieAnimationView and a TextView, and exposes them as typed fields. Both inflate overloads
 * funnel into bind, which checks the three child ids in order and throws a NullPointerException
 * naming the first absent one. infoBannerRoot is the root itself, so it and getRoot refer to the
 * same object.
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
import com.jalmevel.android.R;

public final class ViewHomescreenBannerV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView infoBannerIcon;

  @NonNull
  public final LottieAnimationView infoBannerIconAnimation;

  /**
   * Filled in bind by casting the root rather than by lookup, so it is the same ConstraintLayout
   * held in rootView.
   */
  @NonNull
  public final ConstraintLayout infoBannerRoot;

  @NonNull
  public final TextView infoBannerTitle;

  private ViewHomescreenBannerV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView infoBannerIcon,
      @NonNull LottieAnimationView infoBannerIconAnimation,
      @NonNull ConstraintLayout infoBannerRoot, @NonNull TextView infoBannerTitle) {
    this.rootView = rootView;
    this.infoBannerIcon = infoBannerIcon;
    this.infoBannerIconAnimation = infoBannerIconAnimation;
    this.infoBannerRoot = infoBannerRoot;
    this.infoBannerTitle = infoBannerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomescreenBannerV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomescreenBannerV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the add follows separately and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_homescreen_banner_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomescreenBannerV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.info_banner_icon;
      ImageView infoBannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoBannerIcon == null) {
        break missingId;
      }

      id = R.id.info_banner_icon_animation;
      LottieAnimationView infoBannerIconAnimation = ViewBindings.findChildViewById(rootView, id);
      if (infoBannerIconAnimation == null) {
        break missingId;
      }

      // This cast sits between lookups: a root of the wrong type throws ClassCastException only
      // when both icon views were found first.
      ConstraintLayout infoBannerRoot = (ConstraintLayout) rootView;

      id = R.id.info_banner_title;
      TextView infoBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoBannerTitle == null) {
        break missingId;
      }

      return new ViewHomescreenBannerV2Binding((ConstraintLayout) rootView, infoBannerIcon,
          infoBannerIconAnimation, infoBannerRoot, infoBannerTitle);
    }
    // Only reached through a break, with id set to the first failed lookup; for instance
    // R.id.info_banner_title when both icon views exist but the title does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
