/*
 * Predicate adapter shared by two screens: test forwards the wrapped function and the value to
 * MembershipPaywallPresenter when classId is 0, and to ImagePickerPresenter otherwise.
 */
package com.jalmevel.android.ui.paywall

import com.jalmevel.android.ui.fragments.imagePicker.ImagePickerPresenter
import io.reactivex.functions.Predicate

class MembershipPaywallPredicate2(
    private val function: (Any?) -> Any?,
    private val classId: Int
) : Predicate<Any> {
    override fun test(p0: Any): Boolean {
        return when(classId) {
            0 -> MembershipPaywallPresenter.lambda4(function, p0)
            else -> {
                ImagePickerPresenter.lambda0(function,p0)
            }
        }
    }

}
