/*
 * Loads every draft order on the IO dispatcher and stores on each order entity the cards fetched
 * for it before returning the list. Orders typed "GC" get greeting cards and every other type gets
 * postcards. Only cards with a usable front thumbnail are kept.
 */
package com.jalmevel.android.use_cases.history

import com.jalmevel.android.modules.database.daos.OrdersDao
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.repositories.GreetingCardRepositoryRefactored
import com.jalmevel.android.repositories.PostcardRepositoryRefactored
import com.jalmevel.android.use_cases.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetDraftsUseCase @Inject constructor(
    private val ordersDao: OrdersDao,
    private val postcardRepository: PostcardRepositoryRefactored,
    private val greetingCardRepository: GreetingCardRepositoryRefactored
) : CoroutineUseCase.NoParamUseCase<List<OrderEntity>> {

    override suspend fun getAction(): List<OrderEntity> {
        return withContext(Dispatchers.IO) {
            // A null result from the DAO becomes an empty list, so no card lookups run and an
            // empty list is returned.
            ordersDao.getAllDraftOrdersSuspend().orEmpty()
                .onEach { orderEntity ->
                    if (orderEntity.type == "GC") {
                        val cards = greetingCardRepository.getCardsForOrder(orderEntity.uuid)
                        // A card is kept when its front thumbnail path or URL is non-empty; with
                        // no front image payload both checks see null, so the card is dropped.
                        orderEntity.greetingCards = cards.filter {
                            !it.frontImagePayload?.thumbnailImagePath.isNullOrEmpty() || !it.frontImagePayload?.thumbnailImageUrl.isNullOrEmpty()
                        }.toMutableList()
                    } else {
                        // Any type other than "GC", including an empty or unknown one, is treated
                        // as a postcard order.
                        val cards = postcardRepository.getCardsForOrder(orderEntity.uuid)
                        orderEntity.postcards = cards.filter {
                            !it.frontImagePayload?.thumbnailImagePath.isNullOrEmpty() || !it.frontImagePayload?.thumbnailImageUrl.isNullOrEmpty()
                        }.toMutableList()
                    }
                }
        }
    }

}
