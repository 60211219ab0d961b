/*
 * Adds one to the screenshot count of an analytics record when applied.
 */
package com.instabug.library.sessionreplay.monitoring

object ProcessedCounter : Function1<SRAnalytics, Unit> {
    override fun invoke(obj: SRAnalytics) {
        obj.screenshotsCount++
    }
}
