/*
 * Builds the history-list row model from a stored order entity. map fills each field of
 * HistoryProductOrderUiData by calling one private helper per field, and those helpers read the
 * order's status, product states, cards and addresses. Display text comes from Android string and
 * plural resources through the held Context, so it follows the device locale. Most helpers are
 * `when` chains where the first matching branch wins, which is why the Draft status is tested
 * before any product-state check. The Context is the only state kept between calls.
 */
package com.jalmevel.android.repositories.mapper

import android.content.Context
import com.jalmevel.android.R
import com.jalmevel.android.modules.database.entities.GreetingCardEntity
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.modules.database.entities.ProductImagePayload
import com.jalmevel.android.objecttypes.Consumable
import com.jalmevel.android.objecttypes.products.getScheduledPostageDate
import com.jalmevel.android.objecttypes.products.isAllProductsCancelled
import com.jalmevel.android.objecttypes.products.isAllProductsOnHoldOrIncorrectAddress
import com.jalmevel.android.objecttypes.products.isAllProductsPosted
import com.jalmevel.android.objecttypes.products.isAllProductsResent
import com.jalmevel.android.objecttypes.products.isAllProductsReturned
import com.jalmevel.android.objecttypes.products.isAllProductsScheduled
import com.jalmevel.android.objecttypes.products.productCanBeHidden
import com.jalmevel.android.objecttypes.products.productsCanBeCanceled
import com.jalmevel.android.ui.history.history_tab.HistoryProductOrderUiData
import com.jalmevel.android.utils.DateFormatter
import com.jalmevel.android.utils.PostageDateValidator
import com.jalmevel.android.utils.Timestamp
import com.jalmevel.android.utils.isNotTranslated
import com.jalmevel.android.utils.translate
import java.util.Locale

class OrderHistoryDbToUiMapper(private val context: Context) : DataMapper<OrderEntity, HistoryProductOrderUiData> {

    /**
     * Ids and timestamps are copied straight across, while a null serverUuid or theme id becomes
     * an empty string.
     */
    override fun map(obj: OrderEntity): HistoryProductOrderUiData {
        return HistoryProductOrderUiData(
            orderUuid = obj.uuid,
            serverUuid = obj.serverUuid.orEmpty(),
            orderType = getHistoryOrderType(obj.type),
            status = getHistoryOrderStatus(obj),
            selectedThemeId = obj.payload?.selectedThemeId.orEmpty(),
            imagePath = getHistoryOrderImagePath(obj),
            isLandscape = getHistoryOrderOrientation(obj),
            titleText = getHistoryOrderTitle(obj),
            recipientText = getHistoryOrderRecipient(obj),
            descriptionText = getHistoryOrderDescription(obj),
            addresses = obj.orderAddressUuids,
            orderProductUuids = obj.orderProductUuids,
            orderProductServerUuids = obj.orderProductServerUuids,
            consumableType = getConsumableType(obj),
            swipeAction = getSwipeAction(obj),
            createdAt = obj.createdAt,
            updatedAt = obj.updatedAt
        )
    }

    /**
     * Branch order decides the message: a draft reads as draft, an order whose products are all
     * cancelled gets an empty description, then the posted, scheduled, resent, returned and
     * on-hold states are tried, and anything else shows the creation date.
     */
    private fun getHistoryOrderDescription(order: OrderEntity): String {
        return when {
            order.status == "Draft" -> context.resources.getString(R.string.order_history_status_draft)
            order.isAllProductsCancelled() -> ""
            // The posted case requires a positive createdAt, but the date it shows is updatedAt.
            order.isAllProductsPosted() && order.createdAt > 0 -> context.resources.getString(R.string.order_history_status_posted, getDateString(order.updatedAt))
            order.isAllProductsScheduled() -> {
                // A scheduled date of zero or below counts as no date, so the undated scheduled
                // message is used.
                if (order.getScheduledPostageDate() > 0) {
                    context.resources.getString(R.string.order_history_status_scheduled_to, getDateString(order.getScheduledPostageDate()))
                } else {
                    context.resources.getString(R.string.order_history_status_scheduled)
                }
            }
            order.isAllProductsResent() -> context.resources.getString(R.string.order_history_status_ordered_with_date, getDateString(order.createdAt))
            order.isAllProductsReturned() -> context.resources.getString(R.string.order_history_status_returned_long_copy)
            order.isAllProductsOnHoldOrIncorrectAddress() -> context.resources.getString(R.string.order_history_status_on_hold)
            else -> context.resources.getString(R.string.order_history_status_ordered_with_date, getDateString(order.createdAt))
        }
    }

