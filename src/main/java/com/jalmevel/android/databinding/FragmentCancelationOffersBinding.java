/*
 * Binds the fragment_cancelation_offers layout, exposing fifteen child views of mixed types:
 * buttons, text views, cards, guidelines and plain views. The inflate overloads build the tree
 * against an optional parent and hand it to bind. bind resolves the children in a fixed order and
 * constructs the binding only after all of them are found. A missing child ends the search and
 * raises an exception naming that child's resource ID, so a partly filled binding is never
 * returned.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class FragmentCancelationOffersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCancelMembership;

  @NonNull
  public final MaterialButton buttonKeepMembership;

  @NonNull
  public final TextView cancellationOffersTitle;

  @NonNull
  public final MaterialCardView firstOffer;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final MaterialCardView secondOffer;

  /**
   * Declared as MaterialButton, not TextView, so callers get the button type directly;
   * textviewSecondOfferButton is typed the same way.
   */
  @NonNull
  public final MaterialButton textviewFirstOfferButton;

  @NonNull
  public final TextView textviewFirstOfferSubtitle;

  @NonNull
  public final TextView textviewFirstOfferTitle;

  @NonNull
  public final MaterialButton textviewSecondOfferButton;

  @NonNull
  public final TextView textviewSecondOfferSubtitle;

  @NonNull
  public final TextView textviewSecondOfferTitle;

  /**
   * Held as a plain View, as is viewSecondOfferTexts, so anything beyond View methods needs a cast
   * by the caller.
   */
  @NonNull
  public final View viewFirstOfferTexts;

  @NonNull
  public final View viewSecondOfferTexts;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentCancelationOffersBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonCancelMembership, @NonNull MaterialButton buttonKeepMembership,
      @NonNull TextView cancellationOffersTitle, @NonNull MaterialCardView firstOffer,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull MaterialCardView secondOffer, @NonNull MaterialButton textviewFirstOfferButton,
      @NonNull TextView textviewFirstOfferSubtitle, @NonNull TextView textviewFirstOfferTitle,
      @NonNull MaterialButton textviewSecondOfferButton,
      @NonNull TextView textviewSecondOfferSubtitle, @NonNull TextView textviewSecondOfferTitle,
      @NonNull View viewFirstOfferTexts, @NonNull View viewSecondOfferTexts) {
    this.rootView = rootView;
    this.buttonCancelMembership = buttonCancelMembership;
    this.buttonKeepMembership = buttonKeepMembership;
    this.cancellationOffersTitle = cancellationOffersTitle;
    this.firstOffer = firstOffer;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.secondOffer = secondOffer;
    this.textviewFirstOfferButton = textviewFirstOfferButton;
    this.textviewFirstOfferSubtitle = textviewFirstOfferSubtitle;
    this.textviewFirstOfferTitle = textviewFirstOfferTitle;
    this.textviewSecondOfferButton = textviewSecondOfferButton;
    this.textviewSecondOfferSubtitle = textviewSecondOfferSubtitle;
    this.textviewSecondOfferTitle = textviewSecondOfferTitle;
    this.viewFirstOfferTexts = viewFirstOfferTexts;
    this.viewSecondOfferTexts = viewSecondOfferTexts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancelationOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancelationOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the inflater only uses parent for layout params;
    // the explicit addView below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cancelation_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancelationOffersBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Lookups run in field declaration order, which is alphabetical by field name. For example,
      // if both guideline_start and second_offer are missing, guideline_start is the one reported.
      id = R.id.button_cancel_membership;
      MaterialButton buttonCancelMembership = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelMembership == null) {
        break missingId;
      }

      id = R.id.button_keep_membership;
      MaterialButton buttonKeepMembership = ViewBindings.findChildViewById(rootView, id);
      if (buttonKeepMembership == null) {
        break missingId;
      }

      id = R.id.cancellation_offers_title;
      TextView cancellationOffersTitle = ViewBindings.findChildViewById(rootView, id);
      if (cancellationOffersTitle == null) {
        break missingId;
      }

      id = R.id.first_offer;
      MaterialCardView firstOffer = ViewBindings.findChildViewById(rootView, id);
      if (firstOffer == null) {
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

      id = R.id.second_offer;
      MaterialCardView secondOffer = ViewBindings.findChildViewById(rootView, id);
      if (secondOffer == null) {
        break missingId;
      }

      id = R.id.textview_first_offer_button;
      MaterialButton textviewFirstOfferButton = ViewBindings.findChildViewById(rootView, id);
      if (textviewFirstOfferButton == null) {
        break missingId;
      }

      id = R.id.textview_first_offer_subtitle;
      TextView textviewFirstOfferSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewFirstOfferSubtitle == null) {
        break missingId;
      }

      id = R.id.textview_first_offer_title;
      TextView textviewFirstOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewFirstOfferTitle == null) {
        break missingId;
      }

      id = R.id.textview_second_offer_button;
      MaterialButton textviewSecondOfferButton = ViewBindings.findChildViewById(rootView, id);
      if (textviewSecondOfferButton == null) {
        break missingId;
      }

      id = R.id.textview_second_offer_subtitle;
      TextView textviewSecondOfferSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewSecondOfferSubtitle == null) {
        break missingId;
      }

      id = R.id.textview_second_offer_title;
      TextView textviewSecondOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewSecondOfferTitle == null) {
        break missingId;
      }

      id = R.id.view_first_offer_texts;
      View viewFirstOfferTexts = ViewBindings.findChildViewById(rootView, id);
      if (viewFirstOfferTexts == null) {
        break missingId;
      }

      id = R.id.view_second_offer_texts;
      View viewSecondOfferTexts = ViewBindings.findChildViewById(rootView, id);
      if (viewSecondOfferTexts == null) {
        break missingId;
      }

      // Arguments follow constructor order. The cast throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new FragmentCancelationOffersBinding((ConstraintLayout) rootView,
          buttonCancelMembership, buttonKeepMembership, cancellationOffersTitle, firstOffer,
          guidelineEnd, guidelineStart, secondOffer, textviewFirstOfferButton,
          textviewFirstOfferSubtitle, textviewFirstOfferTitle, textviewSecondOfferButton,
          textviewSecondOfferSubtitle, textviewSecondOfferTitle, viewFirstOfferTexts,
          viewSecondOfferTexts);
    }
    // getResourceName gives the package:type/entry form, so a missing first card yields a message
    // ending in ":id/first_offer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
