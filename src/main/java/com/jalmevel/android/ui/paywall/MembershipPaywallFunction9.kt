/*
 * Wraps a one-argument function as an RxJava Function; apply passes it and the value to
 * MembershipPaywallPresenter.lambda6 when classId is 0 and to the other class's handler otherwise.
 */
package com.jalmevel.android.ui.paywall

import io.reactivex.functions.Function

class MembershipPaywallFunction9(
        private val function: (Any?) -> Any?,
        private val classId: Int
) : Function<Any,Any> {
    override fun apply(t: Any): Any {
        return when(classId) {
            0 -> MembershipPaywallPresenter.lambda6(function,t)
            else -> ManageMembershipPresenterSubscribeToCurrentMembership1.lambda0(function, t)
        }
    }

}
