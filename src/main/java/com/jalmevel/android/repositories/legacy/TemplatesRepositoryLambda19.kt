/*
 * Mirrors TemplatesRepositoryLambda18 in its target classes but calls different helper members, so
 * swapping the two adapters changes which helper runs even for the same id.
 */
package com.jalmevel.android.repositories.legacy

import io.reactivex.functions.Function

// Shared RxJava adapter; the class id picks which lambda body receives the value.
class TemplatesRepositoryLambda19(@JvmField val `f$0`: (Any?) -> Any?, @JvmField val `$r8$classId`: Int) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        // An id of 4 or any value outside 0 to 3 runs the else helper.
        return when (`$r8$classId`) {
            0 -> TemplatesRepository.`$r8$lambda$WQmI3MGAxzqrbPDSdVlB3V_URA4`(`f$0`, t)
            1 -> `SubscriptionRepository$jalmevelSubscriptions$8`.`$r8$lambda$9iZ2UmcbSfoOfL6aE2C_MaYIIWA`(`f$0`, t)
            2 -> PromotionsRepository.`$r8$lambda$4bMdmXy8PgnGQ4r5FEVBCCSZHr8`(`f$0`, t)
            3 -> SubscriptionRepository.`$r8$lambda$7BIWff06_I4yw_hvNO9Cni__Z_8`(`f$0`, t)
            else -> SubscriptionRepository.`$r8$lambda$34vbrPd6Zr6f8xuoV64JEOSb_n0`(`f$0`, t)
        }
    }
}
