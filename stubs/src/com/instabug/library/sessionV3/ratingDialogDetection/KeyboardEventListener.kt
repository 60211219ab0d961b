// Stands in for the Instabug SDK internal com.instabug.library.sessionV3.ratingDialogDetection.KeyboardEventListener
// (com.instabug.library:instabug, not served): called members only. A watcher of the soft keyboard on
// one activity, which reports each open and close until detached.
package com.instabug.library.sessionV3.ratingDialogDetection

internal interface KeyboardEventListener {
    /** Stops watching the activity. */
    fun detach()

    fun interface OnKeyboardStateChangeListener {
        fun onKeyboardStateChanged(isOpen: Boolean, timestampMicros: Long)
    }
}
