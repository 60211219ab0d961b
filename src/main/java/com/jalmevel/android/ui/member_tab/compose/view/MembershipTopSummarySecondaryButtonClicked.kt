/*
 * Function object whose invoke runs the wrapped secondary-button click callback unchanged.
 */
package com.jalmevel.android.ui.member_tab.compose.view

internal class MembershipTopSummarySecondaryButtonClicked(
    private val secondaryButtonClicked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        secondaryButtonClicked()
    }
}
