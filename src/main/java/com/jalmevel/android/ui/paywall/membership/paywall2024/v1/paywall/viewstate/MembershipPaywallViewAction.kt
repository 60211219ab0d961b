/*
 * Lists the actions the membership paywall screen can raise as a sealed ViewAction hierarchy, so a
 * when over them can be exhaustive.
 */
package com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.viewstate

import com.jalmevel.android.core.viewstate.ViewAction

sealed class MembershipPaywallViewAction : ViewAction {
    data class OnPlanSelected(val handle: String) : MembershipPaywallViewAction()
    data class OnDismissTapped(val isContinueWithCard: Boolean) : MembershipPaywallViewAction()
    data class OnApplyPromoCode(val stripePromoCode: String) : MembershipPaywallViewAction()
    /**
     * Declared as an object because removing a promo code carries no argument.
     */
    data object OnRemovePromoCode : MembershipPaywallViewAction()
    data object OnPayTapped : MembershipPaywallViewAction()
    data object OnPaymentMethodTapped : MembershipPaywallViewAction()
    /**
     * Unlike OnPaymentMethodTapped, this carries the created method's identifier.
     */
    data class OnPaymentMethodCreated(val methodUuid: String) : MembershipPaywallViewAction()
}
