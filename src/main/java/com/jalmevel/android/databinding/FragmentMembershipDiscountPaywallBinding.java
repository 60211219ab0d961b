/*
 * Holds references to the membership discount paywall layout: a continue button, a close image,
 * two more image views, a title text view and five Guideline views, all inside a ConstraintLayout
 * root. Both inflate overloads hand the inflated root to bind. bind resolves the ten children in a
 * fixed order and constructs the holder only when none is missing; otherwise it throws, naming the
 * missing ID. The fields are final, so a new instance is needed whenever the view tree is inflated
 * again.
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

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

public final class FragmentMembershipDiscountPaywallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The intro binding above also looks up R.id.buttonContinue and the guideline IDs. An R.id value
   * belongs to the name, not to one layout, so each bind finds its own view only because it
   * searches the tree it is given.
   */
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
  public final ImageView imageviewTrialPaywallBackground;

  @NonNull
  public final ImageView lottieTrialPaywallHeaderAnimation;

  @NonNull
  public final ImageView paywallCloseBtn;

  @NonNull
  public final TextView textviewMembershipDiscountTitle;

  /**
   * Private, so instances come only from bind after all ten children have been found.
   */
  private FragmentMembershipDiscountPaywallBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonContinue, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineMidEnd, @NonNull Guideline guidelineMidStart,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull ImageView imageviewTrialPaywallBackground,
      @NonNull ImageView lottieTrialPaywallHeaderAnimation, @NonNull ImageView paywallCloseBtn,
      @NonNull TextView textviewMembershipDiscountTitle) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.guidelineEnd = guidelineEnd;
    this.guidelineMidEnd = guidelineMidEnd;
    this.guidelineMidStart = guidelineMidStart;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.imageviewTrialPaywallBackground = imageviewTrialPaywallBackground;
    this.lottieTrialPaywallHeaderAnimation = lottieTrialPaywallHeaderAnimation;
    this.paywallCloseBtn = paywallCloseBtn;
    this.textviewMembershipDiscountTitle = textviewMembershipDiscountTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMembershipDiscountPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMembershipDiscountPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself; passing true would
    // hand the parent to bind.
    View root = inflater.inflate(R.layout.fragment_membership_discount_paywall, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMembershipDiscountPaywallBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.buttonContinue;
      MaterialButton buttonContinue = rootView.findViewById(id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = rootView.findViewById(id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_mid_end;
      Guideline guidelineMidEnd = rootView.findViewById(id);
      if (guidelineMidEnd == null) {
        break missingId;
      }

      id = R.id.guideline_mid_start;
      Guideline guidelineMidStart = rootView.findViewById(id);
      if (guidelineMidStart == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = rootView.findViewById(id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = rootView.findViewById(id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.imageview_trial_paywall_background;
      ImageView imageviewTrialPaywallBackground = rootView.findViewById(id);
      if (imageviewTrialPaywallBackground == null) {
        break missingId;
      }

      id = R.id.lottie_trial_paywall_header_animation;
      // The result is assigned to an ImageView, so the view with this ID must be an ImageView or a
      // subclass. A different type fails with ClassCastException here rather than returning null.
      ImageView lottieTrialPaywallHeaderAnimation = rootView.findViewById(id);
      if (lottieTrialPaywallHeaderAnimation == null) {
        break missingId;
      }

      id = R.id.paywall_close_btn;
      ImageView paywallCloseBtn = rootView.findViewById(id);
      if (paywallCloseBtn == null) {
        break missingId;
      }

      id = R.id.textviewMembershipDiscountTitle;
      TextView textviewMembershipDiscountTitle = rootView.findViewById(id);
      if (textviewMembershipDiscountTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a ConstraintLayout for this
      // cast to pass.
      return new FragmentMembershipDiscountPaywallBinding((ConstraintLayout) rootView,
          buttonContinue, guidelineEnd, guidelineMidEnd, guidelineMidStart, guidelineStart,
          guidelineTop, imageviewTrialPaywallBackground, lottieTrialPaywallHeaderAnimation,
          paywallCloseBtn, textviewMembershipDiscountTitle);
    }
    // Example: if paywall_close_btn is missing, the eight earlier lookups succeed and the break
    // leaves id at R.id.paywall_close_btn. The message then ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
