/*
 * Holds the table and column names for add-on products as compile-time constants, so Room
 * annotations and query strings can share them.
 */
package com.jalmevel.android.modules.database.entities

object AddOnProductEntityConstants {
    const val TABLE_NAME = "add_on_products"
    const val ADD_ON_PRODUCT_ID = "uuid"
    const val ADD_ON_PRODUCT_HANDLE = "handle"
    const val ADD_ON_PRODUCT_MONETARY_COST = "monetary_cost"
    const val ADD_ON_PRODUCT_APPLICABLE_TAX = "applicable_tax"
    const val ADD_ON_PRODUCT_MONETARY_COST_MONTH = "monetary_cost_month"
    const val ADD_ON_PRODUCT_STRIKE_THROUGH_PRICE = "strike_through_price"
    const val ADD_ON_PRODUCT_PRIORITY = "priority"
    /**
     * The entity field bound to this column is named discountPrice.
     */
    const val ADD_ON_PRODUCT_DISCOUNT = "discount_percentage"
    const val ADD_ON_PRODUCT_FREE_CARDS = "free_cards"
    const val ADD_ON_PRODUCT_CONTENT = "content"
}
