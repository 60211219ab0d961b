// Stands in for the Instabug SDK's distinctBy bus operator in
// com.instabug.library.core.eventbus.instabugeventbus.operators (com.instabug.library:instabug, not
// served): a bus fed by another that drops an event whose key equals the key of the last one it let on.
package com.instabug.library.core.eventbus.instabugeventbus.operators

import com.instabug.library.core.eventbus.instabugeventbus.AbstractOperatorEventBus
import com.instabug.library.core.eventbus.instabugeventbus.InstabugEventBus

internal class DistinctBy<T, K>(
    source: InstabugEventBus<T>,
    private val keySelector: (T?) -> K
) : AbstractOperatorEventBus<T, T>(source) {

    private var hasLast = false
    private var lastKey: K? = null

    @Synchronized
    override fun handleEvent(event: T) {
        val key = keySelector(event)
        if (hasLast && key == lastKey) return
        hasLast = true
        lastKey = key
        post(event)
    }
}

/** The events of this bus, without consecutive ones that share a key. */
internal fun <T, K> InstabugEventBus<T>.distinctBy(keySelector: (T?) -> K): InstabugEventBus<T> =
    DistinctBy(this, keySelector)
