/*
 * Logs any Throwable at verbose level through Timber, for use as an RxJava error consumer.
 */
package com.jalmevel.android.repositories

import io.reactivex.functions.Consumer

import timber.log.Timber

/**
 * Prints the Error
 */
object ActivePlanSetsErrorLogger: Consumer<Throwable> {
    override fun accept(e: Throwable) = Timber.v("Error: $e")
}
