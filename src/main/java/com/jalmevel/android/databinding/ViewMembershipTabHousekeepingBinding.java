/*
 * Holds typed references to every child of the view_membership_tab_housekeeping layout, so callers
 * reach them through fields instead of repeated findViewById calls. An instance comes from one of
 * two routes. The inflate methods inflate the layout and pass its root to bind, or a caller can
 * call bind directly on a tree that is already inflated. bind looks up each required child by ID
 * in a fixed order and either passes all of them to the private constructor or throws at the first
 * one missing. Every reference is final and set once, so an instance stays tied to the single view
 * tree it was bound to.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.florent37.expansionpanel.ExpansionLayout;
import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

/**
 * Implements ViewBinding, whose getRoot contract lets shared code treat any binding alike; this
 * class narrows the root type to MaterialCardView.
 */
public final class ViewMembershipTabHousekeepingBinding implements ViewBinding {
  /**
   * Outermost view of the bound tree; bind casts the view it receives to MaterialCardView, so the
   * layout's root must be a card view or binding fails with ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The eight Group fields are ConstraintLayout helpers: a Group's visibility is applied to each
   * view it references, so one call on a Group shows or hides that whole set of views together.
   */
  @NonNull
  public final Group groupManageMembershipData;

  @NonNull
  public final Group groupMembershipData;

  @NonNull
  public final Group groupPastPurchasesData;

  @NonNull
  public final Group groupPaymentData;

  @NonNull
  public final Group groupRenewalData;

  @NonNull
  public final Group groupScheduledData;

  @NonNull
  public final Group groupTcsData;

  @NonNull
  public final Group groupTrialData;

  /**
   * Guidelines draw nothing; they are position anchors that other views in the layout constrain
   * to, and holding a reference allows their offsets to be read or changed at run time.
   */
  @NonNull
  public final Guideline guidelineHeaderEnd;

  @NonNull
  public final Guideline guidelineHeaderStart;

  @NonNull
  public final Guideline guidelineMainEnd;

  @NonNull
  public final Guideline guidelineMainStart;

  @NonNull
  public final ExpansionLayout houseKeepingExpansionLayout;

  /**
   * Field names follow the layout IDs. Snake_case IDs such as house_keeping_expansion_layout
   * become camelCase, and IDs already in camelCase, like imageView2, keep their form, so renaming
   * an ID in the layout renames the field and breaks callers that use it.
   */
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageViewManageMembership;

  @NonNull
  public final ImageView ivExpandIconHousekeeping;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textViewManageMembership;

  @NonNull
  public final TextView tvHousekeepingTitle;

  /**
   * Typed as plain View despite the tv prefix, because bind stores the lookup for this ID in a
   * View variable; only View methods are available on it without a cast.
   */
  @NonNull
  public final View tvHousekeepingTitleIndicator;

  @NonNull
  public final TextView tvMembershipData;

  @NonNull
  public final TextView tvMembershipDataTrial;

  @NonNull
  public final TextView tvMembershipNextPayment;

  @NonNull
  public final TextView tvMembershipNextPaymentDate;

  @NonNull
  public final TextView tvMembershipPrice;

  @NonNull
  public final TextView tvMembershipPriceTrial;

  @NonNull
  public final TextView tvMembershipTax;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvPaymentMethodDescription;

  /**
   * Also typed as plain View although its name starts with tv, for the same reason as
   * tvHousekeepingTitleIndicator.
   */
  @NonNull
  public final View tvPaymentMethodErrorIndicator;

  @NonNull
  public final TextView tvPaymentMethodTitle;

  @NonNull
  public final TextView tvScheduledMembershipData;

  @NonNull
  public final TextView tvScheduledMembershipPrice;

  @NonNull
  public final TextView tvScheduledMembershipTax;

