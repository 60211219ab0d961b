/*
 * Logs a plan-set load error at verbose level with Timber; a null Throwable prints as "null".
 */
package com.jalmevel.android.repositories

import io.reactivex.functions.Consumer

import timber.log.Timber

object PlanSetLoadErrorLogger : Consumer<Throwable> {
    override fun accept(e: Throwable?) {
        Timber.v("Error: $e")
    }
}
