package com.jalmevel.android.repositories.legacy

import io.reactivex.functions.Function

// Shared RxJava adapter; the class id picks which lambda body receives the value.
class TemplatesRepositoryLambda23(@JvmField val `f$0`: (Any?) -> Any?, @JvmField val `$r8$classId`: Int) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        // Only ids 0 and 1 are matched; 2 and every other value, negatives included, reach the
        // else body.
        return when (`$r8$classId`) {
            0 -> TemplatesRepository.`$r8$lambda$g9j28YZSOWMMwBiVDI2nl_wpoUI`(`f$0`, t)
            1 -> `SubscriptionRepository$cancelMembershipInvite$1`.`$r8$lambda$1wzVMbLnQYLy8JL8YBmjlhOAHRY`(`f$0`, t)
            else -> SubscriptionRepository.`$r8$lambda$_051GXn9AD7D0_u_EquclmIGXEE`(`f$0`, t)
        }
    }
}
