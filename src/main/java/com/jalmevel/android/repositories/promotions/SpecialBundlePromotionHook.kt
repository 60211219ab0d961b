/*
 * Hook for special-bundle promotions. Enabling never offers the promotion, whatever the item
 * count, and the promotion is attached only at the payment stage. All other stages keep the
 * interface's no-action defaults.
 */
package com.jalmevel.android.repositories.promotions

import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.objecttypes.promotions.PromotionHookResult
import io.reactivex.Flowable

class SpecialBundlePromotionHook(private val promotion: Promotion) : PromotionHook {

    override fun getEnablePromoAction(numOfItems: Int):
            Flowable<PromotionHookResult> {
        return Flowable.just(PromotionHookResult.NoPromotionAction)
    }

    /**
     * The result carries the promotion object passed in at construction, so the payment step
     * receives the same instance the factory used.
     */
    override fun getPaymentAction(): Flowable<PromotionHookResult> {
        return Flowable.just(PromotionHookResult.PromotionAction(promotion))
    }

}
