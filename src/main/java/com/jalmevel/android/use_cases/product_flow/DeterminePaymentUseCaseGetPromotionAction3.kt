/*
 * Looks up the hook for a promotion and returns the stream of that hook's pre-payment action.
 */
package com.jalmevel.android.use_cases.product_flow

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.objecttypes.promotions.PromotionHookResult
import com.jalmevel.android.repositories.promotions.PromotionHookFactory
import org.reactivestreams.Publisher

internal object DeterminePaymentUseCaseGetPromotionAction3 : Function1<Optional<Promotion>, Publisher<out PromotionHookResult>> {
    override fun invoke(promotion: Optional<Promotion>): Publisher<out PromotionHookResult> {
        // orNull passes null when the Optional is empty, so getPromotionHook receives the
        // no-promotion case as a null argument.
        return PromotionHookFactory.getPromotionHook(promotion.orNull()).getPrePaymentAction()
    }
}
