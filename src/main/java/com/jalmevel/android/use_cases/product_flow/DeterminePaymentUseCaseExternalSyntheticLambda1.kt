/*
 * Adapts an RxJava Consumer to one of four static handlers on DeterminePaymentUseCase or
 * PromotionEnableUseCase, handing each received value over together with the stored function.
 */
package com.jalmevel.android.use_cases.product_flow

import io.reactivex.functions.Consumer

// Shared consumer adapter: classId selects which use case lambda receives the value
class DeterminePaymentUseCaseExternalSyntheticLambda1(val function: Function1<*, *>, val classId: Int) : Consumer<Any?> {
    override fun accept(obj: Any?) {
        // Ids 0 and 1 go to DeterminePaymentUseCase and 2 goes to PromotionEnableUseCase; any
        // other id, negative ones included, falls through to the last PromotionEnableUseCase
        // handler.
        when (classId) {
            0 -> DeterminePaymentUseCase.`$r8$lambda$YWCkRnbj3cHSl5T_elRgcR83FDQ`(obj, function)
            1 -> DeterminePaymentUseCase.`$r8$lambda$_DEvfOwJ3G8UqxXXxCK973lXFd8`(obj, function)
            2 -> PromotionEnableUseCase.`$r8$lambda$t1qMTivgu4lzzP6D4nVbH7kEb7c`(obj, function)
            else -> PromotionEnableUseCase.`$r8$lambda$8gl2QwbvyhLl9F99jXsRS1R8AUQ`(obj, function)
        }
    }
}
