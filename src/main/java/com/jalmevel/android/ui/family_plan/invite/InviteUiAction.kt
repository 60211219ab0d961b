/*
 * Sealed, so a when over these commands is exhaustive: toggle continue, show email errors, close
 * the screen, or navigate with an integer action.
 */
package com.jalmevel.android.ui.family_plan.invite

sealed class InviteUiAction {
    data class EnableContinueButton(val enable: Boolean) : InviteUiAction()
    object ShowEmailInvalidError : InviteUiAction()
    object ShowExistingMemberError : InviteUiAction()
    object CloseScreen : InviteUiAction()
    object CloseScreenRedirectToAccount : InviteUiAction()
    data class NavigateToScreenWithAction(val action: Int) : InviteUiAction()
}
