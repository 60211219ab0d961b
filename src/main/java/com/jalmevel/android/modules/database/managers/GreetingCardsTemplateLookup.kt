/*
 * Gives every greeting card in the list one shared template: the first card's, or a fixed default
 * when the list is empty, the first card has no template UUID, or that template is not stored.
 * Cards are mutated in place and the same list is emitted.
 */
package com.jalmevel.android.modules.database.managers

import com.jalmevel.android.modules.database.entities.GreetingCardEntity
import com.jalmevel.android.modules.database.entities.TemplateV2Entity
import com.jalmevel.android.modules.database.utils.OptionalResult

import io.reactivex.Single
import io.reactivex.SingleSource

internal class GreetingCardsTemplateLookup(
    private val manager: OrdersManager
) : Function1<List<GreetingCardEntity>, SingleSource<out List<GreetingCardEntity>>> {

    override fun invoke(greetingCards: List<GreetingCardEntity>): SingleSource<out List<GreetingCardEntity>> {
        // Other cards' template UUIDs are never read.
        val templateUuid = greetingCards.firstOrNull()?.templateUuid ?: DEFAULT_TEMPLATE_UUID

        return manager.templatesV2Dao.getTemplateByUuidSingle(templateUuid)
            .flatMap { cardOpt ->
                // Fall back to the default template when the card's template is not stored
                if (cardOpt.isPresent) {
                    Single.just(cardOpt)
                } else {
                    // If the default is missing too, every card's template is set to null.
                    manager.templatesV2Dao.getTemplateByUuidSingle(DEFAULT_TEMPLATE_UUID)
                }
            }
            .map { templateOpt ->
                greetingCards.forEach { greetingCardEntity ->
                    greetingCardEntity.template = templateOpt.orNull()
                }
                greetingCards
            }
    }

    companion object {
        private const val DEFAULT_TEMPLATE_UUID = "f842e708-17ff-4b81-a5c6-184f65254170"
    }
}
