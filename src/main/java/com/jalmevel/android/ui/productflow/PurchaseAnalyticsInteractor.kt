/*
 * Builds purchase analytics events and sends them through the sendEvent and sendEvents methods
 * inherited from AnalyticsInteractor. Most actions map straight to predefined event groups.
 * purchaseDone adds in-house and AppsFlyer events depending on credits, first purchase and gifts.
 * The three sendAmplitude methods share one path: item maps from amplitudeEventItem are turned
 * into JSON and wrapped by amplitudeProductItem into one Amplitude purchase event. A Branch
 * PURCHASE event then follows through sendBranchPurchaseEvent, which drops totals that are not
 * above zero. No state is kept between calls, and each method sends its events at once.
 */
package com.jalmevel.android.ui.productflow

import org.json.JSONObject
import androidx.compose.runtime.internal.StabilityInferred
import com.jalmevel.android.R
import com.jalmevel.android.core.toJson
import com.jalmevel.android.core.utils.PriceUtils
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.Payment.AmplitudePurchaseEvent
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.Payment.PSD2
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.Payment.PurchaseEvent
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.CreditPackBought
import com.jalmevel.android.modules.analytics.base.AnalyticsEvent
import com.jalmevel.android.modules.analytics.base.AnalyticsInteractor
import com.jalmevel.android.modules.analytics.base.AnalyticsProvider
import com.jalmevel.android.modules.analytics.base.AnalyticsSender
import com.jalmevel.android.modules.analytics.base.BranchAnalyticsEvent
import com.jalmevel.android.modules.analytics.base.SimpleAnalyticsEvent
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.modules.network.data.responses.checkout.ApiEstimate
import com.jalmevel.android.modules.network.data.responses.membership.ApiUserMembership
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.utils.kotlin.getStringResource
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import java.math.BigDecimal
import javax.inject.Inject

/**
 * Builds one Amplitude item map with fixed keys. A null item_category2 or item_category3 falls
 * back to itemCategory, so a four-argument call repeats the category three times. item_category4
 * defaults to "full" and quantity to "1", but an explicit null for item_category4 stays null.
 * Example: ("5 Credit Pack", id, "5 Credit Pack", "Credit Pack") gives item_category,
 * item_category2 and item_category3 all as "Credit Pack".
 */
fun amplitudeEventItem(
    itemName: String,
    itemId: String,
    itemVariant: String,
    itemCategory: String,
    itemCategory2: String? = null,
    itemCategory3: String? = null,
    itemCategory4: String? = "full",
    quantity: String = "1",
): Map<String, String?> {
    return mapOf(
        "item_name" to itemName,
        "item_id" to itemId,
        "item_variant" to itemVariant,
        "item_category" to itemCategory,
        "item_category2" to (itemCategory2 ?: itemCategory),
        "item_category3" to (itemCategory3 ?: itemCategory),
        "item_category4" to itemCategory4,
        "quantity" to quantity
    )
}

/**
 * Builds the top-level Amplitude purchase payload around a list of item JSON objects. Callers in
 * this file pass all thirteen arguments by position, so the order here must match them. After
 * currency come utmMedium, utmSource and utmCampaign, and transactionId is last. Reordering
 * parameters would silently move values between keys.
 */
private fun amplitudeProductItem(
    productName: String,
    productVariant: String,
    productCategory: String,
    items: List<JSONObject>,
    giftAttached: String? = "empty",
    tax: String,
    value: String,
    coupon: String? = "",
    currency: String,
    utmMedium: String? = "",
    utmSource: String? = "",
    utmCampaign: String? = "",
    transactionId: String
): Map<String, Any?> {
    return mapOf(
        "product_name" to productName,
        "product_variant" to productVariant,
        "product_category" to productCategory,
        "items" to items, //a nested array of JSON blobs that describe products
        "gift_attached" to giftAttached,
        "tax" to tax,
        "value" to value,
        "coupon" to coupon,
        "currency" to currency,
        "utm_medium" to utmMedium,
        "utm_source" to utmSource,
        "utm_campaign" to utmCampaign,
        "transaction_id" to transactionId
    )
}

/**
 * Holds no fields of its own: the injected AnalyticsSender is only handed to the base class, and
 * every method ends in an inherited sendEvent or sendEvents call.
 */
