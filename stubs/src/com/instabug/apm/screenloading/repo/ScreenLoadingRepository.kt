// Stands in for the Instabug SDK internal com.instabug.apm.screenloading.repo.ScreenLoadingRepository
// (com.instabug.library:instabug-apm, not served): the screens whose loading is being measured, by name.
package com.instabug.apm.screenloading.repo

import com.instabug.apm.model.EventTimeMetricCapture

interface ScreenLoadingRepository {
    fun startScreen(screenName: String, uiTraceId: Long)
    fun startScreenIfAbsent(screenName: String, uiTraceId: Long)
    fun clearScreens()
    fun flushAll()
    fun setTimeMetric(screenName: String, timeMetric: EventTimeMetricCapture): Boolean
    fun endScreen(screenName: String)
    fun setEndTimeMetric(screenName: String, timeMetric: EventTimeMetricCapture)
    fun setTimeMetricAt(screenName: String, timeMetric: EventTimeMetricCapture, attrIdentifier: Int)
}
