/*
 * Writes one pack option onto every card it was built with, changing the cards in place and
 * returning the same list for the Rx map step.
 */
package com.jalmevel.android.modules.database.managers

import com.jalmevel.android.modules.database.entities.GreetingCardEntity
import com.jalmevel.android.modules.database.entities.ProductOptionEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import kotlin.jvm.functions.Function1

internal class SetGcPackOptionOnCards(private val greetingCards: List<GreetingCardEntity>) : Function1<OptionalResult<ProductOptionEntity>, List<GreetingCardEntity>> {
    override fun invoke(gcPackOption: OptionalResult<ProductOptionEntity>): List<GreetingCardEntity> {
        for (card in greetingCards) {
            // An absent result becomes null through orNull, clearing any pack option already set.
            card.gcPackOption = gcPackOption.orNull()
        }
        return greetingCards
    }
}
