/*
 * Result of a promotion hook: either no action, or one Promotion.
 */
package com.jalmevel.android.objecttypes.promotions

sealed class PromotionHookResult {
    object NoPromotionAction : PromotionHookResult()

    data class PromotionAction(val promotion: Promotion) : PromotionHookResult()
}
