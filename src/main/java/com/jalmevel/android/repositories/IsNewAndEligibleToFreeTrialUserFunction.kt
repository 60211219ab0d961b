package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.MembershipPlanGroupEntity
import com.jalmevel.android.modules.database.utils.OptionalResult

import io.reactivex.functions.BiFunction

/**
 * Two inputs are combined: the trial plan group lookup and ledger history. Any ledger activity
 * rules the user out, even when trial groups exist.
 */
object IsNewAndEligibleToFreeTrialUserFunction :
	BiFunction<OptionalResult<MembershipPlanGroupEntity>, Boolean, Boolean> {
	override fun apply(hasTrialGroup: OptionalResult<MembershipPlanGroupEntity>,
										 hasLedgerActivity: Boolean): Boolean {
		// This user is eligible to a trial plan if the current user never had any activity in the ledger
		// and there are trial plans available if there is an entity in the trial group table
		// Note: hasTrialGroup is an OptionalResult not an Optional!
		return hasTrialGroup.isPresent && !hasLedgerActivity
	}
}