  /**
   * From here to the end, every reference is a plain View, so only View-level operations such as
   * visibility changes or click listeners apply without a cast.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDivider0;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final View viewDivider3;

  @NonNull
  public final View viewDivider4;

  @NonNull
  public final View viewDivider5;

  @NonNull
  public final View viewDividerMain;

  @NonNull
  public final View viewDividerTrial;

  @NonNull
  public final View viewManageMembership;

  @NonNull
  public final View viewMembership;

  @NonNull
  public final View viewMembershipTrial;

  @NonNull
  public final View viewNextPayment;

  @NonNull
  public final View viewPastPurchases;

  @NonNull
  public final View viewPaymentMethod;

  @NonNull
  public final View viewScheduledDivide;

  @NonNull
  public final View viewScheduledMembership;

  @NonNull
  public final View viewTc;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor copies each argument into its matching final field and does no checks of its
   * own.
   */
  private ViewMembershipTabHousekeepingBinding(@NonNull MaterialCardView rootView,
      @NonNull Group groupManageMembershipData, @NonNull Group groupMembershipData,
      @NonNull Group groupPastPurchasesData, @NonNull Group groupPaymentData,
      @NonNull Group groupRenewalData, @NonNull Group groupScheduledData,
      @NonNull Group groupTcsData, @NonNull Group groupTrialData,
      @NonNull Guideline guidelineHeaderEnd, @NonNull Guideline guidelineHeaderStart,
      @NonNull Guideline guidelineMainEnd, @NonNull Guideline guidelineMainStart,
      @NonNull ExpansionLayout houseKeepingExpansionLayout, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull ImageView imageViewManageMembership,
      @NonNull ImageView ivExpandIconHousekeeping, @NonNull TextView textView2,
      @NonNull TextView textView4, @NonNull TextView textViewManageMembership,
      @NonNull TextView tvHousekeepingTitle, @NonNull View tvHousekeepingTitleIndicator,
      @NonNull TextView tvMembershipData, @NonNull TextView tvMembershipDataTrial,
      @NonNull TextView tvMembershipNextPayment, @NonNull TextView tvMembershipNextPaymentDate,
      @NonNull TextView tvMembershipPrice, @NonNull TextView tvMembershipPriceTrial,
      @NonNull TextView tvMembershipTax, @NonNull TextView tvPaymentMethod,
      @NonNull TextView tvPaymentMethodDescription,
      @NonNull View tvPaymentMethodErrorIndicator, @NonNull TextView tvPaymentMethodTitle,
      @NonNull TextView tvScheduledMembershipData, @NonNull TextView tvScheduledMembershipPrice,
      @NonNull TextView tvScheduledMembershipTax, @NonNull View viewDivider,
      @NonNull View viewDivider0, @NonNull View viewDivider1, @NonNull View viewDivider2,
      @NonNull View viewDivider3, @NonNull View viewDivider4, @NonNull View viewDivider5,
      @NonNull View viewDividerMain, @NonNull View viewDividerTrial,
      @NonNull View viewManageMembership, @NonNull View viewMembership,
      @NonNull View viewMembershipTrial, @NonNull View viewNextPayment,
      @NonNull View viewPastPurchases, @NonNull View viewPaymentMethod,
      @NonNull View viewScheduledDivide, @NonNull View viewScheduledMembership,
      @NonNull View viewTc) {
    this.rootView = rootView;
    this.groupManageMembershipData = groupManageMembershipData;
    this.groupMembershipData = groupMembershipData;
    this.groupPastPurchasesData = groupPastPurchasesData;
    this.groupPaymentData = groupPaymentData;
    this.groupRenewalData = groupRenewalData;
    this.groupScheduledData = groupScheduledData;
    this.groupTcsData = groupTcsData;
    this.groupTrialData = groupTrialData;
    this.guidelineHeaderEnd = guidelineHeaderEnd;
    this.guidelineHeaderStart = guidelineHeaderStart;
    this.guidelineMainEnd = guidelineMainEnd;
    this.guidelineMainStart = guidelineMainStart;
    this.houseKeepingExpansionLayout = houseKeepingExpansionLayout;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageViewManageMembership = imageViewManageMembership;
    this.ivExpandIconHousekeeping = ivExpandIconHousekeeping;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.textViewManageMembership = textViewManageMembership;
    this.tvHousekeepingTitle = tvHousekeepingTitle;
    this.tvHousekeepingTitleIndicator = tvHousekeepingTitleIndicator;
    this.tvMembershipData = tvMembershipData;
    this.tvMembershipDataTrial = tvMembershipDataTrial;
    this.tvMembershipNextPayment = tvMembershipNextPayment;
    this.tvMembershipNextPaymentDate = tvMembershipNextPaymentDate;
    this.tvMembershipPrice = tvMembershipPrice;
    this.tvMembershipPriceTrial = tvMembershipPriceTrial;
    this.tvMembershipTax = tvMembershipTax;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPaymentMethodDescription = tvPaymentMethodDescription;
    this.tvPaymentMethodErrorIndicator = tvPaymentMethodErrorIndicator;
    this.tvPaymentMethodTitle = tvPaymentMethodTitle;
    this.tvScheduledMembershipData = tvScheduledMembershipData;
    this.tvScheduledMembershipPrice = tvScheduledMembershipPrice;
    this.tvScheduledMembershipTax = tvScheduledMembershipTax;
    this.viewDivider = viewDivider;
    this.viewDivider0 = viewDivider0;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
    this.viewDivider3 = viewDivider3;
    this.viewDivider4 = viewDivider4;
    this.viewDivider5 = viewDivider5;
    this.viewDividerMain = viewDividerMain;
    this.viewDividerTrial = viewDividerTrial;
    this.viewManageMembership = viewManageMembership;
    this.viewMembership = viewMembership;
    this.viewMembershipTrial = viewMembershipTrial;
    this.viewNextPayment = viewNextPayment;
    this.viewPastPurchases = viewPastPurchases;
    this.viewPaymentMethod = viewPaymentMethod;
    this.viewScheduledDivide = viewScheduledDivide;
    this.viewScheduledMembership = viewScheduledMembership;
    this.viewTc = viewTc;
  }

