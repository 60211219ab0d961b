// Stands in for the Instabug SDK internal com.instabug.apm.uitrace.activitycallbacks.UiTraceActivityCallback
// (com.instabug.library:instabug-apm, not served): the timed activity lifecycle events UI traces and screen
// loading listen to. Each implementer overrides the events it needs; the rest do nothing.
package com.instabug.apm.uitrace.activitycallbacks

import android.app.Activity
import android.os.Bundle
import com.instabug.apm.model.EventTimeMetricCapture

interface UiTraceActivityCallback {
    fun onActivityPreCreated(activity: Activity, metric: EventTimeMetricCapture) {}
    fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?, timeMetric: EventTimeMetricCapture, timestamp: Long) {}
    fun onActivityCreated(activity: Activity, metric: EventTimeMetricCapture) {}
    fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?, timeMetric: EventTimeMetricCapture, timestamp: Long) {}
    fun onActivityPostCreated(activity: Activity, metric: EventTimeMetricCapture) {}
    fun onActivityPostCreated(activity: Activity, savedInstanceState: Bundle?, timeMetric: EventTimeMetricCapture) {}
    fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    fun onActivityPreSaveState(activity: Activity, outState: Bundle?, metric: EventTimeMetricCapture) {}
    fun onActivityDestroyed(activity: Activity) {}
    fun onActivityPreStarted(activity: Activity, metric: EventTimeMetricCapture) {}
    fun onActivityStarted(activity: Activity, metric: EventTimeMetricCapture) {}
    fun onActivityPostStarted(activity: Activity, metric: EventTimeMetricCapture) {}
    fun onActivityResumed(activity: Activity, metric: EventTimeMetricCapture, timeMagnet: Long) {}
    fun onActivityPreDraw(activity: Activity, savedInstanceState: Bundle?, metric: EventTimeMetricCapture, timeMagnet: Long) {}
    fun onActivityPostDraw(activity: Activity, savedInstanceState: Bundle?, metric: EventTimeMetricCapture, timeMagnet: Long) {}
    fun onActivityFocusChanged(activity: Activity, hasFocus: Boolean) {}
    fun onActivityPaused(activity: Activity, timeMetric: EventTimeMetricCapture) {}
}
