// Stands in for the Instabug SDK internal com.instabug.apm.uitrace.uihangs.FrameDropsCalculator
// (com.instabug.library:instabug-apm, not served): from successive frame times, how many milliseconds past one
// 60 Hz frame interval the last frame took (null for the first frame after a reset, or when it was on time).
package com.instabug.apm.uitrace.uihangs

class FrameDropsCalculator {
    private var lastFrameTimeNanos = -1L

    fun reset() {
        lastFrameTimeNanos = -1L
    }

    fun calculate(frameTimeNanos: Long, frozenFrameThreshold: Float): Number? {
        val last = lastFrameTimeNanos
        lastFrameTimeNanos = frameTimeNanos
        if (last < 0 || frameTimeNanos <= last) return null
        val frameMillis = (frameTimeNanos - last) / 1_000_000L
        // A frozen frame counts whole; otherwise only the part past one frame interval.
        if (frameMillis >= frozenFrameThreshold) return frameMillis
        val dropped = frameMillis - FRAME_INTERVAL_MILLIS
        return if (dropped > 0) dropped else null
    }

    private companion object {
        const val FRAME_INTERVAL_MILLIS = 16L
    }
}
