package com.jalmevel.android.repositories.legacy

import io.reactivex.functions.Predicate

// Shared RxJava predicate adapter; the class id picks which lambda body tests the value.
class TemplatesRepositoryLambda15(@JvmField val `f$0`: (Any?) -> Any?, @JvmField val `$r8$classId`: Int) : Predicate<Any> {
    override fun test(t: Any): Boolean {
        // Id 0 tests through TemplatesRepository; every other id tests through
        // PromotionsRepository, and the result is used directly as the Boolean.
        return when (`$r8$classId`) {
            0 -> TemplatesRepository.`$r8$lambda$oBxd4kxEfX472U2Ih_kGSGv8Xj8`(`f$0`, t)
            else -> PromotionsRepository.`$r8$lambda$XL5kj6FpmVXJPWG7dW2mAWM2obg`(`f$0`, t)
        }
    }
}
