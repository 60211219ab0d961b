/*
 * Writes one envelope option onto every card it was built with, changing the cards in place and
 * returning the same list for the Rx map step.
 */
package com.jalmevel.android.modules.database.managers

import com.jalmevel.android.modules.database.entities.GreetingCardEntity
import com.jalmevel.android.modules.database.entities.ProductOptionEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import kotlin.jvm.functions.Function1

internal class SetEnvelopeOptionOnCards(private val greetingCards: List<GreetingCardEntity>) : Function1<OptionalResult<ProductOptionEntity>, List<GreetingCardEntity>> {

    override fun invoke(envelopeOption: OptionalResult<ProductOptionEntity>): List<GreetingCardEntity> {
        for (card in greetingCards) {
            // orNull turns an absent result into null, which clears any envelope option the card
            // held.
            card.envelopeOption = envelopeOption.orNull()
        }
        return greetingCards
    }
}
