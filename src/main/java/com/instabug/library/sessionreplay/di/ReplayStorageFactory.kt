/*
 * Builds ReplayStorage on the core ordered executor. It hands over the context and directory
 * lookups as functions rather than as resolved values.
 */
package com.instabug.library.sessionreplay.di

import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.sessionreplay.ReplayStorage

internal object ReplayStorageFactory : () -> ReplayStorage {
    override fun invoke(): ReplayStorage = ReplayStorage(
        CoreServiceLocator.orderedExecutor,
        ApplicationContextSupplier,
        InstabugDirectoryGetter,
    )
}
