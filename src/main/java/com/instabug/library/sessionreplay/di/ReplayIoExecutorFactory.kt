/*
 * Builds a ReplayIoExecutor on the pool's I/O executor with the session replay configurations.
 * ReplayDefaultFactory is passed as the sync listener provider, so the listener is read from
 * SessionReplayDependencies each time the provider is called.
 */
package com.instabug.library.sessionreplay.di

import com.instabug.library.sessionreplay.ReplayIoExecutor
import com.instabug.library.util.threading.PoolProvider

internal object ReplayIoExecutorFactory : () -> ReplayIoExecutor {
    // The third constructor parameter keeps its default value.
    override fun invoke(): ReplayIoExecutor = ReplayIoExecutor(
        PoolProvider.getInstance().ioExecutor,
        SessionReplayDependencies.configurations,
        syncListenerProvider = ReplayDefaultFactory,
    )
}
