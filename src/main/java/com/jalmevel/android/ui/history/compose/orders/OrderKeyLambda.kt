/*
 * Item key for the lazy list: the order's orderUuid, or the index when that is absent.
 */
package com.jalmevel.android.ui.history.compose.orders

import androidx.paging.compose.LazyPagingItems

private class OrderKeyLambda(
    private val orders: LazyPagingItems<OrderUi>?,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = orders?.get(index)?.orderUuid ?: index
}
