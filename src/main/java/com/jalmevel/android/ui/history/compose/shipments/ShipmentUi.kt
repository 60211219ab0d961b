package com.jalmevel.android.ui.history.compose.shipments

import androidx.compose.ui.graphics.Color

/**
 * Represents an UI representation of a shipment.
 */
data class ShipmentUi(
    val status: String,
    val statusColor: Color,
    val statusTextColor: Color,
    val image: String,
    val cardSerialId: String,
    val productType: String,
    val addressName: String,
    val date: String,
    val shipmentServerUuid: String
)
