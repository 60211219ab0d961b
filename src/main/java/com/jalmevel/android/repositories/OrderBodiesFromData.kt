/*
 * Pulls the order bodies out of a data wrapper, returning an empty list on failure, so downstream
 * code cannot tell a failed call from no orders.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.entities.requests.order.ApiOrderBody
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError

private object OrderBodiesFromData : Function1<Data<List<ApiOrderBody>,DataError>, List<ApiOrderBody>> {
    override fun invoke(it: Data<List<ApiOrderBody>, DataError>): List<ApiOrderBody> {
        return if (it.isSuccessful) it.result else emptyList()
    }
}
