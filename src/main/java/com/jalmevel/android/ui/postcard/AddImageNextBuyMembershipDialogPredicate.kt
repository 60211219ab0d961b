/*
 * Rx filter that lets a value through only when showBuyMembership is false.
 */
package com.jalmevel.android.ui.postcard

import io.reactivex.functions.Predicate

internal object AddImageNextBuyMembershipDialogPredicate : Predicate<Boolean> {
    override fun test(showBuyMembership: Boolean): Boolean {
        return !showBuyMembership
    }
}
