/*
 * Stores the given greeting card list on the wrapped order in place and returns that same order
 * instance.
 */
package com.jalmevel.android.modules.database.managers

import com.jalmevel.android.modules.database.entities.GreetingCardEntity
import com.jalmevel.android.modules.database.entities.OrderEntity

internal class AttachGreetingCards(private val order: OrderEntity) : Function1<List<GreetingCardEntity>, OrderEntity> {
    override fun invoke(it: List<GreetingCardEntity>) = order.apply { greetingCards = it }
}
