/*
 * Holds the products table name and its column names as compile-time constants, so entity
 * annotations and queries can share one spelling of each name.
 */
package com.jalmevel.android.modules.database.entities

object ProductEntityConstants {


    const val TABLE_NAME = "products"

    const val PRODUCT_UUID = "uuid"

    const val PRODUCT_HANDLE = "handle"

    const val PRODUCT_CREDIT_COST = "credit_cost"

    const val PRODUCT_COST_DATA = "cost_data"

    const val PRODUCT_GROUP_HANDLE = "group_handle"

    const val PRODUCT_GROUP_UUID = "group_uuid"

    const val PRODUCT_INFO_URL = "info_url"

    /**
     * This is the same text as ProductOptionEntityConstants.TABLE_NAME, but here it names a column
     * of the products table.
     */
    const val PRODUCT_OPTIONS = "product_options"

    const val PRODUCT_SHIPMENT_METHODS = "shipment_methods"

    const val SPECIAL_PLACES_GROUPS = "special_places_groups"

    const val PRODUCT_PROMOTIONS = "product_promotions"

    const val PRODUCT_STAMP_GROUPS = "stamp_groups"

    const val PRODUCT_STICKER_GROUPS = "sticker_groups"

    const val PRODUCT_ILLUSTRATION_GROUPS = "illustration_groups"

    const val PRODUCT_TEMPLATE_GROUPS = "template_groups"

    const val PRODUCT_DISPLAY_INFO = "display_info"

    const val PRODUCT_DELAYS_PAYLOAD = "delays_payload"

}
