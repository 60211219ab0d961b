/*
 * Immutable display values for a shipment details header; only the three id fields may be null.
 */
package com.jalmevel.android.ui.history.compose.details

import androidx.compose.ui.graphics.Color

data class ShipmentsDetailsHeader(
    val statusLabel: String,
    val statusColor: Color,
    val recipientName: String,
    val orderNumber: String,
    val createdDate: String,
    val orderServerUuid: String?,
    val cardUuid: String?,
    val addressUuid: String?
)
