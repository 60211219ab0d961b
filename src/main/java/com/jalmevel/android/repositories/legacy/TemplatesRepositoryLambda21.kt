/*
 * Forwards the value to one of four helpers, casting the untyped capture `f$0` per branch: to a
 * function for ids 0 to 2, to GreetingCardRepository otherwise.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.modules.database.entities.GreetingCardEntity
import io.reactivex.functions.Function

// Shared RxJava adapter; the class id picks which lambda body receives the value.
class TemplatesRepositoryLambda21(@JvmField val `f$0`: Any, @JvmField val `$r8$classId`: Int) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        // The else branch also casts the value to GreetingCardEntity, so any id outside 0 to 2
        // needs that input type, or ClassCastException is thrown.
        return when (`$r8$classId`) {
            0 -> TemplatesRepository.`$r8$lambda$r1T4xB5LN6xZrOhDxFA0b7u2C5k`(`f$0` as (Any) -> Any, t)
            1 -> `SubscriptionRepository$upgradeMembership$1`.`$r8$lambda$6jlI_qTTLEoHdld5ubaESAir4cg`(`f$0` as (Any) -> Any, t)
            2 -> SubscriptionRepository.`$r8$lambda$maKFAjNz8vOQQC_5C4e9CVKqNUA`(`f$0` as (Any) -> Any, t)
            else -> GreetingCardRepository.`$r8$lambda$QbLqLopWKYUNR79HT_eM9aw6qGo`(`f$0` as GreetingCardRepository, t as GreetingCardEntity)
        }
    }
}
