/*
 * Models the account screen state as a sealed hierarchy with one immutable data case, so any
 * change means building a new instance.
 */
package com.jalmevel.android.ui.account

import com.jalmevel.android.use_cases.membership.MembershipPaywallUseCase
import com.jalmevel.android.use_cases.refer_friend.MentionMeEntryPoint

sealed class AccountUiState {
    data class AccountViewState(
        val username: String = "",
        val credits: Int = 0,
        val isMember: Boolean = false,
        val isUnlimitedMember: Boolean = false,
        val rafDashboard: MentionMeEntryPoint? = null,
        val paywallType: MembershipPaywallUseCase.Result? = null
    ) : AccountUiState()
}
