/*
 * Renders one row of a paged orders list by reading the order at the given index and mapping its
 * fields to OrderCell parameters, using empty-string or false fallbacks. It also builds tap and
 * delete callbacks that forward the order to the view model.
 */
package com.jalmevel.android.ui.history.compose.orders

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.paging.compose.LazyPagingItems
import com.jalmevel.android.theme.tnTealDark

/**
 * Lazy list item: resolves the order at the given index of [orders] into an [OrderCell]
 * with tap and delete callbacks (see [OrderTapLambda], [OrderDeleteLambda]).
 */
private class OrderItemContent(
    private val orders: LazyPagingItems<OrderUi>?,
    private val viewModel: OrdersViewModel,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The list may be null, and get may return null for a placeholder, so every value below
        // has a fallback.
        val order = orders?.get(index)
        val cardImageUrl = order?.image
        // Keyed on the image URL so the fallback is recomputed only when the URL changes; a null
        // URL gives an empty string.
        val cardImage = remember(cardImageUrl) { order?.image ?: "" }
        val cardStatusTextColor = order?.statusTextColor
        // The status text colour is reused as the callout background, with tnTealDark used when
        // the order has none.
        val cardStatusBackgroundColor =
            remember(cardStatusTextColor) { order?.statusTextColor ?: tnTealDark }
        val cardStatusText = order?.statusText ?: ""
        val cardShowAlertIcon = order?.showAlertIcon ?: false
        val cardShouldRotateThumbnail = order?.shouldRotateThumbnailUi ?: false
        val cardPrimaryText = order?.addressName ?: ""
        val cardSecondaryOneText = order?.orderNumberText ?: ""
        val cardSecondaryTwoText = order?.createdDateText ?: ""
        val cardSwipeAction = order?.swipeAction

        // New callback instances are created on each recomposition; both do nothing when order is
        // null.
        val onTap = OrderTapLambda(order = order, viewModel = viewModel)
        val onDelete = OrderDeleteLambda(order = order, viewModel = viewModel)
        OrderCell(
            previewCalloutText = cardStatusText,
            previewCalloutBackgroundColor = cardStatusBackgroundColor,
            previewShowCalloutAlert = cardShowAlertIcon,
            previewImageUrl = cardImage,
            previewShouldRotate = cardShouldRotateThumbnail,
            addressName = cardPrimaryText,
            orderNumber = cardSecondaryOneText,
            orderDateCreated = cardSecondaryTwoText,
            swipeAction = cardSwipeAction,
            onTap = onTap,
            onDelete = onDelete,
        )
    }
}