  /**
   * Returns the card stored at construction. The covariant MaterialCardView return type spares
   * callers a cast that the interface's View return type would otherwise need.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes are not turned
   * into LayoutParams, and the caller must add getRoot to a container itself.
   */
  @NonNull
  public static ViewMembershipTabHousekeepingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMembershipTabHousekeepingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, even when attachToParent is true. Passing parent
    // here only lets the root's layout_ attributes produce matching LayoutParams. Attaching
    // separately below means the returned binding wraps the root itself, because LayoutInflater
    // returns the parent instead of the root when it attaches.
    View root = inflater.inflate(R.layout.view_membership_tab_housekeeping, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly; with false the parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment. If a child is missing, the exception is thrown after the
    // root has already been added to the parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the IDs below, whether it came from inflate or was
   * inflated elsewhere; it inflates nothing itself. Lookups go through
   * ViewBindings.findChildViewById and search within rootView.
   */
  @NonNull
  public static ViewMembershipTabHousekeepingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its ID is reported.
    int id;
    missingId: {
      // id is set before each lookup, not after it, so at a break it already holds the ID that was
      // not found. For example, if group_membership_data is absent, the first lookup succeeds, id
      // is reassigned at the second step, and that second ID is reported.
      id = R.id.group_manage_membership_data;
      // findChildViewById is generic, so its result is typed by the variable it is assigned to. A
      // view that has this ID but a different class fails here with ClassCastException, not with
      // the missing-view error below.
      Group groupManageMembershipData = ViewBindings.findChildViewById(rootView, id);
      if (groupManageMembershipData == null) {
        break missingId;
      }

      // The order of lookups only decides which ID is reported when several are missing: the one
      // earliest in this sequence wins, and later ones are never checked.
      id = R.id.group_membership_data;
      Group groupMembershipData = ViewBindings.findChildViewById(rootView, id);
      if (groupMembershipData == null) {
        break missingId;
      }

      id = R.id.group_past_purchases_data;
      Group groupPastPurchasesData = ViewBindings.findChildViewById(rootView, id);
      if (groupPastPurchasesData == null) {
        break missingId;
      }

      id = R.id.group_payment_data;
      Group groupPaymentData = ViewBindings.findChildViewById(rootView, id);
      if (groupPaymentData == null) {
        break missingId;
      }

      id = R.id.group_renewal_data;
      Group groupRenewalData = ViewBindings.findChildViewById(rootView, id);
      if (groupRenewalData == null) {
        break missingId;
      }

      id = R.id.group_scheduled_data;
      Group groupScheduledData = ViewBindings.findChildViewById(rootView, id);
      if (groupScheduledData == null) {
        break missingId;
      }

      id = R.id.group_tcs_data;
      Group groupTcsData = ViewBindings.findChildViewById(rootView, id);
      if (groupTcsData == null) {
        break missingId;
      }

      id = R.id.group_trial_data;
      Group groupTrialData = ViewBindings.findChildViewById(rootView, id);
      if (groupTrialData == null) {
        break missingId;
      }

      id = R.id.guideline_header_end;
      Guideline guidelineHeaderEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHeaderEnd == null) {
        break missingId;
      }

      id = R.id.guideline_header_start;
      Guideline guidelineHeaderStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHeaderStart == null) {
        break missingId;
      }

