/*
 * Unwraps a list of order events from a data wrapper; a failed response yields an empty list
 * instead of an error.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.entities.responses.order.ApiOrderEvent
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError

private object OrderEventsFromData : Function1<Data<List<ApiOrderEvent>,DataError>, List<ApiOrderEvent>> {
    override fun invoke(it: Data<List<ApiOrderEvent>, DataError>) = if (it.isSuccessful) it.result else emptyList()
}
