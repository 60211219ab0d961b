/*
 * RxJava Predicate that passes the wrapped function and the tested value to a static check: the
 * paywall presenter's for classId 0 and DeterminePaymentUseCase's otherwise.
 */
package com.jalmevel.android.ui.paywall

import com.jalmevel.android.use_cases.product_flow.DeterminePaymentUseCase
import io.reactivex.functions.Predicate

class MembershipPaywallPredicate0(
    private val function: (Any?) -> Any?,
    private val classId: Int
) : Predicate<Any> {
    override fun test(p0: Any): Boolean {
        return when(classId) {
            0 ->MembershipPaywallPresenter.lambda0(function, p0)
            else -> DeterminePaymentUseCase.lambda0(function,p0)
        }
    }

}
