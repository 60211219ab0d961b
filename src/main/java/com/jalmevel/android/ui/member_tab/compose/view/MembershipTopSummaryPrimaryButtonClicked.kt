/*
 * Function object whose invoke runs the wrapped primary-button click callback unchanged.
 */
package com.jalmevel.android.ui.member_tab.compose.view

internal class MembershipTopSummaryPrimaryButtonClicked(
    private val primaryButtonClicked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        primaryButtonClicked()
    }
}
