/*
 * Assembles a ReplayCapture from session replay dependencies, a new bitmap scaler and a compressor
 * built from the current configurations.
 */
package com.instabug.library.sessionreplay.di

import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.sessionreplay.ReplayCapture
import com.instabug.library.sessionreplay.bitmap.BitmapCompressor
import com.instabug.library.sessionreplay.bitmap.DefaultBitmapScaler

internal object ReplayCaptureFactory : () -> ReplayCapture {
    /**
     * Each call creates a new ReplayCapture, scaler and compressor. The tracker, recorder,
     * monitoring bridge and ordered executor are read from SessionReplayDependencies and
     * CoreServiceLocator.
     */
    override fun invoke(): ReplayCapture = ReplayCapture(
        SessionReplayDependencies.configs,
        DefaultBitmapScaler(),
        SessionReplayDependencies.sessionTracker,
        BitmapCompressor(SessionReplayDependencies.configurations),
        CoreServiceLocator.orderedExecutor,
        SessionReplayDependencies.viewRecorder,
        SessionReplayDependencies.monitoringBridge,
    )
}
