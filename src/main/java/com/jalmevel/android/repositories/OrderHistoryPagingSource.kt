package com.jalmevel.android.repositories

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.modules.network.http.OrderHttp
import com.jalmevel.android.use_cases.history.GetDraftsUseCase
import com.jalmevel.android.use_cases.history.UpdateOrderUseCase
import javax.inject.Inject

/**
 * Order history pages: the local drafts come first on page 0, then the server's orders, `limit`
 * at a time, each stored locally by UpdateOrderUseCase. Keys are page numbers from 0; a page with
 * fewer than `limit` server orders is the last.
 */
class OrderHistoryPagingSource @Inject constructor(
    private val orderHttp: OrderHttp,
    private val getDraftsUseCase: GetDraftsUseCase,
    private val updateOrderUseCase: UpdateOrderUseCase,
    private val limit: Int
) : PagingSource<Int, OrderEntity>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, OrderEntity> {
        val page = params.key ?: 0
        return try {
            val drafts = if (page == 0) getDraftsUseCase.getAction() else emptyList()
            val serverOrders = orderHttp.getOrders(offset = page * limit, limit = limit)
            // Hidden products and missing orders come back as null and are left out.
            val orders = serverOrders.mapNotNull {
                updateOrderUseCase.getAction(UpdateOrderUseCase.Params(it))
            }
            LoadResult.Page(
                data = drafts + orders,
                prevKey = if (page > 0) page - 1 else null,
                nextKey = if (serverOrders.size < limit) null else page + 1
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, OrderEntity>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
