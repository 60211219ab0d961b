/*
 * Sealed UI state: either a loading flag or a snapshot of invite data.
 */
package com.jalmevel.android.ui.family_plan.invite

import com.jalmevel.android.network.entities.server_objects.user.UserSubscription

sealed class InviteUiState {
    data class ShowLoadingState(val show: Boolean) : InviteUiState()

    /**
     * All fields default, so InviteStateData() alone is a valid initial state.
     */
    data class InviteStateData(
        val userMembership: UserSubscription? = null,
        val selectedName: String? = "",
        val remainingInvites: Int = 0,
        val errorCode: Int = -1,
    ) : InviteUiState()
}
