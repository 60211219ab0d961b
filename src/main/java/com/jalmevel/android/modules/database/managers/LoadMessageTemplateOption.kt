/*
 * Looks up the product option named by the first card's message template id, and
 * SetMessageTemplateOnCards then writes that one option onto every card.
 */
package com.jalmevel.android.modules.database.managers

import com.jalmevel.android.modules.database.entities.GreetingCardEntity
import io.reactivex.SingleSource
import kotlin.jvm.functions.Function1

internal class LoadMessageTemplateOption(private val manager: OrdersManager) : Function1<List<GreetingCardEntity>, SingleSource<out List<GreetingCardEntity>>> {

    override fun invoke(greetingCards: List<GreetingCardEntity>): SingleSource<out List<GreetingCardEntity>> {
        // An empty list or a null id on the first card is sent as an empty id.
        return manager.productOptionsDao
                .getProductOptionByUuidSingle(greetingCards.firstOrNull()?.messageTemplateUuid ?: "")
                .map(SetMessageTemplateOnCards(greetingCards)::invoke)
    }
}
