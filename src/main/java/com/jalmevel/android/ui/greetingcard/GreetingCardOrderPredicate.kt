/*
 * Keeps only orders that are GreetingCardOrder instances, so any other Order2 subtype is dropped
 * from the stream.
 */
package com.jalmevel.android.ui.greetingcard

import com.jalmevel.android.objecttypes.products.GreetingCardOrder
import com.jalmevel.android.objecttypes.products.Order2

import io.reactivex.functions.Predicate

object GreetingCardOrderPredicate : Predicate<Order2> {
    override fun test(it: Order2) = it is GreetingCardOrder
}
