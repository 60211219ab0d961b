/*
 * Defines a closed, sealed set of UI states, each of which carries a member-error flag.
 */
package com.jalmevel.android.ui.main

sealed class MainUiState(open val showMemberError: Boolean = false) {
    object DefaultState : MainUiState()
    data class FreeTrialState(val showMembershipTab: Boolean = false) : MainUiState()
    /**
     * Overriding the base property lets this state set the flag, while the objects and
     * FreeTrialState always keep the default false.
     */
    data class MemberState(override val showMemberError: Boolean) : MainUiState()
    data class ActiveFreeTrialerState(override val showMemberError: Boolean) : MainUiState()
    object NonMemberState : MainUiState()
    object UnlimitedMemberState : MainUiState()
}
