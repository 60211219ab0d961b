/*
 * Streams draft orders from the local database as UI rows, keeping only postcard and greeting card
 * orders, sorted newest first by updatedAt. Each database emission is filtered and sorted as one
 * finite batch, then mapped to UI data.
 */
package com.jalmevel.android.use_cases.history

import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.mapper.OrderHistoryDbToUiMapper
import com.jalmevel.android.ui.history.history_tab.HistoryProductOrderUiData
import com.jalmevel.android.use_cases.ReactiveUseCase
import io.reactivex.Flowable
import javax.inject.Inject

class GetDraftsHistoryDataUseCase @Inject constructor(
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
    private val orderHistoryDbToUiMapper: OrderHistoryDbToUiMapper
) : ReactiveUseCase.FlowableNoParamUseCase<List<HistoryProductOrderUiData>> {

    override fun getAction(): Flowable<List<HistoryProductOrderUiData>> {
        return orderRepositoryRefactored.getDraftOrdersFromDb()
            .flatMap { orders ->
                Flowable.fromIterable(orders)
                    .filter { it.isPostcardOrder() || it.isGreetingCardOrder() }
                    .toSortedList { lOrder, rOrder -> -compareValues(lOrder.updatedAt, rOrder.updatedAt) }
                    .toFlowable()
            }
            .map { orderHistoryDbToUiMapper.mapList(it) }
    }
}
