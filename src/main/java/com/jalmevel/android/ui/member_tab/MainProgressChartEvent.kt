/*
 * Adds an instant chart event that sets the main progress series, at mainProgressPointIndex, to
 * mainProgressPercent.
 */
package com.jalmevel.android.ui.member_tab

import com.jalmevel.android.views.membersTabChart.events.DecoEvent

private class MainProgressChartEvent(
	private val fragment: MemberTabFragment,
	private val secondaryProgressPercent: Float,
	private val mainProgressPercent: Float
) : () -> Unit {

	override fun invoke() {
		// Skips when the fragment has no view, and draws only when secondaryProgressPercent is -1:
		// for example, -1f draws the main value, while 40f adds nothing here.
		if ((fragment.view != null) && (secondaryProgressPercent == -1f)) {
			fragment.binding.viewChart.cvMonthlyChart.addEvent(
				DecoEvent.Builder(mainProgressPercent)
					.setIndex(fragment.mainProgressPointIndex)
					.setDelay(0)
					.setDuration(0)
					.build()
			)
		}
	}
}
