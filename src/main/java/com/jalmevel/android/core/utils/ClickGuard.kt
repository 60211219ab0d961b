/*
 * Debounces clicks across the whole process: a click passes only if 500 ms have elapsed since the
 * last click that passed, and reset lets the next one through.
 */
package com.jalmevel.android.core.utils

import timber.log.Timber

object ClickGuard {

    private var lastClickMillis = 0L
    private var debounceMillis = 500L

    fun isClickBlocked(): Boolean {
        val currentTime = System.currentTimeMillis()
        // Blocked clicks keep the old timestamp: after a pass at 0 ms, a click at 300 ms is
        // blocked and one at 600 ms passes.
        if (currentTime - lastClickMillis < debounceMillis) {
            Timber.tag("ClickGuard").w("Click debounced")
            return true
        }

        lastClickMillis = System.currentTimeMillis()
        return false
    }

    fun reset() {
        lastClickMillis = 0L
    }

    inline fun whenNotBlocked(f: () -> Unit) {
        if (!isClickBlocked()) f()
    }
}
