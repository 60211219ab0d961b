/*
 * Unwraps an optional order result by calling get directly, with no presence check of its own.
 */
package com.jalmevel.android.modules.database.managers

import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.modules.database.utils.OptionalResult

internal object OrderGetter : Function1<OptionalResult<OrderEntity>, OrderEntity> {
    override fun invoke(it: OptionalResult<OrderEntity>) = it.get()
}
