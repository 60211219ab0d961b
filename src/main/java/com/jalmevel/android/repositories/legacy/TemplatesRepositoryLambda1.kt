/*
 * Passes the value and the captured function `f$0` to one of five static helpers, including ones
 * on `TemplatesRepository$getTemplateByUuid$1` and
 * `SubscriptionRepository$getActiveDefaultPlanSets$1`, and returns that helper's result as the
 * mapped value.
 */
package com.jalmevel.android.repositories.legacy

import io.reactivex.functions.Function

// Shared RxJava adapter; the class id picks which lambda body receives the value.
class TemplatesRepositoryLambda1(@JvmField val `f$0`: (Any?) -> Any?, @JvmField val `$r8$classId`: Int) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        // Only ids 0 to 3 get their own branch; every other id reaches the else helper.
        return when (`$r8$classId`) {
            0 -> TemplatesRepository.`$r8$lambda$6rXWVO0IwRrTZKBuy6OhzK6Zwmo`(`f$0`, t)
            1 -> `SubscriptionRepository$getActiveDefaultPlanSets$1`.`$r8$lambda$5ZATZ8_mM6XxTb4ZQwf9B_DA9YM`(`f$0`, t)
            2 -> `TemplatesRepository$getTemplateByUuid$1`.`$r8$lambda$YYbtydWg912qGkutVF2z1E0gP2Q`(`f$0`, t)
            3 -> PromotionsRepository.`$r8$lambda$1pcoxv1_E4_nXiHFm8Zr0hSf_NQ`(`f$0`, t)
            else -> SubscriptionRepository.`$r8$lambda$dEtdMNW3UpzMvfwJ4gD90w1NvMk`(`f$0`, t)
        }
    }
}
