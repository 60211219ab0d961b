/*
 * Adapts the ordered executor to the standard ExecutorService interface, so code that needs an
 * ExecutorService can post work under one fixed key.
 */
package com.instabug.apm.common.concurrent

import com.instabug.library.util.threading.OrderedExecutorService
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

/**
 * ExecutorService view of an OrderedExecutorService: execute and submit(Callable) run on the
 * ordered queue identified by [key]; every other call goes straight to the delegate.
 */
class KeyedExecutorService(private val key: String, private val delegate: OrderedExecutorService) : ExecutorService {

    override fun execute(command: Runnable) {
        delegate.execute(key, command)
    }

    /**
     * Only execute and this submit overload use the key, so tasks sent through them keep their
     * order relative to each other.
     */
    override fun <T> submit(task: Callable<T>): Future<T> = delegate.submit(key, task)

    /**
     * Bulk invocation is not keyed, so these tasks have no order relative to work queued under the
     * key.
     */
    override fun <T> invokeAll(tasks: MutableCollection<out Callable<T>>): MutableList<Future<T>> {
        return delegate.invokeAll(tasks)
    }

    override fun <T> invokeAll(
        tasks: MutableCollection<out Callable<T>>,
        timeout: Long,
        unit: TimeUnit
    ): MutableList<Future<T>> {
        return delegate.invokeAll(tasks, timeout, unit)
    }

    override fun <T> invokeAny(tasks: MutableCollection<out Callable<T>>): T {
        return delegate.invokeAny(tasks)
    }

    override fun <T> invokeAny(
        tasks: MutableCollection<out Callable<T>>,
        timeout: Long,
        unit: TimeUnit
    ): T {
        return delegate.invokeAny(tasks, timeout, unit)
    }

    override fun awaitTermination(timeout: Long, unit: TimeUnit): Boolean {
        return delegate.awaitTermination(timeout, unit)
    }

    override fun isShutdown(): Boolean {
        return delegate.isShutdown
    }

    override fun isTerminated(): Boolean {
        return delegate.isTerminated
    }

    /**
     * Shutdown acts on the shared delegate, so it stops work for every key the delegate serves,
     * not just this one.
     */
    override fun shutdown() {
        delegate.shutdown()
    }

    override fun shutdownNow(): MutableList<Runnable> {
        return delegate.shutdownNow()
    }

    /**
     * Runnable submits skip the key, unlike execute, so they are not ordered with keyed work.
     */
    override fun submit(task: Runnable): Future<*> {
        return delegate.submit(task)
    }

    override fun <T> submit(task: Runnable, result: T): Future<T> {
        return delegate.submit(task, result)
    }
}
