/*
 * Creates a new SessionTracker, with no arguments, on each invocation.
 */
package com.instabug.library.sessionreplay.di

import com.instabug.library.tracking.SessionTracker

internal object SessionTrackerFactory : () -> SessionTracker {
    override fun invoke(): SessionTracker = SessionTracker()
}
