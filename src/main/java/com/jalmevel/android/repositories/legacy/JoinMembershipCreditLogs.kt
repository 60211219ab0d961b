/*
 * Serves as a step in a Single chain that ignores the membership plan lists it receives and moves
 * on to the account repository's user credit logs request. Only the order of requests matters
 * here.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.network.entities.server_objects.user.UserCreditLog

import io.reactivex.SingleSource

internal class JoinMembershipCreditLogs(private val repository: SubscriptionRepository) : (List<List<MembershipPlan>>) -> SingleSource<out Data<UserCreditLog>> {
    override operator fun invoke(membershipPlans: List<List<MembershipPlan>>) =
            repository.accountRepository.getUserCreditLogs()
}
