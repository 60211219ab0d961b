/*
 * Implemented by the screen that draws the timeline TimelinePresenter builds.
 */
package com.jalmevel.android.ui.history.order_summary.shipment_summary.timeline

interface TimelineView {
    fun setTimelineUi(timelineStatus: TimelineStatus)
}
