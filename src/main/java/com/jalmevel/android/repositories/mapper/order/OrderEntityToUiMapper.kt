/*
 * Turns a stored order entity into the OrderUi row shown in the order history list. map takes the
 * order's shipments, which are postcards for postcard orders and greeting cards otherwise, and
 * builds each display field from them through private helpers. An order with more than one
 * shipment has its shipment statuses merged into one by priority in evaluateShipmentStatus. A
 * single-shipment order uses the last history item of its last shipment and falls back to the
 * order's own status. The chosen raw status then sets the label, the colour triple and the alert
 * icon.
 */
package com.jalmevel.android.repositories.mapper.order

import androidx.compose.ui.graphics.Color
import com.jalmevel.android.core.nullIfEmpty
import com.jalmevel.android.core.utils.DateTimeUtils
import com.jalmevel.android.modules.database.entities.BaseOrderEntity
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.modules.database.entities.ProductImagePayload
import com.jalmevel.android.modules.database.entities.ShipmentHistoryItem
import com.jalmevel.android.objecttypes.products.productCanBeHidden
import com.jalmevel.android.repositories.mapper.DataMapper
import com.jalmevel.android.theme.tnBlack
import com.jalmevel.android.theme.tnGrey2021
import com.jalmevel.android.theme.tnLightGrey
import com.jalmevel.android.theme.tnOrange2
import com.jalmevel.android.theme.tnOrangeDark
import com.jalmevel.android.theme.tnRed
import com.jalmevel.android.theme.tnRedVeryLight
import com.jalmevel.android.theme.tnTealDark
import com.jalmevel.android.theme.tnTealDark2021
import com.jalmevel.android.theme.tnTealVeryLight
import com.jalmevel.android.ui.history.compose.orders.OrderSwipeAction
import com.jalmevel.android.ui.history.compose.orders.OrderUi

object OrderEntityToUiMapper : DataMapper<OrderEntity, OrderUi> {

    /**
     * image stays empty when neither a path nor a URL exists; shouldRotate is true for portrait
     * cards, except for URL images, where it stays false.
     */
    data class FrontImageInfo (
        val image: String = "",
        val shouldRotate: Boolean = false
    )

    private fun getShipments(
        order: OrderEntity
    ): List<BaseOrderEntity> = order.run {
        /**
         * Only one list is read per order, chosen by product type; a null list gives zero
         * shipments to every helper.
         */
        if (isPostcardOrder()) postcards.orEmpty()
        else greetingCards.orEmpty()
    }

    private fun getLastShipmentStatus(order: OrderEntity): ShipmentHistoryItem? {
        // Reads only the last shipment in the list; null when there are no shipments or it has no
        // history item.
        return getShipments(order).lastOrNull()?.getLastShipmentHistoryItem()
    }

    private fun isMultiCardOrder(order: OrderEntity): Boolean {
        // Zero or one shipment counts as single, so map takes the single-shipment status path.
        return getShipments(order).size > 1
    }

    private fun getServerShipmentUuids(order: OrderEntity): List<String> {
        return getShipments(order).map { it.shipmentServerId }
    }

    private fun getShouldShowAlertIcon(status: String): Boolean {
        // Matches raw status codes, not display labels, so callers must pass the unmapped status.
        return status == "IncorrectAddress" || status == "OnHold"
    }

    private fun getAddressText(order: OrderEntity): String {
        return if (isMultiCardOrder(order)) {
            "Multiple recipients"
        } else {
            // A missing or empty full name, or no shipments at all, shows "...".
            getShipments(order).firstOrNull()?.address?.fullName.orEmpty().ifEmpty { "..." }
        }
    }

    private fun getCreatedDateText(order: OrderEntity): String {
        // createdAt is in seconds and is multiplied by 1000 to get milliseconds before formatting
        // with a two-digit year.
        return DateTimeUtils.formatTimestampToDate(order.createdAt * 1000, "dd MMM yy")
    }

