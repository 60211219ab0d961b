/*
 * Binds the views of the activity_free_trial_paywall_end layout to typed fields. It uses the same
 * ids and flow as ActivityFreeTrialPaywallBinding, but this layout has no fragment container or
 * close button. inflate creates the layout and gives the root to bind. bind checks each required
 * id, binds the two included layouts, and then builds the object. A missing view raises an
 * exception with the view's resource name.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

public final class ActivityFreeTrialPaywallEndBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns it, and motionLayout points to the same view.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline footerGuideline;

  @NonNull
  public final Guideline headerGuideline;

  @NonNull
  public final ImageView imageviewTrialPaywallBackground;

  @NonNull
  public final ImageView imageviewTrialPaywallHeaderBadge;

  @NonNull
  public final LottieAnimationView lottieTrialPaywallHeaderAnimation;

  /**
   * Filled by casting the root, not by an id lookup, so it always equals rootView.
   */
  @NonNull
  public final MotionLayout motionLayout;

  /**
   * Holds the binding of the included content layout, whose fields give access to its inner views.
   */
  @NonNull
  public final ViewFreeTrialPaywallContentBinding nestedView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final MaterialButton textviewTrialPaywallContinueButton;

  @NonNull
  public final TextView textviewTrialPaywallHeaderSubtitle;

  @NonNull
  public final TextView textviewTrialPaywallHeaderSubtitlePrimary;

  @NonNull
  public final TextView textviewTrialPaywallHeaderTitle;

  /**
   * Binding of the included buttons layout, created from the view with id
   * view_free_trial_paywall_buttons.
   */
  @NonNull
  public final ViewFreeTrialPaywallButtonsBinding viewFreeTrialPaywallButtons;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActivityFreeTrialPaywallEndBinding(@NonNull MotionLayout rootView,
      @NonNull Guideline endGuideline, @NonNull Guideline footerGuideline,
      @NonNull Guideline headerGuideline, @NonNull ImageView imageviewTrialPaywallBackground,
      @NonNull ImageView imageviewTrialPaywallHeaderBadge,
      @NonNull LottieAnimationView lottieTrialPaywallHeaderAnimation,
      @NonNull MotionLayout motionLayout, @NonNull ViewFreeTrialPaywallContentBinding nestedView,
      @NonNull Guideline startGuideline, @NonNull MaterialButton textviewTrialPaywallContinueButton,
      @NonNull TextView textviewTrialPaywallHeaderSubtitle,
      @NonNull TextView textviewTrialPaywallHeaderSubtitlePrimary,
      @NonNull TextView textviewTrialPaywallHeaderTitle,
      @NonNull ViewFreeTrialPaywallButtonsBinding viewFreeTrialPaywallButtons) {
    this.rootView = rootView;
    this.endGuideline = endGuideline;
    this.footerGuideline = footerGuideline;
    this.headerGuideline = headerGuideline;
    this.imageviewTrialPaywallBackground = imageviewTrialPaywallBackground;
    this.imageviewTrialPaywallHeaderBadge = imageviewTrialPaywallHeaderBadge;
    this.lottieTrialPaywallHeaderAnimation = lottieTrialPaywallHeaderAnimation;
    this.motionLayout = motionLayout;
    this.nestedView = nestedView;
    this.startGuideline = startGuideline;
    this.textviewTrialPaywallContinueButton = textviewTrialPaywallContinueButton;
    this.textviewTrialPaywallHeaderSubtitle = textviewTrialPaywallHeaderSubtitle;
    this.textviewTrialPaywallHeaderSubtitlePrimary = textviewTrialPaywallHeaderSubtitlePrimary;
    this.textviewTrialPaywallHeaderTitle = textviewTrialPaywallHeaderTitle;
    this.viewFreeTrialPaywallButtons = viewFreeTrialPaywallButtons;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeTrialPaywallEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeTrialPaywallEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false is always passed to the inflater; attaching happens below only on
    // request, while a non-null parent still sets the layout params.
    View root = inflater.inflate(R.layout.activity_free_trial_paywall_end, parent, false);
    // Passing true with a null parent throws NullPointerException when addView runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any of the ids it checks.
    return bind(root);
  }

  @NonNull
  public static ActivityFreeTrialPaywallEndBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out of this block jumps past the return to the error path, with id naming the
    // missing view.
    missingId: {
      // Views are checked in field order, so the first missing one in this order is the one
      // reported.
      id = R.id.end_guideline;
      Guideline endGuideline = rootView.findViewById(R.id.end_guideline);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.footer_guideline;
      Guideline footerGuideline = rootView.findViewById(R.id.footer_guideline);
      if (footerGuideline == null) {
        break missingId;
      }

      id = R.id.header_guideline;
      Guideline headerGuideline = rootView.findViewById(R.id.header_guideline);
      if (headerGuideline == null) {
        break missingId;
      }

      id = R.id.imageview_trial_paywall_background;
      ImageView imageviewTrialPaywallBackground = rootView.findViewById(R.id.imageview_trial_paywall_background);
      if (imageviewTrialPaywallBackground == null) {
        break missingId;
      }

      id = R.id.imageview_trial_paywall_header_badge;
      ImageView imageviewTrialPaywallHeaderBadge = rootView.findViewById(R.id.imageview_trial_paywall_header_badge);
      if (imageviewTrialPaywallHeaderBadge == null) {
        break missingId;
      }

      id = R.id.lottie_trial_paywall_header_animation;
      LottieAnimationView lottieTrialPaywallHeaderAnimation = rootView.findViewById(R.id.lottie_trial_paywall_header_animation);
      if (lottieTrialPaywallHeaderAnimation == null) {
        break missingId;
      }

      // The root has to be a MotionLayout; any other type throws ClassCastException here, before
      // the later lookups.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.nested_view;
      View nestedView = rootView.findViewById(R.id.nested_view);
      if (nestedView == null) {
        break missingId;
      }
      // The included layout's binding checks its own views and may throw its own missing-view
      // error.
      ViewFreeTrialPaywallContentBinding binding_nestedView = ViewFreeTrialPaywallContentBinding.bind(nestedView);

      id = R.id.start_guideline;
      Guideline startGuideline = rootView.findViewById(R.id.start_guideline);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.textview_trial_paywall_continue_button;
      MaterialButton textviewTrialPaywallContinueButton = rootView.findViewById(R.id.textview_trial_paywall_continue_button);
      if (textviewTrialPaywallContinueButton == null) {
        break missingId;
      }

      id = R.id.textview_trial_paywall_header_subtitle;
      TextView textviewTrialPaywallHeaderSubtitle = rootView.findViewById(R.id.textview_trial_paywall_header_subtitle);
      if (textviewTrialPaywallHeaderSubtitle == null) {
        break missingId;
      }

      id = R.id.textview_trial_paywall_header_subtitle_primary;
      TextView textviewTrialPaywallHeaderSubtitlePrimary = rootView.findViewById(R.id.textview_trial_paywall_header_subtitle_primary);
      if (textviewTrialPaywallHeaderSubtitlePrimary == null) {
        break missingId;
      }

      id = R.id.textview_trial_paywall_header_title;
      TextView textviewTrialPaywallHeaderTitle = rootView.findViewById(R.id.textview_trial_paywall_header_title);
      if (textviewTrialPaywallHeaderTitle == null) {
        break missingId;
      }

      id = R.id.view_free_trial_paywall_buttons;
      View viewFreeTrialPaywallButtons = rootView.findViewById(R.id.view_free_trial_paywall_buttons);
      if (viewFreeTrialPaywallButtons == null) {
        break missingId;
      }
      ViewFreeTrialPaywallButtonsBinding binding_viewFreeTrialPaywallButtons = ViewFreeTrialPaywallButtonsBinding.bind(viewFreeTrialPaywallButtons);

      // Only reached when every lookup found its view, so no field is null.
      return new ActivityFreeTrialPaywallEndBinding((MotionLayout) rootView, endGuideline,
          footerGuideline, headerGuideline, imageviewTrialPaywallBackground,
          imageviewTrialPaywallHeaderBadge, lottieTrialPaywallHeaderAnimation, motionLayout,
          binding_nestedView, startGuideline, textviewTrialPaywallContinueButton,
          textviewTrialPaywallHeaderSubtitle, textviewTrialPaywallHeaderSubtitlePrimary,
          textviewTrialPaywallHeaderTitle, binding_viewFreeTrialPaywallButtons);
    }
    // getResourceName gives the id's package:type/name text for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
