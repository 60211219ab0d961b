/*
 * Function object whose invoke simply runs the wrapped FAQ callback.
 */
package com.jalmevel.android.ui.member_tab.compose.view

internal class MembershipManageOnFaqTapped(
    private val onFaqTapped: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onFaqTapped()
    }
}
