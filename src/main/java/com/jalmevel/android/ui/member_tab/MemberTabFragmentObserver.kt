/*
 * Routes each observed value to a fragment handler chosen by classId: 0 goes to handleUiState, 1
 * to handleUiActions, any other id to handleEvent; a mismatched type throws ClassCastException.
 */
package com.jalmevel.android.ui.member_tab

import androidx.lifecycle.Observer
import com.jalmevel.android.core.event.Event

private class MemberTabFragmentObserver(
	private val fragment: MemberTabFragment,
	private val classId: Int
) : Observer<Any?> {

	override fun onChanged(t: Any?) {
		when (classId) {
			0 -> fragment.handleUiState(t as MemberTabUiState)
			1 -> fragment.handleUiActions(t as MemberTabUiActions)
			else -> fragment.handleEvent(t as Event<*>)
		}
	}
}
