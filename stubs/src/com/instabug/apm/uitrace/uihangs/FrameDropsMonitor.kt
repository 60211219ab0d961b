// Stands in for the Instabug SDK internal com.instabug.apm.uitrace.uihangs.FrameDropsMonitor
// (com.instabug.library:instabug-apm, not served): a frame-drops tracker that can be started, stopped, reset
// and read.
package com.instabug.apm.uitrace.uihangs

import com.instabug.apm.cache.model.Accumulator

interface FrameDropsMonitor {
    fun start()
    fun stop()
    fun reset()
    fun getModel(): Accumulator?
}
