/*
 * Completes a membership checkout and reports success as a Boolean paired with an optional
 * DataError. getAction picks one path from the params. An existing user membership is switched
 * through ChangeMembershipUseCase; otherwise the selected membership is joined through
 * SubscriptionRepository, and the trial variant also passes the scheduled plan. After a join,
 * promotions are refetched, and on success account credits are checked before the join result is
 * emitted. Every path except the empty-params case subscribes on the IO scheduler.
 */
package com.jalmevel.android.use_cases.membership

import com.jalmevel.android.prefs.MembershipPaymentData
import com.jalmevel.android.repositories.data.DataError
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.PromotionsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CostCalculationUseCase
import com.jalmevel.android.utils.PriceUtils
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import io.reactivex.Single
import java.math.BigDecimal
import javax.inject.Inject

class MembershipCheckoutUseCase @Inject constructor(
    private val subscriptionRepository: SubscriptionRepository,
    val accountRepository: AccountRepository,
    val promotionsRepository: PromotionsRepository,
    private val changeMembershipUseCase: ChangeMembershipUseCase,
) : ReactiveUseCase.SingleUseCase<MembershipCheckoutParams, Pair<Boolean, DataError?>> {

    /**
     * With neither a user membership nor a membership selected, it emits (false, null) without
     * calling any repository or use case.
     */
    override fun getAction(params: MembershipCheckoutParams): Single<Pair<Boolean, DataError?>> {
        // A null membership, null payload or null isTrial all count as not a trial.
        val isTrial = params.membership?.payload?.isTrial == true
        if (params.userMembership != null) {
            // A missing current subscription id becomes an empty string. A null changed cost or a
            // null conversion result leaves the cash cost at BigDecimal.ZERO.
            val changedCost = params.membership?.getChangedMonetaryCost(params.userMembership.subscriptionId.orEmpty())
            // The change result is wrapped with a null error, so this branch never reports a
            // DataError, only true or false.
            return changeMembershipUseCase.getAction(ChangeMembershipUseCase.Params(
                MembershipPaymentData(
                    cashCost = CostCalculationUseCase.CashCostData(
                        if (changedCost != null) PriceUtils.convertToMonetaryPrice(changedCost) ?: BigDecimal.ZERO else BigDecimal.ZERO),
                    planUuid = params.membership?.subscriptionId.orEmpty(),
                    paymentMethodUuid = params.paymentMethod?.paymentMethodId.orEmpty()
                ))).map { Pair<Boolean, DataError?>(it, null) }.subscribeOn(BaseRxSchedulers.schedulerIoV2)
        } else if (params.membership != null && isTrial) {
            // Promotions are fetched only to refresh them; the join response is passed through
            // unchanged, and an error from fetchPromotions is not caught, so it fails the whole
            // Single.
            return subscriptionRepository.joinMembership(params.paymentMethod,
                    params.membership.subscriptionId.orEmpty(),
                    PriceUtils.convertToMonetaryPrice(params.membership.serverMonetaryCost) ?: BigDecimal.ZERO, true,
                    params.membership.scheduledPlanId)
                .flatMap { join -> promotionsRepository.fetchPromotions().map { join } }
                .flatMap { response ->
                    if (response.isSuccessful) accountRepository.checkAccountCredits().map { Pair(response.isSuccessful, response.error) }
                        .onErrorReturn {
                            // A failed credit check is swallowed here, so the emitted pair still
                            // reflects the join response.
                            Pair(response.isSuccessful, response.error)
                        }
                    else Single.just(Pair(response.isSuccessful, response.error))
                }.subscribeOn(BaseRxSchedulers.schedulerIoV2)
        } else if (params.membership != null) {
            // Same chain as the trial branch, but joinMembership is called without
            // scheduledPlanId.
            return subscriptionRepository.joinMembership(params.paymentMethod,
                    params.membership.subscriptionId.orEmpty(),
                    PriceUtils.convertToMonetaryPrice(params.membership.serverMonetaryCost) ?: BigDecimal.ZERO, true)
                .flatMap { join -> promotionsRepository.fetchPromotions().map { join } }
                .flatMap { response ->
                    if (response.isSuccessful) accountRepository.checkAccountCredits().map { Pair(response.isSuccessful, response.error) }
                        .onErrorReturn {
                            Pair(response.isSuccessful, response.error)
                        }
                    else Single.just(Pair(response.isSuccessful, response.error))
                }.subscribeOn(BaseRxSchedulers.schedulerIoV2)
        } else return Single.just(Pair(false, null))

    }

}
