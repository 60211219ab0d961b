/*
 * Exposes the view_family_plan_checkout layout as typed fields: a ConstraintLayout root with two
 * Guidelines, a RecyclerView, a LottieAnimationView and eight TextViews. Either inflate overload
 * creates the views and passes the root to bind. bind searches for all eleven children in
 * declaration order and throws on the first absent one. Each returned binding holds every child as
 * a non-null reference, and the class itself sets no text, adapter or animation.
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

public final class ViewFamilyPlanCheckoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Left and right Guidelines are exposed so callers can read or shift the content's horizontal
   * bounds at runtime.
   */
  @NonNull
  public final Guideline familyCheckoutGuidelineLeft;

  @NonNull
  public final Guideline familyCheckoutGuidelineRight;

  /**
   * Only the list view is exposed; this class sets neither an adapter nor a layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerviewFamilyCheckoutPlans;

  @NonNull
  public final TextView textviewFamilyCheckoutDescription;

  @NonNull
  public final TextView textviewFamilyCheckoutFooterSubtitle;

  @NonNull
  public final TextView textviewFamilyCheckoutFooterSubtitleMonthPrice;

  @NonNull
  public final TextView textviewFamilyCheckoutFooterSubtitlePrice;

  @NonNull
  public final TextView textviewFamilyCheckoutHeaderTitle;

  @NonNull
  public final TextView textviewFamilyPaymentPlansTitle;

  /**
   * Typed as LottieAnimationView, not TextView. The lookup in bind assigns to this type, so the
   * layout must give this ID an animation view.
   */
  @NonNull
  public final LottieAnimationView textviewFamilyPlantATreeAnimation;

  @NonNull
  public final TextView textviewFamilyPlantATreeDescription;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private ViewFamilyPlanCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline familyCheckoutGuidelineLeft,
      @NonNull Guideline familyCheckoutGuidelineRight,
      @NonNull RecyclerView recyclerviewFamilyCheckoutPlans,
      @NonNull TextView textviewFamilyCheckoutDescription,
      @NonNull TextView textviewFamilyCheckoutFooterSubtitle,
      @NonNull TextView textviewFamilyCheckoutFooterSubtitleMonthPrice,
      @NonNull TextView textviewFamilyCheckoutFooterSubtitlePrice,
      @NonNull TextView textviewFamilyCheckoutHeaderTitle,
      @NonNull TextView textviewFamilyPaymentPlansTitle,
      @NonNull LottieAnimationView textviewFamilyPlantATreeAnimation,
      @NonNull TextView textviewFamilyPlantATreeDescription) {
    this.rootView = rootView;
    this.familyCheckoutGuidelineLeft = familyCheckoutGuidelineLeft;
    this.familyCheckoutGuidelineRight = familyCheckoutGuidelineRight;
    this.recyclerviewFamilyCheckoutPlans = recyclerviewFamilyCheckoutPlans;
    this.textviewFamilyCheckoutDescription = textviewFamilyCheckoutDescription;
    this.textviewFamilyCheckoutFooterSubtitle = textviewFamilyCheckoutFooterSubtitle;
    this.textviewFamilyCheckoutFooterSubtitleMonthPrice = textviewFamilyCheckoutFooterSubtitleMonthPrice;
    this.textviewFamilyCheckoutFooterSubtitlePrice = textviewFamilyCheckoutFooterSubtitlePrice;
    this.textviewFamilyCheckoutHeaderTitle = textviewFamilyCheckoutHeaderTitle;
    this.textviewFamilyPaymentPlansTitle = textviewFamilyPaymentPlansTitle;
    this.textviewFamilyPlantATreeAnimation = textviewFamilyPlantATreeAnimation;
    this.textviewFamilyPlantATreeDescription = textviewFamilyPlantATreeDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFamilyPlanCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFamilyPlanCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent only lends layout params. When
    // attachToParent is true, the addView call below does the attaching and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_family_plan_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFamilyPlanCheckoutBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups follow in the same order as the fields, each assigning id first. A break
    // leaves id on the first absent view; for example, if the RecyclerView is missing, the two
    // guidelines have been found and the eight later lookups never run.
    missingId: {
      id = R.id.family_checkout_guideline_left;
      Guideline familyCheckoutGuidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (familyCheckoutGuidelineLeft == null) {
        break missingId;
      }

      id = R.id.family_checkout_guideline_right;
      Guideline familyCheckoutGuidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (familyCheckoutGuidelineRight == null) {
        break missingId;
      }

      id = R.id.recyclerview_family_checkout_plans;
      RecyclerView recyclerviewFamilyCheckoutPlans = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewFamilyCheckoutPlans == null) {
        break missingId;
      }

      id = R.id.textview_family_checkout_description;
      TextView textviewFamilyCheckoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewFamilyCheckoutDescription == null) {
        break missingId;
      }

      id = R.id.textview_family_checkout_footer_subtitle;
      TextView textviewFamilyCheckoutFooterSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewFamilyCheckoutFooterSubtitle == null) {
        break missingId;
      }

      id = R.id.textview_family_checkout_footer_subtitle_month_price;
      TextView textviewFamilyCheckoutFooterSubtitleMonthPrice = ViewBindings.findChildViewById(rootView, id);
      if (textviewFamilyCheckoutFooterSubtitleMonthPrice == null) {
        break missingId;
      }

      id = R.id.textview_family_checkout_footer_subtitle_price;
      TextView textviewFamilyCheckoutFooterSubtitlePrice = ViewBindings.findChildViewById(rootView, id);
      if (textviewFamilyCheckoutFooterSubtitlePrice == null) {
        break missingId;
      }

      id = R.id.textview_family_checkout_header_title;
      TextView textviewFamilyCheckoutHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewFamilyCheckoutHeaderTitle == null) {
        break missingId;
      }

      id = R.id.textview_family_payment_plans_title;
      TextView textviewFamilyPaymentPlansTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewFamilyPaymentPlansTitle == null) {
        break missingId;
      }

      id = R.id.textview_family_plant_a_tree_animation;
      // Assigning the lookup result to a LottieAnimationView variable applies a checked cast, so a
      // view of another type under this ID throws ClassCastException instead of reaching the
      // missing-ID path.
      LottieAnimationView textviewFamilyPlantATreeAnimation = ViewBindings.findChildViewById(rootView, id);
      if (textviewFamilyPlantATreeAnimation == null) {
        break missingId;
      }

      id = R.id.textview_family_plant_a_tree_description;
      TextView textviewFamilyPlantATreeDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewFamilyPlantATreeDescription == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return non-null. The root cast to ConstraintLayout
      // is the last check and throws ClassCastException for any other root type.
      return new ViewFamilyPlanCheckoutBinding((ConstraintLayout) rootView,
          familyCheckoutGuidelineLeft, familyCheckoutGuidelineRight, recyclerviewFamilyCheckoutPlans,
          textviewFamilyCheckoutDescription, textviewFamilyCheckoutFooterSubtitle,
          textviewFamilyCheckoutFooterSubtitleMonthPrice, textviewFamilyCheckoutFooterSubtitlePrice,
          textviewFamilyCheckoutHeaderTitle, textviewFamilyPaymentPlansTitle,
          textviewFamilyPlantATreeAnimation, textviewFamilyPlantATreeDescription);
    }
    // The numeric ID left by the failed lookup is resolved to its resource name for the message.
    // The thrown NullPointerException reports a layout lacking a required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
