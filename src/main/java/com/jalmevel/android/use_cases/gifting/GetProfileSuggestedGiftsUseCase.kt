/*
 * Builds up to four suggested gifts for an address: a support check runs first, then
 * GiftRepository content is fetched on the IO dispatcher. Gifts are cut to in-stock variants,
 * filtered, ranked and mapped to GiftUi; an unsupported address or non-success response yields an
 * empty list.
 */
package com.jalmevel.android.use_cases.gifting

import com.jalmevel.android.modules.database.entities.AddressEntity
import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.responses.gift.ApiGift
import com.jalmevel.android.repositories.GiftRepository
import com.jalmevel.android.repositories.mapper.gifts.ApiGiftToUiMapper
import com.jalmevel.android.ui.gifting.data.GiftUi
import com.jalmevel.android.use_cases.CoroutineUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class GetProfileSuggestedGiftsUseCase @Inject constructor(
    private val giftRepository: GiftRepository,
    private val giftMapper: ApiGiftToUiMapper,
    private val getAreGiftsSupportedForAddressUseCase: GetAreGiftsSupportedForAddressUseCase
) : CoroutineUseCase.UseCase<AddressEntity, List<GiftUi>> {

    /**
     * Returns a copy; a null variant list stays null, and a list with no in-stock entries becomes
     * empty, and getAction drops both.
     */
    private fun removeOutOfStockVariants(input: ApiGift): ApiGift {
        val variants = input.giftVariants?.filter {
            return@filter it.stockStatus == "instock"
        }
        return input.copy(giftVariants = variants)
    }

    override suspend fun getAction(address: AddressEntity): List<GiftUi> = withContext(Dispatchers.IO) {
        val giftsSupported = getAreGiftsSupportedForAddressUseCase.getAction(address)
        if (!giftsSupported) return@withContext emptyList<GiftUi>()
        val profileGiftsResponse = giftRepository.getGiftContent("", 10, address = address)

        if (profileGiftsResponse is Data.Success) {
            // Keep only gifts with in-stock variants, highest priority first
            val allGiftDetails: List<ApiGift> =
                profileGiftsResponse.result.gifts
                    ?.map(this@GetProfileSuggestedGiftsUseCase::removeOutOfStockVariants)
                    ?.filter {
                        // Drops gifts whose variant list is null or now empty; the sort after it
                        // is descending, and compareValues ranks null lowest, so gifts without a
                        // priority come last.
                        return@filter !it.giftVariants.isNullOrEmpty()
                    }
                    ?.sortedWith(kotlin.Comparator { o1, o2 -> compareValues(o2.priority, o1.priority) }) ?: arrayListOf()
            val profileGifts = giftMapper.mapList(allGiftDetails)
            // Up to ten gifts are requested but at most four are returned; if fewer survive, all
            // of them are returned.
            profileGifts.take(4)
        } else {
            emptyList()
        }
    }
}
