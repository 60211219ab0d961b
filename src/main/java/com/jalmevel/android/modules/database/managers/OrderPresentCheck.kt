/*
 * Reports whether an optional order result holds an order, usable as a filter predicate on such
 * results.
 */
package com.jalmevel.android.modules.database.managers

import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.modules.database.utils.OptionalResult

internal object OrderPresentCheck : Function1<OptionalResult<OrderEntity>, Boolean> {
    override fun invoke(it: OptionalResult<OrderEntity>) = it.isPresent }
