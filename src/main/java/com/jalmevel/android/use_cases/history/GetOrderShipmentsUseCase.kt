/*
 * Builds the shipment rows shown for one order. The order's type code is looked up first. It picks
 * which repository supplies the cards and how each card is cast when reading its serial id,
 * thumbnail URL and creation date: "GC" means greeting cards, and any other code, empty included,
 * means postcards. Each card's latest shipment history status is turned into display text and a
 * color pair by the order mapper.
 */
package com.jalmevel.android.use_cases.history

import com.jalmevel.android.core.utils.DateTimeUtils
import com.jalmevel.android.modules.database.entities.BaseOrderEntity
import com.jalmevel.android.modules.database.entities.GreetingCardEntity
import com.jalmevel.android.modules.database.entities.PostcardEntity
import com.jalmevel.android.repositories.GreetingCardRepositoryRefactored
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.PostcardRepositoryRefactored
import com.jalmevel.android.repositories.mapper.order.OrderEntityToUiMapper
import com.jalmevel.android.ui.history.compose.shipments.ShipmentUi
import com.jalmevel.android.use_cases.CoroutineUseCase
import javax.inject.Inject
import timber.log.Timber

class GetOrderShipmentsUseCase @Inject constructor(
    private val orderRepository: OrderRepositoryRefactored,
    private val postcardRepository: PostcardRepositoryRefactored,
    private val greetingCardRepository: GreetingCardRepositoryRefactored
) : CoroutineUseCase.UseCase<GetOrderShipmentsUseCase.Params, List<ShipmentUi>> {

    /**
     * Every branch returns the address full name, so the type does not change the result; a
     * missing address gives an empty string.
     */
    private fun BaseOrderEntity.getAddress(type: String): String {
        return when (type) {
            "PC" -> {
                this.address?.fullName ?: ""
            }
            "GC" -> {
                this.address?.fullName ?: ""
            }
            else -> {
                this.address?.fullName ?: ""
            }
        }
    }

    /**
     * The cast throws ClassCastException if the entity is not of the named class, so the type must
     * be the same one that chose the repository in getAction. A null serial id becomes an empty
     * string.
     */
    private fun BaseOrderEntity.getCardSerialId(type: String): String {
        return when (type) {
            "PC" -> {
                (this as PostcardEntity).serialUuid
            }
            "GC" -> {
                (this as GreetingCardEntity).serialUuid
            }
            else -> {
                (this as PostcardEntity).serialUuid
            }
        }?.toString() ?: ""
    }

    /**
     * Only the remote thumbnail URL is used, never a local path; a missing payload or URL gives an
     * empty string.
     */
    private fun BaseOrderEntity.getImage(type: String): String {
        return when (type) {
            "PC" -> {
                (this as PostcardEntity).frontImagePayload?.thumbnailImageUrl
            }
            "GC" -> {
                (this as GreetingCardEntity).frontImagePayload?.thumbnailImageUrl
            }
            else -> {
                (this as PostcardEntity).frontImagePayload?.thumbnailImageUrl
            }
        } ?: ""
    }

    private fun BaseOrderEntity.shipmentCreateDate(type: String): String {
        return when (type) {
            "PC" -> (this as PostcardEntity).createdAt
            "GC" -> (this as GreetingCardEntity).createdAt
            else -> {
                (this as PostcardEntity).createdAt
            }
        }.let {
            // createdAt is multiplied by 1,000 before formatting, so it is read as seconds and
            // passed on as milliseconds. For example, 1,700,000 becomes 1,700,000,000.
            DateTimeUtils.formatTimestampToDate(it * 1_000, "dd MMM yy")
        }
    }

    override suspend fun getAction(params: Params): List<ShipmentUi> {
        Timber.d("debugging order history - order uuid: ${params.orderUuid}")
        // A null type becomes an empty string, which takes the postcard branch below and is also
        // stored as each row's productType.
        val type = orderRepository.getOrderType(params.orderUuid).orEmpty()
        val shipmentsForOrder =
            when (type) {
                "PC" -> {
                    postcardRepository.getCardsForOrder(params.orderUuid)
                }
                "GC" -> {
                    greetingCardRepository.getCardsForOrder(params.orderUuid)
                }
                else -> {
                    postcardRepository.getCardsForOrder(params.orderUuid)
                }
            }
        Timber.d("debugging order history - shipments for order: $shipmentsForOrder")
        return shipmentsForOrder.map {
            // The first value of the returned pair fills the row's background color and the second
            // fills its text color.
            val statusColors = OrderEntityToUiMapper.getStatusColors(it.getLastShipmentHistoryItem().status)
            ShipmentUi(
                status = OrderEntityToUiMapper.getSingleShipmentStatusText(it.getLastShipmentHistoryItem().status),
                statusColor = statusColors.first,
                statusTextColor = statusColors.second,
                image = it.getImage(type),
                cardSerialId = it.getCardSerialId(type),
                productType = type,
                addressName = it.getAddress(type),
                date = it.shipmentCreateDate(type),
                shipmentServerUuid = it.shipmentServerId
            )
        }
    }

    /**
     * The order uuid is used both to look up the order type and to fetch its cards.
     */
    data class Params(val orderUuid: String)
}
