/*
 * Hands the value and `f$0` to one of five static helpers, including ones on
 * `PromotionsRepository$activatePromotion$activateObservable$1` and
 * `TemplatesRepository$getTemplateData$1`, returning the helper's result as the emitted item.
 */
package com.jalmevel.android.repositories.legacy

import io.reactivex.functions.Function

// Shared RxJava adapter; the class id picks which lambda body receives the value.
class TemplatesRepositoryLambda2(@JvmField val `f$0`: (Any?) -> Any?, @JvmField val `$r8$classId`: Int) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        // The id is a val fixed at construction, so each instance always reaches the same helper;
        // unlisted ids reach else.
        return when (`$r8$classId`) {
            0 -> TemplatesRepository.`$r8$lambda$TjrJ88blCslNsFGUciyKpRxPbt4`(`f$0`, t)
            1 -> `PromotionsRepository$activatePromotion$activateObservable$1`.`$r8$lambda$SGAaS_gPLZypnB_HvlZRQIpAYwc`(`f$0`, t)
            2 -> `SubscriptionRepository$getActiveDefaultPlanSets$1`.`$r8$lambda$PI0IIpR_PjcO3D_Y4iObOWjuLHE`(`f$0`, t)
            3 -> `TemplatesRepository$getTemplateData$1`.`$r8$lambda$jcDFMMiUUae1BgEkw6KdlcjlDd8`(`f$0`, t)
            else -> SubscriptionRepository.`$r8$lambda$OOnJAikPmZl2PLubgsxO5boFlKI`(`f$0`, t)
        }
    }
}
