/*
 * Logs a plans-by-uuid error at verbose level through Timber, with a lowercase "error: " prefix.
 */
package com.jalmevel.android.repositories

import io.reactivex.functions.Consumer

import timber.log.Timber

object PlansByUuidErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.v("error: $t")
    }
}
