/*
 * Wraps a data wrapper's result in OptionalResult without checking isSuccessful, in the same way
 * that cancelShipmentApi maps a cancellation response.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.modules.network.data.responses.order.ApiShipment
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError

private object ShipmentCancelResultMapper : Function1<Data<ApiShipment, DataError>, OptionalResult<ApiShipment>> {
    override fun invoke(it: Data<ApiShipment, DataError>): OptionalResult<ApiShipment> {
        return OptionalResult.of(it.result)
    }
}
