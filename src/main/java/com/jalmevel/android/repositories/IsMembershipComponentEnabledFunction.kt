/*
 * Rx step deciding whether a membership component counts as enabled, from an optional database
 * lookup.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.MembershipComponentEntity
import com.jalmevel.android.modules.database.utils.OptionalResult

import io.reactivex.functions.Function

object IsMembershipComponentEnabledFunction :
		Function<OptionalResult<MembershipComponentEntity>, Boolean> {
	override fun apply(it: OptionalResult<MembershipComponentEntity>): Boolean {
		// An absent row gives false before get() runs.
		return it.isPresent && it.get().isEnabled
	}
}
