/*
 * Immutable display state for one order row, with status, address, number and date held as text.
 */
package com.jalmevel.android.ui.history.compose.orders

import androidx.compose.ui.graphics.Color

/**
 * serverOrderUuid may be null, and swipeAction defaults to null unless the caller supplies an
 * action.
 */
data class OrderUi(
    val orderUuid: String,
    val serverOrderUuid: String?,
    val shipmentUuids: List<String>,
    val productType: String,
    val status: String,
    val statusText: String,
    val showAlertIcon: Boolean,
    val statusTextColor: Color,
    val image: String,
    val shouldRotateThumbnailUi: Boolean,
    val addressName: String,
    val orderNumberText: String,
    val createdDateText: String,
    val swipeAction: OrderSwipeAction? = null
)
