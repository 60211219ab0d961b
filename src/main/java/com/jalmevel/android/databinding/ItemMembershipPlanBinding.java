/*
 * Holds typed references to the child views of the item_membership_plan layout, so callers reach
 * them without repeated id lookups. Control enters through either inflate overload or directly
 * through bind. inflate builds the view tree and hands its root to bind, which finds each required
 * child by id, casts the root to ConstraintLayout and passes everything to the private
 * constructor. An instance exists only once every listed view was found, and all fields are final,
 * so the references stay fixed for the binding's lifetime. If any lookup fails, bind throws a
 * NullPointerException naming the first missing resource rather than returning a partial binding.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jalmevel.android.R;

public final class ItemMembershipPlanBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(); after bind it is the same object as
   * membershipParentView, so both references point at one layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout currentSelectionView;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final View membershipDisableView;

  /**
   * Not a separate child: bind assigns the root view itself here, so changes made through this
   * field and through getRoot() affect the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout membershipParentView;

  @NonNull
  public final LottieAnimationView membershipPlanAnimation;

  @NonNull
  public final RecyclerView membershipPlanBenefitsList;

  @NonNull
  public final ImageView membershipPlanCurrentBg;

  /**
   * A ConstraintLayout Group, so setting its visibility or elevation applies to every view it
   * references in the layout, not to a view of its own.
   */
  @NonNull
  public final Group membershipPlanCurrentGroup;

  @NonNull
  public final TextView membershipPlanHeaderPeriod;

  @NonNull
  public final AppCompatTextView membershipPlanHeaderPrice;

  @NonNull
  public final TextView membershipPlanHeaderSubtitle;

  @NonNull
  public final TextView membershipPlanHeaderTitle;

  @NonNull
  public final CardView membershipPlanMainView;

  @NonNull
  public final ImageView membershipPlanPopularBg;

  @NonNull
  public final TextView membershipPlanPopularText;

  @NonNull
  public final TextView membershipPlanSale;

  @NonNull
  public final ImageView membershipPlanSaleBg;

  @NonNull
  public final Group membershipPlanSaleGroup;

  @NonNull
  public final LinearLayout popularSelectionView;

  @NonNull
  public final View view;

  /**
   * Private so that bind is the only caller, which guarantees each argument was found and checked
   * for null before it is stored.
   */
  private ItemMembershipPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout currentSelectionView, @NonNull Guideline guideline5,
      @NonNull Guideline guideline6, @NonNull Guideline guideline8, @NonNull Guideline guideline9,
      @NonNull View membershipDisableView, @NonNull ConstraintLayout membershipParentView,
      @NonNull LottieAnimationView membershipPlanAnimation,
      @NonNull RecyclerView membershipPlanBenefitsList, @NonNull ImageView membershipPlanCurrentBg,
      @NonNull Group membershipPlanCurrentGroup, @NonNull TextView membershipPlanHeaderPeriod,
      @NonNull AppCompatTextView membershipPlanHeaderPrice,
      @NonNull TextView membershipPlanHeaderSubtitle, @NonNull TextView membershipPlanHeaderTitle,
      @NonNull CardView membershipPlanMainView, @NonNull ImageView membershipPlanPopularBg,
      @NonNull TextView membershipPlanPopularText, @NonNull TextView membershipPlanSale,
      @NonNull ImageView membershipPlanSaleBg, @NonNull Group membershipPlanSaleGroup,
      @NonNull LinearLayout popularSelectionView, @NonNull View view) {
    this.rootView = rootView;
    this.currentSelectionView = currentSelectionView;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
    this.membershipDisableView = membershipDisableView;
    this.membershipParentView = membershipParentView;
    this.membershipPlanAnimation = membershipPlanAnimation;
    this.membershipPlanBenefitsList = membershipPlanBenefitsList;
    this.membershipPlanCurrentBg = membershipPlanCurrentBg;
    this.membershipPlanCurrentGroup = membershipPlanCurrentGroup;
    this.membershipPlanHeaderPeriod = membershipPlanHeaderPeriod;
    this.membershipPlanHeaderPrice = membershipPlanHeaderPrice;
    this.membershipPlanHeaderSubtitle = membershipPlanHeaderSubtitle;
    this.membershipPlanHeaderTitle = membershipPlanHeaderTitle;
    this.membershipPlanMainView = membershipPlanMainView;
    this.membershipPlanPopularBg = membershipPlanPopularBg;
    this.membershipPlanPopularText = membershipPlanPopularText;
    this.membershipPlanSale = membershipPlanSale;
    this.membershipPlanSaleBg = membershipPlanSaleBg;
    this.membershipPlanSaleGroup = membershipPlanSaleGroup;
    this.popularSelectionView = popularSelectionView;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMembershipPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup from which to generate layout parameters for
    // the root, so the root's layout_ attributes take effect only once some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMembershipPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters matching that container, while
    // attachToRoot stays false. That way inflate returns the layout's own root rather than the
    // parent, which is what bind needs to search.
    View root = inflater.inflate(R.layout.item_membership_plan, parent, false);
    // Attaching is done by hand after inflation, and a true flag requires a non-null parent,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMembershipPlanBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported below.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the throw. At that point id still holds the resource that was being searched for.
    missingId: {
      // Lookups run in alphabetical order of id name and stop at the first miss. For example, if
      // both guideline5 and view are absent, the exception names only guideline5, and view is
      // never searched.
      id = R.id.current_selection_view;
      LinearLayout currentSelectionView = ViewBindings.findChildViewById(rootView, id);
      if (currentSelectionView == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.membership_disable_view;
      View membershipDisableView = ViewBindings.findChildViewById(rootView, id);
      if (membershipDisableView == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById searches only the root's
      // descendants and would not match the root's own id. A root that is not a ConstraintLayout
      // fails here with ClassCastException.
      ConstraintLayout membershipParentView = (ConstraintLayout) rootView;

      id = R.id.membership_plan_animation;
      LottieAnimationView membershipPlanAnimation = ViewBindings.findChildViewById(rootView, id);
      if (membershipPlanAnimation == null) {
        break missingId;
      }

      id = R.id.membership_plan_benefits_list;
      RecyclerView membershipPlanBenefitsList = ViewBindings.findChildViewById(rootView, id);
      if (membershipPlanBenefitsList == null) {
        break missingId;
      }

      id = R.id.membership_plan_current_bg;
      ImageView membershipPlanCurrentBg = ViewBindings.findChildViewById(rootView, id);
      if (membershipPlanCurrentBg == null) {
        break missingId;
      }

      id = R.id.membership_plan_current_group;
      Group membershipPlanCurrentGroup = ViewBindings.findChildViewById(rootView, id);
      if (membershipPlanCurrentGroup == null) {
        break missingId;
      }

      id = R.id.membership_plan_header_period;
      TextView membershipPlanHeaderPeriod = ViewBindings.findChildViewById(rootView, id);
      if (membershipPlanHeaderPeriod == null) {
        break missingId;
      }

      id = R.id.membership_plan_header_price;
      AppCompatTextView membershipPlanHeaderPrice = ViewBindings.findChildViewById(rootView, id);
      if (membershipPlanHeaderPrice == null) {
        break missingId;
      }

      id = R.id.membership_plan_header_subtitle;
      TextView membershipPlanHeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (membershipPlanHeaderSubtitle == null) {
        break missingId;
      }

      id = R.id.membership_plan_header_title;
      TextView membershipPlanHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (membershipPlanHeaderTitle == null) {
        break missingId;
      }

      id = R.id.membership_plan_main_view;
      CardView membershipPlanMainView = ViewBindings.findChildViewById(rootView, id);
      if (membershipPlanMainView == null) {
        break missingId;
      }

      id = R.id.membership_plan_popular_bg;
      ImageView membershipPlanPopularBg = ViewBindings.findChildViewById(rootView, id);
      if (membershipPlanPopularBg == null) {
        break missingId;
      }

      id = R.id.membership_plan_popular_text;
      TextView membershipPlanPopularText = ViewBindings.findChildViewById(rootView, id);
      if (membershipPlanPopularText == null) {
        break missingId;
      }

      id = R.id.membership_plan_sale;
      TextView membershipPlanSale = ViewBindings.findChildViewById(rootView, id);
      if (membershipPlanSale == null) {
        break missingId;
      }

      id = R.id.membership_plan_sale_bg;
      ImageView membershipPlanSaleBg = ViewBindings.findChildViewById(rootView, id);
      if (membershipPlanSaleBg == null) {
        break missingId;
      }

      id = R.id.membership_plan_sale_group;
      Group membershipPlanSaleGroup = ViewBindings.findChildViewById(rootView, id);
      if (membershipPlanSaleGroup == null) {
        break missingId;
      }

      id = R.id.popular_selection_view;
      LinearLayout popularSelectionView = ViewBindings.findChildViewById(rootView, id);
      if (popularSelectionView == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // All twenty-four references are known to be non-null here. The root is cast again for the
      // private rootView field, so the same object fills both rootView and membershipParentView.
      return new ItemMembershipPlanBinding((ConstraintLayout) rootView, currentSelectionView,
          guideline5, guideline6, guideline8, guideline9, membershipDisableView,
          membershipParentView, membershipPlanAnimation, membershipPlanBenefitsList,
          membershipPlanCurrentBg, membershipPlanCurrentGroup, membershipPlanHeaderPeriod,
          membershipPlanHeaderPrice, membershipPlanHeaderSubtitle, membershipPlanHeaderTitle,
          membershipPlanMainView, membershipPlanPopularBg, membershipPlanPopularText,
          membershipPlanSale, membershipPlanSaleBg, membershipPlanSaleGroup, popularSelectionView,
          view);
    }
    // getResourceName yields the full package:type/entry form, for instance
    // com.jalmevel.android:id/guideline5, which makes the message point at the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though no null was dereferenced, so callers catching
    // this type see both real null faults and a layout that lacks a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
