/*
 * When a chart event ends, adds an instant event that sets the secondary series to
 * secondaryProgressPercent; event starts are ignored.
 */
package com.jalmevel.android.ui.member_tab

import com.jalmevel.android.views.membersTabChart.events.DecoEvent

private class SecondaryProgressEventListener(
	private val secondaryProgressPercent: Float,
	private val fragment: MemberTabFragment
) : DecoEvent.ExecuteEventListener {

	override fun onEventEnd(decoEvent: DecoEvent?) {
		// -1 marks no secondary value: -1f adds nothing, while 0f or 55f is drawn at
		// secondaryProgressPointIndex.
		if (secondaryProgressPercent > -1) {
			fragment.binding.viewChart.cvMonthlyChart.addEvent(
				DecoEvent.Builder(secondaryProgressPercent)
					.setIndex(fragment.secondaryProgressPointIndex)
					.setDelay(0)
					.setDuration(0)
					.build()
			)
		}
	}

	override fun onEventStart(decoEvent: DecoEvent?) {}

}
