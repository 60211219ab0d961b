/*
 * Logs a count of eligible plans and returns true only when it exceeds zero.
 */
package com.jalmevel.android.repositories

import timber.log.Timber

internal object SubscriptionRepositoryRefactoredEligibleCount : Function1<Int, Boolean> {
    override fun invoke(count: Int): Boolean {
        Timber.d("Count of eligible membership plans: $count")
        return count > 0
    }
}
