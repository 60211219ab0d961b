// Stands in for the Instabug SDK internal com.instabug.library.core.eventbus.AppStateEvent
// (com.instabug.library:instabug, not served): the app going to the foreground or background, with its time.
package com.instabug.library.core.eventbus

sealed class AppStateEvent(val timeStampMillis: Long) {
    class ForegroundAppStateEvent(timeStampMillis: Long = System.currentTimeMillis()) : AppStateEvent(timeStampMillis)

    class BackgroundAppStateEvent(timeStampMillis: Long = System.currentTimeMillis()) : AppStateEvent(timeStampMillis)
}
