/*
 * Declares what an add-credits screen must support. Code driving the screen uses it to show credit
 * bundles and the user's current credits, run the purchase confirmation and its cancellation, and
 * switch or add payment methods. It can also open checkout or a paywall and report a finished
 * purchase. Only the signatures are fixed here; each implementer decides how every call appears.
 */
package com.jalmevel.android.ui.credits.new_credits_screen

import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.objecttypes.BundleInfo
import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.objecttypes.subscriptions.FreeTrialPaywallActivityOptions
import com.jalmevel.android.ui.credits.AddCreditViewModel
import com.jalmevel.android.ui.payment.change.PaymentMethodType
import com.jalmevel.android.ui.payment.change.PaymentMethodViewModel
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams

interface AddCreditNewView {

    fun setCreditsUi(hasCredits: Boolean)
    fun setBundles(bundles: List<AddCreditViewModel>, showValueInCards: Boolean)
    fun showConfirmation(bus: CreditBus, bundle: AddCreditViewModel)
    /**
     * Callers that leave out isPremiumUpsell get false, and bundleInfo may be null.
     */
    fun cancelActivity(bundleInfo: BundleInfo?, isPremiumUpsell: Boolean = false)
    fun showCreditPurchaseSuccess(forceClose: Boolean = false)
    /**
     * If selectedPaymentMethodVm is left out, a new view model of type None is passed, and
     * creditCard defaults to null.
     */
    fun showSwitchPaymentMethodFragment(
        show: Boolean,
        creditCard: PaymentMethod? = null,
        selectedPaymentMethodVm: PaymentMethodViewModel = PaymentMethodViewModel(PaymentMethodType.None)
    )

    fun startCheckoutScreen(show: Boolean, params: DeterminePaymentParams)

    fun doPay(bundle: AddCreditViewModel)
    fun showFootageView(show: Boolean)
    fun setFormatter(type: Int)
    fun launchAddPaymentMethodActivity()
    fun startDefaultPaywall(options: FreeTrialPaywallActivityOptions)
    fun checkCurrency(currencyCode: String)
    fun setCurrentCreditsUi(numberOfCredits: Int, usMembership: Boolean)
    fun changeButtonCopy(hasSelectedBundle: Boolean)
    fun showCreditsExpiryInfo(show: Boolean)
    fun setUiForUSUser(hasCredits: Boolean, isUSUser: Boolean)
    /**
     * goTo may be null, but the campaign promotion and the chosen bundle are both required.
     */
    fun showCampaignFlowCreditPurchaseSuccess(
        campaignFlowPromotion: Promotion,
        selectedBundle: AddCreditViewModel,
        goTo: String?,
    )

    fun confirmationCanceled()
    fun setUiForCancelledMember(memberCancelledAndStillInActive: Boolean)
}
