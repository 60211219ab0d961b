/*
 * RxJava Predicate that delegates each test to a static check with the wrapped function; classId 0
 * uses MembershipPaywallPresenter and any other id uses AddPaymentMethodPresenter.
 */
package com.jalmevel.android.ui.paywall

import com.jalmevel.android.ui.payment.add.AddPaymentMethodPresenter
import io.reactivex.functions.Predicate

class MembershipPaywallPredicate1(
    private val function: (Any?) -> Any?,
    private val classId: Int
) : Predicate<Any> {
    override fun test(p0: Any): Boolean {
        return when(classId) {
            0 ->MembershipPaywallPresenter.lambda1(function, p0)
            else -> AddPaymentMethodPresenter.lambda0(function,p0)
        }
    }

}
