/*
 * Maps a card index to the card that messages are saved to. When the order has addressed cards, it
 * returns the addressed card at that index; otherwise it returns the order's base card.
 */
package com.jalmevel.android.ui.greetingcard.inside

import com.jalmevel.android.objecttypes.products.GreetingCard
import com.jalmevel.android.objecttypes.products.GreetingCardOrder

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class GreetingCardInsidePresenterSaveMessagesToCurrentCardA1(val greetingCardOrder: GreetingCardOrder) : Function<Int, SingleSource<out GreetingCard>> {

    override fun apply(it: Int): SingleSource<out GreetingCard> {
        // For example, with two addressed cards, index 1 yields the second card; with none, the
        // index is not used.
        return if (greetingCardOrder.getAddressedCards().size > 0) {
            Single.just<GreetingCard>(greetingCardOrder.getAddressedCards().get(it))
        } else {
            Single.just<GreetingCard>(greetingCardOrder.getBaseCard())
        }
    }

}
