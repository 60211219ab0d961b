/*
 * Builds the screen state for one shipment's details, either a greeting card or a postcard, from
 * the stored card data. getAction loads the card on the IO dispatcher and passes its fields to
 * buildShipmentDetailsState. That method fetches the order and maps the raw history status string
 * to a ShipmentStatus. From that it derives the header label and colour, a four-step or two-step
 * timeline, and the formatted address. The raw string is kept next to the mapped status because
 * some strings, such as "IncorrectAddress", map to no ShipmentStatus and are handled by fallbacks
 * in the label and colour lookups.
 */
package com.jalmevel.android.use_cases.history

import androidx.compose.ui.graphics.Color
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.core.utils.DateTimeUtils
import com.jalmevel.android.modules.database.entities.AddressEntity
import com.jalmevel.android.modules.database.entities.DeliveryEstimate
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.modules.database.entities.ShipmentHistoryItem
import com.jalmevel.android.objecttypes.Consumable
import com.jalmevel.android.repositories.GreetingCardRepositoryRefactored
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.PostcardRepositoryRefactored
import com.jalmevel.android.repositories.legacy.CountryRepository
import com.jalmevel.android.theme.tnBlack
import com.jalmevel.android.theme.tnOrange2
import com.jalmevel.android.theme.tnOrangeDark
import com.jalmevel.android.theme.tnRed
import com.jalmevel.android.theme.tnRedVeryLight
import com.jalmevel.android.theme.tnTealDark
import com.jalmevel.android.theme.tnTealVeryLight
import com.jalmevel.android.ui.history.compose.details.ShipmentDetailsTimelineItem
import com.jalmevel.android.ui.history.compose.details.ShipmentDetailsUiState
import com.jalmevel.android.ui.history.compose.details.ShipmentsDetailsAddress
import com.jalmevel.android.ui.history.compose.details.ShipmentsDetailsHeader
import com.jalmevel.android.use_cases.CoroutineUseCase
import com.jalmevel.android.utils.Timestamp
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.awaitSingleOrNull

/**
 * Injected with the two card repositories for the card lookup, the country repository for the
 * address country name, and the order repository for the order's server uuid.
 */
