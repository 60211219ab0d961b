/*
 * Sends photo cutout analytics through the inherited sendEvents, each method building its events
 * from the matching AnalyticsConstants entry. The background and loading-time events pass their
 * single value twice, as the first and seventh arguments, with the five between left null, while
 * flow-started and photo-changed take no arguments.
 */
package com.jalmevel.android.ui.productflow.main.viewmodel

import com.jalmevel.android.modules.analytics.AnalyticsConstants
import com.jalmevel.android.modules.analytics.base.AnalyticsInteractor
import com.jalmevel.android.modules.analytics.base.AnalyticsSender
import javax.inject.Inject

class PhotoCutoutsAnalyticsInteractor @Inject constructor(analyticsSender: AnalyticsSender) : AnalyticsInteractor(analyticsSender) {
    /**
     * The same themeId fills the first and last parameters; the nulls leave the others unset.
     */
    fun photoCutoutsBackgroundChanged(themeId: String) {
        sendEvents(
            AnalyticsConstants.Events.PhotoCutouts.PhotoCutoutsBackgroundChanged.getEvents(
                themeId, null, null, null, null,
                null, themeId)
        )
    }

    fun photoCutoutsBackgroundSelected(themeId: String) {
        sendEvents(
            AnalyticsConstants.Events.PhotoCutouts.PhotoCutoutsBackgroundSelected.getEvents(
                themeId, null, null, null, null,
                null, themeId)
        )
    }

    fun photoCutoutsFlowStarted() {
        sendEvents(
            AnalyticsConstants.Events.PhotoCutouts.PhotoCutoutsFlowStarted.getEvents()
        )
    }

    /**
     * Takes the interval in seconds, so a 2500 ms load is passed as 2.5.
     */
    fun photoCutoutsLoadingTime(timeIntervalInSeconds: Double) {
        sendEvents(
            AnalyticsConstants.Events.PhotoCutouts.PhotoCutoutsLoadingTime.getEvents(
                timeIntervalInSeconds, null, null, null, null,
                null, timeIntervalInSeconds)
        )
    }

    fun photoCutoutsPhotoChanged() {
        sendEvents(
            AnalyticsConstants.Events.PhotoCutouts.PhotoCutoutsPhotoChanged.getEvents()
        )
    }
}