    private fun getSwipeAction(order: OrderEntity): OrderSwipeAction? {
        return when {
            // Draft is checked first, so a draft offers deletion even when the product could also
            // be hidden.
            order.status == "Draft" -> OrderSwipeAction.DeleteDraft
            order.productCanBeHidden() -> OrderSwipeAction.HideOrder
            else -> null
        }
    }

    /**
     * The default pattern is built from includeHour, so includeHour = true gives "dd MMM yyyy
     * HH:mm"; a null timestamp returns null, and the value is taken in seconds.
     */
    fun timeString(
        timestamp: Long?,
        includeHour: Boolean = false,
        pattern: String = "dd MMM yyyy" + if (includeHour) " HH:mm" else ""
    ): String? = timestamp?.let {
        DateTimeUtils.formatTimestampToDate(it * 1000, pattern)
    }

    private fun getProductType(order: OrderEntity): String {
        return if (order.isPostcardOrder()) "PC"
        else "GC"
    }

    /**
     * Unknown codes pass through unchanged, and an empty code stays empty, which getStatusText
     * relies on to reach its fallback.
     */
    fun getSingleShipmentStatusText(status: String): String {
        return when (status) {
            "Draft" -> "Draft"
            "OnHold" -> "On Hold"
            "IncorrectAddress" -> "Incorrect Address"
            "Initiated", "Processed" -> "Ordered"
            "Scheduled" -> "Scheduled"
            "Printing" -> "Printing"
            "Posted", "Shipped" -> "Shipped"
            "Rejected" -> "Cancelled"
            else -> status
        }
    }

    private fun getStatusText(
        order: OrderEntity,
        shipmentStatus: Pair<String, String>? = null
    ): String {
        // Fallback order: the merged multi-shipment label, then the label of the last shipment's
        // status, then order.status raw and unmapped; with no history, "" maps to "" and becomes
        // null, so order.status is shown.
        return shipmentStatus?.second ?: getSingleShipmentStatusText(
            getLastShipmentStatus(order)?.status.orEmpty()
        ).nullIfEmpty() ?: order.status.orEmpty()
    }

    private fun getStatus(
        order: OrderEntity,
        shipmentStatus: Pair<String, String>? = null
    ): String {
        // nullIfEmpty runs after a source is picked, so an empty shipment status also falls back
        // to order.status.
        return (shipmentStatus?.first ?: getLastShipmentStatus(order)?.status).nullIfEmpty()
            ?: order.status.orEmpty()
    }

    /**
     * Picks the most relevant status across all shipments of the order, by priority
     * @param order OrderEntity
     * @return Pair<Status, MappedStatus>
     */
    private fun evaluateShipmentStatus(order: OrderEntity): Pair<String, String> {
        // Counts how many shipments end in each status; later checks only test whether a count is
        // above zero.
        val statuses = getShipments(order).map { it.getLastShipmentHistoryItem().status }.run {
            this.groupingBy { it }.eachCount()
        }
        // Checks run in priority order, so one shipment OnHold outranks any number of Shipped
        // ones. An empty list or statuses not named here give Draft.
        return when {
            statuses.getOrElse("OnHold") { 0 } > 0 -> "OnHold" to "On Hold"
            statuses.getOrElse("IncorrectAddress") { 0 } > 0 -> "IncorrectAddress" to "Incorrect Address"
            statuses.getOrElse("Rejected") { 0 } > 0 -> "Rejected" to "Cancelled"
            // Shipped is checked before Posted and Processed before Scheduled, so one Processed
            // and one Printing shipment give "Processed" with the label "Ordered".
            statuses.getOrElse("Shipped") { 0 } > 0 -> "Shipped" to "Shipped"
            statuses.getOrElse("Posted") { 0 } > 0 -> "Posted" to "Shipped"
            statuses.getOrElse("Processed") { 0 } > 0 -> "Processed" to "Ordered"
            statuses.getOrElse("Scheduled") { 0 } > 0 -> "Scheduled" to "Scheduled"
            statuses.getOrElse("Printing") { 0 } > 0 -> "Printing" to "Printing"
            statuses.getOrElse("Initiated") { 0 } > 0 -> "Initiated" to "Ordered"
            else -> "Draft" to "Draft"
        }
    }

