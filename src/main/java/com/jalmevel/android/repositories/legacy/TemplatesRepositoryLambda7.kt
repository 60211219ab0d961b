/*
 * Forwards the value with `f$0` to one of four static helpers, one on
 * `SubscriptionRepository$joinMembership$1` and two on SubscriptionRepository, returning that
 * helper's output.
 */
package com.jalmevel.android.repositories.legacy

import io.reactivex.functions.Function

// Shared RxJava adapter; the class id picks which lambda body receives the value.
class TemplatesRepositoryLambda7(@JvmField val `f$0`: (Any?) -> Any?, @JvmField val `$r8$classId`: Int) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        // Ids 0 to 2 have branches; 3 and any other value run the else helper.
        return when (`$r8$classId`) {
            0 -> TemplatesRepository.`$r8$lambda$Bd3SgPZiFN_JKZFSg86XodBF148`(`f$0`, t)
            1 -> `SubscriptionRepository$joinMembership$1`.`$r8$lambda$w5LUPj950QklkRVbhdcrZLKz53E`(`f$0`, t)
            2 -> SubscriptionRepository.`$r8$lambda$p0wbTeC_Bzif9_eIRh5vNIhAHHY`(`f$0`, t)
            else -> SubscriptionRepository.`$r8$lambda$hMZNvdxiT6hn6sF2v1s1Ju1J0ZU`(`f$0`, t)
        }
    }
}
