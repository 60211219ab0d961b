package com.instabug.library.sessionreplay.di

import com.instabug.library.internal.storage.cache.dbv2.IBGDbManager
import com.instabug.library.sessionreplay.ReplayDb

internal object ReplayDbFactory : () -> ReplayDb {
    // Falls back to no database manager when it cannot be obtained.
    override fun invoke(): ReplayDb = ReplayDb(
        try {
            IBGDbManager.getInstance()
        } catch (e: Exception) {
            null
        },
    )
}
