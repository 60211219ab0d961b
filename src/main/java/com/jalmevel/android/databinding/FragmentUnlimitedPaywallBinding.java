/*
 * Gives typed access to the views of the fragment_unlimited_paywall layout so callers never look
 * them up by id themselves. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds each required child by id in a fixed order and builds the object only when every
 * lookup succeeds; otherwise it throws a NullPointerException naming the first id it could not
 * find. After construction the object just holds the references: the ConstraintLayout root through
 * getRoot and sixteen children through public final fields.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

/**
 * Implementing ViewBinding lets code that knows only the interface reach the root view through
 * getRoot.
 */
public final class FragmentUnlimitedPaywallBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; its type is ConstraintLayout because bind casts the given
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonNoThanks;

  @NonNull
  public final MaterialButton buttonPay;

  @NonNull
  public final TextView buttonPaymentMethod;

  @NonNull
  public final TextView faq;

  @NonNull
  public final TextView faqBottom;

  /**
   * A ConstraintLayout Group changes the visibility of every view it references, so this one field
   * can show or hide several views at once.
   */
  @NonNull
  public final Group groupNoThanks;

  @NonNull
  public final Group groupSkip;

  /**
   * Guidelines are invisible positioning anchors, but bind still requires them, so removing one
   * from the layout makes bind fail.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final LottieAnimationView lottieProgressBar;

  @NonNull
  public final RecyclerView planAttributes;

  @NonNull
  public final RecyclerView plans;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView termsAndConditions;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument; the constructor itself does no checks.
   */
  private FragmentUnlimitedPaywallBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonNoThanks, @NonNull MaterialButton buttonPay,
      @NonNull TextView buttonPaymentMethod, @NonNull TextView faq, @NonNull TextView faqBottom,
      @NonNull Group groupNoThanks, @NonNull Group groupSkip, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull LinearLayout headerView,
      @NonNull LottieAnimationView lottieProgressBar, @NonNull RecyclerView planAttributes,
      @NonNull RecyclerView plans, @NonNull TextView skip, @NonNull TextView termsAndConditions,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.buttonNoThanks = buttonNoThanks;
    this.buttonPay = buttonPay;
    this.buttonPaymentMethod = buttonPaymentMethod;
    this.faq = faq;
    this.faqBottom = faqBottom;
    this.groupNoThanks = groupNoThanks;
    this.groupSkip = groupSkip;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.headerView = headerView;
    this.lottieProgressBar = lottieProgressBar;
    this.planAttributes = planAttributes;
    this.plans = plans;
    this.skip = skip;
    this.termsAndConditions = termsAndConditions;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnlimitedPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnlimitedPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out here so that inflate returns the layout's own root rather than the
    // parent; the parent still shapes the root's LayoutParams, and the view is added by hand below
    // only when asked.
    View root = inflater.inflate(R.layout.fragment_unlimited_paywall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnlimitedPaywallBinding bind(@NonNull View rootView) {
    // Each step stores the id before it searches, so after a break this variable still holds the
    // id of the view that was missing.
    int id;
    // Each successful lookup falls through to the next, and the first null breaks out of this
    // labeled block to the error path, so later ids are never checked. For example, if faq and
    // title are both absent, id equals R.id.faq at the break and only faq is reported.
    missingId: {
      id = R.id.button_no_thanks;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // view has that id.
      MaterialButton buttonNoThanks = ViewBindings.findChildViewById(rootView, id);
      if (buttonNoThanks == null) {
        break missingId;
      }

      id = R.id.button_pay;
      MaterialButton buttonPay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPay == null) {
        break missingId;
      }

      id = R.id.button_payment_method;
      TextView buttonPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (buttonPaymentMethod == null) {
        break missingId;
      }

      id = R.id.faq;
      TextView faq = ViewBindings.findChildViewById(rootView, id);
      if (faq == null) {
        break missingId;
      }

      id = R.id.faqBottom;
      TextView faqBottom = ViewBindings.findChildViewById(rootView, id);
      if (faqBottom == null) {
        break missingId;
      }

      id = R.id.group_no_thanks;
      Group groupNoThanks = ViewBindings.findChildViewById(rootView, id);
      if (groupNoThanks == null) {
        break missingId;
      }

      id = R.id.group_skip;
      Group groupSkip = ViewBindings.findChildViewById(rootView, id);
      if (groupSkip == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.header_view;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.lottie_progress_bar;
      LottieAnimationView lottieProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgressBar == null) {
        break missingId;
      }

      id = R.id.plan_attributes;
      RecyclerView planAttributes = ViewBindings.findChildViewById(rootView, id);
      if (planAttributes == null) {
        break missingId;
      }

      id = R.id.plans;
      RecyclerView plans = ViewBindings.findChildViewById(rootView, id);
      if (plans == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.termsAndConditions;
      TextView termsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view; the cast throws ClassCastException if
      // the given root is not a ConstraintLayout.
      return new FragmentUnlimitedPaywallBinding((ConstraintLayout) rootView, buttonNoThanks,
          buttonPay, buttonPaymentMethod, faq, faqBottom, groupNoThanks, groupSkip, guidelineEnd,
          guidelineStart, headerView, lottieProgressBar, planAttributes, plans, skip,
          termsAndConditions, title);
    }
    // Turns the numeric id into its resource name, e.g. com.jalmevel.android:id/plans, for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, when bind runs, keeps a missing view from showing up later as a null field,
    // and the message gives the exact id to restore in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
