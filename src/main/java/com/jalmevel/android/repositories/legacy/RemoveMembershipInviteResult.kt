/*
 * Turns the Long emitted by a completed insert into true, ignoring the value itself.
 */
package com.jalmevel.android.repositories.legacy

internal object RemoveMembershipInviteResult : (Long) -> Boolean {
    override fun invoke(it: Long): Boolean {
        return true
    }
}
