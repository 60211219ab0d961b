/*
 * Declares the checkout-stage hooks a promotion can plug into, each returning a stream of
 * PromotionHookResult. Only the enable-promo stage must be implemented. Every other stage defaults
 * to a single NoPromotionAction, so an implementation overrides just the stages where its
 * promotion acts.
 */
package com.jalmevel.android.repositories.promotions

import com.jalmevel.android.objecttypes.promotions.PromotionHookResult
import io.reactivex.Flowable

interface PromotionHook {

    /**
     * This is the only stage with no default, and the only one given an input: the number of
     * items.
     */
    fun getEnablePromoAction(numOfItems: Int):
            Flowable<PromotionHookResult>

    fun getPromoEnabledAction(): Flowable<PromotionHookResult> {
        return Flowable.just(PromotionHookResult.NoPromotionAction)
    }

    fun getPrePaymentAction(): Flowable<PromotionHookResult> {
        return Flowable.just(PromotionHookResult.NoPromotionAction)
    }

    fun getPaymentAction(): Flowable<PromotionHookResult> {
        return Flowable.just(PromotionHookResult.NoPromotionAction)
    }

    fun getPostPaymentAction(): Flowable<PromotionHookResult> {
        return Flowable.just(PromotionHookResult.NoPromotionAction)
    }

    fun getOrderConfirmationAction(): Flowable<PromotionHookResult> {
        return Flowable.just(PromotionHookResult.NoPromotionAction)
    }

    fun getCompleteOrderAction(): Flowable<PromotionHookResult> {
        return Flowable.just(PromotionHookResult.NoPromotionAction)
    }

}
