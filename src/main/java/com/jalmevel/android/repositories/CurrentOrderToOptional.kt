/*
 * Wraps an order entity in a present OptionalResult; the object never produces an empty result.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.modules.database.utils.OptionalResult

private object CurrentOrderToOptional : Function1<OrderEntity, OptionalResult<OrderEntity>> {
    override fun invoke(it: OrderEntity): OptionalResult<OrderEntity> = OptionalResult.of(it)
}
