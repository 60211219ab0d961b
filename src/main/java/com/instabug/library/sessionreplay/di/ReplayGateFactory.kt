/*
 * Builds a ReplayGate bound to the current session replay configurations.
 */
package com.instabug.library.sessionreplay.di

import com.instabug.library.sessionreplay.ReplayGate

internal object ReplayGateFactory : () -> ReplayGate {
    override fun invoke(): ReplayGate = ReplayGate(SessionReplayDependencies.configurations)
}
