package com.instabug.bganr

import com.instabug.commons.di.CommonsLocator
import java.io.InputStream
import org.json.JSONArray
import org.json.JSONObject

/**
 * Parses ANR traces into structured thread data, applying limits as needed.
 * The result is a JSONObject containing the error and a JSONArray of threads.
 *
 * @param traceStream Input stream of ANR traces
 * @param message Error message to attach
 * @param exception Exception stack trace
 * @param threadsLimit Max threads to include (default from the threading limits provider)
 * @param framesLimit Max frames per thread (default from the threading limits provider)
 * @return Pair of (error JSONObject, threads JSONArray); the error object also holds
 * the "droppedThreads" and "terminatedThreads" counts
 */
internal class ThreadTraceParser {

    /**
     * Lets Java callers leave out the limits and get the provider defaults.
     */
    @JvmOverloads
    fun parseThreads(
        traceStream: InputStream,
        message: String,
        exception: String,
        threadsLimit: Int = CommonsLocator.threadingLimitsProvider.maxThreads,
        framesLimit: Int = CommonsLocator.threadingLimitsProvider.maxFrames
    ): Pair<JSONObject, JSONArray> {

        val parser = AnrTraceParser()
        val threadsJsonArr = JSONArray()
        var threadsCount = 0
        var isErrorFound = false

        // Stays an empty object if no main thread is found. The result then holds only the two
        // counts.
        var errorThreadLastState = JSONObject()
        var terminatedThreadsCount = 0

        // Blank chunks are dropped before counting, so they add to no count.
        for (threadTrace in parser.parse(traceStream)
            .filterNot { it.isBlank() }
            .map { ThreadStackParser(it) }) {
            threadsCount++

            val isMainThread = threadTrace.isMainThread()
            // Only the first main thread becomes the error thread. Any later main thread is
            // handled like any other thread.
            val isErrorThread = isMainThread && !isErrorFound

            // Terminated threads are left out and counted on their own, unless this is the error
            // thread.
            if (threadTrace.isTerminatedThread() && !isErrorThread) {
                terminatedThreadsCount++
                continue
            }

            // Check if already at limit; until the error thread is found one slot stays reserved for it
            if (!isErrorThread) {
                // With threadsLimit 5, other threads fill at most 4 slots before the error thread
                // appears and at most 5 after it. The error thread itself skips this check, so it
                // is always kept.
                val limit = if (isErrorFound) threadsLimit else threadsLimit - 1
                if (threadsJsonArr.length() >= limit) continue
            }

            // Add the thread to the array
            threadsJsonArr.put(
                threadTrace.toThreadJson(!isErrorFound, framesLimit)
            )

            // Mark error found for the main thread
            if (isErrorThread) {
                isErrorFound = true
                errorThreadLastState =
                    threadTrace.toErrorJson(message, exception)
            }
        }

        // For example, 10 parsed threads, 2 terminated and 5 kept give 3 dropped.
        errorThreadLastState.put(
            "droppedThreads",
            threadsCount - terminatedThreadsCount - threadsJsonArr.length()
        ) //threads which are dropped because of the limit
        errorThreadLastState.put("terminatedThreads", terminatedThreadsCount)

        return errorThreadLastState to threadsJsonArr
    }
}
