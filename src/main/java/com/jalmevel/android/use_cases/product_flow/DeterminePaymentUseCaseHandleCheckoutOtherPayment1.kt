/*
 * Predicate that is true only when the hook result is NoPromotionAction and the params hold no
 * default membership.
 */
package com.jalmevel.android.use_cases.product_flow

import com.jalmevel.android.objecttypes.promotions.PromotionHookResult

internal class DeterminePaymentUseCaseHandleCheckoutOtherPayment1(private val input: DeterminePaymentParams) : Function1<PromotionHookResult, Boolean> {
    override fun invoke(result: PromotionHookResult): Boolean {
        // The === check matches only the exact NoPromotionAction instance, not an equal copy.
        return result === PromotionHookResult.NoPromotionAction && !input.defaultMembership.isPresent()
    }
}
