/*
 * Turns three app lifecycle moments into analytics dispatches: each method fetches the event list
 * for its moment from AnalyticsConstants and passes it to the inherited sendEvents, built on the
 * injected AnalyticsSender.
 */
package com.jalmevel.android

import com.jalmevel.android.modules.analytics.AnalyticsConstants
import com.jalmevel.android.modules.analytics.base.AnalyticsInteractor
import com.jalmevel.android.modules.analytics.base.AnalyticsSender

import javax.inject.Inject

class AppAnalyticsInteractor @Inject constructor(
    analyticsSender: AnalyticsSender
): AnalyticsInteractor(analyticsSender) {

    fun onAppLaunched() {
        sendEvents(AnalyticsConstants.Events.App.Launched.getEvents())
    }

    fun onAppReopened() {
        sendEvents(AnalyticsConstants.Events.App.Reopened.getEvents())
    }

    fun onFirstOpen() {
        sendEvents(AnalyticsConstants.Events.App.FirstOpen.getEvents())
    }
}
