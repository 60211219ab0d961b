/*
 * A hook with no promotion behind it: enabling always emits NoPromotionAction, whatever the item
 * count.
 */
package com.jalmevel.android.repositories.promotions

import com.jalmevel.android.objecttypes.promotions.PromotionHookResult
import io.reactivex.Flowable

class NoOpPromotionHook : PromotionHook {
    override fun getEnablePromoAction(numOfItems: Int): Flowable<PromotionHookResult> {
        return Flowable.just(PromotionHookResult.NoPromotionAction)
    }
}
