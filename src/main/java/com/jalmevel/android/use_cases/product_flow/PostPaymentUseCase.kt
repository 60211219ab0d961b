/*
 * Takes the first current promotion and emits whatever the post-payment action of that promotion's
 * hook emits.
 */
package com.jalmevel.android.use_cases.product_flow

import com.jalmevel.android.objecttypes.promotions.PromotionHookResult
import com.jalmevel.android.repositories.legacy.PromotionsRepository
import com.jalmevel.android.use_cases.ReactiveUseCase

import io.reactivex.Flowable

import com.jalmevel.android.repositories.promotions.PromotionHookFactory

class PostPaymentUseCase(private val promotionsRepository: PromotionsRepository) :
    ReactiveUseCase.FlowableUseCase<Any, PromotionHookResult> {

    fun getAction(): Flowable<PromotionHookResult> = getAction("not used")

    override fun getAction(input: Any): Flowable<PromotionHookResult> {
        // An absent promotion reaches the hook factory as null.
        return promotionsRepository.getCurrentPromotionStream()
            .take(1)
            .flatMap { PromotionHookFactory.getPromotionHook(it.orNull()).getPostPaymentAction() }
    }
}
