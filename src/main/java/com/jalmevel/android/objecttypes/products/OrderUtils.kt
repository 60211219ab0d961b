/*
 * Answers status, visibility and timing questions about an order in two parallel sets: one over
 * the database OrderEntity, whose postcard or greeting-card lists may be null, and one over
 * Order2, which branches on PostcardOrder or GreetingCardOrder. Most checks apply `all` over the
 * order's cards, so an empty card list passes every all-cards test. Single-value getters read the
 * first card. Per-card getters look a card up by server uuid or local uuid and mostly fall back to
 * the first card. postedAndExpectedBy chains these lookups with DeliveryInfoUtil to estimate, in
 * seconds, when a card is posted and when it is delivered.
 */
package com.jalmevel.android.objecttypes.products

import android.content.Context
import com.jalmevel.android.R
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.network.entities.server_objects.config.ConfigSO
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.utils.DeliveryInfoUtil

fun OrderEntity.productsCanBeCanceled(): Boolean {
    // Every card must have one of the two statuses, so a mix such as one Initiated and one
    // Processed card still passes.
    val isHaveThePermissionForPartnerType = this.isAllProductsSameStatuses(
        "Initiated",
        "Processed"
    )

    // A gift on the order blocks cancellation whatever the card statuses are.
    return if (this.hasGift())
        false
    else
        isHaveThePermissionForPartnerType
}

fun OrderEntity.productCanBeHidden(): Boolean {
    return when {
        this.isPostcardOrder() -> {
            // A null list returns false from the whole function rather than falling through to the
            // other branches; the result is true only when no card is hidden.
            postcards?.all { !it.isHidden } ?: return false
        }
        this.isGreetingCardOrder() -> {
            greetingCards?.all { !it.isHidden } ?: return false
        }
        else -> {
            false
        }
    }
}

/**
 * As for OrderEntity: every card Initiated or Processed, and no gift on the order.
 */
fun Order2.productsCanBeCanceled(): Boolean {
    if (this.hasGift()) return false
    return when (this) {
        is PostcardOrder -> postcards.all { it.status == "Initiated" || it.status == "Processed" }
        is GreetingCardOrder -> addressedCards.all { it.status == "Initiated" || it.status == "Processed" }
        else -> false
    }
}

/**
 * An order can still be edited within half an hour (1800 s) of being created, the rule the
 * shipment timeline (TimelinePresenter) applies.
 */
fun Order2.canBeEdited(): Boolean = com.jalmevel.android.utils.Timestamp.now() - created < 1800

fun Order2.productCanBeHidden(): Boolean {
    return when (this) {
        is PostcardOrder -> postcards.all { !it.hidden }
        is GreetingCardOrder -> addressedCards.all { !it.isHidden }
        else -> false
    }
}

fun OrderEntity.productIsHidden(): Boolean {
    return when {
        this.isPostcardOrder() -> {
            // This is the opposite test to productCanBeHidden only for non-empty lists, because an
            // empty list makes both functions return true.
            postcards?.all { it.isHidden } ?: return false
        }
        this.isGreetingCardOrder() -> {
            greetingCards?.all { it.isHidden } ?: return false
        }
        else -> {
            false
        }
    }
}

/**
 * Only the first card's postage date is read; 0 means no date when the list is null or empty or
 * the order is neither type.
 */
fun OrderEntity.getScheduledPostageDate(): Long {
    return when {
        this.isPostcardOrder() -> {
            postcards?.firstOrNull()?.postageDate ?: 0
        }
        this.isGreetingCardOrder() -> {
            greetingCards?.firstOrNull()?.postageDate ?: 0
        }
        else -> {
            0
        }
    }
}

/**
 * A null card list gives false here, while an empty one gives true.
 */
fun OrderEntity.isAllProductsSameStatus(status: String): Boolean {
    return when {
        this.isPostcardOrder() -> {
            postcards?.all { it.status == status } ?: return false
        }
        this.isGreetingCardOrder() -> {
            greetingCards?.all { it.status == status } ?: return false
        }
        else -> {
            false
        }
    }
}

/**
 * statuses.contains is an exact, case-sensitive match per card; with no statuses passed, any
 * non-empty list fails and an empty list passes.
 */
