/*
 * Logs a plan-set error at verbose level through Timber and swallows it.
 */
package com.jalmevel.android.ui.paywall

import timber.log.Timber

object PlanSetsErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.v("error $e")
    }
}
