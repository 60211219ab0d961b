/*
 * Writes one handwriting style entity onto every card it was built with, changing the cards in
 * place and returning the same list for the Rx map step.
 */
package com.jalmevel.android.modules.database.managers

import com.jalmevel.android.modules.database.entities.GreetingCardEntity
import com.jalmevel.android.modules.database.entities.HandwritingStyleEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import kotlin.jvm.functions.Function1

internal class SetHandwritingStyleOnCards(private val greetingCards: List<GreetingCardEntity>) : Function1<OptionalResult<HandwritingStyleEntity>, List<GreetingCardEntity>> {

    override fun invoke(style: OptionalResult<HandwritingStyleEntity>): List<GreetingCardEntity> {
        for (card in greetingCards) {
            // orNull turns an absent style into null, which clears any style entity the card held.
            card.handwritingStyleEntity = style.orNull()
        }
        return greetingCards
    }
}
