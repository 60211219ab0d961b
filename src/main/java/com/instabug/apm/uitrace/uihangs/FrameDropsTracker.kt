/*
 * Sums skipped frames into an Accumulator while tracking. start reads both thresholds, resets the
 * calculator, creates a fresh model and subscribes. stop only unsubscribes, so getModel keeps
 * returning the data until reset.
 */
package com.instabug.apm.uitrace.uihangs

import android.view.Choreographer
import com.instabug.apm.cache.model.Accumulator
import com.instabug.apm.configuration.ApmConfiguration

internal class FrameDropsTracker(
    private val configurationProvider: ApmConfiguration,
    private val choreographer: FrameCallbackScheduler,
    private val frameDropsCalculator: FrameDropsCalculator
) : Choreographer.FrameCallback, FrameDropsMonitor {
    private var model: Accumulator? = null
    private var tracking = false

    /**
     * MAX_VALUE until start reads the configuration, so no frame can exceed either threshold
     * earlier.
     */
    private var slowFrameThreshold = Float.MAX_VALUE
    private var frozenFrameThreshold = Float.MAX_VALUE

    override fun start() {
        if (tracking) return
        // tracking stays false here, so a later start call can try again.
        if (configurationProvider.isPersisted.not()) return

        slowFrameThreshold = configurationProvider.uiSampleRate
        frozenFrameThreshold = configurationProvider.sampleRate

        tracking = true
        frameDropsCalculator.reset()
        model = Accumulator()
        choreographer.addFrameCallback(this)
    }

    override fun stop() {
        if (tracking.not()) return

        tracking = false
        choreographer.removeFrameCallback(this)
    }

    override fun reset() {
        model = null
    }

    override fun getModel(): Accumulator? = model

    override fun doFrame(frameTimeNanos: Long) {
        // A null result from the calculator means this frame adds nothing.
        val skippedFrames: Number = frameDropsCalculator
            .calculate(frameTimeNanos, frozenFrameThreshold) ?: return

        val skippedFramesValue = skippedFrames.toLong()
        model?.addSum(skippedFramesValue)
        // With slowFrameThreshold 5, a frame that skips 7 adds 7 to the sum and to the count. A
        // frame that skips 3 adds to the sum only.
        if (skippedFramesValue > slowFrameThreshold) {
            model?.addCount(skippedFramesValue)
        }
    }
}
