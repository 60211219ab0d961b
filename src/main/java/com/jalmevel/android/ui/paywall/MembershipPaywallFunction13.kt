/*
 * RxJava Function that forwards each value, along with the wrapped function, to a static handler:
 * the paywall presenter's for classId 0, and the other class's for every other id.
 */
package com.jalmevel.android.ui.paywall

import io.reactivex.functions.Function

class MembershipPaywallFunction13(
        private val function: (Any?) -> Any?,
        private val classId: Int
) : Function<Any,Any> {
    override fun apply(t: Any): Any {
        return when(classId) {
            0 -> MembershipPaywallPresenter.lambda3(function,t)
            else -> ManageMembershipPresenterSubscribeToMembershipPlans3.lambda0(function, t)
        }
    }

}
