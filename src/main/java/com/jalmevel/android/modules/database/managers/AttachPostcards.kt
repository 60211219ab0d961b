/*
 * Stores the given postcard list on the wrapped order in place and returns that same order
 * instance.
 */
package com.jalmevel.android.modules.database.managers

import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.modules.database.entities.PostcardEntity

internal class AttachPostcards(private val order: OrderEntity) : Function1<List<PostcardEntity>, OrderEntity> {
    override fun invoke(it: List<PostcardEntity>) = order.apply { postcards = it }
}
