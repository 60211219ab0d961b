/*
 * Reads the current promotion once and, when it carries a bundle, turns that bundle into a single
 * payment decision. On the way, the bundle's price, tax, credit count and id are written into the
 * shared payment repository as a side effect of the stream, so that state is set only once the
 * stream is subscribed and a bundle passes the filters. The promotion is read on the IO scheduler,
 * and the filtering, repository writes and result building all run on the main thread.
 */
package com.jalmevel.android.use_cases.product_flow

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.server_objects.bundle.Bundle
import com.jalmevel.android.objecttypes.Consumable
import com.jalmevel.android.objecttypes.orders.CostCalculationResult
import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.repositories.legacy.PromotionsRepository
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.use_cases.results.DeterminePaymentResult
import com.jalmevel.android.utils.rx.BaseRxSchedulers

import io.reactivex.Flowable

class DeterminePromotionBundlePaymentUseCase(
    private val paymentRepository: PaymentRepository,
    private val promotionsRepository: PromotionsRepository
) : ReactiveUseCase.FlowableUseCase<Any, DeterminePaymentResult> {

    /**
     * Marks the payment as credits-only and files it as a "Topup" consumable keyed by the bundle
     * id.
     */
    private fun setBundlePaymentDetails(bundle: Bundle) {
        paymentRepository.run {
            setCreditsOnly(true)
            setConsumablePrice(bundle.bundlePrice)
            setTaxPrice(bundle.bundleTax)
            setCredits(bundle.numberOfCredits)
            setConsumableTypeAndId("Topup", bundle.bundleId)
        }
    }

    /**
     * The input is never read by getAction(input), so any placeholder works.
     */
    fun getAction(): Flowable<DeterminePaymentResult> = getAction("not used")

    override fun getAction(input: Any): Flowable<DeterminePaymentResult> {
        // Reads only the promotion current at subscription; later changes are ignored. If no
        // promotion with a bundle is present, the stream completes without emitting a result.
        return promotionsRepository.getCurrentPromotionStream()
            .take(1)
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .filter { it.isPresent }
            .map { it.get() }
            .filter { it.payload?.bundle != null }
            .map {
                // The preceding filter ensures both payload and bundle are non-null at this point.
                val bundle = it.payload!!.bundle!!
                setBundlePaymentDetails(bundle)
                bundle
            }
            .map { bundle ->
                val result = CostCalculationResult.builder()
                    .costInCredits(bundle.numberOfCredits)
                    .userNeedsToBuyCredits(true)
                    .consumableType(Consumable.CreditPack)
                    .isFromPromoCode(true)
                    .creditsUserNeedsToBuy(bundle.numberOfCredits)
                    .numberOfProductInOrder(1)
                    .costOfCreditsUserNeedsToBuy(bundle.originalPrice)
                    .build()

                // Both branches wrap the same cost result, which prices the credits at
                // originalPrice while the repository holds bundlePrice; for a 10-credit bundle,
                // cost and credits to buy are both 10.
                if (paymentRepository.isGooglePayAvailable())
                    DeterminePaymentResult.PayWithGooglePay(result)
                else
                    DeterminePaymentResult.PayWithCash(result)

            }
    }
}
