// Stands in for the Instabug SDK internal com.instabug.apm.appStateDispacher.AppStateListener
// (com.instabug.library:instabug-apm, not served): called members only. Told of each app
// foreground/background event.
package com.instabug.apm.appStateDispacher

import com.instabug.library.core.eventbus.AppStateEvent

fun interface AppStateListener {
    fun onEvent(event: AppStateEvent)
}
