/*
 * Builds the early crash directory on demand from a context getter and a root-directory lookup,
 * both supplied as lambdas.
 */
package com.instabug.early_crash.caching

import android.content.Context
import com.instabug.library.internal.filestore.DirectoryFactory
import com.instabug.library.util.extenstions.toDirectory
import java.io.File

/** Factory that builds an [EarlyCrashDirectory] inside the root directory given by [rootDirGetter]. */
internal class RootDirectoryFactory(
    private val ctxGetter: () -> Context?,
    private val rootDirGetter: (Context) -> File?
) : DirectoryFactory<EarlyCrashDirectory> {

    /**
     * Gives null when either the context or the root directory is unavailable.
     */
    override operator fun invoke(): EarlyCrashDirectory? = ctxGetter()?.let { context ->
        rootDirGetter(context)?.toDirectory()?.let { parent ->
            EarlyCrashDirectory(parent)
        }
    }

}
