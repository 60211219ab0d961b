/*
 * Function object that forwards each invocation straight to the wrapped manage-membership tap
 * callback.
 */
package com.jalmevel.android.ui.member_tab.compose.view

internal class MembershipManageOnManageMembershipTapped(
    private val onManageMembershipTapped: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onManageMembershipTapped()
    }
}
