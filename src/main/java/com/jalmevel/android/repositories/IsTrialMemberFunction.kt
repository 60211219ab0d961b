/*
 * Rx step deciding whether the stored subscription is a trial: it must be present, have status
 * active or cancelled, and its active plan's payload must be marked isTrial.
 */
package com.jalmevel.android.repositories

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription

import io.reactivex.functions.Function

object IsTrialMemberFunction : Function<Optional<UserSubscription>, Boolean> {
	override fun apply(it: Optional<UserSubscription>): Boolean {
		return it.isPresent
				&& (it.get().status == "active" || it.get().status == "cancelled")
				&& it.get().activePlan?.payload?.isTrial == true
	}
}
