/*
 * Gives callers typed references to the views of the view_family_plan_compare layout, so they need
 * no lookups of their own. Both inflate overloads end in bind, and bind also accepts a root that
 * was inflated elsewhere. bind looks up thirteen child views by id in a fixed order and builds the
 * binding only when every one is found. Otherwise it throws, naming the first id that is missing.
 * The root and every view sit in final fields, so a binding never changes once it is built.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class ViewFamilyPlanCompareBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it typed as
   * ConstraintLayout rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardviewFamilyPlanAccounts;

  @NonNull
  public final MaterialCardView cardviewIndividualAccounts;

  /**
   * A ConstraintLayout nested below the root, separate from rootView; bind finds it among the
   * root's descendants like any other child.
   */
  @NonNull
  public final ConstraintLayout comparisonView;

  @NonNull
  public final ImageView familyPlanDiscountBadge;

  /**
   * Guidelines are required in the same way as visible views: if either is absent from the layout,
   * bind throws.
   */
  @NonNull
  public final Guideline guidelineEndCompare;

  @NonNull
  public final Guideline guidelineStartCompare;

  @NonNull
  public final TextView textviewCompareFooterSubtitle;

  @NonNull
  public final TextView textviewCompareTitle;

  @NonNull
  public final TextView textviewFamilyPlan;

  @NonNull
  public final TextView textviewFamilyPlanCost;

  @NonNull
  public final TextView textviewFamilyPlanDiscount;

  @NonNull
  public final TextView textviewNumberIndividuals;

  @NonNull
  public final TextView textviewNumberIndividualsCost;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ViewFamilyPlanCompareBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardviewFamilyPlanAccounts,
      @NonNull MaterialCardView cardviewIndividualAccounts,
      @NonNull ConstraintLayout comparisonView, @NonNull ImageView familyPlanDiscountBadge,
      @NonNull Guideline guidelineEndCompare, @NonNull Guideline guidelineStartCompare,
      @NonNull TextView textviewCompareFooterSubtitle, @NonNull TextView textviewCompareTitle,
      @NonNull TextView textviewFamilyPlan, @NonNull TextView textviewFamilyPlanCost,
      @NonNull TextView textviewFamilyPlanDiscount, @NonNull TextView textviewNumberIndividuals,
      @NonNull TextView textviewNumberIndividualsCost) {
    this.rootView = rootView;
    this.cardviewFamilyPlanAccounts = cardviewFamilyPlanAccounts;
    this.cardviewIndividualAccounts = cardviewIndividualAccounts;
    this.comparisonView = comparisonView;
    this.familyPlanDiscountBadge = familyPlanDiscountBadge;
    this.guidelineEndCompare = guidelineEndCompare;
    this.guidelineStartCompare = guidelineStartCompare;
    this.textviewCompareFooterSubtitle = textviewCompareFooterSubtitle;
    this.textviewCompareTitle = textviewCompareTitle;
    this.textviewFamilyPlan = textviewFamilyPlan;
    this.textviewFamilyPlanCost = textviewFamilyPlanCost;
    this.textviewFamilyPlanDiscount = textviewFamilyPlanDiscount;
    this.textviewNumberIndividuals = textviewNumberIndividuals;
    this.textviewNumberIndividualsCost = textviewNumberIndividualsCost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is not attached; the
   * caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ViewFamilyPlanCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFamilyPlanCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new layout root rather than parent, which is what
    // bind must search; a non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.view_family_plan_compare, parent, false);
    // Attaching is done here by hand, not by the inflater, so attachToParent true needs a non-null
    // parent or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the expected ids; the root itself must be a
   * ConstraintLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ViewFamilyPlanCompareBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it below.
    int id;
    missingId: {
      // Each id is set before its lookup, so after a break id still holds the one that failed.
      // Example: if cardview_individual_accounts is absent, the first lookup succeeds, id becomes
      // cardview_individual_accounts, the second returns null and the message names it; the later
      // views are never checked.
      id = R.id.cardview_family_plan_accounts;
      MaterialCardView cardviewFamilyPlanAccounts = ViewBindings.findChildViewById(rootView, id);
      if (cardviewFamilyPlanAccounts == null) {
        break missingId;
      }

      id = R.id.cardview_individual_accounts;
      MaterialCardView cardviewIndividualAccounts = ViewBindings.findChildViewById(rootView, id);
      if (cardviewIndividualAccounts == null) {
        break missingId;
      }

      id = R.id.comparison_view;
      ConstraintLayout comparisonView = ViewBindings.findChildViewById(rootView, id);
      if (comparisonView == null) {
        break missingId;
      }

      id = R.id.family_plan_discount_badge;
      ImageView familyPlanDiscountBadge = ViewBindings.findChildViewById(rootView, id);
      if (familyPlanDiscountBadge == null) {
        break missingId;
      }

      id = R.id.guideline_end_compare;
      Guideline guidelineEndCompare = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEndCompare == null) {
        break missingId;
      }

      id = R.id.guideline_start_compare;
      Guideline guidelineStartCompare = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStartCompare == null) {
        break missingId;
      }

      id = R.id.textview_compare_footer_subtitle;
      TextView textviewCompareFooterSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewCompareFooterSubtitle == null) {
        break missingId;
      }

      id = R.id.textview_compare_title;
      TextView textviewCompareTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewCompareTitle == null) {
        break missingId;
      }

      id = R.id.textview_family_plan;
      TextView textviewFamilyPlan = ViewBindings.findChildViewById(rootView, id);
      if (textviewFamilyPlan == null) {
        break missingId;
      }

      id = R.id.textview_family_plan_cost;
      TextView textviewFamilyPlanCost = ViewBindings.findChildViewById(rootView, id);
      if (textviewFamilyPlanCost == null) {
        break missingId;
      }

      id = R.id.textview_family_plan_discount;
      TextView textviewFamilyPlanDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textviewFamilyPlanDiscount == null) {
        break missingId;
      }

      id = R.id.textview_number_individuals;
      TextView textviewNumberIndividuals = ViewBindings.findChildViewById(rootView, id);
      if (textviewNumberIndividuals == null) {
        break missingId;
      }

      id = R.id.textview_number_individuals_cost;
      TextView textviewNumberIndividualsCost = ViewBindings.findChildViewById(rootView, id);
      if (textviewNumberIndividualsCost == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a missing view is reported before a
      // wrong root type.
      return new ViewFamilyPlanCompareBinding((ConstraintLayout) rootView,
          cardviewFamilyPlanAccounts, cardviewIndividualAccounts, comparisonView,
          familyPlanDiscountBadge, guidelineEndCompare, guidelineStartCompare,
          textviewCompareFooterSubtitle, textviewCompareTitle, textviewFamilyPlan,
          textviewFamilyPlanCost, textviewFamilyPlanDiscount, textviewNumberIndividuals,
          textviewNumberIndividualsCost);
    }
    // Reached only by a break; getResourceName turns the integer id into its full resource name so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a caller never receives a partly built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
