/*
 * Forwards the value with the untyped capture `f$0`, cast per branch: id 0 treats it as a
 * TemplatesResponse, every other id as a one-argument function.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.modules.network.data.responses.cms.TemplatesResponse
import io.reactivex.functions.Function

// Shared RxJava adapter; the class id picks which lambda body receives the value.
class TemplatesRepositoryLambda17(@JvmField val `f$0`: Any, @JvmField val `$r8$classId`: Int) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        // The cast to (Any) -> Any checks only that `f$0` is a one-argument function, since
        // generic types are erased; a wrong capture for id 0 throws ClassCastException.
        return when (`$r8$classId`) {
            0 -> TemplatesRepository.`$r8$lambda$iZxdsZ4lfS7ywiJjlNg0kSHdcNI`(`f$0` as TemplatesResponse, t)
            1 -> `SubscriptionRepository$jalmevelSubscriptions$7`.`$r8$lambda$8XEmqghpovuXL5O1l4bb_Dk5zNQ`(`f$0` as (Any) -> Any, t)
            2 -> PromotionsRepository.`$r8$lambda$rhskJIx6Mk0imVcTyNHbDxenIbQ`(`f$0` as (Any) -> Any, t)
            3 -> SubscriptionRepository.`$r8$lambda$i3jtyLSsd7geLmkcLapyGmre4Jw`(`f$0` as (Any) -> Any, t)
            else -> SubscriptionRepository.`$r8$lambda$sS1TlI9K4HF1FM35cDKnmbjzKhk`(`f$0` as (Any) -> Any, t)
        }
    }
}
