/*
 * A predicate for subscription responses whose test returns the response's isSuccessful flag. In a
 * filter, only successful replies reach later steps.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.entities.responses.subscription.TNSubscriptionsResponse
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import io.reactivex.functions.Predicate

object SuccessfulResponsePredicate : Predicate<Data<TNSubscriptionsResponse, DataError>> {
    override fun test(result: Data<TNSubscriptionsResponse, DataError>): Boolean {
        return result.isSuccessful
    }
}
