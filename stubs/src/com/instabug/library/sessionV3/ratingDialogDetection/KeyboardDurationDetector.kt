// Stands in for the Instabug SDK internal com.instabug.library.sessionV3.ratingDialogDetection.KeyboardDurationDetector
// (com.instabug.library:instabug, not served): called members only (the tree's RatingDialogDetector
// implements it). Measures how long the soft keyboard stayed open on an activity.
package com.instabug.library.sessionV3.ratingDialogDetection

import android.app.Activity

internal interface KeyboardDurationDetector {
    fun attachToActivity(activity: Activity)

    /** Total open time in microseconds, or null when the keyboard never opened. */
    fun getKeyboardDuration(): Long?

    fun reset()
}
