/*
 * Binds the benefit row from item_membership_plan_benefit_v2, a ConstraintLayout root holding an
 * icon, a title text view and two guidelines, each exposed as a final field. inflate builds the
 * tree and passes it to bind. bind looks up the four children by id and calls the private
 * constructor only when every one is present, so a built instance has no null fields.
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

public final class ItemMembershipPlanBenefitV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView benefitIconV2;

  @NonNull
  public final TextView benefitTitleV2;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineEnd;

  /**
   * Only bind calls this, and only with all four views already found.
   */
  private ItemMembershipPlanBenefitV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView benefitIconV2, @NonNull TextView benefitTitleV2,
      @NonNull Guideline guideline, @NonNull Guideline guidelineEnd) {
    this.rootView = rootView;
    this.benefitIconV2 = benefitIconV2;
    this.benefitTitleV2 = benefitTitleV2;
    this.guideline = guideline;
    this.guidelineEnd = guidelineEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMembershipPlanBenefitV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so no layout params are built from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMembershipPlanBenefitV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only supplies layout params. addView
    // attaches below, and it throws NullPointerException if attachToParent is true while parent is
    // null.
    View root = inflater.inflate(R.layout.item_membership_plan_benefit_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMembershipPlanBenefitV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null check exits the block with id set to the failed lookup and skips the rest. If only
    // guideline_end is missing, the first three lookups pass and id is R.id.guideline_end at the
    // break.
    missingId: {
      id = R.id.benefit_icon_v2;
      ImageView benefitIconV2 = ViewBindings.findChildViewById(rootView, id);
      if (benefitIconV2 == null) {
        break missingId;
      }

      id = R.id.benefit_title_v2;
      TextView benefitTitleV2 = ViewBindings.findChildViewById(rootView, id);
      if (benefitTitleV2 == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemMembershipPlanBenefitV2Binding((ConstraintLayout) rootView, benefitIconV2,
          benefitTitleV2, guideline, guidelineEnd);
    }
    // Names the missing view by its full resource name, which the exception below carries in its
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
