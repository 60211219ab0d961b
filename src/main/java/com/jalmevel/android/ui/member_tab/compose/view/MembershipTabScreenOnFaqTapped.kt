/*
 * Function object that turns a tap into the FAQ action posted to the membership tab view model.
 */
package com.jalmevel.android.ui.member_tab.compose.view

import com.jalmevel.android.ui.member_tab.compose.viewmodel.MembershipTabViewModel
import com.jalmevel.android.ui.member_tab.compose.viewstate.MembershipTabUiAction

internal class MembershipTabScreenOnFaqTapped(
    private val viewModel: MembershipTabViewModel
) : () -> Unit {
    override fun invoke() {
        // Every call posts the same action value, with no arguments.
        viewModel.postAction(MembershipTabUiAction.OnFaqTapped)
    }
}
