/*
 * Closed set of events fed to the screenshot analytics collectors: capture successes and drops,
 * configuration changes, a reset, and capture errors with code, optional throwable and handled
 * flag.
 */
package com.instabug.library.screenshot.analytics

internal sealed class AnalyticsEvent {
    sealed class ScreenshotEvent : AnalyticsEvent() {
        object ScreenshotCapturedEvent : ScreenshotEvent()
        object ScreenshotDroppedEvent : ScreenshotEvent()
        object OnConfigurationChanged : ScreenshotEvent()
    }


    object ResetEvent : AnalyticsEvent()

    class ScreenshotCaptureErrorEvent(
        val errorCode: String,
        val throwable: Throwable?,
        val handled: Boolean
    ) : AnalyticsEvent()

}
