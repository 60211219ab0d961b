/*
 * Binds the view_checkout_block_container_default layout, whose top view is a MaterialCardView, to
 * typed fields. Most fields are direct child views. Three included sub-layouts (credit
 * explanation, error and loading) are handed to their own nested bindings, so their children are
 * reached through those objects. inflate creates the tree detached and, if asked, adds it to the
 * parent before calling bind. bind checks every ID in field order, stops at the first missing one
 * and builds the object only when all are present.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class ViewCheckoutBlockContainerDefaultBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton bUpSellCta;

  /**
   * Not a separate child: bind fills it with the root view itself, so blockView and getRoot()
   * return the same card.
   */
  @NonNull
  public final MaterialCardView blockView;

  @NonNull
  public final MaterialButton buttonAddMembership;

  @NonNull
  public final MaterialButton buttonCta;

  /**
   * Nested binding over the included credit-explanation layout; its own children are reached
   * through its fields, not listed here.
   */
  @NonNull
  public final ViewCheckoutCreditExplanationBinding creditsExplanation;

  @NonNull
  public final ImageView creditsExplanationIcon;

  @NonNull
  public final TextView creditsExplanationTitle;

  @NonNull
  public final ConstraintLayout delayView;

  /**
   * Nested binding over the included error layout, which holds its message text and warning image.
   */
  @NonNull
  public final ViewCheckoutBlockContainerErrorBinding errorView;

  @NonNull
  public final ImageView ivDelayIcon;

  @NonNull
  public final ImageView ivShowMoreToggle;

  @NonNull
  public final ImageView ivUpSellIcon;

  /**
   * Nested binding whose root is a ShimmerFrameLayout and which has no other bound children.
   */
  @NonNull
  public final ViewCheckoutBlockContainerLoadingBinding loadingView;

  @NonNull
  public final LinearLayout membershipView;

  @NonNull
  public final TextView membershipViewCheckoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout showMoreToggle;

  @NonNull
  public final TextView textBelowCardview;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDelayTitle;

  @NonNull
  public final TextView tvShowMoreToggle;

  @NonNull
  public final TextView tvUpSellTitle;

  @NonNull
  public final ConstraintLayout upSellView;

  /**
   * Private; bind is the only caller and passes in the nested bindings it has already built, not
   * the raw included views.
   */
  private ViewCheckoutBlockContainerDefaultBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton bUpSellCta, @NonNull MaterialCardView blockView,
      @NonNull MaterialButton buttonAddMembership, @NonNull MaterialButton buttonCta,
      @NonNull ViewCheckoutCreditExplanationBinding creditsExplanation,
      @NonNull ImageView creditsExplanationIcon, @NonNull TextView creditsExplanationTitle,
      @NonNull ConstraintLayout delayView, @NonNull ViewCheckoutBlockContainerErrorBinding errorView,
      @NonNull ImageView ivDelayIcon, @NonNull ImageView ivShowMoreToggle,
      @NonNull ImageView ivUpSellIcon, @NonNull ViewCheckoutBlockContainerLoadingBinding loadingView,
      @NonNull LinearLayout membershipView, @NonNull TextView membershipViewCheckoutTitle,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout showMoreToggle,
      @NonNull TextView textBelowCardview, @NonNull TextView title, @NonNull TextView tvDelayTitle,
      @NonNull TextView tvShowMoreToggle, @NonNull TextView tvUpSellTitle,
      @NonNull ConstraintLayout upSellView) {
    this.rootView = rootView;
    this.bUpSellCta = bUpSellCta;
    this.blockView = blockView;
    this.buttonAddMembership = buttonAddMembership;
    this.buttonCta = buttonCta;
    this.creditsExplanation = creditsExplanation;
    this.creditsExplanationIcon = creditsExplanationIcon;
    this.creditsExplanationTitle = creditsExplanationTitle;
    this.delayView = delayView;
    this.errorView = errorView;
    this.ivDelayIcon = ivDelayIcon;
    this.ivShowMoreToggle = ivShowMoreToggle;
    this.ivUpSellIcon = ivUpSellIcon;
    this.loadingView = loadingView;
    this.membershipView = membershipView;
    this.membershipViewCheckoutTitle = membershipViewCheckoutTitle;
    this.recyclerView = recyclerView;
    this.showMoreToggle = showMoreToggle;
    this.textBelowCardview = textBelowCardview;
    this.title = title;
    this.tvDelayTitle = tvDelayTitle;
    this.tvShowMoreToggle = tvShowMoreToggle;
    this.tvUpSellTitle = tvUpSellTitle;
    this.upSellView = upSellView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckoutBlockContainerDefaultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, which leaves placement to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckoutBlockContainerDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false here so the returned view is the card itself, which bind then casts.
    // Adding to parent is done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_checkout_block_container_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckoutBlockContainerDefaultBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.b_up_sell_cta;
      // Each typed local does an unchecked cast from the generic lookup, so a view with this ID
      // but of another class throws ClassCastException instead of breaking out.
      MaterialButton bUpSellCta = ViewBindings.findChildViewById(rootView, id);
      if (bUpSellCta == null) {
        break missingId;
      }

      // Does no lookup and leaves id unchanged. Because this cast runs after the first check, a
      // missing b_up_sell_cta is still reported by name even if the root is not a card. Any other
      // root type throws ClassCastException here, before the remaining children are checked.
      MaterialCardView blockView = (MaterialCardView) rootView;

      id = R.id.button_add_membership;
      MaterialButton buttonAddMembership = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddMembership == null) {
        break missingId;
      }

      id = R.id.button_cta;
      MaterialButton buttonCta = ViewBindings.findChildViewById(rootView, id);
      if (buttonCta == null) {
        break missingId;
      }

      id = R.id.credits_explanation;
      // Kept as a plain View because only the nested binding knows the included layout's root
      // type.
      View creditsExplanation = ViewBindings.findChildViewById(rootView, id);
      if (creditsExplanation == null) {
        break missingId;
      }
      // Built only after the include was found. Any exception thrown by the nested bind passes
      // straight out of this method, since nothing here catches it.
      ViewCheckoutCreditExplanationBinding binding_creditsExplanation = ViewCheckoutCreditExplanationBinding.bind(creditsExplanation);

      id = R.id.credits_explanation_icon;
      ImageView creditsExplanationIcon = ViewBindings.findChildViewById(rootView, id);
      if (creditsExplanationIcon == null) {
        break missingId;
      }

      id = R.id.credits_explanation_title;
      TextView creditsExplanationTitle = ViewBindings.findChildViewById(rootView, id);
      if (creditsExplanationTitle == null) {
        break missingId;
      }

      id = R.id.delay_view;
      ConstraintLayout delayView = ViewBindings.findChildViewById(rootView, id);
      if (delayView == null) {
        break missingId;
      }

      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The error binding runs its own lookups and throws its own NullPointerException naming its
      // missing child (for example one ending in id/imageview_warning). That exception leaves this
      // method before the remaining IDs are checked.
      ViewCheckoutBlockContainerErrorBinding binding_errorView = ViewCheckoutBlockContainerErrorBinding.bind(errorView);

      id = R.id.iv_delay_icon;
      ImageView ivDelayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDelayIcon == null) {
        break missingId;
      }

      id = R.id.iv_show_more_toggle;
      ImageView ivShowMoreToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivShowMoreToggle == null) {
        break missingId;
      }

      id = R.id.iv_up_sell_icon;
      ImageView ivUpSellIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUpSellIcon == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The loading binding only checks that the view is non-null and casts it to
      // ShimmerFrameLayout, so an include with any other root fails here with ClassCastException.
      ViewCheckoutBlockContainerLoadingBinding binding_loadingView = ViewCheckoutBlockContainerLoadingBinding.bind(loadingView);

      id = R.id.membership_view;
      LinearLayout membershipView = ViewBindings.findChildViewById(rootView, id);
      if (membershipView == null) {
        break missingId;
      }

      id = R.id.membership_view_checkout_title;
      TextView membershipViewCheckoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (membershipViewCheckoutTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.show_more_toggle;
      ConstraintLayout showMoreToggle = ViewBindings.findChildViewById(rootView, id);
      if (showMoreToggle == null) {
        break missingId;
      }

      id = R.id.text_below_cardview;
      TextView textBelowCardview = ViewBindings.findChildViewById(rootView, id);
      if (textBelowCardview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_delay_title;
      TextView tvDelayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayTitle == null) {
        break missingId;
      }

      id = R.id.tv_show_more_toggle;
      TextView tvShowMoreToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMoreToggle == null) {
        break missingId;
      }

      id = R.id.tv_up_sell_title;
      TextView tvUpSellTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpSellTitle == null) {
        break missingId;
      }

      id = R.id.up_sell_view;
      ConstraintLayout upSellView = ViewBindings.findChildViewById(rootView, id);
      if (upSellView == null) {
        break missingId;
      }

      // Reached only after all 22 ID lookups and the three nested binds succeed. rootView is
      // passed again as the private root alongside blockView, and both are the same card.
      return new ViewCheckoutBlockContainerDefaultBinding((MaterialCardView) rootView, bUpSellCta,
          blockView, buttonAddMembership, buttonCta, binding_creditsExplanation,
          creditsExplanationIcon, creditsExplanationTitle, delayView, binding_errorView,
          ivDelayIcon, ivShowMoreToggle, ivUpSellIcon, binding_loadingView, membershipView,
          membershipViewCheckoutTitle, recyclerView, showMoreToggle, textBelowCardview, title,
          tvDelayTitle, tvShowMoreToggle, tvUpSellTitle, upSellView);
    }
    // id holds the last ID tried, which is the one that returned null. getResourceName turns it
    // into a readable name, such as one ending in id/delay_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
