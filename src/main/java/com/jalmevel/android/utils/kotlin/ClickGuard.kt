/*
 * Shared click debouncer: clicks within 500 ms of the last allowed click are blocked. Only allowed
 * clicks update the timestamp.
 */
package com.jalmevel.android.utils.kotlin

import timber.log.Timber

object ClickGuard {
    private var lastClickMillis = 0L
    private var debounceMillis = 500L

    fun isClickBlocked(): Boolean {
        if (System.currentTimeMillis() - lastClickMillis < debounceMillis) {
            Timber.tag(ClickGuard::class.java.simpleName).w("Click debounced")
            return true
        }
        lastClickMillis = System.currentTimeMillis()

        return false
    }

    /**
     * The next click then passes immediately.
     */
    fun reset() {
        lastClickMillis = 0
    }

    inline fun whenNotBlocked(f: () -> Unit) {
        if (!isClickBlocked()) {
            f()
        }
    }
}
