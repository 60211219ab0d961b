/*
 * Two serializable gifting states for checkout, each carrying a checkout button; only the
 * membership state adds icon and text.
 */
package com.jalmevel.android.ui.payment.checkoutV2

import java.io.Serializable

sealed class GiftingProductStatesV2 : Serializable {

    /**
     * Icon and text default to empty, so only the button must be given.
     */
    data class GiftingMembership(
        val giftMembershipIcon: String = "",
        val giftMembershipTitle: String = "",
        val giftMembershipSubtitle: String = "",
        val checkoutButton: CheckoutUIStateV2.CheckoutButton
    ) : GiftingProductStatesV2()

    data class GiftingMembershipPaymentChange(
        val checkoutButton: CheckoutUIStateV2.CheckoutButton
    ) : GiftingProductStatesV2()

}
