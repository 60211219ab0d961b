/*
 * Reports the wrapped promotion as an action at four hook points: order completion, enabling the
 * promo, order confirmation and pre-payment. Each answer is a Flowable that emits one value and
 * completes.
 */
package com.jalmevel.android.repositories.promotions

import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.objecttypes.promotions.PromotionHookResult
import io.reactivex.Flowable

class PartnerFundedPromotionHook(private val promotion: Promotion) : PromotionHook {
    override fun getCompleteOrderAction(): Flowable<PromotionHookResult> {
        return Flowable.just(PromotionHookResult.PromotionAction(promotion))
    }

    /**
     * The item count is ignored, so enabling succeeds for any basket size;
     * FixedPricePromotionHook, by contrast, refuses counts above one.
     */
    override fun getEnablePromoAction(numOfItems: Int): Flowable<PromotionHookResult> {
        return Flowable.just(PromotionHookResult.PromotionAction(promotion))
    }

    override fun getOrderConfirmationAction(): Flowable<PromotionHookResult> {
        return Flowable.just(PromotionHookResult.PromotionAction(promotion))
    }

    override fun getPrePaymentAction(): Flowable<PromotionHookResult> {
        return Flowable.just(PromotionHookResult.PromotionAction(promotion))
    }
}
