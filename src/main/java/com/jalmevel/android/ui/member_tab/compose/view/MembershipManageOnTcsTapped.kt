/*
 * Function object whose invoke simply runs the wrapped terms callback.
 */
package com.jalmevel.android.ui.member_tab.compose.view

internal class MembershipManageOnTcsTapped(
    private val onTcsTapped: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onTcsTapped()
    }
}
