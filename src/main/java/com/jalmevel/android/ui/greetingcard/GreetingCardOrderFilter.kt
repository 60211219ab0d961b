/*
 * Rx predicate that keeps only orders that are GreetingCardOrder instances, including subclasses,
 * and drops every other Order2.
 */
package com.jalmevel.android.ui.greetingcard

import com.jalmevel.android.objecttypes.products.GreetingCardOrder
import com.jalmevel.android.objecttypes.products.Order2
import io.reactivex.functions.Predicate

object GreetingCardOrderFilter : Predicate<Order2> {
    override fun test(it: Order2): Boolean {
        return it is GreetingCardOrder
    }
}
