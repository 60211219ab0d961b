/*
 * Reports the wrapped promotion as an action at order completion, before payment and when the
 * promo is enabled. Each answer is a Flowable that emits one value and completes.
 */
package com.jalmevel.android.repositories.promotions

import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.objecttypes.promotions.PromotionHookResult
import io.reactivex.Flowable

class FixedCreditPromotionHook(private val promotion: Promotion) : PromotionHook {

    override fun getCompleteOrderAction(): Flowable<PromotionHookResult> {
        return Flowable.just(PromotionHookResult.PromotionAction(promotion))
    }

    override fun getPrePaymentAction(): Flowable<PromotionHookResult> {
        return Flowable.just(PromotionHookResult.PromotionAction(promotion))
    }

    /**
     * numOfItems is not checked, so any count, including zero, yields the promotion action.
     */
    override fun getEnablePromoAction(numOfItems: Int): Flowable<PromotionHookResult> {
        return Flowable.just(PromotionHookResult.PromotionAction(promotion))
    }
}
