/*
 * Fills in each greeting card's address and, where that address has a relationship handle, its
 * relation and the first category listing that relation, then emits all cards as one list. Cards
 * are mutated in place, and flatMapSingle merges the lookups, so the list order may differ from
 * the input order.
 */
package com.jalmevel.android.modules.database.managers

import com.jalmevel.android.modules.database.entities.GreetingCardEntity

import io.reactivex.Flowable
import io.reactivex.SingleSource

internal class GreetingCardsAddressLookup(
    private val manager: OrdersManager
) : Function1<List<GreetingCardEntity>, SingleSource<out List<GreetingCardEntity>>> {

    override fun invoke(greetingCards: List<GreetingCardEntity>): SingleSource<out List<GreetingCardEntity>> {
        return Flowable.fromIterable(greetingCards)
            .flatMapSingle { greetingCard ->
                val addressUuid = greetingCard.addressUuid
                // A card without an address UUID is queried with an empty string instead; an empty
                // result leaves the address null.
                manager.addressesDao.getAddressByUuidSingle(addressUuid ?: "")
                    .map { addressOpt ->
                        greetingCard.address = addressOpt.orNull()
                        (greetingCard.address)?.let {
                            val relationHandle = it.relationshipHandle
                            if (relationHandle != null) {
                                // blockingGet waits inside the map step, and categories are
                                // reloaded for each card with a handle.
                                val relationCategories = manager.relationCategoriesDao
                                    .getRelationCategories().blockingGet()
                                val relationOpt = manager.relationsDao
                                    .getRelationByHandleSingle(relationHandle).blockingGet()

                                greetingCard.address?.relationEntity = relationOpt.orNull()

                                val relationUuid = relationOpt.orNull()?.uuid

                                // First category that lists the address's relation
                                val relationCategory = relationCategories.find {
                                    it.relationUuids?.any { uuid -> uuid == relationUuid } == true
                                }

                                // Stays null when no category lists the relation.
                                greetingCard.address?.relationCategoryEntity = relationCategory
                            }
                        }

                        greetingCard
                    }
            }.toList()
    }
}
