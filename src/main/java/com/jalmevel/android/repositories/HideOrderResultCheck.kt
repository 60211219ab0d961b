/*
 * A predicate that tells whether a data wrapper holding a list of order bodies reports success;
 * the list's contents are not inspected.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.entities.requests.order.ApiOrderBody
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError

private object HideOrderResultCheck : Function1<Data<List<ApiOrderBody>,DataError>, Boolean> {
    override fun invoke(it: Data<List<ApiOrderBody>, DataError>) = it.isSuccessful
}
