/*
 * Hands each incoming value, with the captured function `f$0`, to one static helper on
 * TemplatesRepository, SubscriptionRepository or PromotionsRepository and returns that helper's
 * result unchanged.
 */
package com.jalmevel.android.repositories.legacy

import io.reactivex.functions.Function

// Shared RxJava adapter; the class id picks which lambda body receives the value.
class TemplatesRepositoryLambda0(@JvmField val `f$0`: (Any?) -> Any?, @JvmField val `$r8$classId`: Int) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        // Both fields are vals, so an instance keeps one branch for its whole life; 4, 9 or -1 all
        // reach else.
        return when (`$r8$classId`) {
            0 -> TemplatesRepository.`$r8$lambda$uuJ0X_Rew_Nur1KHzuNtv36bYlE`(`f$0`, t)
            1 -> `SubscriptionRepository$acceptMembershipInvite$1`.`$r8$lambda$bFBAbw3LflswslS0KT2O0jIHFZ4`(`f$0`, t)
            2 -> PromotionsRepository.`$r8$lambda$dWqJQUgbVXQnFs_RedTy8i3SkoM`(`f$0`, t)
            3 -> SubscriptionRepository.`$r8$lambda$XYiA9Ai31Dxz4EYpZCUKqNS1Rl4`(`f$0`, t)
            else -> TemplatesRepository.`$r8$lambda$P5cCxOPqEROlACaLWRWiRSVygQo`(`f$0`, t)
        }
    }
}
