/*
 * Logs a plan-set-by-id error at verbose level through Timber, with the prefix "Error: ".
 */
package com.jalmevel.android.repositories

import io.reactivex.functions.Consumer

import timber.log.Timber

object PlanSetByIdErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.v("Error: $t")
    }
}
