/*
 * Closed set of shipment states, each carrying canBeEdited: Scheduled is always true, Ordered sets
 * it per instance, and the rest are always false.
 */
package com.jalmevel.android.use_cases.history

sealed class ShipmentStatus(val canBeEdited: Boolean) {
    object Posted: ShipmentStatus(false)

    object Shipped: ShipmentStatus(false)

    object Scheduled: ShipmentStatus(true)

    object Cancelled: ShipmentStatus(false)

    object Printing: ShipmentStatus(false)

    data class Ordered(
        val canEdit: Boolean
    ) : ShipmentStatus(canEdit)
}