    /**
     * Keyed on raw codes; map reads the triple as background, icon colour and text colour, and
     * unlisted codes get the default teal set.
     */
    fun getStatusColors(status: String): Triple<Color, Color, Color> {
        return when (status) {
            "Rejected",
            "IncorrectAddress" -> Triple(tnRedVeryLight, tnRed, tnBlack)
            "OnHold" -> Triple(tnOrange2, tnOrangeDark, tnBlack)
            "Posted", "Printing", "Shipped", "Processed",
            "Initiated", "Scheduled" -> Triple(tnTealVeryLight, tnBlack, tnBlack)
            "Draft" -> Triple(tnLightGrey, tnGrey2021, tnTealDark2021)
            else -> Triple(tnTealVeryLight, tnTealDark, tnBlack)
        }
    }

    private fun getFrontImage(order: OrderEntity): FrontImageInfo {
        var payload: ProductImagePayload?
        var isLandscape = false
        // Only the first shipment of the matching list supplies the thumbnail and its orientation.
        if (order.isPostcardOrder()) {
            payload = order.postcards?.firstOrNull()?.frontImagePayload
            isLandscape = order.postcards?.firstOrNull()?.isLandscape ?: false
        } else {
            payload = order.greetingCards?.firstOrNull()?.frontImagePayload
            isLandscape = order.greetingCards?.firstOrNull()?.isLandscape ?: false
        }
        // A local file path beats a URL, and a thumbnail beats the full image at each step.
        val frontPath = payload?.thumbnailImagePath.nullIfEmpty() ?: payload?.fullImagePath.nullIfEmpty()
        if (frontPath.isNullOrEmpty()) {
            val frontUrl = payload?.thumbnailImageUrl.nullIfEmpty() ?: payload?.fullImageUrl.nullIfEmpty()

            if (frontUrl.isNullOrEmpty()) {
                // With no image at all, image stays empty but rotation still follows orientation.
                return FrontImageInfo(shouldRotate = !isLandscape)
            } else {
                // URL images keep shouldRotate at its default false whatever the orientation.
                return FrontImageInfo(image = frontUrl.orEmpty())
            }
        } else {
            return FrontImageInfo(image = frontPath.orEmpty(), shouldRotate = !isLandscape)
        }
    }

    private fun getOrderNumberText(order: OrderEntity): String {
        val serialUuid = order.run {
            if (isPostcardOrder()) postcards?.firstOrNull()?.serialUuid
            else greetingCards?.firstOrNull()?.serialUuid
        }
        // A missing or zero serial gives an empty order number.
        return serialUuid?.takeIf { it != 0L }?.toString() ?: ""
    }

    override fun map(obj: OrderEntity): OrderUi {
        // Only multi-card orders get a merged status; null makes getStatus and getStatusText use
        // the last shipment instead.
        val shipmentStatus = when (isMultiCardOrder(obj)) {
            true -> evaluateShipmentStatus(obj)
            else -> null
        }
        val status = getStatus(obj, shipmentStatus)
        val statusText = getStatusText(obj, shipmentStatus)
        val frontImage = getFrontImage(obj)
        // Colours and the alert icon are chosen from the raw status, not from the display text.
        val (statusBackgroundColor, statusIconColor, textColor) = getStatusColors(status)
        return OrderUi(
            orderUuid = obj.uuid,
            serverOrderUuid = obj.serverUuid,
            shipmentUuids = getServerShipmentUuids(obj),
            productType = getProductType(obj),
            status = status,
            statusText = statusText,
            statusTextColor = statusIconColor,
            showAlertIcon = getShouldShowAlertIcon(status),
            image = frontImage.image,
            shouldRotateThumbnailUi = frontImage.shouldRotate,
            addressName = getAddressText(obj),
            orderNumberText = getOrderNumberText(obj),
            createdDateText = getCreatedDateText(obj),
            swipeAction = getSwipeAction(obj)
        )
    }


}
