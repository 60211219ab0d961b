/*
 * Holds the immutable state of the membership paywall screen: a loading flag, texts, display-ready
 * plan rows beside their plan entities, the chosen payment method and promo-code flags. initial()
 * supplies the loading state before any plans exist.
 */
package com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.viewstate

import com.jalmevel.android.core.viewstate.ViewState
import com.jalmevel.android.modules.database.entities.MembershipPlanEntity

data class MembershipPaywallViewState(
    val isLoading: Boolean,
    val title: String,
    val benefits: List<String> = listOf(),
    val dismissCta: String,
    val stripePromoCode: String?,
    val plansData: List<PlanUiData>,
    val plansDataEntities: List<MembershipPlanEntity>,
    val paymentData: PaymentUiData?,
    val promoCodeApplied: Boolean = false,
    val promoCodeError: Boolean = false,
    val resetPlanSelection: Boolean = false
) : ViewState {

    companion object {
        /**
         * Starts with loading true, both plan lists empty, no payment method and an empty dismiss
         * label, while benefits and all promo flags keep their empty or false defaults.
         */
        fun initial() = MembershipPaywallViewState(
            isLoading = true,
            title = "Select your plan to kickstart\nyour sending journey",
            dismissCta = "",
            stripePromoCode = null,
            plansData = listOf(),
            plansDataEntities = listOf(),
            paymentData = null
        )
    }

    /**
     * Both old prices default to null, so a plan can be built with current prices only.
     */
    data class PlanUiData(
        val handle: String,
        val title: String,
        val oldTitlePrice: String? = null,
        val titlePrice: String,
        val subtitle: String,
        val oldSubtitlePrice: String? = null,
        val subtitlePrice: String,
        val bannerText: String,
        val isSelected: Boolean,
        val showBanner: Boolean
    )

    data class PaymentUiData(
        val type: PaymentType,
        val text: String = "",
    )

    /**
     * Being sealed, a when over PaymentType can cover its three objects without an else branch.
     */
    sealed class PaymentType {
        data object GooglePayType : PaymentType()
        data object PayPalType : PaymentType()
        data object CardType : PaymentType()
    }
}