@StabilityInferred(parameters = 1)
class PurchaseAnalyticsInteractor @Inject constructor(
    analyticsSender: AnalyticsSender
) : AnalyticsInteractor(analyticsSender) {

    /**
     * Collects the events for one completed purchase and sends them in a single sendEvents call.
     * Credit events need credits > 0, and the other first-purchase events need isFirstPurchase
     * together with credits > 0 or hasGift. Example: isFirstPurchase = true, credits = 10, hasGift
     * = false sends the CreditPurchase, FirstPurchase and FirstCreditsPurchase events.
     * isFirstPurchase = false with credits = 0 sends an empty list.
     */
    @Suppress("LongParameterList")
    fun purchaseDone(
        isFirstPurchase: Boolean,
        cost: BigDecimal = BigDecimal.ZERO,
        creditsOnlyCost: BigDecimal = BigDecimal.ZERO,
        giftsOnlyCost: BigDecimal = BigDecimal.ZERO,
        credits: Int = 0,
        currency: String,
        hasGift: Boolean
    ) {
        val events = mutableListOf<AnalyticsEvent>()

        // Reports creditsOnlyCost rather than cost, so gift and other amounts stay out of credit
        // revenue.
        val creditPackPayload = mapOf(
            "monetaryAmount" to creditsOnlyCost,
            "credits" to credits,
            "currency" to currency
        )
        // Same values under AppsFlyer keys; also reused by the FirstCreditsPurchase event below.
        val creditPackAppsFlyerPayload = mapOf(
            "af_revenue" to creditsOnlyCost,
            "af_quantity" to credits,
            "af_currency" to currency
        )
        if (credits > 0) {
            events.addAll(
                PurchaseEvent.CreditPurchase.getEvents(
                    payloadInHouseMap = creditPackPayload,
                    payloadAppsflyerMap = creditPackAppsFlyerPayload
                )
            )
        }
        if (isFirstPurchase) {
            // First-purchase revenue is the whole cost, while af_quantity still counts only
            // credits.
            events.addAll(
                PurchaseEvent.FirstPurchase.getEvents(
                    payloadAppsflyerMap = mapOf(
                        "af_revenue" to cost,
                        "af_quantity" to credits,
                        "af_currency" to currency
                    )
                )
            )
        }
        if (isFirstPurchase && credits > 0) {
            events.addAll(
                PurchaseEvent.FirstCreditsPurchase.getEvents(
                    payloadAppsflyerMap = creditPackAppsFlyerPayload
                )
            )
        }
        if (isFirstPurchase && hasGift) {
            // Gift revenue uses giftsOnlyCost, while af_quantity carries the credit count, not a
            // gift count.
            events.addAll(
                PurchaseEvent.FirstPurchaseAlsoHasGift.getEvents(
                    payloadAppsflyerMap = mapOf(
                        "af_revenue" to giftsOnlyCost,
                        "af_quantity" to credits,
                        "af_currency" to currency
                    )
                )
            )
        }

        sendEvents(events)
    }

    /**
     * Purchase done of a product payment: the total paid counts as the purchase cost; credits
     * spent on it are no credits bought, so no credit-purchase event is sent for them.
     */
    @Suppress("UNUSED_PARAMETER")
    fun purchaseDoneLegacy(firstPurchase: Boolean, total: BigDecimal, creditsUsed: Int, currency: String) =
        purchaseDone(isFirstPurchase = firstPurchase, cost = total, currency = currency, hasGift = false)

    /**
     * Sends one Branch PURCHASE event unless revenue plus tax is zero or below, with null amounts
     * counting as zero. compareTo ignores scale, so 0.00 plus 0 equals ZERO and nothing is sent.
     * Revenue and tax are sent as separate doubles, and the total is used only for the check.
     * Example: revenue 4.99 and tax 0.50 give total 5.49, sent as revenue 4.99 and tax 0.5.
     */
    private fun sendBranchPurchaseEvent(
        description: String? = null,
        customData: Map<String, String> = emptyMap(),
        revenue: BigDecimal? = null,
        tax: BigDecimal? = null
    ) {
        val monetaryPrice = revenue ?: BigDecimal.ZERO
        val taxAmount = tax ?: BigDecimal.ZERO
        val totalAmount = monetaryPrice.plus(taxAmount)
        if (totalAmount.compareTo(BigDecimal.ZERO) <= 0) return

        sendEvent(
            BranchAnalyticsEvent(
                standardEvent = BRANCH_STANDARD_EVENT.PURCHASE,
                eventDescription = description,
                customData = customData,
                revenue = monetaryPrice.toDouble(),
                tax = taxAmount.toDouble()
            )
        )
    }

    /**
     * The same pack count is used for both the in-house and the Amplitude payloads.
     */
    fun creditPackBought(pack: Int) =
        sendEvents(CreditPackBought.getEvents(payloadInHouseValue = pack, payloadAmplitudeValue = pack))

    /**
     * Sends two provider-specific events for one credit spend, with handle as the content type in
     * both. In the Facebook event, credits feed both _valueToSum and fb_num_items. The AppsFlyer
     * event carries credits as af_quantity.
     */
    fun creditsSpend(handle: String, credits: Int) {
        val eventList = mutableListOf<AnalyticsEvent>()

        eventList += SimpleAnalyticsEvent(
            "fb_mobile_spent_credits",
            mapOf(
                "fb_content_type" to handle,
                "_valueToSum" to credits,
                "fb_num_items" to credits
            ),
            listOf(AnalyticsProvider.ANALYTICS_FACEBOOK)
        )
        eventList += SimpleAnalyticsEvent(
            "af_spent_credits",
            mapOf(
                "af_content_type" to handle,
                "af_quantity" to credits
            ),
            listOf(AnalyticsProvider.ANALYTICS_APPSFLYER)
        )

        sendEvents(eventList)
    }

    fun psdEditNameField() = sendEvents(PSD2.EditNameField.getEvents())

    fun purchaseCreditSale() = sendEvents(PurchaseEvent.CreditSalePurchase.getEvents())

    /**
     * Reports a credit pack purchase taken from params.creditViewModel, first to Amplitude and
     * then to Branch. The pack name serves as both product name and variant. If creditViewModel is
     * null, the Branch event is skipped because revenue and tax both fall back to zero.
     */
    fun sendAmplitudeCreditEvent(params: DeterminePaymentParams) {
        // String interpolation turns a missing credit count into text, e.g. "null Credit Pack".
        val eventName =
            "${params.creditViewModel?.numberOfCredits} Credit Pack"
        val skuId = params.creditViewModel?.id.orEmpty()
        val amplitudeItem = amplitudeEventItem(
            eventName,
            skuId,
            eventName,
            "Credit Pack"
        )

        // toJson yields the JSONObject form that amplitudeProductItem takes as items.
        val items = listOf(amplitudeItem.toJson())
        val paymentType: String? = null

        // toString keeps the amounts as they stand; a null view model gives the text "null" rather
        // than an empty string, unlike orEmpty for the id and currency.
        val taxAmount = params.creditViewModel?.tax.toString()
        val totalAmount = params.creditViewModel?.totalPrice.toString()
        val currency = params.creditViewModel?.currencyCode.orEmpty()
        val transactionId = params.transactionId
        val jsonEvent = amplitudeProductItem(
            eventName,
            eventName,
            "Credit Pack",
            items,
            null,
            taxAmount,
            totalAmount,
            null,
            currency,
            null,
            paymentType,
            null,
            transactionId.orEmpty()
        )

        sendEvent(
            SimpleAnalyticsEvent(
                eventName = AmplitudePurchaseEvent.EVENT_AMPLITUDE,
                eventParams = jsonEvent,
                providers = listOf(AnalyticsProvider.ANALYTICS_AMPLITUDE)
            )
        )

        // The Branch description is a string resource filled with the credit count, which is
        // "null" text when the view model is missing.
        val branchEventName =
            getStringResource(
                R.string.str_credit_pack_purchase_branch_desc,
                params.creditViewModel?.numberOfCredits.toString()
            )
        val customData = mapOf(
            "tn_context" to "creditPack"
        )

        sendBranchPurchaseEvent(
            description = branchEventName,
            customData = customData,
            revenue = params.creditViewModel?.totalPrice,
            tax = params.creditViewModel?.tax
        )
    }

    /**
     * Reports a membership purchase. planHandle names the product and the variant, and the plan id
     * becomes the item id. The last payment supplies the amounts, the subscription id becomes the
     * transaction id, and the promo code is sent as coupon. A null userMembership gives an empty
     * id, currency and transaction id.
     */
    fun sendAmplitudeMembershipEvent(
        planHandle: String,
        stripePromoCode: String?,
        userMembership: ApiUserMembership?
    ) {
        // Converted once, so the Amplitude strings and the Branch event report the same tax and
        // total.
        val taxAmount = PriceUtils.convertToMonetaryPrice(userMembership?.lastPayment?.taxAmount)
        val totalAmount = PriceUtils.convertToMonetaryPrice(userMembership?.lastPayment?.amount)

        val skuId = userMembership?.planId.orEmpty()
        val amplitudeItem = amplitudeEventItem(
            planHandle,
            skuId,
            planHandle,
            "Membership"
        )

        val items = listOf(amplitudeItem.toJson())
        val paymentType: String? = null

        val taxString = taxAmount.toString()
        val totalString = totalAmount.toString()
        val currency = userMembership?.currency.orEmpty()
        val transactionId = userMembership?.subscriptionId.orEmpty()
        val jsonEvent = amplitudeProductItem(
            planHandle,
            planHandle,
            "Membership",
            items,
            null,
            taxString,
            totalString,
            stripePromoCode,
            currency,
            null,
            paymentType,
            null,
            transactionId
        )

        sendEvent(
            SimpleAnalyticsEvent(
                eventName = AmplitudePurchaseEvent.EVENT_AMPLITUDE,
                eventParams = jsonEvent,
                providers = listOf(AnalyticsProvider.ANALYTICS_AMPLITUDE)
            )
        )

        // The Branch description is a string resource filled with the plan handle.
        val branchEventName =
            getStringResource(R.string.str_membership_purchase_branch_desc, planHandle)
        val customData = mapOf(
            "tn_context" to "membership"
        )
        sendBranchPurchaseEvent(
            description = branchEventName,
            customData = customData,
            revenue = totalAmount,
            tax = taxAmount
        )
    }

    /**
     * Reports a card order as one Amplitude event. The card item comes first, followed by a credit
     * bundle item and a gift item when present. The order's full monetary cost and tax are then
     * mirrored to Branch. For an order that is neither postcard nor greeting card, the product
     * type is empty and the product name becomes the group name plus a trailing space.
     */
    fun sendAmplitudePurchaseEvent(
        entity: OrderEntity,
        estimate: ApiEstimate
    ) {
        // The first initiating content tag names the group; with no payload or no tags it is
        // "CYO".
        val gtmGroupName =
            entity.payload?.initiatingContentTags?.firstOrNull()
                ?: "CYO"
        val gtmProductType =
            when {
                entity.isPostcardOrder() -> {
                    "Postcard"
                }

                entity.isGreetingCardOrder() -> {
                    "Greeting Card"
                }

                else -> {
                    ""
                }
            }
        // Example: group "CYO" with a postcard order gives "CYO Postcard".
        val productType = gtmGroupName + " " + gtmProductType
        // Raw bundle prices are summed before one conversion; with no bundles the total stays 0.
        var bundlePrice = 0
        estimate.bundles?.forEach { bundle ->
            bundlePrice += bundle.bundlePrice
        }
        val bundleTotal = PriceUtils.convertToMonetaryPrice(bundlePrice)

        // Gift costs are summed per shipment, with a null monetaryCost counting as 0, and then
        // over all shipments before one conversion.
        var giftPrice = 0
        estimate.shipments.forEach { shipment ->
            var shipmentPrice = 0
            shipment.orderedGifts?.forEach { gift ->
                shipmentPrice += (gift.monetaryCost ?: 0)
            }
            giftPrice += shipmentPrice
        }
        val giftTotal = PriceUtils.convertToMonetaryPrice(giftPrice)

        // Monetary part of the order without credit bundles and gifts
        val totalCost = PriceUtils.convertToMonetaryPrice(estimate.orderOptions?.totalMonetaryCost)
            .subtract(bundleTotal)
            .subtract(giftTotal)
        // A leftover monetary part that is not above zero is reported as "credit", while any
        // fraction above zero counts as paid. Otherwise the order is "full" when the required credits equal the
        // total credit cost (including when both are null), else "partial".
        val paymentType =
            if (totalCost.compareTo(BigDecimal.ZERO) <= 0) {
                "credit"
            } else if (estimate.orderOptions?.creditsRequired == estimate.orderOptions?.totalCreditCost) {
                "full"
            } else {
                "partial"
            }

        val skuId = entity.payload?.selectedThemeId.orEmpty()
        // Arguments are positional. The variant is the product type alone, the group name goes to
        // item_category2, and paymentType lands in item_category4. The number of order addresses
        // becomes the quantity.
        val amplitudeItem = amplitudeEventItem(
            productType,
            skuId,
            gtmProductType,
            "Card",
            gtmGroupName,
            "Card",
            paymentType,
            entity.orderAddress.size.toString()
        )

        val cyoItem = amplitudeItem.toJson()

        // Only the first bundle is listed as an item, while the price subtracted above covers
        // every bundle.
        val bundleItem = estimate.bundles?.firstOrNull()?.let { credit ->
            val bundleName = "${credit.offeredCredits} Credit Pack"
            val bundleSkuId = credit.bundleId
            val creditAmplitudeItem =
                amplitudeEventItem(
                    bundleName,
                    bundleSkuId,
                    bundleName,
                    "Credit Pack",
                    "Credit Pack",
                    "Credit Pack"
                )
            creditAmplitudeItem.toJson()
        }

        // The SKU of the first product of the first gift, prefixed with "SKU_", becomes
        // gift_attached; without one it is "empty".
        val giftSkuId = entity.getGifts().firstOrNull()?.products?.firstOrNull()?.sku?.let { skuId ->
            "SKU_$skuId"
        } ?: "empty"
        // Uses the same first gift product. A null title or subtitle appears as "null" in the
        // variant text through interpolation, while the item name uses orEmpty.
        val giftItem = entity.getGifts().firstOrNull()?.products?.firstOrNull()?.let { gift ->
            val giftName = gift.title.orEmpty()
            val giftVariantId = gift.variantId.orEmpty()
            val giftTitle = "${gift.title} - ${gift.subtitle}"
            val giftAmplitudeItem =
                amplitudeEventItem(
                    giftName,
                    giftVariantId,
                    giftTitle,
                    "Gift",
                    "Gift",
                    "Gift"
                )
            giftAmplitudeItem.toJson()
        }

        // Tax and total are the full order values, not the bundle- and gift-free totalCost used
        // for paymentType.
        val taxAmount =
            PriceUtils.convertToMonetaryPrice(estimate.orderOptions?.totalMonetaryTax)
        val totalAmount =
            PriceUtils.convertToMonetaryPrice(estimate.orderOptions?.totalMonetaryCost)

        // listOfNotNull drops the bundle and gift items when absent, keeping the card item first.
        val items = listOfNotNull(cyoItem, bundleItem, giftItem)
        val taxString = taxAmount.toString()
        val totalString = totalAmount.toString()
        val currency = estimate.account?.currencyCode.orEmpty()
        val orderId = estimate.orderId.orEmpty()
        // No coupon or UTM values are sent for orders, and the order id serves as transaction id.
        val jsonEvent = amplitudeProductItem(
            productType,
            gtmProductType,
            "Card",
            items,
            giftSkuId,
            taxString,
            totalString,
            null,
            currency,
            null,
            null,
            null,
            orderId
        )

        sendEvent(
            SimpleAnalyticsEvent(
                eventName = AmplitudePurchaseEvent.EVENT_AMPLITUDE,
                eventParams = jsonEvent,
                providers = listOf(AnalyticsProvider.ANALYTICS_AMPLITUDE)
            )
        )

        val branchEventName =
            getStringResource(R.string.str_order_purchase_branch_desc, gtmGroupName, gtmProductType)
        val customData = mapOf(
            "tn_context" to "checkout"
        )
        // When both the order's total monetary cost and its tax convert to zero,
        // sendBranchPurchaseEvent sends nothing.
        sendBranchPurchaseEvent(
            description = branchEventName,
            customData = customData,
            revenue = totalAmount,
            tax = taxAmount
        )
    }

    fun viewPsdChallenge() = sendEvents(PSD2.ViewPsdChallenge.getEvents())

    fun purchaseFamilyPlan() = sendEvents(PurchaseEvent.FamilyPlanPurchase.getEvents())

    fun purchaseGiftCreditCardPack() = sendEvents(PurchaseEvent.GiftCreditPackPurchase.getEvents())

    fun purchaseGiftMembership() = sendEvents(PurchaseEvent.GiftMembershipPurchase.getEvents())

    fun purchaseSpeedyDelivery() = sendEvents(PurchaseEvent.SpeedyDeliveryPurchase.getEvents())
}
