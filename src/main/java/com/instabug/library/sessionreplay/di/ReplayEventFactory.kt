/*
 * Builds a new ReplayEvent on each call. It is wired to the core ordered executor and to the
 * session tracker, view recorder and monitoring bridge from SessionReplayDependencies.
 */
package com.instabug.library.sessionreplay.di

import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.sessionreplay.ReplayEvent

internal object ReplayEventFactory : () -> ReplayEvent {
    override fun invoke(): ReplayEvent = ReplayEvent(
        CoreServiceLocator.orderedExecutor,
        SessionReplayDependencies.sessionTracker,
        SessionReplayDependencies.viewRecorder,
        SessionReplayDependencies.monitoringBridge
    )
}