    private fun getHistoryOrderRecipient(order: OrderEntity): String {
        return when {
            // A greeting-card order whose first card has a pack option gets the pack description,
            // however many addresses it has.
            order.isGreetingCardOrder() && order.greetingCards?.isNotEmpty() == true && order.greetingCards!![0].gcPackOption != null ->
                context.resources.getString(R.string.gc_card_pack_order_history_description)

            // Example: three addresses give the first recipient's name plus the plural text for 2,
            // whose placeholder String.format then fills with 2.
            order.addresses.size > 1 -> {
                val firstName = order.getFirstAddressName()
                val others = context.resources.getQuantityString(
                    R.plurals.number_of_other_recipients,
                    order.addresses.size - 1
                )
                val description = String.format(others, order.addresses.size - 1)
                context.resources.getString(R.string.draft_to_many, firstName, description)
            }

            order.addresses.size == 1 -> {
                val firstName = order.getFirstAddressName()
                context.resources.getString(R.string.draft_to_one, firstName)
            }

            else -> context.resources.getString(R.string.draft_to_zero)
        }
    }

    private fun getHistoryOrderTitle(order: OrderEntity): String {
        // The product's title key is translated, then upper-cased with the device locale; pack
        // orders replace it with a title carrying the pack's card count.
        var product = order.product?.displayInfo?.productTitle?.translate()?.uppercase(Locale.getDefault())

        // This is the same pack test as in the recipient text. The first card's pack card count
        // fills the title string and replaces the translated product title.
        if (order.isGreetingCardOrder() && order.greetingCards?.isNotEmpty() == true && order.greetingCards!![0].gcPackOption != null) {
            order.run { product = context.resources.getString(R.string.gc_card_pack_order_history_title, greetingCards!![0].gcPackOption?.payload?.cardCount) }
        }
        // Drafts get no gift postfix even when a gift is attached.
        val giftPostfix = if (order.hasGift() && order.status != "Draft") {
            context.resources.getString(R.string.order_history_product_title_gift_postfix)
        } else {
            ""
        }
        // An absent, blank or untranslated title falls back to a generic postcard or greeting-card
        // title, and other order types get an empty title.
        return (if (product.isNullOrBlank() || product!!.isNotTranslated()) {
            when {
                order.isPostcardOrder() -> context.resources.getString(R.string.order_history_product_title_postcard)
                order.isGreetingCardOrder() -> context.resources.getString(R.string.order_history_product_title_greetingcard)
                else -> ""
            }
        } else {
            product
        }) + " $giftPostfix"
    }

    /**
     * Only the first card's front image is used. Other order types, or orders without cards, give
     * an empty path.
     */
    private fun getHistoryOrderImagePath(order: OrderEntity): String {
        return when {
            order.isPostcardOrder() -> order.postcards?.map { getCorrectPath(it.frontImagePayload) }?.firstOrNull() ?: ""
            order.isGreetingCardOrder() -> order.greetingCards?.map { getCorrectPath(it.frontImagePayload) }?.firstOrNull() ?: ""
            else -> ""
        }
    }

    /**
     * Local paths win over remote URLs, and within each, a thumbnail wins over the full image. A
     * null payload or all-empty fields give an empty string.
     */
    private fun getCorrectPath(images: ProductImagePayload?): String {
        return when {
            !images?.thumbnailImagePath.isNullOrEmpty() -> images?.thumbnailImagePath!!
            !images?.fullImagePath.isNullOrEmpty() -> images?.fullImagePath!!

            // fall back to the remote image URLs
            !images?.thumbnailImageUrl.isNullOrEmpty() -> images?.thumbnailImageUrl!!
            !images?.fullImageUrl.isNullOrEmpty() -> images?.fullImageUrl!!

            else -> ""
        }
    }

