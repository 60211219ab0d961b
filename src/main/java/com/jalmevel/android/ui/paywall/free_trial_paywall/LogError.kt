/*
 * Error consumer that logs the throwable at verbose level through Timber.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object LogError : Consumer<Throwable> {
    override fun accept(e: Throwable) = Timber.v("error $e")
}
