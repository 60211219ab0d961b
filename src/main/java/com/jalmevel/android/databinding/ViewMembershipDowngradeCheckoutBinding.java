/*
 * Gives typed, non-null access to a membership-downgrade checkout view: a ConstraintLayout root
 * holding a RecyclerView, an ImageView and a TextView. Both inflate overloads route through bind,
 * which finds the three children by ID in a fixed order and creates the binding only when none is
 * missing; the first missing ID is reported in a NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class ViewMembershipDowngradeCheckoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView membershipPlanBenefitsList;

  @NonNull
  public final ImageView textviewDowngradeMembershipIcon;

  @NonNull
  public final TextView textviewDowngradeMembershipTitle;

  private ViewMembershipDowngradeCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView membershipPlanBenefitsList,
      @NonNull ImageView textviewDowngradeMembershipIcon,
      @NonNull TextView textviewDowngradeMembershipTitle) {
    this.rootView = rootView;
    this.membershipPlanBenefitsList = membershipPlanBenefitsList;
    this.textviewDowngradeMembershipIcon = textviewDowngradeMembershipIcon;
    this.textviewDowngradeMembershipTitle = textviewDowngradeMembershipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMembershipDowngradeCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMembershipDowngradeCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; attaching happens in the next step only when requested, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_membership_downgrade_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMembershipDowngradeCheckoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null result and id then still holds that ID, so with
    // membership_plan_benefits_list missing the other two IDs are never searched and the message
    // names the list.
    missingId: {
      id = R.id.membership_plan_benefits_list;
      RecyclerView membershipPlanBenefitsList = ViewBindings.findChildViewById(rootView, id);
      if (membershipPlanBenefitsList == null) {
        break missingId;
      }

      id = R.id.textview_downgrade_membership_icon;
      ImageView textviewDowngradeMembershipIcon = ViewBindings.findChildViewById(rootView, id);
      if (textviewDowngradeMembershipIcon == null) {
        break missingId;
      }

      id = R.id.textview_downgrade_membership_title;
      TextView textviewDowngradeMembershipTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewDowngradeMembershipTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new ViewMembershipDowngradeCheckoutBinding((ConstraintLayout) rootView,
          membershipPlanBenefitsList, textviewDowngradeMembershipIcon,
          textviewDowngradeMembershipTitle);
    }
    // getResourceName maps the numeric ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
