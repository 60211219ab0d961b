/*
 * Binds the perks section: a ViewPager2 of benefit pages, a SpringDotsIndicator and a detail text
 * view under a ConstraintLayout root. bind finds all three in a fixed order and throws on the
 * first one missing. The pager and indicator are only stored here; this class does not connect
 * them, give the pager an adapter or set any text.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;
import com.jalmevel.android.R;

public final class ViewFamilyPlanPerksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 paywallBenefits;

  /**
   * Typed as SpringDotsIndicator, so if the layout holds some other view under this id, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SpringDotsIndicator paywallBenefitsIndicator;

  @NonNull
  public final TextView textviewPerksInDetail;

  private ViewFamilyPlanPerksBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 paywallBenefits, @NonNull SpringDotsIndicator paywallBenefitsIndicator,
      @NonNull TextView textviewPerksInDetail) {
    this.rootView = rootView;
    this.paywallBenefits = paywallBenefits;
    this.paywallBenefitsIndicator = paywallBenefitsIndicator;
    this.textviewPerksInDetail = textviewPerksInDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFamilyPlanPerksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFamilyPlanPerksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new root; if attaching is asked for,
    // it happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_family_plan_perks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFamilyPlanPerksBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it below.
    int id;
    missingId: {
      // Order matters only for reporting: if paywall_benefits and paywall_benefits_indicator are
      // both absent, the message names paywall_benefits.
      id = R.id.paywall_benefits;
      ViewPager2 paywallBenefits = ViewBindings.findChildViewById(rootView, id);
      if (paywallBenefits == null) {
        break missingId;
      }

      id = R.id.paywall_benefits_indicator;
      SpringDotsIndicator paywallBenefitsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (paywallBenefitsIndicator == null) {
        break missingId;
      }

      id = R.id.textview_perks_in_detail;
      TextView textviewPerksInDetail = ViewBindings.findChildViewById(rootView, id);
      if (textviewPerksInDetail == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; the root must still be a ConstraintLayout or the
      // cast throws.
      return new ViewFamilyPlanPerksBinding((ConstraintLayout) rootView, paywallBenefits,
          paywallBenefitsIndicator, textviewPerksInDetail);
    }
    // getResourceName gives the full resource name for the failing id, which the message then
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
