/*
 * Binds the views of the fragment_discounted_paywall layout into typed, non-null fields. The
 * inflate overloads create the layout and hand its root to bind. bind looks up each required child
 * by id in a fixed order and leaves a labeled block at the first one missing, naming it in a
 * NullPointerException. Four included perk cells are not stored as raw views: each found view is
 * passed to ViewDiscountedPaywallCellBinding.bind, and the resulting nested binding is kept, so a
 * cell's contents are reached through perkOne to perkFour.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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
import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class FragmentDiscountedPaywallBinding implements ViewBinding {
  /**
   * Root of the layout. It is reachable only through getRoot, because no public field refers to
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonPay;

  @NonNull
  public final TextView buttonPaymentMethod;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView discountIcon;

  @NonNull
  public final TextView faqBottom;

  /**
   * Four guidelines, for the top, bottom, start and end, are invisible positioning helpers. Each
   * is bound as a required view, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView header;

  @NonNull
  public final ImageButton ibCloseButton;

  @NonNull
  public final LottieAnimationView lottieProgressBar;

  /**
   * Holds the nested binding built from the perk_four view rather than the view itself. The other
   * three perk fields are built the same way.
   */
  @NonNull
  public final ViewDiscountedPaywallCellBinding perkFour;

  @NonNull
  public final ViewDiscountedPaywallCellBinding perkOne;

  @NonNull
  public final ViewDiscountedPaywallCellBinding perkThree;

  @NonNull
  public final ViewDiscountedPaywallCellBinding perkTwo;

  @NonNull
  public final LinearLayout perksView;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView termsAndConditions;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after all lookups and all four nested binds have succeeded. The perk
   * arguments arrive in the order four, one, three, two, which matches the field order.
   */
  private FragmentDiscountedPaywallBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonPay, @NonNull TextView buttonPaymentMethod,
      @NonNull MaterialCardView cardView, @NonNull ImageView discountIcon,
      @NonNull TextView faqBottom, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull ImageView header, @NonNull ImageButton ibCloseButton,
      @NonNull LottieAnimationView lottieProgressBar, @NonNull ViewDiscountedPaywallCellBinding perkFour,
      @NonNull ViewDiscountedPaywallCellBinding perkOne,
      @NonNull ViewDiscountedPaywallCellBinding perkThree,
      @NonNull ViewDiscountedPaywallCellBinding perkTwo, @NonNull LinearLayout perksView,
      @NonNull TextView price, @NonNull TextView subtitle, @NonNull TextView termsAndConditions,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonPay = buttonPay;
    this.buttonPaymentMethod = buttonPaymentMethod;
    this.cardView = cardView;
    this.discountIcon = discountIcon;
    this.faqBottom = faqBottom;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.header = header;
    this.ibCloseButton = ibCloseButton;
    this.lottieProgressBar = lottieProgressBar;
    this.perkFour = perkFour;
    this.perkOne = perkOne;
    this.perkThree = perkThree;
    this.perkTwo = perkTwo;
    this.perksView = perksView;
    this.price = price;
    this.subtitle = subtitle;
    this.termsAndConditions = termsAndConditions;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * unattached.
   */
  @NonNull
  public static FragmentDiscountedPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscountedPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to LayoutInflater, so root is always the inflated layout that bind
    // must search; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_discounted_paywall, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all twenty-one required ids, whether it was inflated
   * here or elsewhere.
   */
  @NonNull
  public static FragmentDiscountedPaywallBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it holds the id that was not found, for
    // the message after the block.
    int id;
    missingId: {
      // No child is taken from the root here. The root is cast to ConstraintLayout only at the
      // constructor call, after all lookups, so a missing child is reported before a wrong root
      // type.
      id = R.id.button_pay;
      // findChildViewById searches below rootView. Its generic return type casts the result to
      // MaterialButton on assignment, so a view with this id but another type throws
      // ClassCastException.
      MaterialButton buttonPay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPay == null) {
        // For example, if button_pay and button_payment_method are found but card_view is absent,
        // id ends as R.id.card_view. Only that name is reported, and the later ids are never
        // checked.
        break missingId;
      }

      id = R.id.button_payment_method;
      TextView buttonPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (buttonPaymentMethod == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.discount_icon;
      ImageView discountIcon = ViewBindings.findChildViewById(rootView, id);
      if (discountIcon == null) {
        break missingId;
      }

      id = R.id.faqBottom;
      TextView faqBottom = ViewBindings.findChildViewById(rootView, id);
      if (faqBottom == null) {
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

      id = R.id.header;
      ImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ib_close_button;
      ImageButton ibCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (ibCloseButton == null) {
        break missingId;
      }

      id = R.id.lottie_progress_bar;
      LottieAnimationView lottieProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgressBar == null) {
        break missingId;
      }

      id = R.id.perk_four;
      // The perk view is kept as a plain View with no cast; it gets its typed access from the
      // nested binding built next.
      View perkFour = ViewBindings.findChildViewById(rootView, id);
      if (perkFour == null) {
        break missingId;
      }
      // The cell is bound right after its lookup, so any exception from the nested bind propagates
      // at once, before perk_one and the later ids are looked up.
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

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.termsAndConditions;
      TextView termsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed. The cast to ConstraintLayout happens
      // here, so a root of another type throws ClassCastException only once every child is known
      // to exist.
      return new FragmentDiscountedPaywallBinding((ConstraintLayout) rootView, buttonPay,
          buttonPaymentMethod, cardView, discountIcon, faqBottom, guidelineBottom, guidelineEnd,
          guidelineStart, guidelineTop, header, ibCloseButton, lottieProgressBar,
          binding_perkFour, binding_perkOne, binding_perkThree, binding_perkTwo, perksView, price,
          subtitle, termsAndConditions, title);
    }
    // getResourceName gives the package:type/name form of the missing id for the message. It
    // throws Resources.NotFoundException for an id unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
