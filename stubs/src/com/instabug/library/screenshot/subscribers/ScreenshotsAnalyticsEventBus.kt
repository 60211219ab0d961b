// Stands in for the Instabug SDK internal com.instabug.library.screenshot.subscribers.ScreenshotsAnalyticsEventBus
// (com.instabug.library:instabug, not served): the in-process bus that carries screenshot analytics
// events to the collectors subscribed to it.
package com.instabug.library.screenshot.subscribers

import com.instabug.library.core.eventbus.EventBus
import com.instabug.library.screenshot.analytics.AnalyticsEvent

internal object ScreenshotsAnalyticsEventBus : EventBus<AnalyticsEvent>()
