/*
 * Gives MembershipGiftingPaywallFragment a typed NavDirections that leads to the gifting form
 * through one navigation action id.
 */
package com.jalmevel.android.ui.gifting_membership;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jalmevel.android.R;

public class MembershipGiftingPaywallFragmentDirections {

    private MembershipGiftingPaywallFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionMembershipGiftingPaywallFragmentToMembershipGiftingFormFragment() {
        // ActionOnlyNavDirections carries no arguments, so the form receives an empty bundle.
        return new ActionOnlyNavDirections(R.id.action_membershipGiftingPaywallFragment_to_membershipGiftingFormFragment);
    }
}
