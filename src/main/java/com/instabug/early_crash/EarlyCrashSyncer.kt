/*
 * Records an early crash by building a model from the parser's two outputs and early device state,
 * then mapping it to JSON. When configuration allows, it starts an upload, caches the JSON in
 * every case, and then waits up to timeoutSeconds for the upload future. If the future yields a
 * Runnable, that Runnable is run on the calling thread. The upload is requested before caching, so
 * the wait covers only what remains of it. Factory2 wires the dependencies from the a_5 locator
 * and keeps the default 3-second timeout.
 */
package com.instabug.early_crash

import android.content.Context
import com.instabug.commons.c
import com.instabug.commons.logging.logError
import com.instabug.early_crash.configurations.d
import com.instabug.early_crash.network.f
import com.instabug.library.diagnostics.IBGDiagnostics
import com.instabug.library.map.Mapper
import com.instabug.library.model.State
import com.instabug.library.util.TimeUtils
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

@Instrumented
internal class EarlyCrashSyncer(
    private val cacheHandler: com.instabug.early_crash.caching.b,
    private val mapper: Mapper<com.instabug.early_crash.model.a_2, JSONObject>,
    private val configurationProvider: d,
    private val uploader: f,
    private val timeoutSeconds: Long = 3L,
) : c {
    override fun a(parser: com.instabug.commons.threading.a_2, context: Context?) {
        // Build the crash model
        val crashLog = parser.a()
        val crashLogCopy = parser.b()
        val crash =
            com.instabug.early_crash.model.a_2(
                TimeUtils.currentTimeMillis(),
                if (crashLog is JSONObject) {
                    // New Relic's instrumented toString is used for JSONObject and JSONArray
                    // values, and plain toString for anything else.
                    JSONObjectInstrumentation.toString(crashLog)
                } else {
                    crashLog.toString()
                },
                if (crashLogCopy is JSONArray) {
                    JSONArrayInstrumentation.toString(crashLogCopy)
                } else {
                    crashLogCopy.toString()
                },
                State.Builder(context).buildEarlyState(),
            )

        // Map the crash model
        val (timestamp, crashJson) = crash.a() to mapper.map(crash)
        val data =
            if (crashJson is JSONObject) {
                JSONObjectInstrumentation.toString(crashJson)
            } else {
                crashJson.toString()
            }

        // When configurationProvider.a() is false, no future exists, so the wait below is skipped
        // and the crash is only cached.
        val producedFutureTask = if (configurationProvider.a()) {
            uploader.a(
                timestamp.toString(),
                crashJson,
                com.instabug.early_crash.threading.a_2.a_5.a(),
                null,
            ) as Future<*>?
        } else {
            null
        }

        // Caching the crash
        cacheHandler.a(timestamp, JSONObject(data))

        // Wait for the upload process to finish
        try {
            // A timeout, an interruption, or a result that is not a Runnable lands in the else
            // branch and is only logged. A failure inside the upload arrives as an
            // ExecutionException and is reported as a non-fatal. A null result runs nothing.
            val result = producedFutureTask?.get(timeoutSeconds, TimeUnit.SECONDS) as Runnable?
            result?.run()
        } catch (t: Throwable) {
            when (t) {
                is ExecutionException -> {
                    val message = "Failed to sync most recent early crash"
                    IBGDiagnostics.reportNonFatalAndLog(t, message, "IBG-CR")
                }

                else -> {
                    logError("Failed to sync most recent early crash", t)
                }
            }
        }
    }

    class Factory2 {
        /**
         * No timeout is passed, so instances built here wait at most 3 seconds for an upload.
         */
        fun create(): EarlyCrashSyncer {
            val locator = com.instabug.early_crash.di.a_2.a_5
            val cache = locator.b()
            val mapper = locator.e()
            val configProvider = locator.d()
            val uploader = locator.a()

            return EarlyCrashSyncer(
                cache,
                mapper,
                configProvider,
                uploader,
            )
        }
    }
}
