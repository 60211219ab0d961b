/*
 * Maps every Long to true; its body matches MembershipInviteTrueFirst.
 */
package com.jalmevel.android.repositories

import io.reactivex.functions.Function

object MembershipInviteTrueSecond: Function<Long, Boolean> {
    override fun apply(it: Long) = true
}
