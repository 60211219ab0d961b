/*
 * Binds the legacy free trial checkout layout: a ConstraintLayout root holding two Guidelines,
 * eight TextViews, a RecyclerView, a LinearLayout, an ImageView, a LottieAnimationView and a
 * separator View. inflate builds the tree from R.layout.view_free_trial_checkout_legacy and passes
 * it to bind. bind checks fifteen child ids one after another and builds the binding only if every
 * one is found. bind also accepts a tree inflated elsewhere that has the same ids. The public
 * fields are final and set only through the private constructor, so none is null in a finished
 * binding.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jalmevel.android.R;

public final class ViewFreeTrialCheckoutLegacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are looked up and held like any other child, so removing either one from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline legacyFreeTrialCheckoutGuidelineLeft;

  @NonNull
  public final Guideline legacyFreeTrialCheckoutGuidelineRight;

  @NonNull
  public final ImageView legacyImageviewExpandIcon;

  @NonNull
  public final LinearLayout legacyLineralayoutFreeTrialPlansCta;

  /**
   * bind only finds this RecyclerView. It sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView legacyRecyclerviewFreeTrialCheckoutPlans;

  @NonNull
  public final TextView legacyTextviewFreeTrialCheckoutDescription;

  @NonNull
  public final TextView legacyTextviewFreeTrialCheckoutFooterSubtitle;

  @NonNull
  public final TextView legacyTextviewFreeTrialCheckoutFooterSubtitlePrice;

  @NonNull
  public final TextView legacyTextviewFreeTrialCheckoutHeaderSubtitle;

  @NonNull
  public final TextView legacyTextviewFreeTrialCheckoutHeaderSubtitlePrice;

  @NonNull
  public final TextView legacyTextviewFreeTrialCheckoutHeaderTitle;

  @NonNull
  public final TextView legacyTextviewFreeTrialPlansCta;

  @NonNull
  public final LottieAnimationView legacyTextviewFreeTrialPlantATreeAnimation;

  @NonNull
  public final TextView legacyTextviewFreeTrialPlantATreeDescription;

  /**
   * Declared as a plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View legacyViewSeparator;

  /**
   * Private and called only at the end of bind, so every argument has already passed its null
   * check by the time it is stored.
   */
  private ViewFreeTrialCheckoutLegacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline legacyFreeTrialCheckoutGuidelineLeft,
      @NonNull Guideline legacyFreeTrialCheckoutGuidelineRight,
      @NonNull ImageView legacyImageviewExpandIcon,
      @NonNull LinearLayout legacyLineralayoutFreeTrialPlansCta,
      @NonNull RecyclerView legacyRecyclerviewFreeTrialCheckoutPlans,
      @NonNull TextView legacyTextviewFreeTrialCheckoutDescription,
      @NonNull TextView legacyTextviewFreeTrialCheckoutFooterSubtitle,
      @NonNull TextView legacyTextviewFreeTrialCheckoutFooterSubtitlePrice,
      @NonNull TextView legacyTextviewFreeTrialCheckoutHeaderSubtitle,
      @NonNull TextView legacyTextviewFreeTrialCheckoutHeaderSubtitlePrice,
      @NonNull TextView legacyTextviewFreeTrialCheckoutHeaderTitle,
      @NonNull TextView legacyTextviewFreeTrialPlansCta,
      @NonNull LottieAnimationView legacyTextviewFreeTrialPlantATreeAnimation,
      @NonNull TextView legacyTextviewFreeTrialPlantATreeDescription,
      @NonNull View legacyViewSeparator) {
    this.rootView = rootView;
    this.legacyFreeTrialCheckoutGuidelineLeft = legacyFreeTrialCheckoutGuidelineLeft;
    this.legacyFreeTrialCheckoutGuidelineRight = legacyFreeTrialCheckoutGuidelineRight;
    this.legacyImageviewExpandIcon = legacyImageviewExpandIcon;
    this.legacyLineralayoutFreeTrialPlansCta = legacyLineralayoutFreeTrialPlansCta;
    this.legacyRecyclerviewFreeTrialCheckoutPlans = legacyRecyclerviewFreeTrialCheckoutPlans;
    this.legacyTextviewFreeTrialCheckoutDescription = legacyTextviewFreeTrialCheckoutDescription;
    this.legacyTextviewFreeTrialCheckoutFooterSubtitle = legacyTextviewFreeTrialCheckoutFooterSubtitle;
    this.legacyTextviewFreeTrialCheckoutFooterSubtitlePrice = legacyTextviewFreeTrialCheckoutFooterSubtitlePrice;
    this.legacyTextviewFreeTrialCheckoutHeaderSubtitle = legacyTextviewFreeTrialCheckoutHeaderSubtitle;
    this.legacyTextviewFreeTrialCheckoutHeaderSubtitlePrice = legacyTextviewFreeTrialCheckoutHeaderSubtitlePrice;
    this.legacyTextviewFreeTrialCheckoutHeaderTitle = legacyTextviewFreeTrialCheckoutHeaderTitle;
    this.legacyTextviewFreeTrialPlansCta = legacyTextviewFreeTrialPlansCta;
    this.legacyTextviewFreeTrialPlantATreeAnimation = legacyTextviewFreeTrialPlantATreeAnimation;
    this.legacyTextviewFreeTrialPlantATreeDescription = legacyTextviewFreeTrialPlantATreeDescription;
    this.legacyViewSeparator = legacyViewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached.
   */
  @NonNull
  public static ViewFreeTrialCheckoutLegacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always receives false for attaching, so parent only supplies layout params. The
   * root is then added explicitly when attachToParent is true. A null parent in that case fails at
   * addView.
   */
  @NonNull
  public static ViewFreeTrialCheckoutLegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_free_trial_checkout_legacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in the order the fields are declared, and the first miss ends the search. For
   * example, if both the expand icon and the separator are absent, the block breaks at
   * legacy_imageview_expand_icon and never reaches the separator, so only the first name appears
   * in the exception.
   */
  @NonNull
  public static ViewFreeTrialCheckoutLegacyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.legacy_free_trial_checkout_guideline_left;
      Guideline legacyFreeTrialCheckoutGuidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (legacyFreeTrialCheckoutGuidelineLeft == null) {
        break missingId;
      }

      id = R.id.legacy_free_trial_checkout_guideline_right;
      Guideline legacyFreeTrialCheckoutGuidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (legacyFreeTrialCheckoutGuidelineRight == null) {
        break missingId;
      }

      id = R.id.legacy_imageview_expand_icon;
      ImageView legacyImageviewExpandIcon = ViewBindings.findChildViewById(rootView, id);
      if (legacyImageviewExpandIcon == null) {
        break missingId;
      }

      id = R.id.legacy_lineralayout_free_trial_plans_cta;
      LinearLayout legacyLineralayoutFreeTrialPlansCta = ViewBindings.findChildViewById(rootView, id);
      if (legacyLineralayoutFreeTrialPlansCta == null) {
        break missingId;
      }

      id = R.id.legacy_recyclerview_free_trial_checkout_plans;
      RecyclerView legacyRecyclerviewFreeTrialCheckoutPlans = ViewBindings.findChildViewById(rootView, id);
      if (legacyRecyclerviewFreeTrialCheckoutPlans == null) {
        break missingId;
      }

      id = R.id.legacy_textview_free_trial_checkout_description;
      TextView legacyTextviewFreeTrialCheckoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (legacyTextviewFreeTrialCheckoutDescription == null) {
        break missingId;
      }

      id = R.id.legacy_textview_free_trial_checkout_footer_subtitle;
      TextView legacyTextviewFreeTrialCheckoutFooterSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (legacyTextviewFreeTrialCheckoutFooterSubtitle == null) {
        break missingId;
      }

      id = R.id.legacy_textview_free_trial_checkout_footer_subtitle_price;
      TextView legacyTextviewFreeTrialCheckoutFooterSubtitlePrice = ViewBindings.findChildViewById(rootView, id);
      if (legacyTextviewFreeTrialCheckoutFooterSubtitlePrice == null) {
        break missingId;
      }

      id = R.id.legacy_textview_free_trial_checkout_header_subtitle;
      TextView legacyTextviewFreeTrialCheckoutHeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (legacyTextviewFreeTrialCheckoutHeaderSubtitle == null) {
        break missingId;
      }

      id = R.id.legacy_textview_free_trial_checkout_header_subtitle_price;
      TextView legacyTextviewFreeTrialCheckoutHeaderSubtitlePrice = ViewBindings.findChildViewById(rootView, id);
      if (legacyTextviewFreeTrialCheckoutHeaderSubtitlePrice == null) {
        break missingId;
      }

      id = R.id.legacy_textview_free_trial_checkout_header_title;
      TextView legacyTextviewFreeTrialCheckoutHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (legacyTextviewFreeTrialCheckoutHeaderTitle == null) {
        break missingId;
      }

      id = R.id.legacy_textview_free_trial_plans_cta;
      TextView legacyTextviewFreeTrialPlansCta = ViewBindings.findChildViewById(rootView, id);
      if (legacyTextviewFreeTrialPlansCta == null) {
        break missingId;
      }

      id = R.id.legacy_textview_free_trial_plant_a_tree_animation;
      // findChildViewById returns a generic type. If a different view class sits under this id,
      // ClassCastException is thrown at this assignment rather than a null check failing.
      LottieAnimationView legacyTextviewFreeTrialPlantATreeAnimation = ViewBindings.findChildViewById(rootView, id);
      if (legacyTextviewFreeTrialPlantATreeAnimation == null) {
        break missingId;
      }

      id = R.id.legacy_textview_free_trial_plant_a_tree_description;
      TextView legacyTextviewFreeTrialPlantATreeDescription = ViewBindings.findChildViewById(rootView, id);
      if (legacyTextviewFreeTrialPlantATreeDescription == null) {
        break missingId;
      }

      id = R.id.legacy_view_separator;
      View legacyViewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (legacyViewSeparator == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException after all fifteen lookups have succeeded.
      return new ViewFreeTrialCheckoutLegacyBinding((ConstraintLayout) rootView,
          legacyFreeTrialCheckoutGuidelineLeft, legacyFreeTrialCheckoutGuidelineRight,
          legacyImageviewExpandIcon, legacyLineralayoutFreeTrialPlansCta,
          legacyRecyclerviewFreeTrialCheckoutPlans, legacyTextviewFreeTrialCheckoutDescription,
          legacyTextviewFreeTrialCheckoutFooterSubtitle,
          legacyTextviewFreeTrialCheckoutFooterSubtitlePrice,
          legacyTextviewFreeTrialCheckoutHeaderSubtitle,
          legacyTextviewFreeTrialCheckoutHeaderSubtitlePrice,
          legacyTextviewFreeTrialCheckoutHeaderTitle, legacyTextviewFreeTrialPlansCta,
          legacyTextviewFreeTrialPlantATreeAnimation,
          legacyTextviewFreeTrialPlantATreeDescription, legacyViewSeparator);
    }
    // Reached only through a break, when id holds the last id tried. getResourceName turns it into
    // its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
