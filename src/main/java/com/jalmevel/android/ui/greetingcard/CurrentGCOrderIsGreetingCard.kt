/*
 * RxJava filter that passes an Order2 only when it is a GreetingCardOrder, so later steps may
 * treat it as one.
 */
package com.jalmevel.android.ui.greetingcard

import com.jalmevel.android.objecttypes.products.GreetingCardOrder
import com.jalmevel.android.objecttypes.products.Order2

import io.reactivex.functions.Predicate

object CurrentGCOrderIsGreetingCard : Predicate<Order2> {
    override fun test(order: Order2): Boolean {
        return order is GreetingCardOrder
    }
}
