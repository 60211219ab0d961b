/*
 * Returns the sync listener from SessionReplayDependencies as an untyped value that may be null.
 */
package com.instabug.library.sessionreplay.di

internal object ReplayDefaultFactory : () -> Any? {
    override fun invoke(): Any? = SessionReplayDependencies.getSyncListener()
}
