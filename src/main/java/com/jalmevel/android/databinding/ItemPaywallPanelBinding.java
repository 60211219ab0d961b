/*
 * Binds the item_paywall_panel layout: it inflates or accepts a root view, finds every required
 * child by id and stores typed references in final fields. The panel's five perk cells are handled
 * differently. Each is found as a plain View and then wrapped in its own
 * ViewDiscountedPaywallCellBinding, so callers reach a cell's contents through that nested
 * binding. bind is the only path to the private constructor, so an instance always carries all its
 * views. The first id that cannot be found stops binding and is reported in a
 * NullPointerException.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

public final class ItemPaywallPanelBinding implements ViewBinding {
  /**
   * Reachable only through getRoot(); unlike the membership plan binding, no public field aliases
   * the root here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonPay;

  @NonNull
  public final TextView buttonPaymentMethod;

  @NonNull
  public final ConstraintLayout cardContent;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineMidEnd;

  @NonNull
  public final Guideline guidelineMidStart;

  @NonNull
  public final Guideline guidelineParentEnd;

  @NonNull
  public final Guideline guidelineParentStart;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * The ic_ prefix and the ImageView type come from the layout; the fields in this group are plain
   * references and carry no state of their own.
   */
  @NonNull
  public final ImageView icTag;

  @NonNull
  public final ImageView icTitle;

  @NonNull
  public final LottieAnimationView lottieProgressBar;

  /**
   * A nested binding rather than a view. The cell's outer View is reached through this object's
   * getRoot(), and its inner views through this object's own fields.
   */
  @NonNull
  public final ViewDiscountedPaywallCellBinding perkFive;

  @NonNull
  public final ViewDiscountedPaywallCellBinding perkFour;

  @NonNull
  public final ViewDiscountedPaywallCellBinding perkOne;

  @NonNull
  public final ViewDiscountedPaywallCellBinding perkThree;

  @NonNull
  public final ViewDiscountedPaywallCellBinding perkTwo;

  /**
   * Found as a separate id. The shown code does not tie perksView to the five perk cells, so
   * holding this reference does not give access to them.
   */
  @NonNull
  public final LinearLayout perksView;

  @NonNull
  public final TextView tagCopy;

  @NonNull
  public final TextView termsAndConditions;

  @NonNull
  public final TextView textPriceMonthly;

  @NonNull
  public final TextView textPriceYearly;

  @NonNull
  public final TextView textPriceYearlyTax;

  @NonNull
  public final View viewSeparator;

  /**
   * Private, so every instance comes from bind with all twenty-six references already checked for
   * null, including the five nested cell bindings.
   */
  private ItemPaywallPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonPay, @NonNull TextView buttonPaymentMethod,
      @NonNull ConstraintLayout cardContent, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineMidEnd,
      @NonNull Guideline guidelineMidStart, @NonNull Guideline guidelineParentEnd,
      @NonNull Guideline guidelineParentStart, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull ImageView icTag, @NonNull ImageView icTitle,
      @NonNull LottieAnimationView lottieProgressBar,
      @NonNull ViewDiscountedPaywallCellBinding perkFive,
      @NonNull ViewDiscountedPaywallCellBinding perkFour,
      @NonNull ViewDiscountedPaywallCellBinding perkOne,
      @NonNull ViewDiscountedPaywallCellBinding perkThree,
      @NonNull ViewDiscountedPaywallCellBinding perkTwo, @NonNull LinearLayout perksView,
      @NonNull TextView tagCopy, @NonNull TextView termsAndConditions,
      @NonNull TextView textPriceMonthly, @NonNull TextView textPriceYearly,
      @NonNull TextView textPriceYearlyTax, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.buttonPay = buttonPay;
    this.buttonPaymentMethod = buttonPaymentMethod;
    this.cardContent = cardContent;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineMidEnd = guidelineMidEnd;
    this.guidelineMidStart = guidelineMidStart;
    this.guidelineParentEnd = guidelineParentEnd;
    this.guidelineParentStart = guidelineParentStart;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.icTag = icTag;
    this.icTitle = icTitle;
    this.lottieProgressBar = lottieProgressBar;
    this.perkFive = perkFive;
    this.perkFour = perkFour;
    this.perkOne = perkOne;
    this.perkThree = perkThree;
    this.perkTwo = perkTwo;
    this.perksView = perksView;
    this.tagCopy = tagCopy;
    this.termsAndConditions = termsAndConditions;
    this.textPriceMonthly = textPriceMonthly;
    this.textPriceYearly = textPriceYearly;
    this.textPriceYearlyTax = textPriceYearlyTax;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaywallPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout parameters are not generated from any container until
    // the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaywallPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root. That root is what bind
    // must search; with attachToRoot true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.item_paywall_panel, parent, false);
    // A true attachToParent needs a non-null parent, since the view is added to it directly after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaywallPanelBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported below.
    int id;
    // Any missing view breaks out of this labeled block. Control skips the constructor and reaches
    // the throw, with id left at the resource that failed.
    missingId: {
      // Lookups follow alphabetical order of id name and end at the first miss. If button_pay and
      // view_separator were both absent, only button_pay would be reported.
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

      id = R.id.card_content;
      ConstraintLayout cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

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

      id = R.id.guideline_parent_end;
      Guideline guidelineParentEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineParentEnd == null) {
        break missingId;
      }

      id = R.id.guideline_parent_start;
      Guideline guidelineParentStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineParentStart == null) {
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

      id = R.id.ic_tag;
      ImageView icTag = ViewBindings.findChildViewById(rootView, id);
      if (icTag == null) {
        break missingId;
      }

      id = R.id.ic_title;
      ImageView icTitle = ViewBindings.findChildViewById(rootView, id);
      if (icTitle == null) {
        break missingId;
      }

      id = R.id.lottie_progress_bar;
      LottieAnimationView lottieProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgressBar == null) {
        break missingId;
      }

      // Because of alphabetical order, the perks are searched as five, four, one, three, two. So
      // when perk_one and perk_two are both missing, the error names perk_one.
      id = R.id.perk_five;
      // Typed as View because the panel only needs the cell's root here; the typed access comes
      // from the nested binding built next.
      View perkFive = ViewBindings.findChildViewById(rootView, id);
      if (perkFive == null) {
        break missingId;
      }
      // Each cell gets its own binding object built from that cell's view alone, right after its
      // null check. A cell is therefore wrapped before later panel ids such as perks_view are
      // looked up.
      ViewDiscountedPaywallCellBinding binding_perkFive = ViewDiscountedPaywallCellBinding.bind(perkFive);

      id = R.id.perk_four;
      View perkFour = ViewBindings.findChildViewById(rootView, id);
      if (perkFour == null) {
        break missingId;
      }
      ViewDiscountedPaywallCellBinding binding_perkFour = ViewDiscountedPaywallCellBinding.bind(perkFour);

      id = R.id.perk_one;
      View perkOne = ViewBindings.findChildViewById(rootView, id);
      if (perkOne == null) {
        break missingId;
      }
      ViewDiscountedPaywallCellBinding binding_perkOne = ViewDiscountedPaywallCellBinding.bind(perkOne);

      id = R.id.perk_three;
      View perkThree = ViewBindings.findChildViewById(rootView, id);
      if (perkThree == null) {
        break missingId;
      }
      ViewDiscountedPaywallCellBinding binding_perkThree = ViewDiscountedPaywallCellBinding.bind(perkThree);

      id = R.id.perk_two;
      View perkTwo = ViewBindings.findChildViewById(rootView, id);
      if (perkTwo == null) {
        break missingId;
      }
      ViewDiscountedPaywallCellBinding binding_perkTwo = ViewDiscountedPaywallCellBinding.bind(perkTwo);

      id = R.id.perks_view;
      LinearLayout perksView = ViewBindings.findChildViewById(rootView, id);
      if (perksView == null) {
        break missingId;
      }

      id = R.id.tag_copy;
      TextView tagCopy = ViewBindings.findChildViewById(rootView, id);
      if (tagCopy == null) {
        break missingId;
      }

      id = R.id.termsAndConditions;
      TextView termsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }

      id = R.id.text_price_monthly;
      TextView textPriceMonthly = ViewBindings.findChildViewById(rootView, id);
      if (textPriceMonthly == null) {
        break missingId;
      }

      id = R.id.text_price_yearly;
      TextView textPriceYearly = ViewBindings.findChildViewById(rootView, id);
      if (textPriceYearly == null) {
        break missingId;
      }

      id = R.id.text_price_yearly_tax;
      TextView textPriceYearlyTax = ViewBindings.findChildViewById(rootView, id);
      if (textPriceYearlyTax == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout fails with
      // ClassCastException, and only after every child lookup has succeeded.
      return new ItemPaywallPanelBinding((ConstraintLayout) rootView, buttonPay,
          buttonPaymentMethod, cardContent, guidelineBottom, guidelineEnd, guidelineMidEnd,
          guidelineMidStart, guidelineParentEnd, guidelineParentStart, guidelineStart, guidelineTop,
          icTag, icTitle, lottieProgressBar, binding_perkFive, binding_perkFour, binding_perkOne,
          binding_perkThree, binding_perkTwo, perksView, tagCopy, termsAndConditions,
          textPriceMonthly, textPriceYearly, textPriceYearlyTax, viewSeparator);
    }
    // getResourceName turns the numeric id into the package:type/entry form, for example
    // com.jalmevel.android:id/button_pay, so the message names the layout id directly.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException with a descriptive message instead of
    // returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
