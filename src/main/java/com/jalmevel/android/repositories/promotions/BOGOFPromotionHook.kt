/*
 * Reports the wrapped promotion as an action at three hook points: order completion, the
 * promo-enabled check and enabling the promo. Each answer is a Flowable that emits one value and
 * completes.
 */
package com.jalmevel.android.repositories.promotions

import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.objecttypes.promotions.PromotionHookResult
import io.reactivex.Flowable

class BOGOFPromotionHook(private val promotion: Promotion) : PromotionHook {

    override fun getCompleteOrderAction(): Flowable<PromotionHookResult> {
        return Flowable.just(PromotionHookResult.PromotionAction(promotion))
    }

    override fun getPromoEnabledAction(): Flowable<PromotionHookResult> {
        return Flowable.just(PromotionHookResult.PromotionAction(promotion))
    }

    /**
     * numOfItems is ignored, so the promotion applies for any item count, unlike in
     * FixedPricePromotionHook.
     */
    override fun getEnablePromoAction(numOfItems: Int): Flowable<PromotionHookResult> {
        return Flowable.just(PromotionHookResult.PromotionAction(promotion))
    }

}
