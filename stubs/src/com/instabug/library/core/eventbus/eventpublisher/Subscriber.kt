// Stand-in for the Instabug SDK internal com.instabug.library.core.eventbus.eventpublisher.Subscriber
// (com.instabug.library:instabug, not served): the one member its implementers override. Nothing publishes to
// it here; the SDK's event publishers are not in the tree.
package com.instabug.library.core.eventbus.eventpublisher

fun interface Subscriber<T> {
    fun onNewEvent(event: T)
}
