/*
 * Defines a closed set of account actions, where only the sign-out confirmation carries data.
 */
package com.jalmevel.android.ui.account

sealed class AccountUiAction {

    object AccountNoNetwork : AccountUiAction()

    data class AccountSignOutConfirmation(
        val draftsCount: Int
    ) : AccountUiAction()

    object AccountSignOut : AccountUiAction()
}
