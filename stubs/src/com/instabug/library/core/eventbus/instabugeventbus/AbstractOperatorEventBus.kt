// Stands in for the Instabug SDK internal
// com.instabug.library.core.eventbus.instabugeventbus.AbstractOperatorEventBus (com.instabug.library:instabug,
// not served): a bus fed by another bus; each source event goes through handleEvent, which posts what it lets on.
package com.instabug.library.core.eventbus.instabugeventbus

abstract class AbstractOperatorEventBus<T, R>(source: InstabugEventBus<T>) : InstabugEventBus<R>() {
    init {
        source.subscribe { event -> handleEvent(event) }
    }

    abstract fun handleEvent(event: T)
}
