/*
 * Sums how long the soft keyboard stays open in the activity it is attached to. Open events record
 * a start, and close events add the span since that start. reset detaches the listener and zeroes
 * the totals.
 */
package com.instabug.library.sessionV3.ratingDialogDetection

import android.app.Activity
import java.lang.ref.WeakReference

internal class RatingDialogDetector(
    private val keyboardEventListenerProvider: KeyboardEventListenerProvider
) : KeyboardDurationDetector, KeyboardEventListener.OnKeyboardStateChangeListener {

    private var activityRef: WeakReference<KeyboardEventListener>? = null

    private var keyboardStartMicros: Long? = null
    private var keyboardDurationMicros: Long = 0L

    override fun attachToActivity(activity: Activity) {
        // A new listener is attached only when none is held or the held one has been collected.
        if (activityRef?.get() == null) {
            activityRef = WeakReference(keyboardEventListenerProvider.attachToActivity(activity, this))
        }
    }

    override fun getKeyboardDuration(): Long? {
        // A total of zero reports as null.
        return when (val duration = keyboardDurationMicros) {
            in 1..Long.MAX_VALUE -> duration
            else -> null
        }
    }

    override fun reset() {
        activityRef?.get()?.detach()
        activityRef = null
        keyboardStartMicros = null
        keyboardDurationMicros = 0L
    }

    override fun onKeyboardStateChanged(isOpen: Boolean, timestampMicros: Long) {
        if (isOpen) {
            keyboardStartMicros = timestampMicros
        } else {
            // A close with no recorded positive start adds nothing, so a repeated close is not
            // counted twice.
            val start = keyboardStartMicros?.takeIf { it > 0 }
            if (start != null) {
                keyboardDurationMicros += (timestampMicros - start)
                keyboardStartMicros = null
            }
        }
    }
}
