/*
 * Forwards the value and `f$0` to one of five static helpers, among them
 * `PromotionsRepository$fetchPromotions$3`, `SubscriptionRepository$getActiveDefaultPlanSets$1$2`
 * and `TemplatesRepository$saveTemplatesContent$1`, returning what that helper returns.
 */
package com.jalmevel.android.repositories.legacy

import io.reactivex.functions.Function

// Shared RxJava adapter; the class id picks which lambda body receives the value.
class TemplatesRepositoryLambda5(@JvmField val `f$0`: (Any?) -> Any?, @JvmField val `$r8$classId`: Int) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        // Only ids 0 to 3 are matched; 4 and all others use the else helper.
        return when (`$r8$classId`) {
            0 -> TemplatesRepository.`$r8$lambda$8vknra51p3bjqIEkHp0YNh9PVPY`(`f$0`, t)
            1 -> `PromotionsRepository$fetchPromotions$3`.`$r8$lambda$olPLetQAZ1RCIwJy7sr8KxA13cA`(`f$0`, t)
            2 -> `SubscriptionRepository$getActiveDefaultPlanSets$1$2`.`$r8$lambda$Phjynyu20OK38YXq_wfqijIuv3Y`(`f$0`, t)
            3 -> `TemplatesRepository$saveTemplatesContent$1`.`$r8$lambda$jEj0eLlZqHmA1XwupvgI9x4C3SQ`(`f$0`, t)
            else -> SubscriptionRepository.`$r8$lambda$NAnNfX7zR8yZnp37Tb25AjZOWt8`(`f$0`, t)
        }
    }
}
