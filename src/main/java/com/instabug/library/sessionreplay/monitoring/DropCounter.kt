/*
 * Adds one to the screenshot storage-violation drop count of an analytics record.
 */
package com.instabug.library.sessionreplay.monitoring

object DropCounter : Function1<SRAnalytics, Unit> {
    override fun invoke(analytics: SRAnalytics) {
        analytics.screenshotsStorageViolationDrops++
    }
}
