/*
 * Predicate that is true only when the hook result is a PromotionAction and the params carry no
 * default membership.
 */
package com.jalmevel.android.use_cases.product_flow

import com.jalmevel.android.objecttypes.promotions.PromotionHookResult

internal class DeterminePaymentUseCaseHandleCheckoutPromoPayment1(private val input: DeterminePaymentParams) : Function1<PromotionHookResult, Boolean> {
    override fun invoke(result: PromotionHookResult): Boolean {
        // This is a type check, so any PromotionAction instance passes, unlike the identity check
        // used for NoPromotionAction.
        return result is PromotionHookResult.PromotionAction && !input.defaultMembership.isPresent()
    }
}
