/*
 * Hands out the activity's default factory, so view models are created as the activity itself
 * would create them.
 */
package com.jalmevel.android.ui.member_tab

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class ActivityViewModelFactoryProvider2(private val fragment: Fragment) :
	() -> ViewModelProvider.Factory {

	override fun invoke(): ViewModelProvider.Factory =
		fragment.requireActivity().defaultViewModelProviderFactory
}
