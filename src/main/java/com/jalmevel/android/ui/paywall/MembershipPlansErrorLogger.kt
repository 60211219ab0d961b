/*
 * Logs each stream error at error level through Timber.
 */
package com.jalmevel.android.ui.paywall

import timber.log.Timber

object MembershipPlansErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.e(e)
    }
}
