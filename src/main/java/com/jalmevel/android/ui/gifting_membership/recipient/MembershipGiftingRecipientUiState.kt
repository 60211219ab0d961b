/*
 * Screen states for the gift recipient flow: a loading toggle, the content to render, or a
 * hand-off to checkout with payment parameters.
 */
package com.jalmevel.android.ui.gifting_membership.recipient

import com.jalmevel.android.ui.common.adapters.SingleLineAdapterParams
import com.jalmevel.android.ui.payment.checkout.CheckoutUIState
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams

sealed class MembershipGiftingRecipientUiState {
    data class LoadingState(val enable: Boolean) : MembershipGiftingRecipientUiState()

    data class MembershipGiftingRecipientData(
        val title: String,
        val subtitle: String,
        val cardTitle: String,
        val planBenefitsData: SingleLineAdapterParams,
        val termConditions: String,
        val skipCtaCopy: String
    ): MembershipGiftingRecipientUiState()

    /**
     * Both fields have defaults, so a bare instance is a non-credit gift whose payment parameters
     * use the membership gifting payment-change pay screen type.
     */
    data class MembershipGiftingCheckout(
        val isCreditGift: Boolean = false,
        val params: DeterminePaymentParams = DeterminePaymentParams(
            CheckoutUIState.PayScreenType.MEMBERSHIP_GIFTING_PAYMENT_CHANGE
        )
    ): MembershipGiftingRecipientUiState()
}
