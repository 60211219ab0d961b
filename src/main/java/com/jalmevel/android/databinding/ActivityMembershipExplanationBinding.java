/*
 * Wraps the membership explanation screen's view tree in an object holding its button, containers,
 * guidelines, images, card, close button, list and text views. The inflate overloads build the
 * tree from the layout and pass the root to bind. bind looks up all thirteen children in a fixed
 * order. It throws on the first one missing, or else casts the root to ConstraintLayout and calls
 * the private constructor. Every field is required and final, so after bind returns each one holds
 * the view found at that moment.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

/**
 * Only bind creates instances, through the private constructor, so every instance has passed all
 * thirteen null checks.
 */
public final class ActivityMembershipExplanationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonDone;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Guideline is a ConstraintLayout helper view; it is bound and required like any other child, so
   * a layout that drops either guideline fails in bind.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView imageviewTrialPaywallBackground;

  @NonNull
  public final ImageView imageviewTrialPaywallHeaderBadge;

  /**
   * The field is declared as ImageView, so the view under this id must be an ImageView or a
   * subclass; findViewById's generic return makes a mismatch fail with ClassCastException at the
   * assignment in bind.
   */
  @NonNull
  public final ImageView lottieTrialPaywallHeaderAnimation;

  @NonNull
  public final MaterialCardView materialCardview;

  @NonNull
  public final ImageButton paywallCloseBtn;

  @NonNull
  public final TextView recyclerviewFreeTrialBenefitListText;

  @NonNull
  public final RecyclerView recyclerviewMembershipExplanation;

  @NonNull
  public final TextView textviewCardTitle;

  @NonNull
  public final TextView textviewMembershipExplanationSubtitle;

  private ActivityMembershipExplanationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonDone, @NonNull FrameLayout fragmentContainer,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ImageView imageviewTrialPaywallBackground,
      @NonNull ImageView imageviewTrialPaywallHeaderBadge,
      @NonNull ImageView lottieTrialPaywallHeaderAnimation,
      @NonNull MaterialCardView materialCardview, @NonNull ImageButton paywallCloseBtn,
      @NonNull TextView recyclerviewFreeTrialBenefitListText,
      @NonNull RecyclerView recyclerviewMembershipExplanation, @NonNull TextView textviewCardTitle,
      @NonNull TextView textviewMembershipExplanationSubtitle) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.fragmentContainer = fragmentContainer;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imageviewTrialPaywallBackground = imageviewTrialPaywallBackground;
    this.imageviewTrialPaywallHeaderBadge = imageviewTrialPaywallHeaderBadge;
    this.lottieTrialPaywallHeaderAnimation = lottieTrialPaywallHeaderAnimation;
    this.materialCardview = materialCardview;
    this.paywallCloseBtn = paywallCloseBtn;
    this.recyclerviewFreeTrialBenefitListText = recyclerviewFreeTrialBenefitListText;
    this.recyclerviewMembershipExplanation = recyclerviewMembershipExplanation;
    this.textviewCardTitle = textviewCardTitle;
    this.textviewMembershipExplanationSubtitle = textviewMembershipExplanationSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMembershipExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached;
    // the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMembershipExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; when a parent is given it only
    // supplies layout params, so bind never receives the parent.
    View root = inflater.inflate(R.layout.activity_membership_explanation, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMembershipExplanationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    int id;
    // Each failed check breaks out of this block with id set to the id just tried, so the error
    // code after it can name that view; the order of the checks decides which view is reported
    // when several are missing.
    missingId: {
      // Each assignment casts the found view to the declared type, so a view of the wrong type
      // under an id throws ClassCastException here instead of reaching the null check.
      id = R.id.button_done;
      MaterialButton buttonDone = rootView.findViewById(id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = rootView.findViewById(id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = rootView.findViewById(id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.imageview_trial_paywall_background;
      ImageView imageviewTrialPaywallBackground = rootView.findViewById(id);
      if (imageviewTrialPaywallBackground == null) {
        break missingId;
      }

      id = R.id.imageview_trial_paywall_header_badge;
      ImageView imageviewTrialPaywallHeaderBadge = rootView.findViewById(id);
      if (imageviewTrialPaywallHeaderBadge == null) {
        break missingId;
      }

      id = R.id.lottie_trial_paywall_header_animation;
      ImageView lottieTrialPaywallHeaderAnimation = rootView.findViewById(id);
      if (lottieTrialPaywallHeaderAnimation == null) {
        break missingId;
      }

      id = R.id.material_cardview;
      MaterialCardView materialCardview = rootView.findViewById(id);
      if (materialCardview == null) {
        break missingId;
      }

      // The close button is an ImageButton, so a plain ImageView under this id fails the cast at
      // this assignment.
      id = R.id.paywall_close_btn;
      ImageButton paywallCloseBtn = rootView.findViewById(id);
      if (paywallCloseBtn == null) {
        break missingId;
      }

      id = R.id.recyclerview_free_trial_benefit_list_text;
      TextView recyclerviewFreeTrialBenefitListText = rootView.findViewById(id);
      if (recyclerviewFreeTrialBenefitListText == null) {
        break missingId;
      }

      id = R.id.recyclerview_membership_explanation;
      // This is only the list view itself; its adapter and items are set up elsewhere.
      RecyclerView recyclerviewMembershipExplanation = rootView.findViewById(id);
      if (recyclerviewMembershipExplanation == null) {
        break missingId;
      }

      id = R.id.textview_card_title;
      TextView textviewCardTitle = rootView.findViewById(id);
      if (textviewCardTitle == null) {
        break missingId;
      }

      id = R.id.textview_membership_explanation_subtitle;
      TextView textviewMembershipExplanationSubtitle = rootView.findViewById(id);
      if (textviewMembershipExplanationSubtitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a ConstraintLayout;
      // it runs only once all thirteen lookups have succeeded.
      return new ActivityMembershipExplanationBinding((ConstraintLayout) rootView, buttonDone,
          fragmentContainer, guidelineEnd, guidelineStart, imageviewTrialPaywallBackground,
          imageviewTrialPaywallHeaderBadge, lottieTrialPaywallHeaderAnimation, materialCardview,
          paywallCloseBtn, recyclerviewFreeTrialBenefitListText, recyclerviewMembershipExplanation,
          textviewCardTitle, textviewMembershipExplanationSubtitle);
    }
    // getResourceName turns the failed id into its full package:type/entry name, e.g. the
    // button_done entry if the done button was the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
