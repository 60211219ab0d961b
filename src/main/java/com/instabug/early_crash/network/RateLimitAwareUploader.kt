/*
 * Sends an early crash unless the stored rate limit is active, and turns the outcome into a
 * Runnable for the caller to run. Network callbacks only complete a future with that Runnable.
 * Cache deletion, settings updates and the caller's callback happen when it is run. A rate-limited
 * crash is deleted rather than kept for retry.
 */
package com.instabug.early_crash.network

import com.instabug.commons.logging.getOrReportError
import com.instabug.commons.logging.logVerbose
import com.instabug.crash.settings.CrashRateLimitationSettings
import com.instabug.early_crash.caching.EarlyCrashCache
import com.instabug.early_crash.threading.ThreadExecutor
import com.instabug.library.diagnostics.IBGDiagnostics
import com.instabug.library.factory.ParameterizedFactory
import com.instabug.library.networkv2.NetworkManager
import com.instabug.library.networkv2.RateLimitedException
import com.instabug.library.networkv2.RequestResponse
import com.instabug.library.networkv2.request.Request
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.TimeUtils
import com.instabug.library.util.threading.SimpleCompletableFuture
import org.json.JSONObject

/**
 * this class is responsible for ensuring that the sync request is not executed if the limit is reached
 */
internal class RateLimitAwareUploader(
    private val cacheHandler: EarlyCrashCache,
    private val requestFactory: ParameterizedFactory<JSONObject, Request?>,
    private val networkManager: NetworkManager,
    private val crashSettings: CrashRateLimitationSettings
) : EarlyCrashNetwork {

    /**
     * When rate-limited, no request is made and the returned Runnable just deletes the crash. Any
     * exception makes the result null after it is reported.
     */
    override fun sendCrash(
        id: String,
        jsonObject: JSONObject,
        cacheExecMode: ThreadExecutor,
        callback: ((RequestResponse?) -> Unit?)?
    ): Runnable? = runCatching {
        if (crashSettings.isRateLimited())
            Runnable { handleRateLimited(id, cacheExecMode) }
        else {
            // performRequest always returns a completed future, so this get does not wait.
            performRequest(id, jsonObject, cacheExecMode, callback).get()
        }
    }.getOrReportError(null, "Error while syncing early crashes", true)

    /**
     * Sends the crash and completes the returned future with the runnable that handles the outcome.
     */
    private fun performRequest(
        id: String,
        jsonObject: JSONObject,
        cacheExecMode: ThreadExecutor,
        callback: ((RequestResponse?) -> Unit?)?
    ): SimpleCompletableFuture<Runnable> {
        val future = SimpleCompletableFuture<Runnable>()
        // A null request from the factory sends nothing, and the crash stays cached.
        requestFactory.create(jsonObject)?.let { request ->
            crashSettings.setLastRequestStartedAt(TimeUtils.currentTimeMillis())

            // The start time is recorded before sending; handleSuccess resets it to 0.
            networkManager.doRequestOnSameThread(1, request, true,
                UploadCallbacks(future, this, id, cacheExecMode, callback)
            )
        }
        // This covers a null request or a request whose callbacks did not fire before returning.
        // The caller then still gets a Runnable.
        if (!future.isDone) {
            // No outcome to handle, hand back a no-op
            future.complete(Runnable { })
        }
        return future
    }

    /**
     * Adapts the network callbacks to the future. Each outcome completes it with the Runnable that
     * handles that outcome.
     */
    private class UploadCallbacks(
        private val future: SimpleCompletableFuture<Runnable>,
        private val owner: RateLimitAwareUploader,
        private val crashId: String,
        private val cacheExecMode: ThreadExecutor,
        private val callback: ((RequestResponse?) -> Unit?)?
    ) : Request.Callbacks<RequestResponse, Throwable> {

        override fun onSucceeded(response: RequestResponse?) {
            onResponse(response)
        }

        private fun onResponse(response: RequestResponse?) {
            future.complete(
                Runnable {
                    owner.handleSuccess(crashId, response, cacheExecMode)
                    // The caller's callback runs only on success, after the crash has been
                    // removed.
                    callback?.invoke(response)
                }
            )
        }

        override fun onFailed(error: Throwable?) {
            onError(error)
        }

        private fun onError(error: Throwable?) {
            future.complete(
                Runnable {
                    // The failure path never invokes the caller's callback.
                    owner.handleUploadError(crashId, error, cacheExecMode)
                }
            )
        }

    }

    private fun handleUploadError(crashId: String, error: Throwable?, cacheExecMode: ThreadExecutor) {

        when (error) {
            is RateLimitedException -> {
                // The server's period is stored as the new limit before the crash is discarded.
                crashSettings.setLimitedUntil(error.period)
                handleRateLimited(crashId, cacheExecMode)
            }

            else -> {
                // Other errors leave the crash in the cache.
                IBGDiagnostics.reportNonFatalAndLog(
                    error,
                    "Reporting early crash got an error ${error?.message}",
                    IBG_CR_TAG
                )
            }
        }
    }

    private fun handleSuccess(
        crashId: String,
        response: RequestResponse?,
        cacheExecMode: ThreadExecutor
    ) {
        // After a successful send, the crash is deleted and the start time is cleared. The limit
        // end is also moved to the current time.
        crashId.let { id ->
            cacheHandler.removeCrash(id, cacheExecMode)
            crashSettings.run {
                setLastRequestStartedAt(0L)
                logVerbose(
                    "reporting EarlyCrash request Succeeded, Response code: ${response?.responseCode}"
                )
                setLimitedUntilMillis(TimeUtils.currentTimeMillis())
            }
        }
    }

    private fun handleRateLimited(crashId: String, cacheExecMode: ThreadExecutor) {
        // The crash is removed even though it was never delivered.
        cacheHandler.removeCrash(crashId, cacheExecMode)
        InstabugSDKLogger.d(
            IBG_CR_TAG,
            String.format(
                "You've reached the maximum number of requests in %s. You can read more about our rate limiting policy at this link: https://docs.instabug.com/docs/rate-limits",
                "Crashes"
            )
        )
    }

    companion object {
        private const val IBG_CR_TAG = "IBG-CR"
    }
}
