/*
 * Turns an order into a Single holding one address uuid per addressed card, in list order, with an
 * empty string for cards lacking an address.
 */
package com.jalmevel.android.ui.greetingcard

import com.jalmevel.android.objecttypes.products.GreetingCardOrder

import io.reactivex.Flowable
import io.reactivex.SingleSource
import io.reactivex.functions.Function

object CurrentGCOrderCardUuids : Function<GreetingCardOrder, SingleSource<out List<String>>> {
    override fun apply(it: GreetingCardOrder): SingleSource<out List<String>> {
        return Flowable.fromIterable(it.addressedCards)
            .map(CardAddressUuid)
            .toList()
    }
}
