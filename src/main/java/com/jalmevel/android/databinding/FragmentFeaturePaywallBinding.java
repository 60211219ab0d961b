/*
 * Holds typed references to the twelve views of the fragment_feature_paywall layout under a
 * ConstraintLayout root. They include a pay button, a payment-method text, a close image, two
 * guidelines, a Lottie progress view, two RecyclerViews, a ViewPager2 with a spring-dots
 * indicator, a terms text and an AppCompatTextView title. Both inflate methods end in bind, which
 * looks up each child once in a fixed order and throws on the first one that is absent. The two
 * Guideline fields are required like the rest, so a layout without them cannot be bound even
 * though they are only positioning helpers.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;
import com.jalmevel.android.R;

public final class FragmentFeaturePaywallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonPay;

  @NonNull
  public final TextView buttonPaymentMethod;

  @NonNull
  public final ImageView closeCta;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final LottieAnimationView lottieProgressBar;

  @NonNull
  public final SpringDotsIndicator pagerIndicator;

  @NonNull
  public final RecyclerView planAttributes;

  @NonNull
  public final RecyclerView plans;

  @NonNull
  public final TextView termsAndConditions;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, so every instance comes from bind with all twelve views already found and typed.
   */
  private FragmentFeaturePaywallBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonPay, @NonNull TextView buttonPaymentMethod,
      @NonNull ImageView closeCta, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull LottieAnimationView lottieProgressBar,
      @NonNull SpringDotsIndicator pagerIndicator, @NonNull RecyclerView planAttributes,
      @NonNull RecyclerView plans, @NonNull TextView termsAndConditions,
      @NonNull AppCompatTextView title, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.buttonPay = buttonPay;
    this.buttonPaymentMethod = buttonPaymentMethod;
    this.closeCta = closeCta;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.lottieProgressBar = lottieProgressBar;
    this.pagerIndicator = pagerIndicator;
    this.planAttributes = planAttributes;
    this.plans = plans;
    this.termsAndConditions = termsAndConditions;
    this.title = title;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeaturePaywallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeaturePaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build fitting layout params; attaching is a separate step
    // below. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_feature_paywall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeaturePaywallBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each of the twelve lookups sets id first, and a null result breaks out of this block to the
    // error path. The return at the end runs only when none of them failed.
    missingId: {
      id = R.id.button_pay;
      // The generic lookup result is cast on assignment, so a view with this id but another type
      // throws ClassCastException rather than reaching the missing-view message. The same holds
      // for each lookup below.
      MaterialButton buttonPay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPay == null) {
        break missingId;
      }

      id = R.id.button_payment_method;
      TextView buttonPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (buttonPaymentMethod == null) {
        break missingId;
      }

      id = R.id.close_cta;
      ImageView closeCta = ViewBindings.findChildViewById(rootView, id);
      if (closeCta == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      // Guidelines are checked like visible views; removing either from the layout makes bind
      // throw with that guideline's name.
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.lottie_progress_bar;
      LottieAnimationView lottieProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgressBar == null) {
        break missingId;
      }

      id = R.id.pager_indicator;
      SpringDotsIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.plan_attributes;
      // planAttributes and plans are separate RecyclerViews with separate ids, so each needs its
      // own entry in the layout.
      RecyclerView planAttributes = ViewBindings.findChildViewById(rootView, id);
      if (planAttributes == null) {
        break missingId;
      }

      id = R.id.plans;
      RecyclerView plans = ViewBindings.findChildViewById(rootView, id);
      if (plans == null) {
        break missingId;
      }

      id = R.id.termsAndConditions;
      TextView termsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }

      id = R.id.title;
      // The field is typed as AppCompatTextView, so the view with id title must be that class or a
      // subclass of it.
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentFeaturePaywallBinding((ConstraintLayout) rootView, buttonPay,
          buttonPaymentMethod, closeCta, guidelineEnd, guidelineStart, lottieProgressBar,
          pagerIndicator, planAttributes, plans, termsAndConditions, title, viewpager);
    }
    // For example, if title is missing, the first ten lookups succeed, id holds R.id.title, the
    // message ends with its resource name and viewpager is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
