/*
 * Creates ReplayFlags around a capture helper that is requested from SessionReplayDependencies on
 * every call.
 */
package com.instabug.library.sessionreplay.di

import com.instabug.library.sessionreplay.ReplayFlags

internal object ReplayFlagsFactory : () -> ReplayFlags {
    override fun invoke(): ReplayFlags =
        ReplayFlags(SessionReplayDependencies.createCaptureHelper(SessionReplayDependencies))
}
