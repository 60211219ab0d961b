// Stands in for the Instabug SDK internal com.instabug.apm.handler.uitrace.uiloading.UiLoadingMetricHandler
// (com.instabug.library:instabug-apm, not served): collects a screen's loading stage times into launch data.
package com.instabug.apm.handler.uitrace.uiloading

import com.instabug.apm.cache.model.LaunchData
import com.instabug.apm.model.EventTimeMetricCapture

interface UiLoadingMetricHandler {
    fun setTimeMetric(timeMetric: EventTimeMetricCapture)
    fun getLaunchData(): LaunchData?
}
