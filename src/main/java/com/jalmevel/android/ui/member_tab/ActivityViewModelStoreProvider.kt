/*
 * Yields the activity's ViewModelStore, so view models kept there are shared across its fragments.
 */
package com.jalmevel.android.ui.member_tab

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {

	override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
