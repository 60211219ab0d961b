/*
 * Builds and holds the views of the activity_family_recipient layout: a continue button, five
 * guidelines, three ImageViews, a Lottie progress view, a title TextView and a nested binding for
 * an included content container, all under a ConstraintLayout root. Inflating ends in bind, which
 * requires each view in turn; for the container it passes the found view to
 * ViewFamilyRecipientInviteContentBinding.bind and stores the resulting binding instead of the raw
 * view. Only when every step succeeds is the private constructor called, so all fields are
 * non-null. A missing view makes bind throw a NullPointerException naming the first absent id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

public final class ActivityFamilyRecipientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineMidEnd;

  @NonNull
  public final Guideline guidelineMidStart;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView imageviewInviteBackground;

  @NonNull
  public final LottieAnimationView lottieProgressBar;

  /**
   * Declared as ImageView, so only ImageView members are reachable through this field without a
   * cast, whatever its name suggests.
   */
  @NonNull
  public final ImageView lottieTrialPaywallHeaderAnimation;

  @NonNull
  public final ImageView paywallCloseBtn;

  @NonNull
  public final TextView textviewFamilyInviteTitle;

  @NonNull
  public final ViewFamilyRecipientInviteContentBinding viewFamilyRecipientInviteContentContainer;

  private ActivityFamilyRecipientBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonContinue, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineMidEnd, @NonNull Guideline guidelineMidStart,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull ImageView imageviewInviteBackground, @NonNull LottieAnimationView lottieProgressBar,
      @NonNull ImageView lottieTrialPaywallHeaderAnimation, @NonNull ImageView paywallCloseBtn,
      @NonNull TextView textviewFamilyInviteTitle,
      @NonNull ViewFamilyRecipientInviteContentBinding viewFamilyRecipientInviteContentContainer) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.guidelineEnd = guidelineEnd;
    this.guidelineMidEnd = guidelineMidEnd;
    this.guidelineMidStart = guidelineMidStart;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.imageviewInviteBackground = imageviewInviteBackground;
    this.lottieProgressBar = lottieProgressBar;
    this.lottieTrialPaywallHeaderAnimation = lottieTrialPaywallHeaderAnimation;
    this.paywallCloseBtn = paywallCloseBtn;
    this.textviewFamilyInviteTitle = textviewFamilyInviteTitle;
    this.viewFamilyRecipientInviteContentContainer = viewFamilyRecipientInviteContentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only resolves layout params, and addView below
    // attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_family_recipient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyRecipientBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null: if button_continue and guideline_end exist but
    // guideline_mid_end does not, the break happens at the third check with id equal to
    // R.id.guideline_mid_end, and none of the nine later views, nor the nested binding, are built.
    missingId: {
      id = R.id.button_continue;
      MaterialButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      // guideline_end and lottie_progress_bar are also used by other layouts; each lookup searches
      // only under this rootView, so the shared id values do not collide.
      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_mid_end;
      Guideline guidelineMidEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMidEnd == null) {
        break missingId;
      }

      id = R.id.guideline_mid_start;
      Guideline guidelineMidStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMidStart == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.imageview_invite_background;
      ImageView imageviewInviteBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageviewInviteBackground == null) {
        break missingId;
      }

      id = R.id.lottie_progress_bar;
      LottieAnimationView lottieProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgressBar == null) {
        break missingId;
      }

      id = R.id.lottie_trial_paywall_header_animation;
      ImageView lottieTrialPaywallHeaderAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieTrialPaywallHeaderAnimation == null) {
        break missingId;
      }

      id = R.id.paywall_close_btn;
      ImageView paywallCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (paywallCloseBtn == null) {
        break missingId;
      }

      id = R.id.textview_family_invite_title;
      TextView textviewFamilyInviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewFamilyInviteTitle == null) {
        break missingId;
      }

      id = R.id.view_family_recipient_invite_content_container;
      // Only the container's presence is checked through missingId; it is typed as plain View
      // because it is handed on whole to the nested binding.
      View viewFamilyRecipientInviteContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewFamilyRecipientInviteContentContainer == null) {
        break missingId;
      }
      // The included layout's own lookups are delegated to that binding's bind; any exception it
      // throws propagates directly rather than through the missingId path below.
      ViewFamilyRecipientInviteContentBinding binding_viewFamilyRecipientInviteContentContainer = ViewFamilyRecipientInviteContentBinding.bind(viewFamilyRecipientInviteContentContainer);

      // Constructed only after all twelve lookups and the nested bind succeed; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityFamilyRecipientBinding((ConstraintLayout) rootView, buttonContinue,
          guidelineEnd, guidelineMidEnd, guidelineMidStart, guidelineStart, guidelineTop,
          imageviewInviteBackground, lottieProgressBar, lottieTrialPaywallHeaderAnimation,
          paywallCloseBtn, textviewFamilyInviteTitle, binding_viewFamilyRecipientInviteContentContainer);
    }
    // id holds the lookup that broke out of the block, so the message names the first view found
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
