/*
 * Routes each value and `f$0` to one of five static helpers; branch 1 targets
 * `SubscriptionRepository$jalmevelSubscriptions$8`, which TemplatesRepositoryLambda19 also calls
 * through a different member.
 */
package com.jalmevel.android.repositories.legacy

import io.reactivex.functions.Function

// Shared RxJava adapter; the class id picks which lambda body receives the value.
class TemplatesRepositoryLambda18(@JvmField val `f$0`: (Any?) -> Any?, @JvmField val `$r8$classId`: Int) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        // Ids 0 to 3 are explicit; 4 and any other value fall to else.
        return when (`$r8$classId`) {
            0 -> TemplatesRepository.`$r8$lambda$aDCkFHBZUwHyg841V8dqPWBbdVc`(`f$0`, t)
            1 -> `SubscriptionRepository$jalmevelSubscriptions$8`.`$r8$lambda$ufWwA4bKc2umd8POaqDkX8al7iw`(`f$0`, t)
            2 -> PromotionsRepository.`$r8$lambda$_fTYqbYuIHrrAF4NeFkmemyUUtI`(`f$0`, t)
            3 -> SubscriptionRepository.`$r8$lambda$1Kloz2iF1XkHrhnyGWFix_w_LN4`(`f$0`, t)
            else -> SubscriptionRepository.`$r8$lambda$qUIWXKxe1ENZmYLUBkl3PRXVwjA`(`f$0`, t)
        }
    }
}
