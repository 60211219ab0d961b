package com.jalmevel.android.ui.credits.compose

import com.jalmevel.android.core.base.viewmodel.UiAction
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams

/**
 * Actions the credit bundles screen posts to its view model. Objects carry no data.
 * onPaymentSuccess carries params whose transactionId is filled in by
 * CreditBundlesPaymentSuccessLambda.
 */
sealed class CreditBundlesUiAction:UiAction {

    /**
     * On buy now button tapped
     */
    object onBuyNow : CreditBundlesUiAction()
    /**
     * Bundle item tapped
     */
    data class onBundleItemTapped(val bundleItem: CreditBundleUi) : CreditBundlesUiAction()

    /**
     * On Terms tapped
     */
    object onTermsTapped : CreditBundlesUiAction()

    /**
     * On Membership banner tapped
     */
    object onMembershipBannerTapped : CreditBundlesUiAction()

    /**
     * On membership paywall success
     */
    object onPaywallSuccess : CreditBundlesUiAction()

    /**
     * On payment successful
     * @param params: Params required for this payment
     */
    data class onPaymentSuccess(val params: DeterminePaymentParams) : CreditBundlesUiAction()
}
