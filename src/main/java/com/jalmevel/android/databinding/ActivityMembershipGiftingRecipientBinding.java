/*
 * Wraps the view tree of R.layout.activity_membership_gifting_recipient so callers reach each
 * widget through a typed public field instead of repeated id lookups. Control goes from either
 * inflate overload into bind, which looks up every required id under the root in a fixed order and
 * hands the results to the private constructor. Because the constructor is reached only after all
 * lookups succeed, a binding object never exists with a null field. If a lookup fails, bind throws
 * at once, naming the first missing id, and no binding is returned.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

/**
 * A view binding class for the layout 'activity_membership_gifting_recipient.xml'.
 */
public final class ActivityMembershipGiftingRecipientBinding implements ViewBinding {
  /**
   * Same object bind received, cast to ConstraintLayout; getRoot hands it back so callers can pass
   * it to setContentView or a parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final MaterialCardView cardviewBenefits;

  @NonNull
  public final FrameLayout checkoutFragment;

  @NonNull
  public final ImageButton closeBtn;

  /**
   * Guidelines are bound like any other child, so a layout lacking one of these fails bind just as
   * a missing button or text view would.
   */
  @NonNull
  public final Guideline guidelineCardEnd;

  @NonNull
  public final Guideline guidelineCardStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineMidBottom;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView imageviewGiftingCardIcon;

  @NonNull
  public final ImageView imageviewHeaderBg;

  @NonNull
  public final LottieAnimationView lottieProgressBar;

  @NonNull
  public final RecyclerView recyclerviewGiftingBenefits;

  @NonNull
  public final TextView textviewCardTitle;

  @NonNull
  public final TextView textviewSubtitle;

  @NonNull
  public final TextView textviewTcs;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that bind is the only way to build an instance, which keeps every field non-null by
   * construction.
   */
  private ActivityMembershipGiftingRecipientBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonNext, @NonNull MaterialCardView cardviewBenefits,
      @NonNull FrameLayout checkoutFragment, @NonNull ImageButton closeBtn,
      @NonNull Guideline guidelineCardEnd, @NonNull Guideline guidelineCardStart,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineMidBottom,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull ImageView imageviewGiftingCardIcon, @NonNull ImageView imageviewHeaderBg,
      @NonNull LottieAnimationView lottieProgressBar,
      @NonNull RecyclerView recyclerviewGiftingBenefits, @NonNull TextView textviewCardTitle,
      @NonNull TextView textviewSubtitle, @NonNull TextView textviewTcs,
      @NonNull TextView textviewTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.cardviewBenefits = cardviewBenefits;
    this.checkoutFragment = checkoutFragment;
    this.closeBtn = closeBtn;
    this.guidelineCardEnd = guidelineCardEnd;
    this.guidelineCardStart = guidelineCardStart;
    this.guidelineEnd = guidelineEnd;
    this.guidelineMidBottom = guidelineMidBottom;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.imageviewGiftingCardIcon = imageviewGiftingCardIcon;
    this.imageviewHeaderBg = imageviewHeaderBg;
    this.lottieProgressBar = lottieProgressBar;
    this.recyclerviewGiftingBenefits = recyclerviewGiftingBenefits;
    this.textviewCardTitle = textviewCardTitle;
    this.textviewSubtitle = textviewSubtitle;
    this.textviewTcs = textviewTcs;
    this.textviewTitle = textviewTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root without re-inflating, so repeated calls yield the identical view.
    return rootView;
  }

  @NonNull
  public static ActivityMembershipGiftingRecipientBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and stays detached
    // until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMembershipGiftingRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root rather than the parent; a non-null
    // parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_membership_gifting_recipient, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    // bind runs after attaching, so if an id is missing the view is already in parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityMembershipGiftingRecipientBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each break leaves this block early and skips the return, landing on the throw below with id
    // still holding the failed lookup.
    missingId: {
      // Example: if button_next is found but cardview_benefits is absent, id equals
      // R.id.cardview_benefits at the break, and that name appears in the message.
      id = R.id.button_next;
      MaterialButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      // Every binding field is required, so one null here ends the whole bind; later ids are never
      // looked up.
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.cardview_benefits;
      MaterialCardView cardviewBenefits = ViewBindings.findChildViewById(rootView, id);
      if (cardviewBenefits == null) {
        break missingId;
      }

      id = R.id.checkout_fragment;
      FrameLayout checkoutFragment = ViewBindings.findChildViewById(rootView, id);
      if (checkoutFragment == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.guideline_card_end;
      Guideline guidelineCardEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCardEnd == null) {
        break missingId;
      }

      id = R.id.guideline_card_start;
      Guideline guidelineCardStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCardStart == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_mid_bottom;
      Guideline guidelineMidBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMidBottom == null) {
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

      id = R.id.imageview_gifting_card_icon;
      ImageView imageviewGiftingCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewGiftingCardIcon == null) {
        break missingId;
      }

      id = R.id.imageview_header_bg;
      ImageView imageviewHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (imageviewHeaderBg == null) {
        break missingId;
      }

      id = R.id.lottie_progress_bar;
      LottieAnimationView lottieProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgressBar == null) {
        break missingId;
      }

      id = R.id.recyclerview_gifting_benefits;
      RecyclerView recyclerviewGiftingBenefits = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewGiftingBenefits == null) {
        break missingId;
      }

      id = R.id.textview_card_title;
      TextView textviewCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewCardTitle == null) {
        break missingId;
      }

      id = R.id.textview_subtitle;
      TextView textviewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewSubtitle == null) {
        break missingId;
      }

      id = R.id.textview_tcs;
      TextView textviewTcs = ViewBindings.findChildViewById(rootView, id);
      if (textviewTcs == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all required views were found.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException even after
      // every child was found.
      return new ActivityMembershipGiftingRecipientBinding((ConstraintLayout) rootView, buttonNext,
          cardviewBenefits, checkoutFragment, closeBtn, guidelineCardEnd, guidelineCardStart,
          guidelineEnd, guidelineMidBottom, guidelineStart, guidelineTop, imageviewGiftingCardIcon,
          imageviewHeaderBg, lottieProgressBar, recyclerviewGiftingBenefits, textviewCardTitle,
          textviewSubtitle, textviewTcs, textviewTitle, toolbar);
    }
    // getResourceName yields the full package:type/entry name, which is more readable in a crash
    // than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the absent view, matching the non-null contract the fields
    // promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
