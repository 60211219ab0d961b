/*
 * Streams membership status paired with checkout payment data, and on each emission copies the
 * payment figures into the legacy PaymentRepository. combineLatest waits until both sources have
 * emitted once, then emits whenever either changes, using the latest value of the other. Both
 * sources are subscribed on the IO scheduler.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout

import com.jalmevel.android.prefs.CheckoutPaymentData
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository
import com.jalmevel.android.use_cases.ReactiveUseCase
import io.reactivex.Flowable
import io.reactivex.rxkotlin.Flowables
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Get full realtime payment data for checkout screen
 */
class CheckoutPaymentDataUseCase @Inject constructor(
    private val paymentRepository: PaymentRepository,
    private val paymentRepositoryRefactored: PaymentRepositoryRefactored,
    private val subscriptionRepository: SubscriptionRepository
) : ReactiveUseCase.FlowableNoParamUseCase<Pair<Boolean, CheckoutPaymentData>> {

    /**
     * Runs inside map, so the legacy repository is rewritten on every emission, membership-only
     * changes included; free credits are always cleared and creditsOnly set false.
     */
    private fun setPaymentDataForBackwardsSupport(paymentData: CheckoutPaymentData) {
        paymentRepository.setConsumablePrice(paymentData.cashCost.totalCashCost)
        paymentRepository.setTaxPrice(paymentData.cashCost.taxCost)
        paymentRepository.setCredits(paymentData.creditsToBuy)
        paymentRepository.setFreeCredits(null)
        paymentRepository.setCreditsOnly(false)
        paymentRepository.numberOfProducts = paymentData.productsCount
    }

    override fun getAction(): Flowable<Pair<Boolean, CheckoutPaymentData>> {
        return Flowables.combineLatest(
            paymentRepositoryRefactored.getPaymentDataStream().subscribeOn(Schedulers.io()),
            subscriptionRepository.isMember.subscribeOn(Schedulers.io()),
        ).map {
            val paymentData = it.first
            val isMember = it.second

            setPaymentDataForBackwardsSupport(paymentData)

            // The membership flag comes first in the pair, ahead of the payment data.
            Pair(isMember, paymentData)
        }
    }
}
