/*
 * Reposts events from the source bus but drops any event equal to the one last reposted, so
 * consecutive duplicates collapse.
 */
package com.instabug.library.core.eventbus.instabugeventbus.operators

import com.instabug.library.core.eventbus.instabugeventbus.AbstractOperatorEventBus
import com.instabug.library.core.eventbus.instabugeventbus.InstabugEventBus

internal class Distinct<T>(source: InstabugEventBus<T>) :
    AbstractOperatorEventBus<T, T>(source) {

    private var lastEvent: Any? = null

    override fun handleEvent(event: T) {
        // Null events are never reposted; for example, A, A, B, A yields A, B, A.
        val event = if (event != lastEvent) event else null

        if (event != null) {
            lastEvent = event
            post(event)
        }
    }
}
