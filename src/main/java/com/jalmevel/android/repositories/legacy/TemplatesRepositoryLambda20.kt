/*
 * Maps each value by calling the static helper chosen by the id, passing `f$0` first and the value
 * second, and returning that helper's result unchanged.
 */
package com.jalmevel.android.repositories.legacy

import io.reactivex.functions.Function

// Shared RxJava adapter; the class id picks which lambda body receives the value.
class TemplatesRepositoryLambda20(@JvmField val `f$0`: (Any?) -> Any?, @JvmField val `$r8$classId`: Int) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        // Branch 1 targets `SubscriptionRepository$unsubscribeFromPlan$1`; ids above 3 or below 0
        // reach else.
        return when (`$r8$classId`) {
            0 -> TemplatesRepository.`$r8$lambda$fzPPWXsIJM0FKenVDvrQ1j_viGA`(`f$0`, t)
            1 -> `SubscriptionRepository$unsubscribeFromPlan$1`.`$r8$lambda$efjEgpBc1q_K2hWNjyjxcS8WMh0`(`f$0`, t)
            2 -> PromotionsRepository.`$r8$lambda$APDZ_ep9xpFd_2R_9Vxjh_EEl8U`(`f$0`, t)
            3 -> SubscriptionRepository.`$r8$lambda$JNDqIudpaYdHNJh5oR3BJK4T9Ug`(`f$0`, t)
            else -> SubscriptionRepository.`$r8$lambda$OH3RC37onruC6AVrHl0SPIVJXs4`(`f$0`, t)
        }
    }
}
