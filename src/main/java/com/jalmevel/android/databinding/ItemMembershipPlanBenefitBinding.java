/*
 * Binds a benefit row whose children are handed out as final fields: a ConstraintLayout root with
 * an icon, a title text view and two guidelines. inflate builds the tree from
 * item_membership_plan_benefit and passes it to bind. bind looks up each child and calls the
 * private constructor only when all four are found, so the fields of a built instance are never
 * null.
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

import com.jalmevel.android.R;

public final class ItemMembershipPlanBenefitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView benefitIcon;

  @NonNull
  public final TextView benefitTitle;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline3;

  /**
   * Reached only from bind, after all four lookups succeed.
   */
  private ItemMembershipPlanBenefitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView benefitIcon, @NonNull TextView benefitTitle, @NonNull Guideline guideline,
      @NonNull Guideline guideline3) {
    this.rootView = rootView;
    this.benefitIcon = benefitIcon;
    this.benefitTitle = benefitTitle;
    this.guideline = guideline;
    this.guideline3 = guideline3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMembershipPlanBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params built from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMembershipPlanBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes the layout params. addView below attaches
    // when attachToParent is true, and it throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_membership_plan_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMembershipPlanBenefitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed check breaks out with id left on that view. For example, if benefit_title is
    // missing, id is R.id.benefit_title at the break, and the two guideline lookups never run.
    missingId: {
      id = R.id.benefit_icon;
      ImageView benefitIcon = ViewBindings.findChildViewById(rootView, id);
      if (benefitIcon == null) {
        break missingId;
      }

      id = R.id.benefit_title;
      TextView benefitTitle = ViewBindings.findChildViewById(rootView, id);
      if (benefitTitle == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails this cast with ClassCastException.
      return new ItemMembershipPlanBenefitBinding((ConstraintLayout) rootView, benefitIcon,
          benefitTitle, guideline, guideline3);
    }
    // Turns the stored id into its resource name for the message, so the first missing view in
    // lookup order is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
