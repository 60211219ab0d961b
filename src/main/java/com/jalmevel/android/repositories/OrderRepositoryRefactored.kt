package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.network.entities.requests.order.ApiOrderBody

fun ApiOrderBody.convertToEntity(orderUuid: String) =
    OrderEntity(orderUuid, orderId, productType = productType, created = created ?: 0, updated = updated ?: 0)
