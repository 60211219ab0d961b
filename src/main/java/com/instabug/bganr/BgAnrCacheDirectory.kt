package com.instabug.bganr

import com.instabug.commons.caching.FileCacheDirectory
import com.instabug.commons.caching.SessionCacheDirectory

import java.io.File
import java.io.IOException

/**
 * A concrete implementation of [FileCacheDirectory] that manages the cache directory
 * for storing background ANR (Application Not Responding) files.
 *
 * @param parentDir The [SessionCacheDirectory] instance used to retrieve the current session's directory.
 */
class BgAnrCacheDirectory(
    private val parentDir: SessionCacheDirectory
) : FileCacheDirectory {

    /**
     * Retrieves the directory where background ANR files should be stored.
     *
     * This method fetches the current session's directory from [SessionCacheDirectory] and
     * resolves the path of the "bg_anr" directory within it, without creating it.
     *
     * @return The [File] object representing the directory for background ANR files,
     *         or `null` if the current session's directory cannot be retrieved.
     */
    override fun getFileDirectory(): File? {
        // Null when there is no current session directory; the bg_anr folder is neither checked
        // nor created.
        return parentDir.getCurrentSessionDirectory()?.let { sessionDir ->
            getBgAnrDirectory(sessionDir)
        }
    }

    /**
     * Helpers for managing the background ANR directory and trace file operations.
     */
    companion object {
        private const val TRACE_BL_PREF = "trace-bl.txt"
        private const val TRACE_VLD_PREF = "trace-vld.txt"

        private fun getBgAnrDirectory(sessionDir: File): File {
            // Callers that need the folder to exist must create it, as ensureTraceBlFile does.
            return File(sessionDir.absolutePath + File.separator + "bg_anr")
        }

        fun findBgAnrDirectory(sessionDir: File): File? {
            // Null when sessionDir is missing, is not a directory, or holds no bg_anr
            // subdirectory, because listFiles then returns null or nothing matches.
            val bgAnrDir = sessionDir.listFiles { file ->
                file.isDirectory && file.name == "bg_anr"
            }?.firstOrNull()

            return bgAnrDir
        }

        /**
         * Finds the trace-bl.txt file in the bg_anr subdirectory if it exists.
         */
        fun findTraceBlFile(sessionDir: File): File? {
            // Null if the bg_anr folder or the file is absent; only an exact name match counts.
            return findBgAnrDirectory(sessionDir)?.listFiles { file ->
                file.name == TRACE_BL_PREF
            }?.firstOrNull()
        }

        /**
         * Finds the trace-vld.txt file in the bg_anr subdirectory if it exists.
         */
        fun findTraceVldFile(sessionDir: File): File? {
            // Null if the bg_anr folder or the file is absent; only an exact name match counts.
            return findBgAnrDirectory(sessionDir)?.listFiles { file ->
                file.name == TRACE_VLD_PREF
            }?.firstOrNull()
        }

        /**
         * Ensures the trace-bl.txt file exists, creating it if necessary.
         *
         * @param sessionDir The session directory containing the bg_anr subdirectory
         * @return The existing or newly created trace-bl.txt file
         */
        @Throws(IOException::class)
        fun ensureTraceBlFile(sessionDir: File): File {
            val bgAnrDir = getBgAnrDirectory(sessionDir)
            if (!bgAnrDir.exists()) {
                // The mkdirs result is ignored; if the folder still doesn't exist, createNewFile
                // below throws IOException.
                bgAnrDir.mkdirs()
            }

            return File(bgAnrDir.absolutePath + File.separator + TRACE_BL_PREF).apply {
                if (!exists()) {
                    // An existing file is returned unchanged, so repeated calls never truncate it.
                    createNewFile()
                }
            }
        }
    }

}
