package com.jalmevel.android.repositories.mapper.order

import com.jalmevel.android.modules.database.entities.DeliveryEstimate
import com.jalmevel.android.modules.network.data.requests.checkout.ApiDeliveryEstimate
import com.jalmevel.android.repositories.mapper.DataMapper

object ApiDeliveryEstimateToEntityMapper : DataMapper<ApiDeliveryEstimate, DeliveryEstimate> {

    override fun map(obj: ApiDeliveryEstimate): DeliveryEstimate {
        // Straight copy with renames: postalService becomes estimationService, deliveryDate
        // becomes estimationDeliveryDate, deliveryEstimateRuleId becomes estimationRuleId; nothing
        // is defaulted.
        return DeliveryEstimate(
            estimationService = obj.postalService,
            inProductText = obj.inProductText,
            estimationDeliveryDate = obj.deliveryDate,
            isServiceDisrupted = obj.isServiceDisrupted,
            estimationRuleId = obj.deliveryEstimateRuleId,
            isDelivered = obj.isDelivered,
        )
    }
}
