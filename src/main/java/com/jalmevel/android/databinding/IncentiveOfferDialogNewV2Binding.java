/*
 * Gives typed, non-null access to the views of the incentive offer dialog layout. Either inflate
 * overload inflates the layout resource and passes the new root to bind, or a caller binds a root
 * it already holds. bind looks up the eight required child views by resource ID and builds the
 * binding only when every one is found; otherwise it throws, naming the first absent ID.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class IncentiveOfferDialogNewV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView benefitOne;

  @NonNull
  public final TextView benefitThree;

  @NonNull
  public final TextView benefitTwo;

  @NonNull
  public final FragmentContainerView checkoutContainer;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView ivOffer;

  @NonNull
  public final TextView offerTitle;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private IncentiveOfferDialogNewV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView benefitOne, @NonNull TextView benefitThree, @NonNull TextView benefitTwo,
      @NonNull FragmentContainerView checkoutContainer, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ImageView ivOffer,
      @NonNull TextView offerTitle) {
    this.rootView = rootView;
    this.benefitOne = benefitOne;
    this.benefitThree = benefitThree;
    this.benefitTwo = benefitTwo;
    this.checkoutContainer = checkoutContainer;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivOffer = ivOffer;
    this.offerTitle = offerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncentiveOfferDialogNewV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncentiveOfferDialogNewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater build layout params suited to parent
    // while still returning the layout's own root, which bind needs, instead of parent.
    View root = inflater.inflate(R.layout.incentive_offer_dialog_new_v2, parent, false);
    if (attachToParent) {
      // Only runs with attachToParent true, and then a null parent makes this call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncentiveOfferDialogNewV2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any break leaves this labeled block, skipping the return and reaching the error path with id
    // still holding the ID that was not found.
    missingId: {
      // Lookups run in this fixed order, so only the first absent view is reported: with
      // benefitThree and offerTitle both missing, the message names benefitThree.
      id = R.id.benefitOne;
      TextView benefitOne = ViewBindings.findChildViewById(rootView, id);
      if (benefitOne == null) {
        break missingId;
      }

      id = R.id.benefitThree;
      TextView benefitThree = ViewBindings.findChildViewById(rootView, id);
      if (benefitThree == null) {
        break missingId;
      }

      id = R.id.benefitTwo;
      TextView benefitTwo = ViewBindings.findChildViewById(rootView, id);
      if (benefitTwo == null) {
        break missingId;
      }

      id = R.id.checkout_container;
      FragmentContainerView checkoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkoutContainer == null) {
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

      id = R.id.iv_offer;
      ImageView ivOffer = ViewBindings.findChildViewById(rootView, id);
      if (ivOffer == null) {
        break missingId;
      }

      id = R.id.offer_title;
      TextView offerTitle = ViewBindings.findChildViewById(rootView, id);
      if (offerTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new IncentiveOfferDialogNewV2Binding((ConstraintLayout) rootView, benefitOne,
          benefitThree, benefitTwo, checkoutContainer, guidelineEnd, guidelineStart, ivOffer,
          offerTitle);
    }
    // Turns the numeric ID into its full resource name for the message; an ID unknown to these
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
