/*
 * RxJava Function that passes each value to one of two static handlers, chosen by classId.
 */
package com.jalmevel.android.ui.paywall

import io.reactivex.functions.Function

class MembershipPaywallFunction11(
        private val target: Any,
        private val classId: Int
) : Function<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any {
       // classId 0 needs a MembershipPaywallPresenter target and any other id needs a one-argument
       // function; a mismatched target throws ClassCastException.
       return when(classId) {
           0 -> MembershipPaywallPresenter.lambda2(target as MembershipPaywallPresenter, t)
           else -> ManageMembershipPresenterSubscribeToCurrentMembership2.lambda0(target as (Any?) -> Any?, t)
       }
    }

}
