/*
 * A map step that ignores a list of inserted ids and re-emits the subscriptions response it was
 * built with, so the response keeps flowing after a database write.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.entities.responses.subscription.TNSubscriptionsResponse
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import io.reactivex.functions.Function

class ResultPassThroughFunction(private val result: Data<TNSubscriptionsResponse,
        DataError>) : Function<List<Long>, Data<TNSubscriptionsResponse, DataError>> {
    override fun apply(it: List<Long>): Data<TNSubscriptionsResponse, DataError> {
        return result
    }
}
