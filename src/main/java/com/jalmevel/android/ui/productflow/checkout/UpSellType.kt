/*
 * Lists the up-sell kinds, each with a fixed position number; only ShipmentMethod carries data, so
 * two of its instances are equal only when their autoAddedForGift flags match.
 */
package com.jalmevel.android.ui.productflow.checkout

import java.io.Serializable

sealed class UpSellType(
    val position: Int
) : Serializable {
    object Gift : UpSellType(0)
    data class ShipmentMethod(
        val autoAddedForGift: Boolean = false
    ) : UpSellType(1)

    object DefaultUpSell : UpSellType(100)
    object ScheduledFlowerDelivery : UpSellType(-1)
    object Credits : UpSellType(2)
    object MembershipUpSell : UpSellType(3)
    object ProductOption : UpSellType(4)
}
