// Stands in for the Instabug SDK internal com.instabug.library.core.eventbus.eventpublisher.IBGDisposable
// (com.instabug.library:instabug, not served): ends a subscription.
package com.instabug.library.core.eventbus.eventpublisher

fun interface IBGDisposable {
    fun dispose()
}
