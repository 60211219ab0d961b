/*
 * The only screen state, holding a name, an invite flag and shared subscriptions; its defaults
 * describe an empty screen without invites.
 */
package com.jalmevel.android.ui.family_plan.account

import com.jalmevel.android.network.entities.server_objects.user.UserSubscription

sealed class FamilyAccountUiState {
    data class AccountScreenData(
        val name: String = "",
        val hasInvites: Boolean = false,
        val sharedSubscriptions: List<UserSubscription.SharedSubscriptions> = arrayListOf(),
    ) : FamilyAccountUiState()
}
