/*
 * Runs another uploader's send on the executor instead of the caller's thread, wrapping it as the
 * same interface. The returned Future resolves to whatever Runnable the wrapped uploader returned,
 * such as cache cleanup and callbacks. It is left unrun, so whoever reads the Future must run it.
 */
package com.instabug.early_crash.network

import com.instabug.early_crash.threading.ThreadExecutor
import com.instabug.library.networkv2.RequestResponse
import org.json.JSONObject
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future

internal class AsyncCrashUploader(
    private val synchronousUploader: EarlyCrashNetwork,
    private val executor: ExecutorService
) : EarlyCrashNetwork {
    override fun sendCrash(
        id: String,
        jsonObject: JSONObject,
        cacheExecMode: ThreadExecutor,
        callback: ((RequestResponse?) -> Unit?)?
    ): Future<*> {
        // The submitted task hands back the synchronous uploader's follow-up runnable without running it
        return executor.submit(
            Callable {
                synchronousUploader.sendCrash(id, jsonObject, cacheExecMode, callback) as Runnable?
            }
        )
    }
}
