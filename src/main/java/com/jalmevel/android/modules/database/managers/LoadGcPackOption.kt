/*
 * Looks up the product option named by the first card's pack option id and passes the result to
 * SetGcPackOptionOnCards, which stores it on every card.
 */
package com.jalmevel.android.modules.database.managers

import com.jalmevel.android.modules.database.entities.GreetingCardEntity
import io.reactivex.SingleSource
import kotlin.jvm.functions.Function1

internal class LoadGcPackOption(private val manager: OrdersManager) : Function1<List<GreetingCardEntity>, SingleSource<out List<GreetingCardEntity>>> {

    override fun invoke(greetingCards: List<GreetingCardEntity>): SingleSource<out List<GreetingCardEntity>> {
        // Only the first card is read, so other cards' ids are ignored; an empty list gives an
        // empty id.
        val card = greetingCards.firstOrNull()?.gcPackOptionUuid ?: ""
        return manager.productOptionsDao
                .getProductOptionByUuidSingle(card)
                .map(SetGcPackOptionOnCards(greetingCards)::invoke)
    }
}