fun OrderEntity.isAllProductsSameStatuses(vararg statuses: String): Boolean {
    return when {
        this.isPostcardOrder() -> {
            postcards?.all { statuses.contains(it.status) } ?: return false
        }
        this.isGreetingCardOrder() -> {
            greetingCards?.all { statuses.contains(it.status) } ?: return false
        }
        else -> {
            false
        }
    }
}

// maps the recipient country id to the name of its postal delivery partner
fun Order2.delieveredByPostStringId(address: AddressUi): Int {
    // Ids not listed here get the generic local post string; only the address decides, and the
    // receiver order is not read.
    return when (address.countryId) {
        1 -> R.string.delivery_partner_royal_mail
        37 -> R.string.delivery_partner_usps
        51 -> R.string.delivery_partner_australia_post
        72 -> R.string.delivery_partner_canada_post
        5 -> R.string.delivery_partner_deutche_post
        else -> R.string.delivery_partner_local_post
    }
}

fun Order2.firstCardServerUUid(): String? {
    return when (this) {
        is PostcardOrder -> {
            // This needs at least one postcard, since an empty list throws
            // IndexOutOfBoundsException; the same holds for the firstCard getters below.
            postcards[0].serverUuid
        }
        is GreetingCardOrder -> {
            // For greeting cards the base card's uuid wins, and the first addressed card's server
            // uuid is used only when that uuid is null.
            baseCard.uuid ?: addressedCards[0].serverUuid
        }
        else -> null
    }
}

fun Order2.firstCardCreatedAt(): Long {
    return when (this) {
        is PostcardOrder -> {
            postcards[0].created
        }
        is GreetingCardOrder -> {
            addressedCards[0].created
        }
        else -> 0L
    }
}

fun Order2.firstCardStatus(): String {
    return when (this) {
        is PostcardOrder -> {
            postcards[0].status
        }
        is GreetingCardOrder -> {
            // Same precedence as the uuid: the base card's status first, then the first addressed
            // card's.
            baseCard.status ?: addressedCards[0].status
        }
        else -> "NO_STATUS"
    }
}

fun Order2.firstCardPostageDate(): Long {
    return when (this) {
        is PostcardOrder -> {
            postcards[0].postageDate
        }
        is GreetingCardOrder -> {
            // Here the precedence is reversed: the addressed card's date comes first, and the base
            // card's date only fills a null.
            addressedCards[0].postageDate ?: baseCard.postageDate
        }
        else -> 0L
    }
}

fun Order2.getShipmentMethodTypeUuid(): String? {
    return when (this) {
        is PostcardOrder -> {
            postcards.firstOrNull()?.shipmentMethodUuid
        }
        is GreetingCardOrder -> {
            addressedCards.firstOrNull()?.shipmentMethodUuid
        }
        else -> null
    }
}

fun Order2.hasGift(): Boolean {
    return when (this) {
        is PostcardOrder -> {
            // Only the first card is checked, so a gift variant on a later card is not seen.
            postcards.firstOrNull()?.giftVariant != null
        }
        is GreetingCardOrder -> {
            addressedCards.firstOrNull()?.giftVariant != null
        }
        else -> false
    }
}

fun Order2.isACardOrder(): Boolean {
    return this is PostcardOrder || this is GreetingCardOrder
}

/**
 * Order types other than postcard or greeting card give false, but an empty card list gives true.
 */
fun Order2.isAllProductsSameStatus(status: String): Boolean {
    return when (this) {
        is PostcardOrder -> {
            postcards.all { it.status == status }
        }
        is GreetingCardOrder -> {
            addressedCards.all { it.status == status }
        }
        else -> false
    }
}

fun Order2.isAllProductsDraft(): Boolean =
    isAllProductsSameStatus("Draft")

fun Order2.isAllProductsInitiated(): Boolean =
    isAllProductsSameStatus("Initiated")

fun Order2.isAllProductsProcessing(): Boolean =
    isAllProductsSameStatus("Processed")

fun Order2.isAllProductsScheduled(): Boolean =
    isAllProductsSameStatus("Scheduled")

fun Order2.isAllProductsPosted(): Boolean =
    isAllProductsSameStatus("Posted")

