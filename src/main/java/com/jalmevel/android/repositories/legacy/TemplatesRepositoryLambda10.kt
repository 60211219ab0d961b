/*
 * Maps a value by handing it with `f$0` to one of four static helpers, three of them on
 * SubscriptionRepository or `SubscriptionRepository$lastSubscriptionStream$2`.
 */
package com.jalmevel.android.repositories.legacy

import io.reactivex.functions.Function

// Shared RxJava adapter; the class id picks which lambda body receives the value.
class TemplatesRepositoryLambda10(@JvmField val `f$0`: (Any?) -> Any?, @JvmField val `$r8$classId`: Int) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        // With ids 0 to 2 taken, an id of 3 or any unlisted value runs the else helper.
        return when (`$r8$classId`) {
            0 -> TemplatesRepository.`$r8$lambda$mm27GKfKu_s7jrQG3uNW6slifCk`(`f$0`, t)
            1 -> `SubscriptionRepository$lastSubscriptionStream$2`.`$r8$lambda$gGryFdbjmB7BRpUiHhgCyW4PKOo`(`f$0`, t)
            2 -> SubscriptionRepository.`$r8$lambda$LBx_xErHhVwCYXFpQ1CddV7mSl8`(`f$0`, t)
            else -> SubscriptionRepository.`$r8$lambda$eKVYB8p1U3m7iyqHDmyIJfqpiKA`(`f$0`, t)
        }
    }
}
