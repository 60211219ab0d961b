/*
 * Keeps early crash reports as JSON files in a lazily resolved directory, one file per crash named
 * by its timestamp, and the file name without its extension serves as the crash id. Each method
 * first resolves the directory through the factory and caches it, then runs its file-store
 * operation through the given ThreadExecutor. Lookups return the result of execute, while saves
 * and deletions go through executeAsync and return nothing. Only saveCrash creates a missing
 * directory; the other methods treat a missing directory as empty.
 */
package com.instabug.early_crash.caching

import com.instabug.early_crash.threading.ThreadExecutor
import com.instabug.library.internal.filestore.CreateNewFile
import com.instabug.library.internal.filestore.DeleteFile
import com.instabug.library.internal.filestore.DeleteOldestFilesOnLimit
import com.instabug.library.internal.filestore.FileSelector
import com.instabug.library.internal.filestore.JSONObjectAggregator
import com.instabug.library.internal.filestore.MostRecentFileSelector
import com.instabug.library.internal.filestore.OperationScopeBuilder
import com.instabug.library.internal.filestore.ReadJSONFromFile
import com.instabug.library.internal.filestore.WriteJSONToFile
import com.instabug.library.util.extenstions.deleteRecursivelyDefensive
import com.instabug.library.util.extenstions.mkdirsDefensive
import com.instabug.library.util.extenstions.takeIfExists
import org.json.JSONObject

/** File implementation of [EarlyCrashCache]. */
internal class FileCrashCache(private val directoryFactory: RootDirectoryFactory) : EarlyCrashCache {

    /**
     * Stays null until the factory yields a directory; a null from the factory leaves it null, so
     * the next call asks the factory again.
     */
    private var directory: EarlyCrashDirectory? = null

    override fun getMostRecent(execMode: ThreadExecutor): Pair<String, JSONObject>? = execMode.execute {
        directory = directory ?: directoryFactory()
        // Pairs the id of the file picked by MostRecentFileSelector with its parsed JSON, and
        // gives null if there is no file or nothing could be read.
        directory?.takeIfExists()?.let { dir ->
            MostRecentFileSelector().invoke(dir)?.let { file ->
                ReadJSONFromFile(FileSelector { file }, JSONObjectAggregator())
                    .invoke(dir)
                    ?.let { file.nameWithoutExtension to it }
            }
        }
    }

    override fun getAll(execMode: ThreadExecutor): List<String> = execMode.execute {
        directory = directory ?: directoryFactory()
        // A file "42.txt" gives id "42"; a missing directory gives an empty list.
        directory?.takeIfExists()?.listFiles()?.map { it.nameWithoutExtension } ?: emptyList()
    }

    override fun getCrash(id: String, execMode: ThreadExecutor): JSONObject? = execMode.execute {
        directory = directory ?: directoryFactory()
        directory?.takeIfExists()?.let { dir ->
            ReadJSONFromFile(fileSelectorFor(id), JSONObjectAggregator()).invoke(dir)
        }
    }

    override fun deleteCrash(maxCount: Int, execMode: ThreadExecutor) {
        execMode.executeAsync {
            directory = directory ?: directoryFactory()
            directory?.takeIfExists()?.let { dir ->
                DeleteOldestFilesOnLimit(maxCount).invoke(dir)
            }
        }
    }

    override fun saveCrash(timestamp: Long, crashJson: JSONObject, execMode: ThreadExecutor) {
        execMode.executeAsync {
            directory = directory ?: directoryFactory()
            directory?.run {
                // The directory may not exist yet or may have been deleted by clearCrashes while
                // the cached field still points at its path, so it is recreated here.
                if (!exists()) mkdirsDefensive()

                val file = fileSelectorFor(timestamp.toString())
                // The file is created first, and the JSON is then written into it, in one scope
                // run against this directory.
                OperationScopeBuilder(CreateNewFile(file))
                    .continueWith(WriteJSONToFile(file, crashJson))
                    .buildAndExecute(this)
            }
        }
    }

    override fun removeCrash(id: String, execMode: ThreadExecutor) {
        execMode.executeAsync {
            directory = directory ?: directoryFactory()
            directory?.takeIfExists()?.let { dir ->
                DeleteFile(fileSelectorFor(id)).invoke(dir)
            }
        }
    }

    override fun clearCrashes(execMode: ThreadExecutor) {
        execMode.executeAsync {
            directory = directory ?: directoryFactory()
            directory?.takeIfExists()?.let { dir ->
                dir.deleteRecursivelyDefensive()
            }
        }
    }

    /**
     * The file is looked up only when an operation invokes the selector, so id "42" maps to
     * "42.txt", or to null if the directory is missing by then.
     */
    private fun fileSelectorFor(id: String): FileSelector = FileSelector {
        directory = directory ?: directoryFactory()
        directory?.takeIfExists()?.getFile(id)
    }
}
