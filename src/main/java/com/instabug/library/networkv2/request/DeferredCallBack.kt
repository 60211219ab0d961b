/*
 * Wraps request callbacks so that success or failure only completes a future with a Runnable
 * calling the deferred handler; whoever gets that Runnable from this Future decides when and on
 * which thread it runs.
 */
package com.instabug.library.networkv2.request

import com.instabug.library.util.threading.SimpleCompletableFuture
import java.util.concurrent.Future

internal abstract class DeferredCallBack<T, K>(val future: SimpleCompletableFuture<Runnable> = SimpleCompletableFuture()) :
    Request.Callbacks<T, K>, Future<Runnable> by future {
    final override fun onSucceeded(response: T) {
        future.complete(Runnable { deferredOnSucceeded(response) })
    }

    final override fun onFailed(error: K) {
        future.complete(Runnable { deferredOnFailed(error) })
    }

    override fun isCancelled() = future.isCancelled

    override fun isDone() = future.isDone

    abstract fun deferredOnSucceeded(response: T)

    abstract fun deferredOnFailed(error: K)

    /**
     * Does nothing once done; otherwise the default no-op Runnable still releases anyone waiting
     * on the future.
     */
    fun completeIfNotCompleted(runnable: Runnable = Runnable { }) {
        if (!isDone()) {
            future.complete(runnable)
        }
    }
}
