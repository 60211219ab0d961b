/*
 * Passes each value with `f$0` to one of four static helpers, including ones on
 * `PromotionsRepository$activatePromotion$success$2` and `TemplatesRepository$getTemplateData$1`,
 * and returns the helper's result.
 */
package com.jalmevel.android.repositories.legacy

import io.reactivex.functions.Function

// Shared RxJava adapter; the class id picks which lambda body receives the value.
class TemplatesRepositoryLambda3(@JvmField val `f$0`: (Any?) -> Any?, @JvmField val `$r8$classId`: Int) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        // Ids 0 to 2 each have a branch; 3 and every other value run else.
        return when (`$r8$classId`) {
            0 -> TemplatesRepository.`$r8$lambda$biA62CrR3neYpR_fnHh8lL0fDys`(`f$0`, t)
            1 -> `PromotionsRepository$activatePromotion$success$2`.`$r8$lambda$txy2XexJSAKZHPOKgB1AoXKRH_k`(`f$0`, t)
            2 -> `SubscriptionRepository$getActiveDefaultPlanSets$1`.`$r8$lambda$bspTL1oCR9bgCsKb3skJhagTjPI`(`f$0`, t)
            else -> `TemplatesRepository$getTemplateData$1`.`$r8$lambda$xX6ffzA0WdMB08kfSLq0OlHdkGM`(`f$0`, t)
        }
    }
}
