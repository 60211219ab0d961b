/*
 * Uploads cached early crashes and passes the result to a crash-sent callback as mapped metadata.
 * invoke hands the newest crash to the executor. uploadCrashById loads the crash, sends it and
 * runs the returned follow-up Runnable on the same thread. Read failures are logged, and thrown
 * errors are reported rather than rethrown.
 */
package com.instabug.early_crash.network

import com.instabug.commons.logging.logError
import com.instabug.commons.logging.runOrReportError
import com.instabug.crash.OnCrashSentCallback
import com.instabug.crash.models.CrashMetadata
import com.instabug.early_crash.caching.EarlyCrashCache
import com.instabug.early_crash.threading.ThreadExecutor
import com.instabug.library.map.Mapper
import com.instabug.library.networkv2.RequestResponse
import org.json.JSONObject
import java.util.concurrent.Executor

internal class EarlyCrashSender(
    private val cacheHandler: EarlyCrashCache,
    private val uploader: EarlyCrashNetwork,
    private val executor: Executor,
    private val metadataMapper: Mapper<Pair<JSONObject, RequestResponse?>, CrashMetadata?>,
    private val crashMetadataCallback: OnCrashSentCallback
) : CrashUploader {

    override fun invoke() {
        // Only the newest cached crash is uploaded per invoke; older ones are not touched here.
        executor.execute {
            cacheHandler.getMostRecentId(ThreadExecutor.defaultMode())?.let { uploadCrashById(it) }
        }
    }

    /**
     * Runs on the caller's thread, so a direct call blocks for the whole send and its follow-up.
     */
    fun uploadCrashById(id: String) {
        runCatching {
            // A null crash JSON only logs. Exceptions from the cache or uploader are caught by
            // runCatching and reported through runOrReportError.
            cacheHandler.getCrash(id, ThreadExecutor.defaultMode())?.also { json ->
                (uploader.sendCrash(
                    id,
                    json,
                    ThreadExecutor.defaultMode()
                ) { response -> notifyCrashSent(json, response) } as Runnable?)?.run()
            } ?: logError("Something went wrong retrieving crash with id $id")
        }.runOrReportError("Something went wrong retrieving crash with id $id", true)
    }

    /**
     * The crash JSON and response are mapped together. When the mapper returns null, the callback
     * is skipped and the result is null.
     */
    private fun notifyCrashSent(
        json: JSONObject,
        response: RequestResponse?
    ): Unit? = metadataMapper.map(json to response)?.let {
        crashMetadataCallback.onCrashSent(it)
    }
}
