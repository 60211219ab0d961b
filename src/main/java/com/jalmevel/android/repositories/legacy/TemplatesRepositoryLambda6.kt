/*
 * Hands each value and `f$0` to one of four static helpers, such as those on
 * `SubscriptionRepository$isSubscribedToUnlimitedPlan$1$1` and
 * `TemplatesRepository$saveTemplatesContent$1`, and returns the result.
 */
package com.jalmevel.android.repositories.legacy

import io.reactivex.functions.Function

// Shared RxJava adapter; the class id picks which lambda body receives the value.
class TemplatesRepositoryLambda6(@JvmField val `f$0`: (Any?) -> Any?, @JvmField val `$r8$classId`: Int) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        // Ids 0 to 2 match; 3 or any unlisted id reaches else.
        return when (`$r8$classId`) {
            0 -> TemplatesRepository.`$r8$lambda$yv0ZqNFdPXUd11uVDYmiAvPIcio`(`f$0`, t)
            1 -> `SubscriptionRepository$isSubscribedToUnlimitedPlan$1$1`.`$r8$lambda$l5yuLvbrMSi8fGQJpKqG_nuNwBM`(`f$0`, t)
            2 -> `TemplatesRepository$saveTemplatesContent$1`.`$r8$lambda$wl9U92Oz1nyXwU3NpHjosnw0Yug`(`f$0`, t)
            else -> SubscriptionRepository.`$r8$lambda$X8WReth0l5c9SJDNeYGrFLb7tjQ`(`f$0`, t)
        }
    }
}
