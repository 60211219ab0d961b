/*
 * Carries everything the timeline view needs for one card as one snapshot; only productType is
 * mutable, and the presenter assigns it after construction. Timestamps left at 0 mean not set, and
 * nullable fields stay null when a status branch does not supply them.
 */
package com.jalmevel.android.ui.history.order_summary.shipment_summary.timeline

import com.jalmevel.android.network.entities.server_objects.config.ConfigSO
import com.jalmevel.android.objecttypes.Consumable
import com.jalmevel.android.objecttypes.products.Order2
import com.jalmevel.android.ui.address_book.AddressUi

data class TimelineStatus(
    val status: String,
    val createdAt: Long = 0L,
    val processedAt: Long = 0L,
    val postedAt: Long = 0L,
    val scheduledPostageDate: Long = 0L,
    val canBeEdited: Boolean = false,
    var productType: Consumable = Consumable.Postcard,
    val address: AddressUi? = null,
    val resentAt: Long? = null,
    val updatedAt: Long? = null,
    val order2: Order2? = null,
    val orderDelays: List<ConfigSO.OrderDelay.Payload>? = null

)
