/*
 * Adds one to the session storage-violation drop count of an analytics record.
 */
package com.instabug.library.sessionreplay.monitoring

object DroppedCounter : Function1<SRAnalytics, Unit> {
    override fun invoke(analytics: SRAnalytics) {
        analytics.sessionStorageViolationDrops++
    }
}