class GetShipmentDetailsUseCase @Inject constructor(
    private val postcardRepository: PostcardRepositoryRefactored,
    private val greetingCardRepository: GreetingCardRepositoryRefactored,
    private val countryRepository: CountryRepository,
    private val orderRepositoryRefactored: OrderRepositoryRefactored
) : CoroutineUseCase.UseCase<GetShipmentDetailsUseCase.Params, ShipmentDetailsUiState> {

    /**
     * productType picks the repository: only "GC" means a greeting card, and any other value is
     * read as a postcard. shipmentUuid is the uuid passed to getCardByUuid.
     */
    data class Params(
        val productType: String,
        val shipmentUuid: String
    )

    /**
     * Runs on Dispatchers.IO because it reads the repositories directly. A card that isn't found
     * is not an error: every field becomes null, the order number becomes an empty string, and the
     * state is still built with an "Ordered" label.
     */
    override suspend fun getAction(params: Params): ShipmentDetailsUiState = withContext(Dispatchers.IO) {
        if (params.productType == "GC") {
            val gc = greetingCardRepository.getCardByUuid(params.shipmentUuid)
            // An empty stored history is replaced by a one-item list from
            // getLastShipmentHistoryItem, so the status lookup still sees a value. gc.uuid fills
            // both cardUuid and shipmentUuid, and gc.shipmentUuid fills shipmentServerUuid.
            return@withContext buildShipmentDetailsState(
                if (gc?.orderUuid != null) gc.orderUuid else null,
                gc?.uuid,
                gc?.serialUuid?.toString() ?: "",
                gc?.serialUuid,
                gc?.address,
                consumableType = com.jalmevel.android.objecttypes.Consumable.GreetingCard,
                shipmentUuid =  gc?.uuid, gc?.shipmentUuid,
                shipmentHistory = gc?.shipmentHistory?.ifEmpty { null } ?: gc?.let { listOf(it.getLastShipmentHistoryItem()) },
                deliveryEstimate =  gc?.deliveryEstimate,
                createdAt = gc?.createdAt
            )
        } else {
            // Same mapping as the greeting-card branch, with Postcard as the consumable type.
            val pc = postcardRepository.getCardByUuid(params.shipmentUuid)
            // Postcards pass null as cardUuid, so cardUuid stays null in the header and
            // the state for them.
            return@withContext buildShipmentDetailsState(
                if (pc?.orderUuid != null) pc.orderUuid else null,
                null,
                pc?.serialUuid?.toString() ?: "",
                pc?.serialUuid,
                pc?.address,
                consumableType = com.jalmevel.android.objecttypes.Consumable.Postcard,
                shipmentUuid = pc?.uuid,
                pc?.shipmentUuid,
                shipmentHistory = pc?.shipmentHistory?.ifEmpty { null } ?: pc?.let { listOf(it.getLastShipmentHistoryItem()) },
                deliveryEstimate = pc?.deliveryEstimate,
                createdAt = pc?.createdAt
            )
        }
    }

    /**
     * createdAt is in seconds since the epoch: the edit window compares it with currentTimeMillis
     * / 1000, and formatCreatedDate multiplies it by 1000. Edit window examples: a card created
     * 600 s ago gives (1800 - 600) / 60 = 20 minutes. One created 1,770 s ago gives 30 / 60 = 0,
     * because of integer division. A null createdAt counts as 0, so the window is long past and is
     * coerced to 0.
     */
    private suspend fun buildShipmentDetailsState(
        orderUuid: String?,
        cardUuid: String?,
        serialUuid: String,
        cardSerialId: Long?,
        address: AddressEntity?,
        consumableType: Consumable,
        shipmentUuid: String?,
        shipmentServerUuid: String?,
        shipmentHistory: List<ShipmentHistoryItem>?,
        deliveryEstimate: DeliveryEstimate?,
        createdAt: Long?
    ): ShipmentDetailsUiState {
        // The current status comes from the last entry in the history list. A card stored without
        // history passes its getLastShipmentHistoryItem(); only a missing card gives null, which
        // maps to no ShipmentStatus and is labelled "Ordered".
        val status = shipmentHistory?.lastOrNull()?.status
        // whole minutes left of the 30-minute edit window
        val timeToEdit = ((1800 - ((System.currentTimeMillis() / 1000) - (createdAt ?: 0))) / 60).coerceAtLeast(0L).toInt()
        // Only the order's serverUuid is used, in both the header and the state. With no
        // orderUuid, no repository call is made.
        val order = this.getOrderServerUuid(orderUuid)
        // The edit flag is decided once, here. Only Initiated or Processed carry it, inside
        // Ordered, and it is true only while at least one whole minute remains.
        val mappedStatus = getShipmentStatus(status.orEmpty(), timeToEdit > 0)
        // The header colour is the second colour from getStatusColors. line1 joins the non-blank
        // address lines with spaces, so "1 High St", null and "Flat 2" give "1 High St Flat 2".
        // line2 is "state, town" when a state is present, otherwise just the town. line4 comes
        // from the country repository, with 1 passed when the address has no countryId.
        return ShipmentDetailsUiState(
            false,
            headerData = ShipmentsDetailsHeader(
                statusLabel = getStatusLabel(mappedStatus, status.orEmpty()),
                statusColor = getStatusColors(mappedStatus, status.orEmpty()).second,
                recipientName = address?.fullName.orEmpty(),
                orderNumber = serialUuid,
                createdDate = formatCreatedDate(createdAt),
                orderServerUuid = order?.serverUuid,
                cardUuid = cardUuid,
                addressUuid = address?.uuid
            ),
            timelineData = generateTimelineItems(
                shipmentHistory = shipmentHistory,
                shipmentStatus = mappedStatus,
                deliveryEstimation = deliveryEstimate
            ),
            addressData = ShipmentsDetailsAddress(
                uuid = address?.uuid.orEmpty(),
                line1 = listOf(address?.line1, address?.line2, address?.line3).filterNot { it.isNullOrBlank() }.joinToString(" ").trim(),
                line2 = if (!address?.state.isNullOrEmpty()) "${address?.state}, ${address?.town.orEmpty()}" else address?.town.orEmpty(),
                line3 = address?.postcode?.toString().orEmpty(),
                line4 = countryRepository.getCountryByIdValue(address?.countryId ?: 1).countryName!!,
                entity = address
            ),
            shipmentStatus = mappedStatus,
            orderServerUuid = order?.serverUuid,
            shipmentUuid = shipmentUuid,
            shipmentServerUuid = shipmentServerUuid,
            consumableType = consumableType,
            createdAt = createdAt,
            cardSerialId = cardSerialId,
            cardUuid = cardUuid,
            minutesLeftToEdit = timeToEdit
        )
    }

    /**
     * Converts seconds to milliseconds for DateTimeUtils and formats with a two-digit year. A null
     * createdAt gives an empty string rather than null.
     */
    private fun formatCreatedDate(createdAt: Long?): String = createdAt?.let {
        DateTimeUtils.formatTimestampToDate(
            it * 1000,
            "dd MMM yy",
        )
    } ?: ""

    /**
     * History timestamps are only checked for presence; their values are never shown. findLast
     * takes the last matching entry by list position, so repeated statuses do no harm. Each step's
     * completion is worked out on its own. A history with Shipped but no Printing entry therefore
     * shows "On its way" completed while "Printing in progress" stays open.
     */
    private fun generateTimelineItems(
        shipmentHistory: List<ShipmentHistoryItem>?,
        shipmentStatus: ShipmentStatus?,
        deliveryEstimation: DeliveryEstimate?
    ): List<ShipmentDetailsTimelineItem> {
        val initiated = shipmentHistory?.findLast { it.status == "Initiated" }?.timestamp
        val processed = shipmentHistory?.findLast { it.status == "Processed" }?.timestamp
        val issue = shipmentHistory?.findLast { it.status == "IncorrectAddress" }?.timestamp
        val scheduled = shipmentHistory?.findLast { it.status == "Scheduled" }?.timestamp
        val printing = shipmentHistory?.findLast { it.status == "Printing" }?.timestamp
        // When there is no Rejected entry but the mapped status is Cancelled, Timestamp.now()
        // makes cancelled non-null, so the cancelled timeline is still chosen.
        val cancelled = shipmentHistory?.findLast { it.status == "Rejected" }?.timestamp
            ?: if (shipmentStatus is ShipmentStatus.Cancelled) Timestamp.now() else null
        val onHold = shipmentHistory?.findLast { it.status == "OnHold" }?.timestamp
        val shipped = shipmentHistory?.findLast { it.status == "Shipped" }?.timestamp
        val posted = shipmentHistory?.findLast { it.status == "Posted" }?.timestamp

        // Any of Initiated, Processed or Scheduled completes the first step. An IncorrectAddress
        // entry only changes its title.
        val isOrderConfirmed = initiated != null || processed != null || scheduled != null
        // cancelled is always null in the full-timeline branch, so there this step completes on a
        // Printing or OnHold entry.
        val isPrintingInProgress = printing != null || cancelled != null || onHold != null
        val isOnItsWay = shipped != null || posted != null

        // A cancelled shipment shows only the confirmation step and a Cancelled step. The
        // Cancelled step sets both isCompleted and isCancelled.
        return if (cancelled != null) {
            listOf(
                ShipmentDetailsTimelineItem(
                    title = if (issue != null) "Incorrect Address" else "Order confirmed",
                    subtitles = emptyList(),
                    isCompleted = isOrderConfirmed
                ),
                ShipmentDetailsTimelineItem(
                    title = "Cancelled",
                    subtitles = emptyList(),
                    isCompleted = true,
                    isCancelled = true
                )
            )
        } else {
            // The info icon on the first step shows only when the mapped status reports
            // canBeEdited as true. The third step's subtitle is the translated postal service
            // name. The last step completes only when the delivery estimate marks the card
            // delivered; without an estimate it stays open with an empty subtitle.
            listOf(
                ShipmentDetailsTimelineItem(
                    title = if (issue != null) "Incorrect Address" else "Order confirmed",
                    subtitles = emptyList(),
                    isCompleted = isOrderConfirmed,
                    infoIcon = shipmentStatus?.canBeEdited == true
                ),
                ShipmentDetailsTimelineItem(
                    title = if (onHold != null) "Printing on hold" else "Printing in progress",
                    subtitles = emptyList(),
                    isCompleted = isPrintingInProgress
                ),
                ShipmentDetailsTimelineItem(
                    title = "On its way",
                    subtitles = listOf(ApplicationController.instance.translationManagerObject.translate(deliveryEstimation?.postalService)),
                    isCompleted = isOnItsWay
                ),
                ShipmentDetailsTimelineItem(
                    title = "Card delivered",
                    subtitles = listOf(deliveryEstimation?.inProductText.orEmpty()),
                    isCompleted = deliveryEstimation?.isDelivered == true
                )
            )
        }
    }

    /**
     * Returns null when orderUuid is null or when the repository emits no order.
     */
    private suspend fun getOrderServerUuid(orderUuid: String?): OrderEntity? = if (orderUuid == null) {
        null
    } else {
        orderRepositoryRefactored.getOrderByUuid(orderUuid).awaitSingleOrNull()
    }

    /**
     * OnHold is reported as Printing, and Shipped and Posted both become Shipped. Any other string
     * gives null, including "IncorrectAddress" and the empty string that a missing card produces.
     */
    private fun getShipmentStatus(status: String, canBeEdited: Boolean) = when (status) {
        "Initiated",
        "Processed" -> ShipmentStatus.Ordered(canBeEdited)

        "Printing" -> ShipmentStatus.Printing
        "Scheduled" -> ShipmentStatus.Scheduled
        "Shipped", "Posted" -> ShipmentStatus.Shipped
        "Rejected" -> ShipmentStatus.Cancelled
        "OnHold" -> ShipmentStatus.Printing
        else -> null
    }

    /**
     * For example, "Posted" maps to Shipped and is labelled "Shipped", and "Rejected" maps to
     * Cancelled and is labelled "Cancelled".
     */
    private fun getStatusLabel(shipmentStatus: ShipmentStatus?, rawStatus: String) = when (shipmentStatus) {
        is ShipmentStatus.Ordered -> "Ordered"
        is ShipmentStatus.Scheduled -> "Scheduled"
        is ShipmentStatus.Printing -> "Printing"
        is ShipmentStatus.Posted,
        is ShipmentStatus.Shipped -> "Shipped"

        is ShipmentStatus.Cancelled -> "Cancelled"
        // Reached only for strings that getShipmentStatus does not map, so an unknown or empty
        // status falls back to "Ordered".
        null -> when (rawStatus) {
            "IncorrectAddress" -> "Issue"
            else -> "Ordered"
        }
    }

    /**
     * Formats a seconds timestamp with a four-digit year and, by default, hours and minutes.
     * Returns null for a null timestamp.
     */
    private fun timeString(timestamp: Long?, withHour: Boolean = true) = timestamp?.let {
        DateTimeUtils.formatTimestampToDate(
            it * 1000,
            "dd MMM yyyy" + if (withHour) " HH:mm" else "",
        )
    }

    /**
     * Public, unlike the other helpers in this class; the header uses only the second colour.
     * Every mapped status except Cancelled shares the very-light teal and black set, and Cancelled
     * uses red as its second colour.
     */
    fun getStatusColors(shipmentStatus: ShipmentStatus?, rawStatus: String): Triple<Color, Color, Color> = when (shipmentStatus) {
        is ShipmentStatus.Ordered,
        is ShipmentStatus.Scheduled,
        is ShipmentStatus.Printing,
        is ShipmentStatus.Posted,
        is ShipmentStatus.Shipped -> Triple(
            first = tnTealVeryLight,
            second = tnBlack,
            third = tnBlack
        )

        is ShipmentStatus.Cancelled -> Triple(
            first = tnRedVeryLight,
            second = tnRed,
            third = tnBlack
        )

        // With no mapped status, the raw string decides. IncorrectAddress gets the same red set as
        // Cancelled, and anything not matched here gets teal with a dark teal second colour.
        null -> when {
            rawStatus == "IncorrectAddress" -> Triple(
                first = tnRedVeryLight,
                second = tnRed,
                third = tnBlack
            )

            rawStatus == "OnHold" -> Triple(
                first = tnOrange2,
                second = tnOrangeDark,
                third = tnBlack
            )

            else -> Triple(
                first = tnTealVeryLight,
                second = tnTealDark,
                third = tnBlack
            )
        }
    }
}
