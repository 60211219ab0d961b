package com.jalmevel.android.core.mapper

/**
 * Mapper Interface for converting entity to model
 *
 * Implementation of entity to model is this:
 *
 *     class OrderMapper : Mapper<OrdersEntity, Order>
 *
 */
interface Mapper<I, O> {

    /**
     * Converts a single input to a single output; list mapping builds on this.
     */
    fun map(input: I): O
}
