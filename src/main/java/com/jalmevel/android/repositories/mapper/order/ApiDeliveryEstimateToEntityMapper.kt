/*
 * Turns a network delivery estimate into the stored DeliveryEstimate, field for field. The
 * greeting card mapper calls it only when a shipment carries an estimate, and otherwise leaves the
 * card's estimate null.
 */
package com.jalmevel.android.repositories.mapper.order

import com.jalmevel.android.modules.database.entities.DeliveryEstimate
import com.jalmevel.android.modules.network.data.requests.checkout.ApiDeliveryEstimate
import com.jalmevel.android.repositories.mapper.DataMapper

/**
 * Kept as a stateless object so it can be called without an instance.
 */
object ApiDeliveryEstimateToEntityMapper : DataMapper<ApiDeliveryEstimate, DeliveryEstimate> {

    override fun map(obj: ApiDeliveryEstimate): DeliveryEstimate {
        // Straight copy; nothing is defaulted.
        return DeliveryEstimate(
            postalService = obj.postalService,
            inProductText = obj.inProductText,
            deliveryDate = obj.deliveryDate,
            isServiceDisrupted = obj.isServiceDisrupted,
            deliveryEstimateRuleId = obj.deliveryEstimateRuleId,
            isDelivered = obj.isDelivered,
        )
    }
}
