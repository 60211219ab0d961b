/*
 * Manages the session replay monitoring store: an "sr-monitoring" directory under a parent
 * directory, with one subdirectory per session, each named after its session id. The nested
 * provider builds a MonitoringDirectory only when asked. It takes a context and then a root
 * directory from its two getters, and gives up with null if either is missing. It passes in the
 * last span id it was given, which becomes the current session directory. Every existing
 * subdirectory counts as an old one.
 */
package com.instabug.library.sessionreplay.monitoring

import android.content.Context
import com.instabug.library.internal.filestore.Directory
import com.instabug.library.internal.filestore.SpansDirectory
import com.instabug.library.internal.filestore.SpansDirectoryFactory
import com.instabug.library.util.extenstions.formatLogMessage
import com.instabug.library.util.extenstions.getOrLogAndReport
import com.instabug.library.util.extenstions.toDirectory
import java.io.File

class MonitoringDirectory(
    private val currentSessionId: String?,
    parent: Directory
) : SpansDirectory(parent, "sr-monitoring") {

    /**
     * Lists every subdirectory on disk, including the current session's if it already exists. A
     * null from listFiles becomes an empty list, and any exception is logged under "IBG-SR" and
     * also yields an empty list.
     */
    override fun getOldSpansDirectories(): List<SessionAnalyticsDirectory> {
        return runCatching {
            listFiles(java.io.FileFilter { it.isDirectory })
                ?.map { SessionAnalyticsDirectory(it.name, this) }
                .orEmpty()
        }.getOrLogAndReport(
            emptyList(),
            formatLogMessage("[Monitoring] Error retrieving monitoring old spans directories"),
            tag = "IBG-SR"
        )
    }

    /**
     * Returns null when no session id was supplied; the directory is not checked for existence.
     */
    override fun getCurrentSpanDirectory(): SessionAnalyticsDirectory? {
        return currentSessionId?.let { SessionAnalyticsDirectory(it, this) }
    }

    class MonitoringDirectoryProvider(
        private val ctxGetter: () -> Context?,
        private val rootDirGetter: (Context) -> File?
    ) : SpansDirectoryFactory {
        /**
         * Read at each invoke, so setCurrentSpanId must come first; directories already built keep
         * the id they were given.
         */
        private var currentSpanId: String? = null

        override fun setCurrentSpanId(spanId: String?) {
            currentSpanId = spanId
        }

        override fun invoke(): MonitoringDirectory? {
            val ctx = ctxGetter() ?: return null
            val rootDir = rootDirGetter(ctx) ?: return null
            return rootDir.toDirectory()?.let { MonitoringDirectory(currentSpanId, it) }
        }
    }
}
