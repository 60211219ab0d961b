/*
 * Reports debugging analytics events. Each method builds the event list for one debugging constant
 * and passes it to the inherited sendEvents. The injected AnalyticsSender goes straight to the
 * AnalyticsInteractor base constructor.
 */
package com.jalmevel.android.utils

import com.jalmevel.android.modules.analytics.AnalyticsConstants
import com.jalmevel.android.modules.analytics.base.AnalyticsInteractor
import com.jalmevel.android.modules.analytics.base.AnalyticsSender
import javax.inject.Inject

class DebugingAnalyticsInteractor @Inject constructor(
    analyticsSender: AnalyticsSender
): AnalyticsInteractor(
    analyticsSender
) {

    /**
     * The raw deeplink string becomes the Amplitude payload value.
     */
    fun deeplinkCallback(deeplink: String) {
        sendEvents(
            AnalyticsConstants.Events.Debuging.DeeplinkCallback.getEvents(
                payloadAmplitudeValue = deeplink
            )
        )
    }

    /**
     * Handles the payload the same way as deeplinkCallback, but under the fetched event.
     */
    fun deeplinkFetched(deeplink: String) {
        sendEvents(
            AnalyticsConstants.Events.Debuging.DeeplinkFetched.getEvents(
                payloadAmplitudeValue = deeplink
            )
        )
    }

    /**
     * Carries no payload, so the event is built with the getEvents defaults.
     */
    fun launchingRemindersScreen() {
        sendEvents(
            AnalyticsConstants.Events.Debuging.LaunchingRemindersScreen.getEvents()
        )
    }

    /**
     * The intent payload is passed as the Amplitude payload value, the same as the deeplink events.
     */
    fun onNewIntent(payload: String) {
        sendEvents(
            AnalyticsConstants.Events.Debuging.OnNewIntent.getEvents(
                payloadAmplitudeValue = payload,
            )
        )
    }
}
