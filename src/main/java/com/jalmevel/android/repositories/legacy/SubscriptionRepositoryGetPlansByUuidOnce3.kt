/*
 * Logs a received Throwable at verbose level through Timber, returning nothing.
 */
package com.jalmevel.android.repositories.legacy

import timber.log.Timber

object SubscriptionRepositoryGetPlansByUuidOnce3 : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.v("error: " + error)
    }

}
