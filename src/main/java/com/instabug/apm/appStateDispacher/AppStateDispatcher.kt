/*
 * Subscribes to the app state event bus, filters events by their class, and on the given executor
 * records each remaining event as the last one before passing it to every registered listener.
 * Listeners are held weakly, so ones no longer referenced elsewhere drop out without being
 * removed. The last event is guarded by the instance lock and can be read at any time.
 */
package com.instabug.apm.appStateDispacher

import com.instabug.library.core.eventbus.AppStateEvent
import com.instabug.library.core.eventbus.AppStateEventBus
import com.instabug.library.core.eventbus.eventpublisher.IBGDisposable
import com.instabug.library.core.eventbus.instabugeventbus.operators.distinctBy
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.Executor

/**
 * a utility class to get [AppStateEvent] and dispatch it to any interested party that
 * registered as a listener.
 *
 * This class will subscribe to the [AppStateEventBus] to be able to broadcast any [AppStateEvent]
 * to listeners
 *
 */
internal class AppStateDispatcher(
    private val executor: Executor,
) {

    private var subscription: IBGDisposable? = null

    private var lastEvent: AppStateEvent? = null
    /**
     * Events are compared by their class only, not by their contents.
     */
    private val distinctEvents = AppStateEventBus.distinctBy { event ->
        event?.let { it::class }
    }

    /**
     * The weak map lets collected listeners vanish from the set; the synchronized wrapper guards
     * single calls, but iterating still needs the set's own lock.
     */
    private val listeners = Collections.synchronizedSet(
        Collections.newSetFromMap(
            WeakHashMap<AppStateListener, Boolean>()
        )
    )

    @Synchronized
    fun setLastEvent(e: AppStateEvent?) {
        lastEvent = e
    }

    @Synchronized
    fun getLastEvent(): AppStateEvent? = lastEvent

    fun addListener(listener: AppStateListener) {
        addListenerInternal(listener)
    }

    fun removeListener(listener: AppStateListener) {
        listeners.remove(listener)
    }

    fun subscribe() {
        // An existing subscription is kept, so a repeated subscribe call does not register a
        // second one.
        subscription = subscription ?: distinctEvents
            .subscribe { event ->
                dispatchEvent(this, event)
            }
    }


    private fun dispatchEvent(dispatcher: AppStateDispatcher, event: AppStateEvent) {
        // Both the last-event update and the listener calls happen on the executor, not on the
        // bus's thread.
        dispatcher.executor.execute {
            dispatcher.run {
                setLastEvent(event)

                // The set is copied under its lock and listeners are called outside it, so onEvent
                // may add or remove listeners without breaking the iteration.
                synchronized(listeners) { listeners.toList() }.forEach { listener ->
                    listener.onEvent(event)
                }
            }
        }
    }

    fun addListenerInternal(listener: AppStateListener) {
        listeners.add(listener)
    }

    /**
     * Unregisters [listener] from this [AppStateDispatcher].
     */
    fun unregisterListener(listener: AppStateListener) {
        removeListener(listener)
    }
}
