/*
 * The map step of JalmevelSubscriptionsStep4 that drops the inserted plan set ids and re-emits the
 * original server response. The next step then gets the response rather than database results.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.entities.responses.subscription.TNSubscriptionsResponse
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import io.reactivex.functions.Function

class PlanSetsResponseFunction(private val serverResponse: Data<TNSubscriptionsResponse,
        DataError>) :
        Function<List<Long>, Data<TNSubscriptionsResponse,
        DataError>> {
    override fun apply(it: List<Long>): Data<TNSubscriptionsResponse, DataError> {
        return serverResponse
    }
}
