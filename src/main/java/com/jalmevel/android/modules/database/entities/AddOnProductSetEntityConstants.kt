/*
 * Names the add-on product set table and its columns as `const val` strings, so Room annotations
 * can use them directly.
 */
package com.jalmevel.android.modules.database.entities

object AddOnProductSetEntityConstants {
    const val TABLE_NAME = "add_on_products_sets"
    const val ADD_ON_PRODUCT_SET_UUID = "uuid"
    const val ADD_ON_PRODUCT_SET_HANDLE = "handle"
    const val ADD_ON_PRODUCT_SET_IDS = "add_on_product_ids"
    const val ADD_ON_PRODUCT_SET_PRIORITY = "priority"
    const val ADD_ON_PRODUCT_SET_FREE_CARDS = "free_cards"
    const val ADD_ON_PRODUCT_SET_CONTENT = "content"
}
