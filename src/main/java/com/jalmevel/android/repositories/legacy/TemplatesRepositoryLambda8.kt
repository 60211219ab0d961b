package com.jalmevel.android.repositories.legacy

import io.reactivex.functions.Function

// Shared RxJava adapter; the class id picks which lambda body receives the value.
class TemplatesRepositoryLambda8(@JvmField val `f$0`: (Any?) -> Any?, @JvmField val `$r8$classId`: Int) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        // Three bodies: id 0, id 1, and else for everything else, so id 2 and id 99 behave
        // identically.
        return when (`$r8$classId`) {
            0 -> TemplatesRepository.`$r8$lambda$WhT3ESv9EHg4fGwzr2TK5H7e0EA`(`f$0`, t)
            1 -> `SubscriptionRepository$joinMembership$1`.`$r8$lambda$KiiE80WDMXm14An1Bhvm8QodOgI`(`f$0`, t)
            else -> SubscriptionRepository.`$r8$lambda$HvdKYVSmRQB3_y1oymtzW5vhFEA`(`f$0`, t)
        }
    }
}