fun Order2.isAllProductsResent(): Boolean =
    isAllProductsSameStatus("Resent")

fun Order2.isAllProductsCancelled(): Boolean =
    isAllProductsSameStatus("Rejected")

/**
 * Rejected and cancelled are one status here, since both read Rejected.
 */
fun Order2.isAllProductsRejected(): Boolean =
    isAllProductsCancelled()

fun OrderEntity.isAllProductsCancelled(): Boolean =
    isAllProductsSameStatus("Rejected")

fun OrderEntity.isAllProductsPosted(): Boolean =
    isAllProductsSameStatus("Posted")

fun OrderEntity.isAllProductsResent(): Boolean =
    isAllProductsSameStatus("Resent")

fun OrderEntity.isAllProductsReturned(): Boolean =
    isAllProductsSameStatus("ReturnToSender")

fun OrderEntity.isAllProductsScheduled(): Boolean =
    isAllProductsSameStatus("Scheduled")

/**
 * True only when every card has the same one of the two statuses; cards split between OnHold and
 * IncorrectAddress fail both checks and give false.
 */
fun OrderEntity.isAllProductsOnHoldOrIncorrectAddress(): Boolean =
    isAllProductsSameStatus("OnHold") ||
            isAllProductsSameStatus("IncorrectAddress")

fun Order2.isAllProductsOnHoldOrIncorrectAddress(): Boolean =
    isAllProductsSameStatus("OnHold") ||
            isAllProductsSameStatus("IncorrectAddress")

fun Order2.isAllProductsReturned(): Boolean =
    isAllProductsSameStatus("ReturnToSender")

fun Order2.orderDelaysInfo(address: AddressUi?): ConfigSO.OrderDelay.Payload? {
    // Takes the first configured delay whose recipient countries include the address's country. A
    // null address is looked up as -1, and a null product or delay list gives null.
    return product?.orderDelaysInfo?.firstOrNull { delay ->
        delay.recipientCountries.contains(address?.countryId ?: -1)
    }
}

fun Order2.productServerUuid(uuid: String = ""): String? {
    when (this) {
        is PostcardOrder -> {
            val cardByUid = postcards.firstOrNull {
                it.uuid == uuid
            }
            // With no card matching the uuid, this falls back to the first card's server uuid,
            // which for greeting cards may be the base card's uuid.
            return cardByUid?.serverUuid ?: firstCardServerUUid()
        }
        is GreetingCardOrder -> {
            val cardByUid = addressedCards.firstOrNull {
                it.uuid == uuid
            }
            return cardByUid?.serverUuid ?: firstCardServerUUid()
        }
        else -> return null
    }
}

fun Order2.productPostageDate(serverUuid: String = "", uuid: String = ""): Long {
    when (this) {
        is PostcardOrder -> {
            val cardByServerUuid =
                postcards.firstOrNull {
                    // A card matches on either id, so the earliest card matching one of them wins,
                    // even if a later card matches the other.
                    it.serverUuid == serverUuid || it.uuid == uuid
                }
            // Without a match this falls back to the first card's postage date rather than to 0.
            return cardByServerUuid?.postageDate ?: firstCardPostageDate()
        }
        is GreetingCardOrder -> {
            val cardByServerUuid =
                addressedCards.firstOrNull {
                    it.serverUuid == serverUuid || it.uuid == uuid
                }
            return if (cardByServerUuid != null) cardByServerUuid.postageDate else firstCardPostageDate()
        }
        else -> return 0L
    }
}

fun Order2.productCreatedAt(
    serverUuid: String = "",
    uuid: String = ""
): Long {
    when (this) {
        is PostcardOrder -> {
            val cardByServerUuid =
                postcards.firstOrNull {
                    it.serverUuid == serverUuid || it.uuid == uuid
                }
            // Without a match this falls back to the first card's created time.
            return cardByServerUuid?.created ?: firstCardCreatedAt()
        }
        is GreetingCardOrder -> {
            val cardByServerUuid =
                addressedCards.firstOrNull {
                    it.serverUuid == serverUuid || it.uuid == uuid
                }
            return cardByServerUuid?.created ?: firstCardCreatedAt()
        }
        else -> return 0L
    }
}

