/*
 * Syncs one cached early crash and waits for the result. The caller's thread submits the sync to
 * the executor and blocks on the Future with a timeout. The worker looks up the newest crash id,
 * loads its JSON and sends it. It then runs the follow-up Runnable that the uploader returns, so
 * cache and settings updates finish before the wait ends. Nothing is thrown to the caller; every
 * failure is either reported or logged.
 */
package com.instabug.early_crash.network

import com.instabug.commons.logging.logError
import com.instabug.early_crash.caching.EarlyCrashCache
import com.instabug.early_crash.threading.ThreadExecutor
import com.instabug.library.diagnostics.IBGDiagnostics
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

/**
 * Syncs the most recent early crash on [executor], blocking the caller
 * until the sync finishes or [timeoutSeconds] pass.
 */
internal class CrashSyncTask(
    private val cacheHandler: EarlyCrashCache,
    private val uploader: EarlyCrashNetwork,
    private val executor: ExecutorService,
    private val timeoutSeconds: Long
) : CrashUploader {

    override fun invoke() {
        // The timeout only bounds the caller's wait, because nothing here cancels the submitted
        // task. A TimeoutException lands in onFailure while doSync may still be running.
        runCatching {
            executor.submit {
                doSync()
            }.get(
                timeoutSeconds,
                TimeUnit.SECONDS
            )
        }.onFailure {
            // ExecutionException means doSync itself threw, so it is reported as a non-fatal. A
            // timeout, an interruption or a rejected submit is only logged.
            if (it is ExecutionException)
                IBGDiagnostics.reportNonFatalAndLog(it, FAILED_TO_SYNC_MOST_RECENT, IBG_CR_TAG)
            else logError(FAILED_TO_SYNC_MOST_RECENT, it)
        }
    }

    private fun doSync() {
        // A missing newest id or a null crash JSON ends the sync silently. A null Runnable from
        // the uploader skips the follow-up step.
        cacheHandler.getMostRecentId(ThreadExecutor.defaultMode())?.let { id ->
            cacheHandler.getCrash(id, ThreadExecutor.defaultMode())?.let { json ->
                (uploader.sendCrash(
                    id,
                    json,
                    ThreadExecutor.defaultMode(),
                    null
                ) as Runnable?)?.run()
            }
        }
    }

    companion object {

        private const val FAILED_TO_SYNC_MOST_RECENT = "Failed to sync most recent early crash"
        private const val IBG_CR_TAG = "IBG-CR"
    }
}
