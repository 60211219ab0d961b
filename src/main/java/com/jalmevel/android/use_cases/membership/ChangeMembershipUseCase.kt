/*
 * Switches the user's current membership to a chosen plan and reports the outcome as a Boolean.
 * getAction loads the membership and sends the change request with the plan, the payment method,
 * the total converted to a server price and the gateway choice. On success it logs an analytics
 * event, then refreshes credits and product content in parallel. On failure it saves the
 * payment-method error to payment prefs and emits false.
 */
package com.jalmevel.android.use_cases.membership

import com.jalmevel.android.core.utils.PriceUtils
import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.responses.PaymentTransactionErrorResponse
import com.jalmevel.android.modules.network.data.responses.membership.PastDueSubscription
import com.jalmevel.android.prefs.MembershipPaymentData
import com.jalmevel.android.prefs.PaymentPrefs
import com.jalmevel.android.repositories.AccountRepositoryRefactored
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.ui.productflow.PurchaseAnalyticsInteractor
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.use_cases.product_content.GetProductContentUseCase

import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class ChangeMembershipUseCase @Inject constructor(
    private val subscriptionRepositoryRefactored: SubscriptionRepositoryRefactored,
    private val accountRepositoryRefactored: AccountRepositoryRefactored,
    private val getProductContentUseCase: GetProductContentUseCase,
    private val paymentPrefs: PaymentPrefs,
    private val purchaseAnalyticsInteractor: PurchaseAnalyticsInteractor
) : ReactiveUseCase.SingleUseCase<ChangeMembershipUseCase.Params, Boolean> {
    /**
     * Errors from loading the membership, from the change call or from either refresh reach the
     * subscriber as Single errors, not as false; false comes only from an error response.
     */
    override fun getAction(params: Params): Single<Boolean> {
        return subscriptionRepositoryRefactored.getUserMembership().map { it.get() }.flatMap {
            // The membership counts as Stripe-based if either the last or the initial payment went through Stripe
            val isStripe = it.lastPayment?.paymentGateway == "stripe" || it.initialPayment?.paymentGateway == "stripe"
            // useStripeGateway follows the Stripe check above, and a PaymentIntent is attached only when
            // paymentIntentId is non-null.
            subscriptionRepositoryRefactored.changeMembership(it.uuid, params.data.planUuid, params.data.paymentMethodUuid,
                PriceUtils.convertToServerPrice(params.data.cashCost.totalCashCost), isRecurring = true,
                useStripeGateway = isStripe, paymentIntent = params.data.paymentIntentId?.let { PaymentTransactionErrorResponse.PaymentIntent(it) }).flatMap { response ->
                    if (response is Data.Success) {
                        // The event is sent before the refreshes start, so it is logged even if a
                        // refresh later fails.
                        purchaseAnalyticsInteractor.sendAmplitudeMembershipEvent(params.data.planHandle, params.data.stripePromoCode, response.dataResult?.userSubscription)
                        // Both refreshes are subscribed on the io scheduler, so they run
                        // concurrently inside the zip below.
                        val credits = accountRepositoryRefactored.fetchUserCredits().subscribeOn(Schedulers.io())
                        val content = getProductContentUseCase.getProductsAndContent(false).subscribeOn(Schedulers.io())
                        // Emits true only after both refreshes succeed; their values are
                        // discarded, and an error in either fails the result.
                        Single.zip(credits, content) { _, _ -> true }
                    } else {
                        // Any response other than Data.Success is cast to Data.Error here.
                        val data = response as Data.Error
                        val paymentMethodError = data.dataError?.extras?.paymentTransactionErrorResponse?.paymentMethodError
                        // Because the chain above is null-safe, a missing error is stored as a
                        // null paymentMethodFailure.
                        paymentPrefs.setPaymentFailureInfo(PastDueSubscription(paymentMethodFailure = paymentMethodError))
                        Single.just(false)
                    }
                }
        }
    }

    /**
     * Holds the MembershipPaymentData that supplies the plan, payment method, cost, promo code and
     * intent id.
     */
    data class Params(
        val data: MembershipPaymentData
    )
}