/**
 * @return Pair<Long, Long> posted timestamp and expectedBy timestamp
 */
fun Order2.postedAndExpectedBy(serverUuid: String, context: Context): Pair<Long, Long>? {

    // first we should get the shipment address that match on server uuid
    val shipmentAddress = shipmentAddress(serverUuid) ?: return null
    val productType = productType
    // Looked up once and reused by every estimate below.
    val delaysInfo = orderDelaysInfo(shipmentAddress)
    // the posted and expectedBy timestamp may identified based the created time
    var postedAndExpectedBy = postedAndExpectedBy(
        createdAt = productCreatedAt(serverUuid),
        shipmentAddress = shipmentAddress,
        productType = productType,
        context = context,
        delaysInfo = delaysInfo
    )

    // the posted and expectedBy timestamp may identified based the postageDate time
    if (productPostageDate(serverUuid) > 0L) {
        // A known postage date replaces the created-time estimate, and the modified-time branch is
        // then skipped.
        postedAndExpectedBy = postedAndExpectedBy(
            createdAt = productPostageDate(serverUuid),
            shipmentAddress = shipmentAddress,
            productType = productType,
            context = context,
            delaysInfo = delaysInfo
        )
    } else if (productModifiedAt(serverUuid) > postedAndExpectedBy.second) {
        // the last case, the posted and expectedBy are identified based it's actual status time
        postedAndExpectedBy = postedAndExpectedBy(
            createdAt = productModifiedAt(serverUuid),
            shipmentAddress = shipmentAddress,
            productType = productType,
            context = context,
            delaysInfo = delaysInfo
        )
    }

    // Example: if the created-time estimate expects delivery at 5000 and there is no postage date,
    // a card modified at 6000 is re-estimated from 6000, while one modified at 4000 keeps the
    // first pair.
    return postedAndExpectedBy
}

private fun postedAndExpectedBy(
    createdAt: Long,
    shipmentAddress: AddressUi,
    productType: String,
    context: Context,
    delaysInfo: ConfigSO.OrderDelay.Payload?
): Pair<Long, Long> {
    // A new DeliveryInfoUtil is built on every call, so each estimate in the caller gets its own.
    val deliveryInfoUtil = DeliveryInfoUtil(context)
    val postageDateEstimation = deliveryInfoUtil.postageDateEstimation(
        from = createdAt,
        address = shipmentAddress,
        productHandle = productType,
        ordersDelayInfo = delaysInfo
    )
    // The delivery date is computed from the estimated postage second, not from createdAt, so the
    // two values in the pair move together.
    val deliveryDate = deliveryInfoUtil.deliveryDate(
        productHandle = productType,
        address = shipmentAddress,
        postageInSec = postageDateEstimation,
        ordersDelayInfo = delaysInfo
    )

    // delivery date is converted from milliseconds to seconds
    return Pair<Long, Long>(
        postageDateEstimation,
        deliveryDate.timeInMillis / 1000
    )
}

fun Order2.productModifiedAt(
    serverUuid: String = "",
    uuid: String = ""
): Long {
    when (this) {
        is PostcardOrder -> {
            val cardByServerUuid =
                postcards.firstOrNull {
                    it.serverUuid == serverUuid || it.uuid == uuid
                }
            // Unlike created time and postage date, no match gives 0 rather than the first card's
            // value; 0 never exceeds a positive expected-by time, so the caller then keeps its
            // estimate.
            return cardByServerUuid?.modified ?: 0L
        }
        is GreetingCardOrder -> {
            val cardByServerUuid =
                addressedCards.firstOrNull {
                    it.serverUuid == serverUuid || it.uuid == uuid
                }
            return cardByServerUuid?.modified ?: 0L
        }
        else -> return 0L
    }
}

fun Order2.shipmentAddress(serverUuid: String): AddressUi? {
    return when (this) {
        is PostcardOrder -> {
            postcards.firstOrNull {
                // This matches on server uuid only, and the local uuid plays no part; no match
                // gives null, which makes postedAndExpectedBy return null.
                it.serverUuid == serverUuid
            }?.address
        }
        is GreetingCardOrder -> {
            addressedCards.firstOrNull {
                it.serverUuid == serverUuid
            }?.address
        }
        else -> null
    }
}
