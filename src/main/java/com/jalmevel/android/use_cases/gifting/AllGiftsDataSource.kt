/*
 * Supplies pages of gifts to the Paging library, one request per load of GIFT_PAGE_SIZE gifts
 * built from the stored cursor, the selected tag and the current order. Each page is then cleaned:
 * variants not "instock" are dropped, gifts left without variants are removed, and the rest are
 * sorted by priority and mapped to UI items. Gifts whose selected variant matches an up-sell
 * handle in the payment data are left out. Cursor state lives in mutable fields that only
 * successful loads advance, so each page's keys depend on the loads before it.
 */
package com.jalmevel.android.use_cases.gifting

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.responses.gift.ApiGift
import com.jalmevel.android.modules.network.data.responses.gift.ApiGiftsContent
import com.jalmevel.android.repositories.GiftRepository
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.repositories.mapper.gifts.ApiGiftToUiMapper
import com.jalmevel.android.ui.gifting.data.GiftListItemUi
import com.jalmevel.android.ui.gifting.data.GiftUi
import javax.inject.Inject

class AllGiftsDataSource @Inject constructor(
    private val giftRepository: GiftRepository,
    private val paymentRepositoryRefactored: PaymentRepositoryRefactored,
    private val giftMapper: ApiGiftToUiMapper,
    private val orderRepository: OrderRepositoryRefactored,
    private val getSelectedGiftTag: () -> String?
) : PagingSource<String, GiftListItemUi>() {

    /**
     * Cursor sent with the next request, replaced after each success by the response cursor, or by
     * an empty string when pageInfo or its cursor is null.
     */
    private var nextCursor: String = ""
    /**
     * Cursor of the page just loaded, reported as prevKey.
     */
    private var prevCursor: String = ""
    /**
     * False whenever pageInfo is null, which ends appending.
     */
    private var hasNextPage = true

    companion object {
        const val GIFT_PAGE_SIZE = 20
    }

    private fun filterOutSelectedGifts(list: List<GiftUi>): List<GiftUi> {
        val selectedGifts = paymentRepositoryRefactored
            .paymentData.upSells.map { it.upSellHandle }

        // Matches on the selected variant's UUID only, so other variants of a gift are not
        // checked.
        return list.filter { !selectedGifts.contains(it.selectedVariant.uuid) }
    }

    private fun removeOutOfStockVariants(input: ApiGift): ApiGift {
        return input
            .copy(
                giftVariants = input.giftVariants?.filter { it.stockStatus == "instock" }
            )
    }

    override fun getRefreshKey(state: PagingState<String, GiftListItemUi>): String? {
        return state.anchorPosition?.let { anchorPosition ->
            val page = state.closestPageToPosition(anchorPosition)
            // Null when there is no anchor, and then paging refreshes with a null key.
            page?.prevKey ?: page?.nextKey
        }
    }

    private fun toLoadResult(
        data: List<GiftListItemUi>,
        hasNext: Boolean
    ): LoadResult<String, GiftListItemUi> {
        // On the first page prevCursor is still empty, so prevKey is null and nothing is loaded
        // before it.
        return LoadResult.Page(
            data = data,
            prevKey = if (prevCursor.isEmpty()) null else prevCursor,
            nextKey = if (hasNext) nextCursor else null
        )
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, GiftListItemUi> {
        val order = orderRepository.getCurrentOrderSuspend()
        // The request uses the stored nextCursor, not params.key.
        val response = giftRepository.getGiftContent(
            nextCursor,
            GIFT_PAGE_SIZE,
            getSelectedGiftTag.invoke(),
            order
        )

        return if (response is Data.Success) {
            val gifts = response.result.gifts
            // Must run before nextCursor is overwritten, or both fields would hold the new cursor.
            prevCursor = nextCursor
            nextCursor = response.result.pageInfo?.cursor ?: ""
            hasNextPage = response.result.pageInfo?.hasNextPage == true

            // Example: A (priority 1, one of two variants in stock) and B (priority 5, none in
            // stock) leave only A with one variant; a null gifts list gives an empty page.
            val giftList = gifts
                ?.map { removeOutOfStockVariants(it) }
                ?.filter { !it.giftVariants.isNullOrEmpty() }
                ?.sortedByDescending { it.priority }
                ?: listOf()

            val uiGifts = giftMapper.mapList(giftList)
                .let { filterOutSelectedGifts(it) }
                .map { GiftListItemUi.Gift(it) }

            toLoadResult(
                data = uiGifts,
                hasNext = hasNextPage
            )
        } else {
            // The cursor fields stay as they were, so a retry asks for the same cursor.
            LoadResult.Error(throwable = Throwable("Error fetching gifts"))
        }
    }
}
