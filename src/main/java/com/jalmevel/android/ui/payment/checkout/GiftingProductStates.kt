/*
 * Immutable view states for the gift membership checkout. Each variant carries a checkout button
 * state, and the states are Serializable so they can be stored or passed whole.
 */
package com.jalmevel.android.ui.payment.checkout

import java.io.Serializable

sealed class GiftingProductStates : Serializable {
    data class GiftingMembership(
        val giftMembershipIcon: String = "",
        val giftMembershipTitle: String = "",
        val giftMembershipSubtitle: String = "",
        val checkoutButton: CheckoutUIState.CheckoutButton
    ) : GiftingProductStates()

    data class GiftingMembershipPaymentChange(
        val checkoutButton: CheckoutUIState.CheckoutButton
    ) : GiftingProductStates()
}
