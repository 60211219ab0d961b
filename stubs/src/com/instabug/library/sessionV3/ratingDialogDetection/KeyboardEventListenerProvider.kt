// Stands in for the Instabug SDK internal com.instabug.library.sessionV3.ratingDialogDetection.KeyboardEventListenerProvider
// (com.instabug.library:instabug, not served): called members only. Starts a keyboard watcher on an
// activity that reports to the given listener.
package com.instabug.library.sessionV3.ratingDialogDetection

import android.app.Activity

internal fun interface KeyboardEventListenerProvider {
    fun attachToActivity(
        activity: Activity,
        listener: KeyboardEventListener.OnKeyboardStateChangeListener
    ): KeyboardEventListener
}
