// Stand-in for the Instabug SDK internal com.instabug.library.screenshot.analytics.ScreenshotsAnalyticsHolder
// (com.instabug.library:instabug, not served; its collectors are in the tree): what a collector hands out.
package com.instabug.library.screenshot.analytics

internal interface ScreenshotsAnalyticsHolder {
    /** The screenshot counters collected so far. */
    val analytics: ScreenshotAnalytics
}
