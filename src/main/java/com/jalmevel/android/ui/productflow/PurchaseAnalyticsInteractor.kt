package com.jalmevel.android.ui.productflow

import org.json.JSONObject

/**
 * A null itemCategory2 or itemCategory3 falls back to itemCategory, while itemCategory4 keeps an
 * explicit null. For example, amplitudeEventItem("A", "1", "v", "cards") gives category2 and
 * category3 "cards", category4 "full" and quantity "1".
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
 * Every value is a string except items. Unset coupon and utm fields become empty strings, and
 * gift_attached becomes "empty".
 */
private fun amplitudeProductItem(
    productName: String,
    productVariant: String,
    productCategory: String,
    items: List<JSONObject>,
    giftAttached: String = "empty",
    tax: String,
    value: String,
    coupon: String = "",
    currency: String,
    utmMedium: String = "",
    utmSource: String = "",
    utmCampaign: String = "",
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
