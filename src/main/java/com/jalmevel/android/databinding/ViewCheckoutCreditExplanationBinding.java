/*
 * Gives typed access to the views of the checkout credit explanation panel: a LinearLayout root
 * holding two ConstraintLayout sections, a separator and ten text views for credit amounts,
 * ordered products and labels. Callers either inflate, which builds the tree and delegates to
 * bind, or call bind on an existing root. bind must find all thirteen children before the private
 * constructor runs, so any binding it returns has every field set. The fields are final, so a
 * binding stays tied to the views found when it was created.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class ViewCheckoutCreditExplanationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountCredits;

  @NonNull
  public final TextView bundleCredits;

  /**
   * Declared as plain View, so its lookup accepts a view of any class and fails only when the ID
   * is absent.
   */
  @NonNull
  public final View creditBundleSeparator;

  /**
   * One of two ConstraintLayout sections. A view under this ID that is not a ConstraintLayout
   * makes the assignment in bind throw ClassCastException rather than the missing-view
   * NullPointerException.
   */
  @NonNull
  public final ConstraintLayout creditBundleView;

  @NonNull
  public final TextView orderCredits;

  @NonNull
  public final TextView orderedProducts;

  @NonNull
  public final TextView orderedProductsTitle;

  @NonNull
  public final ConstraintLayout requiredCreditsView;

  @NonNull
  public final TextView totalRequiredCredits;

  @NonNull
  public final TextView totalRequiredCreditsSubtitle;

  @NonNull
  public final TextView tvAccountCredits;

  @NonNull
  public final TextView tvPackSelected;

  @NonNull
  public final TextView tvTotalRequired;

  /**
   * Only stores the references, and bind is its only caller. Adding a child means adding a
   * parameter, a field and a lookup in bind.
   */
  private ViewCheckoutCreditExplanationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountCredits, @NonNull TextView bundleCredits,
      @NonNull View creditBundleSeparator, @NonNull ConstraintLayout creditBundleView,
      @NonNull TextView orderCredits, @NonNull TextView orderedProducts,
      @NonNull TextView orderedProductsTitle, @NonNull ConstraintLayout requiredCreditsView,
      @NonNull TextView totalRequiredCredits, @NonNull TextView totalRequiredCreditsSubtitle,
      @NonNull TextView tvAccountCredits, @NonNull TextView tvPackSelected,
      @NonNull TextView tvTotalRequired) {
    this.rootView = rootView;
    this.accountCredits = accountCredits;
    this.bundleCredits = bundleCredits;
    this.creditBundleSeparator = creditBundleSeparator;
    this.creditBundleView = creditBundleView;
    this.orderCredits = orderCredits;
    this.orderedProducts = orderedProducts;
    this.orderedProductsTitle = orderedProductsTitle;
    this.requiredCreditsView = requiredCreditsView;
    this.totalRequiredCredits = totalRequiredCredits;
    this.totalRequiredCreditsSubtitle = totalRequiredCreditsSubtitle;
    this.tvAccountCredits = tvAccountCredits;
    this.tvPackSelected = tvPackSelected;
    this.tvTotalRequired = tvTotalRequired;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckoutCreditExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckoutCreditExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets parent supply the root's layout params. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_checkout_credit_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckoutCreditExplanationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first missing ID.
    int id;
    missingId: {
      // The thirteen lookups run in alphabetical order of their IDs and stop at the first miss.
      // For example, with both order_credits and tv_pack_selected absent, the exception names
      // order_credits, and tv_pack_selected is reported only on a later bind once order_credits
      // exists.
      id = R.id.account_credits;
      TextView accountCredits = ViewBindings.findChildViewById(rootView, id);
      if (accountCredits == null) {
        break missingId;
      }

      id = R.id.bundle_credits;
      TextView bundleCredits = ViewBindings.findChildViewById(rootView, id);
      if (bundleCredits == null) {
        break missingId;
      }

      id = R.id.credit_bundle_separator;
      // Because findChildViewById is generic, each assignment casts the found view to the declared
      // type. A view with the right ID but the wrong class therefore throws ClassCastException
      // here.
      View creditBundleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (creditBundleSeparator == null) {
        break missingId;
      }

      id = R.id.credit_bundle_view;
      ConstraintLayout creditBundleView = ViewBindings.findChildViewById(rootView, id);
      if (creditBundleView == null) {
        break missingId;
      }

      id = R.id.order_credits;
      TextView orderCredits = ViewBindings.findChildViewById(rootView, id);
      if (orderCredits == null) {
        break missingId;
      }

      id = R.id.ordered_products;
      TextView orderedProducts = ViewBindings.findChildViewById(rootView, id);
      if (orderedProducts == null) {
        break missingId;
      }

      id = R.id.ordered_products_title;
      TextView orderedProductsTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderedProductsTitle == null) {
        break missingId;
      }

      id = R.id.required_credits_view;
      ConstraintLayout requiredCreditsView = ViewBindings.findChildViewById(rootView, id);
      if (requiredCreditsView == null) {
        break missingId;
      }

      id = R.id.total_required_credits;
      TextView totalRequiredCredits = ViewBindings.findChildViewById(rootView, id);
      if (totalRequiredCredits == null) {
        break missingId;
      }

      id = R.id.total_required_credits_subtitle;
      TextView totalRequiredCreditsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (totalRequiredCreditsSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_account_credits;
      TextView tvAccountCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountCredits == null) {
        break missingId;
      }

      id = R.id.tv_pack_selected;
      TextView tvPackSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvPackSelected == null) {
        break missingId;
      }

      id = R.id.tv_total_required;
      TextView tvTotalRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRequired == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup succeeds, so missing children are
      // reported ahead of a wrong root type.
      return new ViewCheckoutCreditExplanationBinding((LinearLayout) rootView, accountCredits,
          bundleCredits, creditBundleSeparator, creditBundleView, orderCredits, orderedProducts,
          orderedProductsTitle, requiredCreditsView, totalRequiredCredits,
          totalRequiredCreditsSubtitle, tvAccountCredits, tvPackSelected, tvTotalRequired);
    }
    // Reached only through a break, with id holding the ID that was not found. The message ends
    // with a name such as <package>:id/order_credits.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
