/*
 * Asks the SessionReplayConfigurations factory for a configurations instance, which may be null.
 */
package com.instabug.library.sessionreplay.di

import com.instabug.library.sessionreplay.configurations.SessionReplayConfigurations

internal object ReplayConfigFactory : () -> SessionReplayConfigurations? {
    override fun invoke(): SessionReplayConfigurations? = SessionReplayConfigurations.factory.create()
}
