/*
 * Completes a membership purchase by reading the current payment details once and picking a join
 * or upgrade call from flags on those details, emitting whether the server response was
 * successful. The checks run in a fixed order, free trial first, then subscription challenge, then
 * subscription, so the first flag that is set decides the path. Every join path refreshes
 * promotions after joining, while the upgrade path does not.
 */
package com.jalmevel.android.use_cases.membership

import com.jalmevel.android.objecttypes.payments.PaymentDetails
import com.jalmevel.android.repositories.legacy.PromotionsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository
import com.jalmevel.android.use_cases.ReactiveUseCase
import io.reactivex.Single
import javax.inject.Inject

class CompleteMembershipUseCase @Inject constructor(val paymentRepository: PaymentRepository, val subscriptionRepository: SubscriptionRepository, val promotionsRepository: PromotionsRepository) : ReactiveUseCase.SingleUseCase<CompleteMembershipParams, Boolean> {

    private fun getPaymentDetails(): Single<PaymentDetails> {
        // take(1) keeps only the first emitted details; if the stream completes without emitting,
        // singleOrError fails the whole action with an error.
        return paymentRepository.getPaymentDetailsStream().take(1L).singleOrError()
    }

    override fun getAction(input: CompleteMembershipParams): Single<Boolean> {
        return getPaymentDetails()
                .flatMap { paymentDetails ->
                    if (paymentDetails.isFreeTrial) {
                        // Only the free-trial join passes the scheduled plan id; promotions are
                        // fetched afterwards, and their result is dropped so the join response
                        // flows on.
                        return@flatMap subscriptionRepository.joinMembership(input.paymentMethod, paymentDetails.productId, paymentDetails.totalPrice, paymentDetails.isRecurring, paymentDetails.shceduledPlanId)
                                .flatMap { resultSingle -> promotionsRepository.fetchPromotions().map { resultSingle } }
                                .map { response -> response.isSuccessful }
                    }
                    if (paymentDetails.isSubscriptionChallenge) {
                        return@flatMap subscriptionRepository.joinMembership(input.paymentMethod, paymentDetails.productId, paymentDetails.totalPrice, paymentDetails.isRecurring)
                                .flatMap { resultSingle -> promotionsRepository.fetchPromotions().map { resultSingle } }
                                .map { response -> response.isSuccessful }
                    }
                    if (paymentDetails.isSubscription) {
                        // An upgrade needs a present active subscription, whose id is sent to the
                        // upgrade call; without one the action emits false and nothing is called.
                        return@flatMap if (input.isMembershipUpgrade) {
                            subscriptionRepository.activeSubscription
                                    .flatMap { activeSubs ->
                                        val singleResult: Single<Boolean> = if (activeSubs.isPresent) {
                                            subscriptionRepository.upgradeMembership(activeSubs.get().subscriptionId, paymentDetails.productId, paymentDetails.totalPrice, input.paymentMethod.paymentMethodId, paymentDetails.isRecurring).map { membershipResponse -> membershipResponse.isSuccessful }
                                        } else {
                                            Single.just(false)
                                        }
                                        singleResult
                                    }
                        }
                        else {
                            subscriptionRepository.joinMembership(input.paymentMethod, paymentDetails.productId, paymentDetails.totalPrice, paymentDetails.isRecurring)
                                    .flatMap { resultSingle -> promotionsRepository.fetchPromotions().map { resultSingle } }
                                    .map { membershipResponse -> membershipResponse.isSuccessful }
                        }
                    }
                    // Reached when no flag is set, so payment details with none of the three flags
                    // complete with false.
                    Single.just(false)
                }
                .map { result -> result }
    }
}
