/*
 * A stateless predicate, held as one shared object, that returns the response's isSuccessful flag
 * and ignores its payload and error.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.network.entities.responses.subscription.TNSubscriptionsResponse
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError

internal object SubscriptionSuccessCheck : Function1<Data<TNSubscriptionsResponse, DataError>, Boolean> {
    override fun invoke(result: Data<TNSubscriptionsResponse, DataError>): Boolean {
        return result.isSuccessful
    }
}
