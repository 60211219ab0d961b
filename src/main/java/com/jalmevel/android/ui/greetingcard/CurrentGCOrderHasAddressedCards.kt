/*
 * RxJava filter that passes an order only when its addressedCards list is non-null; an empty list
 * still passes.
 */
package com.jalmevel.android.ui.greetingcard

import com.jalmevel.android.objecttypes.products.GreetingCardOrder

import io.reactivex.functions.Predicate

object CurrentGCOrderHasAddressedCards : Predicate<GreetingCardOrder> {
    override fun test(it: GreetingCardOrder): Boolean {
        return it.addressedCards != null
    }
}
