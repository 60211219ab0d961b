/*
 * Calls the static helper the id selects, with `f$0` and the value, and returns its result;
 * targets include `PromotionsRepository$fetchPromotions$2` and
 * `TemplatesRepository$getTemplateData$1$1`.
 */
package com.jalmevel.android.repositories.legacy

import io.reactivex.functions.Function

// Shared RxJava adapter; the class id picks which lambda body receives the value.
class TemplatesRepositoryLambda4(@JvmField val `f$0`: (Any?) -> Any?, @JvmField val `$r8$classId`: Int) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        // An id of 3, or any unlisted one, runs the SubscriptionRepository helper in else.
        return when (`$r8$classId`) {
            0 -> TemplatesRepository.`$r8$lambda$MJWj4g6WmYS6jQ7UM_cL3yGKJls`(`f$0`, t)
            1 -> `PromotionsRepository$fetchPromotions$2`.`$r8$lambda$JtQKf8sHaay4dQJvdwVjbbZaylw`(`f$0`, t)
            2 -> `TemplatesRepository$getTemplateData$1$1`.`$r8$lambda$TrwLWEp3_reG0Ob9nbB3jN9Tl3Q`(`f$0`, t)
            else -> SubscriptionRepository.`$r8$lambda$5p8IXbmWHQu_LlFwBaKCoJLS_RA`(`f$0`, t)
        }
    }
}
