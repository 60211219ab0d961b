/*
 * Chooses which view recorder to create from the current platform in SettingsManager, which is
 * read again on each call.
 */
package com.instabug.library.sessionreplay.di

import com.instabug.library.sessionreplay.ViewRecorder
import com.instabug.library.settings.SettingsManager

internal object ReplayPlatformFactory : () -> ViewRecorder? {
    /**
     * Only platform 4 gets the session recorder; every other value gets the session controller.
     */
    override fun invoke(): ViewRecorder? =
        if (SettingsManager.getInstance().currentPlatform == 4) {
            SessionReplayDependencies.createSessionRecorder(SessionReplayDependencies)
        } else {
            SessionReplayDependencies.createSessionController(SessionReplayDependencies)
        }
}
