/*
 * Subscribes to analytics events and tallies them in one ScreenshotAnalytics: successful captures,
 * drops and capture errors update it in place, while a reset swaps in a fresh instance.
 */
package com.instabug.library.screenshot.analytics

import com.instabug.library.core.eventbus.eventpublisher.Subscriber
import com.instabug.library.util.InstabugSDKLogger

/**
 * This class creates the main analytics.
 */
internal class CommonAnalyticsCollector : ScreenshotsAnalyticsHolder,
    Subscriber<AnalyticsEvent> {
    var screenshotAnalytics = ScreenshotAnalytics()

    /**
     * Returns copy() rather than the live instance that later events keep updating.
     */
    override val analytics: ScreenshotAnalytics
        get() = screenshotAnalytics.copy()

    override fun onNewEvent(event: AnalyticsEvent) {
        // Configuration-change events fall into the else branch and are only logged here.
        when (event) {
            is AnalyticsEvent.ScreenshotCaptureErrorEvent -> screenshotAnalytics.onScreenshotCaptureError(
                event
            )
            is AnalyticsEvent.ScreenshotEvent.ScreenshotCapturedEvent -> screenshotAnalytics.onScreenShotSuccessfullyCaptured()
            is AnalyticsEvent.ScreenshotEvent.ScreenshotDroppedEvent -> screenshotAnalytics.onScreenShotDropped()
            is AnalyticsEvent.ResetEvent -> screenshotAnalytics = ScreenshotAnalytics()
            else -> InstabugSDKLogger.v(
                "IBG-Core",
                "CommonAnalyticsCollector tracks all relevant events"
            )
        }
    }
}
