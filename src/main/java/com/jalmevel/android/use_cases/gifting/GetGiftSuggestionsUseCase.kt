/*
 * Fetches suggestions for a gift id, passing the current order when one exists, and maps the
 * related gifts of a successful response to UI models; any other response gives an empty list.
 */
package com.jalmevel.android.use_cases.gifting

import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.responses.gift.ApiGift
import com.jalmevel.android.repositories.GiftRepository
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.mapper.gifts.ApiGiftToUiMapper
import com.jalmevel.android.ui.gifting.data.GiftUi
import com.jalmevel.android.use_cases.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.rx2.await

class GetGiftSuggestionsUseCase @Inject constructor(
    private val giftsRepository: GiftRepository,
    private val orderRepository: OrderRepositoryRefactored,
    private val giftsMapper: ApiGiftToUiMapper
) : CoroutineUseCase.UseCase<String, List<GiftUi>> {

    private fun removeOutOfStockVariants(input: ApiGift): ApiGift {
        // Keeps only variants whose stock status equals AVAILABLE and returns a copy; a null
        // variant list stays null.
        val availableGiftVariants = input.giftVariants?.filter { it.stockStatus == AVAILABLE }
        return input.copy(giftVariants = availableGiftVariants)
    }

    override suspend fun getAction(giftId: String): List<GiftUi> {
        val order = orderRepository.getCurrentOrderOptional()
            .await().orNull()

        val response = giftsRepository.getSuggestedGifts(giftId, order)
        return when (response) {
            is Data.Success -> {
                // Variants are pruned first, so a gift left with no in-stock variants is dropped
                // before sorting by priority, highest first; a missing gift or relatedGifts gives
                // an empty list.
                giftsMapper.mapList(
                    response.result.gift?.relatedGifts
                        ?.map { removeOutOfStockVariants(it) }
                        ?.filter { !it.giftVariants.isNullOrEmpty() }
                        ?.sortedByDescending { it.priority }
                        ?: emptyList()
                )
            }
            else -> emptyList()
        }
    }

    private companion object {
        const val AVAILABLE = "instock"
    }
}
