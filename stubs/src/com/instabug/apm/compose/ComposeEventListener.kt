// Stands in for the Instabug SDK internal com.instabug.apm.compose.ComposeEventListener
// (com.instabug.library:instabug-apm, not served): the composition, layout and rendering phases of a composable.
package com.instabug.apm.compose

import com.instabug.apm.model.EventTimeMetricCapture

interface ComposeEventListener {
    fun onCompositionStarted(id: Int, screenName: String, timeMetricCapture: EventTimeMetricCapture, isScreen: Boolean)
    fun onCompositionEnded(id: Int, screenName: String, timeMetricCapture: EventTimeMetricCapture)
    fun onDispose(id: Int, screenName: String, timeMetricCapture: EventTimeMetricCapture)
    fun onMeasuringAndLayoutStarted(id: Int, screenName: String, timeMetricCapture: EventTimeMetricCapture)
    fun onMeasuringAndLayoutEnded(id: Int, screenName: String, timeMetricCapture: EventTimeMetricCapture)
    fun onRenderingStarted(id: Int, screenName: String, timeMetricCapture: EventTimeMetricCapture)
    fun onRenderingEnded(id: Int, screenName: String, timeMetricCapture: EventTimeMetricCapture)
}
