/*
 * Wraps an inflated home screen banner layout and hands out typed references to its
 * MaterialCardView root and ten named child views. Callers either inflate the layout with one of
 * the two inflate methods or bind a view tree they already hold. Both routes end in bind, which
 * looks up each required child in a fixed order and throws a NullPointerException naming the first
 * absent id. The constructor is private and called only from bind, so an instance exists only when
 * every lookup succeeded.
 */
package com.jalmevel.android.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class ViewHomescreenBannerBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same card object as homeScreenBannerCard, since bind fills both
   * from the one root view.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout clTimers;

  /**
   * Not found by a child lookup: bind casts the root view itself into this field.
   */
  @NonNull
  public final MaterialCardView homeScreenBannerCard;

  @NonNull
  public final LottieAnimationView imvInAppBannerAnimation;

  @NonNull
  public final ImageView imvInAppBannerImage;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final TextView tvActiveChallengeDescription;

  @NonNull
  public final TextView tvActiveChallengeUserName;

  @NonNull
  public final TextView tvCountdown1;

  @NonNull
  public final TextView tvCountdown1Subtitle;

  @NonNull
  public final TextView tvCountdown2;

  @NonNull
  public final TextView tvCountdown2Subtitle;

  /**
   * Only bind calls this, after checking every argument for null, so the NonNull fields hold.
   */
  private ViewHomescreenBannerBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout clTimers, @NonNull MaterialCardView homeScreenBannerCard,
      @NonNull LottieAnimationView imvInAppBannerAnimation,
      @NonNull ImageView imvInAppBannerImage, @NonNull LinearLayout llText,
      @NonNull TextView tvActiveChallengeDescription, @NonNull TextView tvActiveChallengeUserName,
      @NonNull TextView tvCountdown1, @NonNull TextView tvCountdown1Subtitle,
      @NonNull TextView tvCountdown2, @NonNull TextView tvCountdown2Subtitle) {
    this.rootView = rootView;
    this.clTimers = clTimers;
    this.homeScreenBannerCard = homeScreenBannerCard;
    this.imvInAppBannerAnimation = imvInAppBannerAnimation;
    this.imvInAppBannerImage = imvInAppBannerImage;
    this.llText = llText;
    this.tvActiveChallengeDescription = tvActiveChallengeDescription;
    this.tvActiveChallengeUserName = tvActiveChallengeUserName;
    this.tvCountdown1 = tvCountdown1;
    this.tvCountdown1Subtitle = tvCountdown1Subtitle;
    this.tvCountdown2 = tvCountdown2;
    this.tvCountdown2Subtitle = tvCountdown2Subtitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is left detached.
   */
  @NonNull
  public static ViewHomescreenBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomescreenBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent
    // without adding the view; the add is done below, once, only when asked.
    View root = inflater.inflate(R.layout.view_homescreen_banner, parent, false);
    // With attachToParent true, a null parent throws NullPointerException here, so callers that
    // attach must pass one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomescreenBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cl_timers;
      // findChildViewById searches only below rootView, which is why the card itself is taken by
      // cast further down; a root that is not a ViewGroup makes this first lookup return null, so
      // the error then names cl_timers.
      ConstraintLayout clTimers = ViewBindings.findChildViewById(rootView, id);
      if (clTimers == null) {
        break missingId;
      }

      // The cast comes after the cl_timers check, so a tree lacking cl_timers reports the missing
      // id even when its root is not a MaterialCardView; otherwise a wrong root type throws
      // ClassCastException here.
      MaterialCardView homeScreenBannerCard = (MaterialCardView) rootView;

      id = R.id.imv_in_app_banner_animation;
      LottieAnimationView imvInAppBannerAnimation = ViewBindings.findChildViewById(rootView, id);
      if (imvInAppBannerAnimation == null) {
        break missingId;
      }

      id = R.id.imv_in_app_banner_image;
      ImageView imvInAppBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (imvInAppBannerImage == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.tv_active_challenge_description;
      TextView tvActiveChallengeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveChallengeDescription == null) {
        break missingId;
      }

      id = R.id.tv_active_challenge_user_name;
      TextView tvActiveChallengeUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveChallengeUserName == null) {
        break missingId;
      }

      id = R.id.tv_countdown_1;
      TextView tvCountdown1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown1 == null) {
        break missingId;
      }

      id = R.id.tv_countdown_1_subtitle;
      TextView tvCountdown1Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown1Subtitle == null) {
        break missingId;
      }

      id = R.id.tv_countdown_2;
      TextView tvCountdown2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown2 == null) {
        break missingId;
      }

      id = R.id.tv_countdown_2_subtitle;
      TextView tvCountdown2Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown2Subtitle == null) {
        break missingId;
      }

      return new ViewHomescreenBannerBinding((MaterialCardView) rootView, clTimers,
          homeScreenBannerCard, imvInAppBannerAnimation, imvInAppBannerImage, llText,
          tvActiveChallengeDescription, tvActiveChallengeUserName, tvCountdown1,
          tvCountdown1Subtitle, tvCountdown2, tvCountdown2Subtitle);
    }
    // Example: if only tv_countdown_1 is absent, id still holds R.id.tv_countdown_1 from its
    // assignment, the three later ids are never checked, and the message ends with that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
