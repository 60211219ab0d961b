/*
 * Joins a membership plan and then refreshes the user's account state after a successful join.
 * getAction sends the join request on the IO dispatcher, always as recurring and through the
 * Stripe gateway. Any non-success result is returned unchanged, with nothing else done. On success
 * it reloads credits, subscriptions and product content, files a referral order report, sends an
 * analytics event and returns the original join response.
 */
package com.jalmevel.android.use_cases.membership

import com.jalmevel.android.core.utils.PriceUtils
import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.responses.membership.ApiUserMembershipResponse
import com.jalmevel.android.prefs.MembershipPaymentData
import com.jalmevel.android.repositories.AccountRepositoryRefactored
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.ui.productflow.PurchaseAnalyticsInteractor
import com.jalmevel.android.use_cases.CoroutineUseCase
import com.jalmevel.android.use_cases.product_content.GetProductContentUseCase
import com.jalmevel.android.use_cases.refer_friend.ReportOrderForRAFUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class JoinMembershipUseCase @Inject constructor(
    private val subscriptionRepositoryRefactored: SubscriptionRepositoryRefactored,
    private val subscriptionRepository: SubscriptionRepository,
    private val accountRepositoryRefactored: AccountRepositoryRefactored,
    private val getProductContentUseCase: GetProductContentUseCase,
    private val reportOrderForRAFUseCase: ReportOrderForRAFUseCase,
    private val purchaseAnalyticsInteractor: PurchaseAnalyticsInteractor,
) : CoroutineUseCase.UseCase<JoinMembershipUseCase.Params, Data<ApiUserMembershipResponse>> {

    /**
     * Builds the referral report from the new subscription id and the total cash cost, then
     * returns whatever Boolean the referral use case gives back.
     */
    private suspend fun reportOrderForRaf(params: Params, success: Data.Success<out ApiUserMembershipResponse>): Boolean {
        // A response with no subscription still gets reported, using an empty id.
        val subscriptionId = success.dataResult?.userSubscription?.subscriptionId ?: ""
        // Gives the cost as a plain decimal string without exponent notation.
        val cashCost = params.data.cashCost.totalCashCost.toPlainString()

        return reportOrderForRAFUseCase.getAction(
            ReportOrderForRAFUseCase.Param(
                subscriptionId,
                cashCost
            )
        )
    }

    override suspend fun getAction(params: Params): Data<ApiUserMembershipResponse> = withContext(Dispatchers.IO) {
        val joinMembershipResponse = subscriptionRepositoryRefactored.joinMembership(
            planId = params.data.planUuid,
            paymentMethodId = params.data.paymentMethodUuid,
            cost = PriceUtils.convertToServerPrice(params.data.cashCost.totalCashCost),
            isRecurring = true,
            useStripeGateway = true,
            confirmedPaymentIntentId = params.data.paymentIntentId,
            stripePromoCode = params.data.stripePromoCode
        ).await()

        // An error or any other non-success result skips the refresh, referral and analytics
        // steps.
        if (joinMembershipResponse !is Data.Success) {
            return@withContext joinMembershipResponse
        }

        // Refresh credits, subscriptions and product content after joining
        val updateCreditsSingle = accountRepositoryRefactored.fetchUserCredits()
        val getSubscriptionSingle = subscriptionRepository.jalmevelSubscriptions.toList()
        val getProductContentSingle = getProductContentUseCase.getProductsAndContent(false)

        // Each Rx source is awaited in turn, and an error from any of them is thrown out of
        // getAction before referral or analytics run.
        updateCreditsSingle.await()
        getSubscriptionSingle.await()
        getProductContentSingle.await()

        // The Boolean result is ignored, so a failed referral report, unreachable service included,
        // does not change the returned response.
        runCatching { reportOrderForRaf(params, joinMembershipResponse) }

        // The subscription passed here may be null if the response carries none.
        purchaseAnalyticsInteractor.sendAmplitudeMembershipEvent(
            params.data.planHandle,
            params.data.stripePromoCode,
            joinMembershipResponse.dataResult?.userSubscription,
        )

        return@withContext joinMembershipResponse
    }

    data class Params(val data: MembershipPaymentData)
}