      id = R.id.guideline_main_end;
      Guideline guidelineMainEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMainEnd == null) {
        break missingId;
      }

      id = R.id.guideline_main_start;
      Guideline guidelineMainStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMainStart == null) {
        break missingId;
      }

      // The expandable container from the imported expansionpanel library is looked up like any
      // other child; only its reference is stored, and bind does not touch its state.
      id = R.id.house_keeping_expansion_layout;
      ExpansionLayout houseKeepingExpansionLayout = ViewBindings.findChildViewById(rootView, id);
      if (houseKeepingExpansionLayout == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView_manage_membership;
      ImageView imageViewManageMembership = ViewBindings.findChildViewById(rootView, id);
      if (imageViewManageMembership == null) {
        break missingId;
      }

      id = R.id.iv_expand_icon_housekeeping;
      ImageView ivExpandIconHousekeeping = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandIconHousekeeping == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView_manage_membership;
      TextView textViewManageMembership = ViewBindings.findChildViewById(rootView, id);
      if (textViewManageMembership == null) {
        break missingId;
      }

      id = R.id.tv_housekeeping_title;
      TextView tvHousekeepingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHousekeepingTitle == null) {
        break missingId;
      }

      // Assigned to View, so any view type with this ID in the layout passes; only a null result
      // stops binding.
      id = R.id.tv_housekeeping_title_indicator;
      View tvHousekeepingTitleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvHousekeepingTitleIndicator == null) {
        break missingId;
      }

      id = R.id.tv_membership_data;
      TextView tvMembershipData = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipData == null) {
        break missingId;
      }

      id = R.id.tv_membership_data_trial;
      TextView tvMembershipDataTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipDataTrial == null) {
        break missingId;
      }

      id = R.id.tv_membership_next_payment;
      TextView tvMembershipNextPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipNextPayment == null) {
        break missingId;
      }

      id = R.id.tv_membership_next_payment_date;
      TextView tvMembershipNextPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipNextPaymentDate == null) {
        break missingId;
      }

      id = R.id.tv_membership_price;
      TextView tvMembershipPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipPrice == null) {
        break missingId;
      }

      id = R.id.tv_membership_price_trial;
      TextView tvMembershipPriceTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipPriceTrial == null) {
        break missingId;
      }

      id = R.id.tv_membership_tax;
      TextView tvMembershipTax = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipTax == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_payment_method_description;
      TextView tvPaymentMethodDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodDescription == null) {
        break missingId;
      }

      id = R.id.tv_payment_method_error_indicator;
      View tvPaymentMethodErrorIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodErrorIndicator == null) {
        break missingId;
      }

      id = R.id.tv_payment_method_title;
      TextView tvPaymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodTitle == null) {
        break missingId;
      }

      id = R.id.tv_scheduled_membership_data;
      TextView tvScheduledMembershipData = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduledMembershipData == null) {
        break missingId;
      }

      id = R.id.tv_scheduled_membership_price;
      TextView tvScheduledMembershipPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduledMembershipPrice == null) {
        break missingId;
      }

      id = R.id.tv_scheduled_membership_tax;
      TextView tvScheduledMembershipTax = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduledMembershipTax == null) {
        break missingId;
      }

      // This lookup and all those after it assign to View, so no class check applies from here on
      // and only absence can end binding.
      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_divider_0;
      View viewDivider0 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider0 == null) {
        break missingId;
      }

      id = R.id.view_divider_1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      id = R.id.view_divider_2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      id = R.id.view_divider_3;
      View viewDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider3 == null) {
        break missingId;
      }

      id = R.id.view_divider_4;
      View viewDivider4 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider4 == null) {
        break missingId;
      }

      id = R.id.view_divider_5;
      View viewDivider5 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider5 == null) {
        break missingId;
      }

      id = R.id.view_divider_main;
      View viewDividerMain = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerMain == null) {
        break missingId;
      }

      id = R.id.view_divider_trial;
      View viewDividerTrial = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerTrial == null) {
        break missingId;
      }

      id = R.id.view_manage_membership;
      View viewManageMembership = ViewBindings.findChildViewById(rootView, id);
      if (viewManageMembership == null) {
        break missingId;
      }

      id = R.id.view_membership;
      View viewMembership = ViewBindings.findChildViewById(rootView, id);
      if (viewMembership == null) {
        break missingId;
      }

      id = R.id.view_membership_trial;
      View viewMembershipTrial = ViewBindings.findChildViewById(rootView, id);
      if (viewMembershipTrial == null) {
        break missingId;
      }

      id = R.id.view_next_payment;
      View viewNextPayment = ViewBindings.findChildViewById(rootView, id);
      if (viewNextPayment == null) {
        break missingId;
      }

      id = R.id.view_past_purchases;
      View viewPastPurchases = ViewBindings.findChildViewById(rootView, id);
      if (viewPastPurchases == null) {
        break missingId;
      }

      id = R.id.view_payment_method;
      View viewPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentMethod == null) {
        break missingId;
      }

      id = R.id.view_scheduled_divide;
      View viewScheduledDivide = ViewBindings.findChildViewById(rootView, id);
      if (viewScheduledDivide == null) {
        break missingId;
      }

      id = R.id.view_scheduled_membership;
      View viewScheduledMembership = ViewBindings.findChildViewById(rootView, id);
      if (viewScheduledMembership == null) {
        break missingId;
      }

      // Last required lookup; getting past it means all 54 children were found, and control
      // reaches the constructor call.
      id = R.id.view_tc;
      View viewTc = ViewBindings.findChildViewById(rootView, id);
      if (viewTc == null) {
        break missingId;
      }

      // The cast is checked only at run time. A root that is not a MaterialCardView throws
      // ClassCastException here, after every child lookup has succeeded, so a card-typed root is
      // required as well as all 54 IDs.
      return new ViewMembershipTabHousekeepingBinding((MaterialCardView) rootView,
          groupManageMembershipData, groupMembershipData, groupPastPurchasesData, groupPaymentData,
          groupRenewalData, groupScheduledData, groupTcsData, groupTrialData, guidelineHeaderEnd,
          guidelineHeaderStart, guidelineMainEnd, guidelineMainStart, houseKeepingExpansionLayout,
          imageView2, imageView3, imageViewManageMembership, ivExpandIconHousekeeping, textView2,
          textView4, textViewManageMembership, tvHousekeepingTitle, tvHousekeepingTitleIndicator,
          tvMembershipData, tvMembershipDataTrial, tvMembershipNextPayment,
          tvMembershipNextPaymentDate, tvMembershipPrice, tvMembershipPriceTrial, tvMembershipTax,
          tvPaymentMethod, tvPaymentMethodDescription, tvPaymentMethodErrorIndicator,
          tvPaymentMethodTitle, tvScheduledMembershipData, tvScheduledMembershipPrice,
          tvScheduledMembershipTax, viewDivider, viewDivider0, viewDivider1, viewDivider2,
          viewDivider3, viewDivider4, viewDivider5, viewDividerMain, viewDividerTrial,
          viewManageMembership, viewMembership, viewMembershipTrial, viewNextPayment,
          viewPastPurchases, viewPaymentMethod, viewScheduledDivide, viewScheduledMembership,
          viewTc);
    }
    // getResourceName returns the full "package:type/entry" form. For the last lookup, a message
    // would end in something like "com.jalmevel.android:id/view_tc".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never receives a partly bound instance,
    // and every public field of a returned binding is non-null. getResourceName itself throws
    // Resources.NotFoundException if the ID cannot be resolved to a name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
