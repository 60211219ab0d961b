/*
 * Turns the gift catalogue into a Flow of PagingData by wrapping AllGiftsDataSource in a Pager.
 * The factory lambda builds a new data source on each invalidation, so the cursor fields start
 * over on every refresh. The tag supplier from Params is handed through as is and invoked on every
 * load.
 */
package com.jalmevel.android.use_cases.gifting

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.jalmevel.android.repositories.GiftRepository
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.repositories.mapper.gifts.ApiGiftToUiMapper
import com.jalmevel.android.ui.gifting.data.GiftListItemUi
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.use_cases.gifting.AllGiftsDataSource.Companion.GIFT_PAGE_SIZE
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetAllGiftsUseCase @Inject constructor(
    private val giftRepository: GiftRepository,
    private val paymentRepositoryRefactored: PaymentRepositoryRefactored,
    private val giftMapper: ApiGiftToUiMapper,
    private val orderRepository: OrderRepositoryRefactored
) : ReactiveUseCase.FlowUseCase<GetAllGiftsUseCase.Params, PagingData<GiftListItemUi>> {

    override fun getAction(params: Params): Flow<PagingData<GiftListItemUi>> {
        // Both the initial load and later pages ask for GIFT_PAGE_SIZE (20) items, and
        // prefetchDistance 5 asks for the next page once display is within five items of the
        // loaded edge.
        return Pager(
            PagingConfig(
                pageSize = GIFT_PAGE_SIZE,
                prefetchDistance = 5,
                enablePlaceholders = true,
                initialLoadSize = GIFT_PAGE_SIZE
            )
        ) {
            AllGiftsDataSource(
                giftRepository = giftRepository,
                paymentRepositoryRefactored = paymentRepositoryRefactored,
                giftMapper = giftMapper,
                orderRepository = orderRepository,
                getSelectedGiftTag = params.getSelectedGiftTagUuid
            )
        }.flow
    }

    /**
     * A supplier rather than a value, so a new tag chosen after the Pager exists is read by later
     * loads.
     */
    data class Params(
        val getSelectedGiftTagUuid: () -> String?
    )
}
