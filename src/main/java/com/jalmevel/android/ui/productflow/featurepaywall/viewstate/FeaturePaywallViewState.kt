/*
 * Sealed set of updates a feature paywall screen renders: payment success, a loading toggle,
 * content with images, plan attributes and plans, and a call-to-action label for each payment
 * method.
 */
package com.jalmevel.android.ui.productflow.featurepaywall.viewstate

import com.jalmevel.android.core.viewstate.ViewState
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.model.PlanAttributes
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.view.model.UnlimitedPlanUiData

sealed class FeaturePaywallViewState : ViewState {
    object SuccessPayment : FeaturePaywallViewState()
    /**
     * Carries both directions, so one state shows and hides loading.
     */
    data class LoadingState(val enable: Boolean) : FeaturePaywallViewState()
    data class PaywallUiState(
        val images: List<Int>,
        val attributes: List<PlanAttributes>,
        val plans: List<UnlimitedPlanUiData>
    ) : FeaturePaywallViewState()

    /**
     * Three separate CTA states let each payment method set its own button text independently.
     */
    data class DefaultPaymentCta(val text: String) : FeaturePaywallViewState()
    data class GPayPaymentCta(val text: String) : FeaturePaywallViewState()
    data class PayPalPaymentCta(val text: String) : FeaturePaywallViewState()

}
