/*
 * Lists the inputs the paywall screen sends as ViewAction values. Plain taps and the close request
 * carry no data, while plan selection and payment results carry a string.
 */
package com.jalmevel.android.ui.productflow.featurepaywall.viewstate

import androidx.compose.runtime.internal.StabilityInferred
import com.jalmevel.android.core.viewstate.ViewAction

@StabilityInferred(parameters = 0)
sealed class FeaturePaywallViewAction : ViewAction {
    @StabilityInferred(parameters = 0)
    object PayNowTapped : FeaturePaywallViewAction()
    @StabilityInferred(parameters = 0)
    object PaymentMethodTapped : FeaturePaywallViewAction()
    @StabilityInferred(parameters = 0)
    object TcsTapped : FeaturePaywallViewAction()
    @StabilityInferred(parameters = 0)
    object ClosePaywall : FeaturePaywallViewAction()
    /**
     * Created, failed and canceled are the three outcomes of a payment-method flow reported back
     * to the screen.
     */
    @StabilityInferred(parameters = 0)
    data class OnPaymentMethodCreated(val methodUuid: String) : FeaturePaywallViewAction()
    @StabilityInferred(parameters = 0)
    data class OnPaymentMethodFailed(val error: String) : FeaturePaywallViewAction()
    @StabilityInferred(parameters = 0)
    object OnPaymentMethodCanceled : FeaturePaywallViewAction()
    @StabilityInferred(parameters = 0)
    data class OnPlanSelected(val uuid: String) : FeaturePaywallViewAction()
}
