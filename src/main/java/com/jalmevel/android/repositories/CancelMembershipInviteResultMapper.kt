/*
 * Ignores the delete count and reports true, even when it is zero.
 */
package com.jalmevel.android.repositories

import io.reactivex.functions.Function

object CancelMembershipInviteResultMapper : Function<Long, Boolean> {
    override fun apply(deleteCount: Long) = true
}
