/*
 * Logs a received Throwable at verbose level through Timber and returns nothing.
 */
package com.jalmevel.android.repositories.legacy

import timber.log.Timber

object SubscriptionRepositoryGetActivePlanSets2 : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.v("Error: " + error)
    }

}
