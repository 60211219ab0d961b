/*
 * Runnable that forwards a manage-membership tap to the fragment's view model when run.
 */
package com.jalmevel.android.ui.member_tab

private class ManageMembershipRunnable(private val fragment: MemberTabFragment) : Runnable {

	override fun run() {
		fragment.viewModel.onManageMembershipClicked()
	}
}
