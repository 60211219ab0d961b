/*
 * Maps each emitted greeting card order to its base card, so addressed cards never reach
 * downstream steps.
 */
package com.jalmevel.android.ui.greetingcard.inside

import com.jalmevel.android.objecttypes.products.GreetingCard
import com.jalmevel.android.objecttypes.products.GreetingCardOrder

import io.reactivex.functions.Function

object GreetingCardInsidePresenterSubscribeToEditMessageS4 : Function<GreetingCardOrder, GreetingCard> {
    override fun apply(t: GreetingCardOrder): GreetingCard = t.getBaseCard()
}
