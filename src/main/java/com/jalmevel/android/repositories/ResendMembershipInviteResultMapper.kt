/*
 * Ignores the Long it receives and always returns true.
 */
package com.jalmevel.android.repositories

import io.reactivex.functions.Function

object ResendMembershipInviteResultMapper : Function<Long, Boolean> {
	override fun apply(it: Long): Boolean {
		return true
	}
}