    /**
     * Only the codes PC and GC are recognised, so null or any other code maps to a photo-frame
     * order.
     */
    private fun getHistoryOrderType(type: String?): HistoryProductOrderUiData.OrderType {
        return when (type) {
            "PC" -> HistoryProductOrderUiData.OrderType.PostcardOrder
            "GC" -> HistoryProductOrderUiData.OrderType.GreetingCardOrder
            else -> HistoryProductOrderUiData.OrderType.PhotoFrameOrder
        }
    }

    /**
     * Only drafts and fully cancelled orders get their own status, and every other order counts as
     * completed.
     */
    private fun getHistoryOrderStatus(order: OrderEntity): HistoryProductOrderUiData.HistoryStatus {
        return when {
            order.status == "Draft" -> HistoryProductOrderUiData.HistoryStatus.Draft
            order.isAllProductsCancelled() -> HistoryProductOrderUiData.HistoryStatus.Cancelled
            else -> HistoryProductOrderUiData.HistoryStatus.Completed
        }
    }

    /**
     * Orientation follows the first card, and missing cards give false.
     */
    private fun getHistoryOrderOrientation(order: OrderEntity): Boolean {
        return when {
            order.isPostcardOrder() -> order.postcards?.firstOrNull()?.isLandscape ?: false
            order.isGreetingCardOrder() -> order.greetingCards?.firstOrNull()?.isLandscape ?: false
            else -> false
        }
    }

    /**
     * Orders that are neither postcards nor greeting cards are reported as postcards.
     */
    private fun getConsumableType(order: OrderEntity): Consumable {
        return when {
            order.isPostcardOrder() -> Consumable.Postcard
            order.isGreetingCardOrder() -> Consumable.GreetingCard
            else -> Consumable.Postcard
        }
    }

    /**
     * Branches are tried in order, so a draft is offered deletion even if it could also be
     * cancelled. The scheduled branch only offers cancellation when the order has no gift.
     */
    private fun getSwipeAction(order: OrderEntity): HistoryProductOrderUiData.OrderSwipeAction {
        // orders updated less than 1800 timestamp units ago may still be cancelled
        val enoughTimeFromUpdate = (Timestamp.now() - order.updatedAt) < 1800L
        return when {
            order.status == "Draft" -> HistoryProductOrderUiData.OrderSwipeAction.DeleteDraft
            order.productsCanBeCanceled() && enoughTimeFromUpdate -> HistoryProductOrderUiData.OrderSwipeAction.CancelOrder
            order.isAllProductsScheduled() && PostageDateValidator.enoughTimeToCancel(order.getScheduledPostageDate()) && !order.hasGift() -> HistoryProductOrderUiData.OrderSwipeAction.CancelOrder
            order.productCanBeHidden() -> HistoryProductOrderUiData.OrderSwipeAction.HideOrder
            else -> HistoryProductOrderUiData.OrderSwipeAction.HideOrder
        }
    }

    /**
     * Keeps the cards whose address type is home and reads the first one's quantity. A quantity of
     * 1 uses the singular text, and any other value fills the plural text with that quantity.
     */
    private fun getSendToSelfString(list: List<GreetingCardEntity>): String {
        val validHomeAddresses = list.filter { it.address?.type == "home" }
        return if (validHomeAddresses[0].quantity == 1) {
            val recipientPlural = context.resources.getString(R.string.sts_history_quantity_one)
            String.format(recipientPlural)
        } else {
            val recipientPlural = context.resources.getString(R.string.sts_history_quantity_many)
            String.format(recipientPlural, validHomeAddresses[0].quantity)
        }
    }

    /**
     * Both callers only reach this after checking that addresses is non-empty. A home first
     * address on a greeting-card order shows the send-to-self quantity text instead of a name, and
     * a missing first name gives an empty string.
     */
    private fun OrderEntity.getFirstAddressName(): String {
        val first = addresses[0]
        return if ("home" == first.type && isGreetingCardOrder()) {
            getSendToSelfString(greetingCards ?: emptyList())
        } else {
            first.firstName ?: ""
        }
    }

    /**
     * Every date in the descriptions goes through here, with a new DateFormatter built for each
     * timestamp.
     */
    private fun getDateString(timestamp: Long): String {
        val dateFormatter = DateFormatter(timestamp)
        return dateFormatter.getCurrentDate()
    }
}
