/*
 * Join-membership chain link that ignores the previous stage's value and fetches credit logs via
 * the account repository, reached through the owning JoinMembershipStep.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.network.entities.server_objects.user.UserCreditLog

import io.reactivex.SingleSource
import io.reactivex.functions.Function

class JoinMembershipCreditLogsStep(
	private val step: JoinMembershipStep
) : Function<Any, SingleSource<out Data<UserCreditLog>>> {
	override fun apply(it: Any): SingleSource<out Data<UserCreditLog>> {
		return step.repository.accountRepository.getUserCreditLogs()
	}
}
