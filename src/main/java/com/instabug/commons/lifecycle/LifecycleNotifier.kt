/*
 * Holds lifecycle observers in a LinkedHashSet, so they keep registration order and each observer
 * is stored at most once.
 */
package com.instabug.commons.lifecycle

import java.util.concurrent.ScheduledExecutorService

/**
 * Keeps the registered [Observer]s of a lifecycle.
 */
internal class LifecycleNotifier(
    private val notificationExecutor: ScheduledExecutorService
) {
    private val observers = LinkedHashSet<Observer>()

    fun addObserver(observer: Observer) {
        observers.add(observer)
    }

    fun removeObserver(observer: Observer) {
        observers.remove(observer)
    }

    companion object

    interface Observer
}
