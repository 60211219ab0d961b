/*
 * Holds direct references to the twelve children of the view_free_trial_checkout layout under a
 * ConstraintLayout root: two Guidelines, a RecyclerView, a LottieAnimationView and eight
 * TextViews. The inflate overloads create the tree and pass it to bind. bind resolves each child
 * by id in a fixed order, stops at the first one that is missing, and throws with that id's
 * resource name. Otherwise it passes all twelve to the private constructor, whose final fields
 * give callers typed access without further lookups. The holder does nothing to the views itself;
 * it only exposes them.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jalmevel.android.R;

public final class ViewFreeTrialCheckoutBinding implements ViewBinding {
  /**
   * Top view returned by getRoot. bind casts its argument to this type, so the layout must keep a
   * ConstraintLayout at its root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline freeTrialCheckoutGuidelineLeft;

  @NonNull
  public final Guideline freeTrialCheckoutGuidelineRight;

  @NonNull
  public final RecyclerView recyclerviewFreeTrialCheckoutPlans;

  @NonNull
  public final TextView textviewFreeTrialCheckoutDescription;

  @NonNull
  public final TextView textviewFreeTrialCheckoutFooterSubtitle;

  @NonNull
  public final TextView textviewFreeTrialCheckoutFooterSubtitlePrice;

  @NonNull
  public final TextView textviewFreeTrialCheckoutHeaderTitle;

  @NonNull
  public final TextView textviewFreeTrialCheckoutPaymentMethodChange;

  @NonNull
  public final TextView textviewFreeTrialCheckoutPaymentMethodText;

  @NonNull
  public final LottieAnimationView textviewFreeTrialPlantATreeAnimation;

  @NonNull
  public final TextView textviewFreeTrialPlantATreeDescription;

  @NonNull
  public final TextView textviewPaymentPlansTitle;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup has
   * returned a non-null view.
   */
  private ViewFreeTrialCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline freeTrialCheckoutGuidelineLeft,
      @NonNull Guideline freeTrialCheckoutGuidelineRight,
      @NonNull RecyclerView recyclerviewFreeTrialCheckoutPlans,
      @NonNull TextView textviewFreeTrialCheckoutDescription,
      @NonNull TextView textviewFreeTrialCheckoutFooterSubtitle,
      @NonNull TextView textviewFreeTrialCheckoutFooterSubtitlePrice,
      @NonNull TextView textviewFreeTrialCheckoutHeaderTitle,
      @NonNull TextView textviewFreeTrialCheckoutPaymentMethodChange,
      @NonNull TextView textviewFreeTrialCheckoutPaymentMethodText,
      @NonNull LottieAnimationView textviewFreeTrialPlantATreeAnimation,
      @NonNull TextView textviewFreeTrialPlantATreeDescription,
      @NonNull TextView textviewPaymentPlansTitle) {
    this.rootView = rootView;
    this.freeTrialCheckoutGuidelineLeft = freeTrialCheckoutGuidelineLeft;
    this.freeTrialCheckoutGuidelineRight = freeTrialCheckoutGuidelineRight;
    this.recyclerviewFreeTrialCheckoutPlans = recyclerviewFreeTrialCheckoutPlans;
    this.textviewFreeTrialCheckoutDescription = textviewFreeTrialCheckoutDescription;
    this.textviewFreeTrialCheckoutFooterSubtitle = textviewFreeTrialCheckoutFooterSubtitle;
    this.textviewFreeTrialCheckoutFooterSubtitlePrice = textviewFreeTrialCheckoutFooterSubtitlePrice;
    this.textviewFreeTrialCheckoutHeaderTitle = textviewFreeTrialCheckoutHeaderTitle;
    this.textviewFreeTrialCheckoutPaymentMethodChange = textviewFreeTrialCheckoutPaymentMethodChange;
    this.textviewFreeTrialCheckoutPaymentMethodText = textviewFreeTrialCheckoutPaymentMethodText;
    this.textviewFreeTrialPlantATreeAnimation = textviewFreeTrialPlantATreeAnimation;
    this.textviewFreeTrialPlantATreeDescription = textviewFreeTrialPlantATreeDescription;
    this.textviewPaymentPlansTitle = textviewPaymentPlansTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFreeTrialCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent, no attach. The returned root has no parent layout params
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFreeTrialCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root instead of the parent. The parent
    // is still used to make layout params, and adding the root to the parent is done explicitly
    // below.
    View root = inflater.inflate(R.layout.view_free_trial_checkout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. A null parent at this point would fail here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFreeTrialCheckoutBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id already
    // set, so no per-view throw is needed.
    missingId: {
      id = R.id.free_trial_checkout_guideline_left;
      // Each lookup assigns into a variable of the expected class. A view at this id of another
      // class raises ClassCastException here, at bind time, not at a later use.
      Guideline freeTrialCheckoutGuidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (freeTrialCheckoutGuidelineLeft == null) {
        break missingId;
      }

      id = R.id.free_trial_checkout_guideline_right;
      Guideline freeTrialCheckoutGuidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (freeTrialCheckoutGuidelineRight == null) {
        break missingId;
      }

      id = R.id.recyclerview_free_trial_checkout_plans;
      // Only the reference is kept. Nothing in bind sets an adapter or a layout manager on it.
      RecyclerView recyclerviewFreeTrialCheckoutPlans = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewFreeTrialCheckoutPlans == null) {
        break missingId;
      }

      id = R.id.textview_free_trial_checkout_description;
      TextView textviewFreeTrialCheckoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewFreeTrialCheckoutDescription == null) {
        break missingId;
      }

      id = R.id.textview_free_trial_checkout_footer_subtitle;
      TextView textviewFreeTrialCheckoutFooterSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewFreeTrialCheckoutFooterSubtitle == null) {
        break missingId;
      }

      id = R.id.textview_free_trial_checkout_footer_subtitle_price;
      TextView textviewFreeTrialCheckoutFooterSubtitlePrice = ViewBindings.findChildViewById(rootView, id);
      if (textviewFreeTrialCheckoutFooterSubtitlePrice == null) {
        break missingId;
      }

      id = R.id.textview_free_trial_checkout_header_title;
      TextView textviewFreeTrialCheckoutHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewFreeTrialCheckoutHeaderTitle == null) {
        break missingId;
      }

      id = R.id.textview_free_trial_checkout_payment_method_change;
      TextView textviewFreeTrialCheckoutPaymentMethodChange = ViewBindings.findChildViewById(rootView, id);
      if (textviewFreeTrialCheckoutPaymentMethodChange == null) {
        break missingId;
      }

      id = R.id.textview_free_trial_checkout_payment_method_text;
      TextView textviewFreeTrialCheckoutPaymentMethodText = ViewBindings.findChildViewById(rootView, id);
      if (textviewFreeTrialCheckoutPaymentMethodText == null) {
        break missingId;
      }

      id = R.id.textview_free_trial_plant_a_tree_animation;
      // This id must hold a LottieAnimationView. Any other view type at this id fails the
      // assignment.
      LottieAnimationView textviewFreeTrialPlantATreeAnimation = ViewBindings.findChildViewById(rootView, id);
      if (textviewFreeTrialPlantATreeAnimation == null) {
        break missingId;
      }

      id = R.id.textview_free_trial_plant_a_tree_description;
      TextView textviewFreeTrialPlantATreeDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewFreeTrialPlantATreeDescription == null) {
        break missingId;
      }

      id = R.id.textview_payment_plans_title;
      TextView textviewPaymentPlansTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewPaymentPlansTitle == null) {
        break missingId;
      }

      // Several arguments share the TextView type, so swapping two of them would still compile but
      // point fields at the wrong views. The order must match the constructor's parameter list.
      return new ViewFreeTrialCheckoutBinding((ConstraintLayout) rootView,
          freeTrialCheckoutGuidelineLeft, freeTrialCheckoutGuidelineRight,
          recyclerviewFreeTrialCheckoutPlans, textviewFreeTrialCheckoutDescription,
          textviewFreeTrialCheckoutFooterSubtitle, textviewFreeTrialCheckoutFooterSubtitlePrice,
          textviewFreeTrialCheckoutHeaderTitle, textviewFreeTrialCheckoutPaymentMethodChange,
          textviewFreeTrialCheckoutPaymentMethodText, textviewFreeTrialPlantATreeAnimation,
          textviewFreeTrialPlantATreeDescription, textviewPaymentPlansTitle);
    }
    // Reached only by a break. id is the id of the last lookup, the one that returned null, so the
    // message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException with the resource name appended, for example when
    // textview_payment_plans_title is absent from the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
