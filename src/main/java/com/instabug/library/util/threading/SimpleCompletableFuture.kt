/*
 * A Future that other code completes by hand, once. The first outcome offered to the one-slot
 * queue wins. The completing call then runs the FutureTask, whose callable takes that outcome and
 * turns it into the value, exception or cancellation that get callers see.
 */
package com.instabug.library.util.threading

import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.FutureTask
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

internal class SimpleCompletableFuture<V> : Future<V> {

    private sealed class Outcome {
        object Cancelled : Outcome()
        class Failed(val error: Throwable) : Outcome()
        class Succeeded<V>(val value: V) : Outcome()
    }

    /**
     * With capacity 1, every later complete, completeExceptionally or cancel call fails its offer
     * and returns false.
     */
    private val completion = LinkedBlockingQueue<Outcome>(1)
    private val result = FutureTask(Callable {
        when (val outcome = completion.take()) {
            is Outcome.Cancelled -> throw CancellationException()
            is Outcome.Failed -> throw outcome.error
            is Outcome.Succeeded<*> -> outcome.value
        } as V
    })

    /**
     * Cancelling the FutureTask without running it makes get throw CancellationException.
     */
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        val didCancel = completion.offer(Outcome.Cancelled)
        if (didCancel) result.cancel(mayInterruptIfRunning)
        return didCancel
    }

    override fun isCancelled() = completion.peek() == Outcome.Cancelled

    override fun isDone() = !completion.isEmpty()

    override fun get() = result.get()

    override fun get(timeout: Long, unit: TimeUnit) = result.get(timeout, unit)

    fun complete(value: V) =
        completion
            .offer(Outcome.Succeeded(value))
            .also { didComplete -> if (didComplete) result.run() }

    /**
     * Blocks until the given future finishes; its exceptions propagate to this caller and are not
     * stored.
     */
    fun complete(value: Future<V>) = complete(value.get())

    fun completeExceptionally(ex: Throwable) =
        completion
            .offer(Outcome.Failed(ex))
            .also { didComplete -> if (didComplete) result.run() }
}
