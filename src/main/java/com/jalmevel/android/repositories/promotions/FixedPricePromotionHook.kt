/*
 * Reports the wrapped promotion as an action at payment and before payment, but allows it to be
 * enabled only when the order has at most one item.
 */
package com.jalmevel.android.repositories.promotions

import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.objecttypes.promotions.PromotionHookResult
import io.reactivex.Flowable

class FixedPricePromotionHook(private val promotion: Promotion) : PromotionHook {


    override fun getEnablePromoAction(numOfItems: Int): Flowable<PromotionHookResult> {
        // Example: a numOfItems of 2 yields NoPromotionAction, while 1, 0 or a negative count
        // yields the promotion action, because only counts above one are refused.
        return if (numOfItems > 1) {
            Flowable.just(PromotionHookResult.NoPromotionAction)
        } else {
            Flowable.just(PromotionHookResult.PromotionAction(promotion))
        }
    }

    override fun getPaymentAction(): Flowable<PromotionHookResult> {
        return Flowable.just(PromotionHookResult.PromotionAction(promotion))
    }

    override fun getPrePaymentAction(): Flowable<PromotionHookResult> {
        return Flowable.just(PromotionHookResult.PromotionAction(promotion))
    }
}
