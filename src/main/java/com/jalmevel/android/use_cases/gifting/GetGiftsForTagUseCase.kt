/*
 * Loads the gifts for one tag id and the current order, keeps only in-stock variants, drops gifts
 * left with no variants, sorts by priority from highest to lowest and maps them to UI models. A
 * non-success result from the repository gives an empty list.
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

class GetGiftsForTagUseCase @Inject constructor(
    private val giftsRepository: GiftRepository,
    private val giftsMapper: ApiGiftToUiMapper,
    private val orderRepository: OrderRepositoryRefactored
) : CoroutineUseCase.UseCase<String, List<GiftUi>> {

    /**
     * Only variants whose stockStatus is exactly "instock" are kept; a null variant list stays
     * null.
     */
    private fun ApiGift.removeOutOfStockVariants() = copy(
        giftVariants = this.giftVariants?.filter { it.stockStatus == "instock" }
    )

    override suspend fun getAction(tagId: String): List<GiftUi> {
        // The current order may be absent, in which case null is passed to the repository.
        val currentOrder = orderRepository.getCurrentOrderOptional().await().orNull()
        val giftsData = giftsRepository.getGiftsForTag(tagId, currentOrder)
        return if (giftsData is Data.Success) {
            val data = giftsData.result
            data.gifts.orEmpty()
                .map { it.removeOutOfStockVariants() }
                .filterNot { it.giftVariants.isNullOrEmpty() }
                .sortedByDescending { it.priority }
                .let { giftsMapper.mapList(it) }
        } else {
            listOf()
        }
    }
}
