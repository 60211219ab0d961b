/*
 * Fans a single Choreographer frame subscription out to many frame callbacks. Adding and removing
 * callbacks is posted to the main thread handler. The dispatcher subscribes itself when the first
 * callback is added and unsubscribes when the set becomes empty. Each frame it re-posts itself,
 * because Choreographer callbacks fire only once.
 */
package com.instabug.apm.uitrace.uihangs

import android.os.Handler
import android.view.Choreographer
import com.instabug.apm.logger.internal.InternalLogger
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.Executor

internal class FrameCallbackDispatcher(
    private val mainThreadHandler: Handler,
    private val executor: Executor,
    private val logger: InternalLogger
) :
    Choreographer.FrameCallback,
    FrameCallbackScheduler {
    private var choreographer: Choreographer? = null
    /**
     * Weak keys let a garbage-collected callback drop out without removeFrameCallback; the set is
     * touched only in main-thread posts and doFrame.
     */
    private val callbacks: MutableSet<Choreographer.FrameCallback> =
        Collections.newSetFromMap(WeakHashMap())

    override fun addFrameCallback(callback: Choreographer.FrameCallback) {
        mainThreadHandler.post {
            callbacks.add(callback)
            // A null choreographer means not subscribed, so the dispatcher posts itself once
            // however many callbacks are added.
            if (choreographer == null) {
                choreographer = Choreographer.getInstance()
                choreographer?.postFrameCallback(this)
            }
        }
    }

    override fun removeFrameCallback(callback: Choreographer.FrameCallback) {
        mainThreadHandler.post {
            callbacks.remove(callback)
            if (callbacks.isEmpty()) {
                // Clearing choreographer also stops the re-post in doFrame's finally block.
                choreographer?.removeFrameCallback(this)
                choreographer = null
            }
        }
    }

    override fun doFrame(frameTimeNanos: Long) {
        try {
            dispatchFrame(frameTimeNanos)
        } catch (e: Throwable) {
            logger.logError(e.message)
        } finally {
            // Keep receiving frames even if a callback failed
            choreographer?.postFrameCallback(this)
        }
    }

    internal fun dispatchFrame(frameTimeNanos: Long) {
        // A throwing callback does not stop the others from getting the frame, and its error is
        // logged on the executor.
        callbacks.forEach { callback ->
            runCatching { callback.doFrame(frameTimeNanos) }
                .onFailure { throwable -> executor.execute { logger.logError(throwable.message) } }
        }
    }
}
