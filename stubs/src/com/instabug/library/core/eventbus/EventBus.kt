// Stands in for the Instabug SDK internal com.instabug.library.core.eventbus.EventBus
// (com.instabug.library:instabug, not served): an in-process bus; what is posted goes to the current subscribers.
package com.instabug.library.core.eventbus

import com.instabug.library.core.eventbus.eventpublisher.IBGDisposable
import com.instabug.library.core.eventbus.eventpublisher.Subscriber
import java.util.concurrent.CopyOnWriteArrayList

open class EventBus<T> {
    private val subscribers = CopyOnWriteArrayList<Subscriber<T>>()

    open fun post(event: T) {
        subscribers.forEach { it.onNewEvent(event) }
    }

    open fun subscribe(subscriber: Subscriber<T>): IBGDisposable {
        subscribers.add(subscriber)
        return IBGDisposable { subscribers.remove(subscriber) }
    }
}
