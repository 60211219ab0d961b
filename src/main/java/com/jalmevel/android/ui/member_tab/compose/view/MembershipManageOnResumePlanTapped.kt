/*
 * Function object whose invoke runs the wrapped resume-plan tap callback unchanged.
 */
package com.jalmevel.android.ui.member_tab.compose.view

internal class MembershipManageOnResumePlanTapped(
    private val onResumePlanTapped: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onResumePlanTapped()
    }
}
