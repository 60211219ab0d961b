/*
 * Describes one account list row: an EMPTY entry, or an action with title, icon and click
 * callback.
 */
package com.jalmevel.android.ui.account

data class AccountAction(
    val type: ActionType = ActionType.EMPTY,
    val title: String = "",
    val icon: Int = -1,
    val action: (() -> Unit)? = null
) {
    enum class ActionType {
        EMPTY,
        ACCOUNT_ACTION
    }
}
