/*
 * Turns any Long into Pair(true, null), discarding the value.
 */
package com.jalmevel.android.repositories

import io.reactivex.functions.Function

object MembershipInviteMapper : Function<Long, Pair<*, *>> {
    override fun apply(it: Long): Pair<*, *> {
        return Pair(true, null)
    }
}
