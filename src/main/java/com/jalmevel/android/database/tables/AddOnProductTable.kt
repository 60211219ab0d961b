/*
 * Holds the SQLite schema for single add-on products: the table name, the column names used in
 * queries and mappings, and the create/drop statements. Each price-related value is stored as
 * INTEGER except the discount percentage, which is FLOAT.
 */
package com.jalmevel.android.database.tables

object AddOnProductTable {

    const val TABLE_NAME = "add_on_products"

    const val ADD_ON_PRODUCT_ID = "uuid"
    const val ADD_ON_PRODUCT_HANDLE = "handle"
    const val ADD_ON_PRODUCT_MONETARY_COST = "monetary_cost"
    const val ADD_ON_PRODUCT_APPLICABLE_TAX = "applicable_tax"
    const val ADD_ON_PRODUCT_MONETARY_COST_MONTH = "monetary_cost_month"
    const val ADD_ON_PRODUCT_STRIKE_THROUGH_PRICE = "strike_through_price"
    /**
     * The constant name drops "percentage", but the column itself is named discount_percentage, so
     * raw SQL must use the column string.
     */
    const val ADD_ON_PRODUCT_DISCOUNT = "discount_percentage"
    const val ADD_ON_PRODUCT_FREE_CARDS = "free_cards"
    const val ADD_ON_PRODUCT_PRIORITY = "priority"
    const val ADD_ON_PRODUCT_CONTENT = "content"

    /**
     * Every column but the uuid primary key is nullable, so a row can be inserted with only its
     * uuid set.
     */
    val createTableQuery: String
        get() = "CREATE TABLE $TABLE_NAME ($ADD_ON_PRODUCT_ID TEXT PRIMARY KEY, " +
                "$ADD_ON_PRODUCT_HANDLE TEXT, " +
                "$ADD_ON_PRODUCT_MONETARY_COST  INTEGER, " +
                "$ADD_ON_PRODUCT_APPLICABLE_TAX  INTEGER, " +
                "$ADD_ON_PRODUCT_MONETARY_COST_MONTH INTEGER, " +
                "$ADD_ON_PRODUCT_STRIKE_THROUGH_PRICE INTEGER, " +
                "$ADD_ON_PRODUCT_DISCOUNT FLOAT, " +
                "$ADD_ON_PRODUCT_FREE_CARDS INTEGER, " +
                "$ADD_ON_PRODUCT_PRIORITY INTEGER, " +
                "$ADD_ON_PRODUCT_CONTENT TEXT )" + ";"

    /**
     * IF EXISTS lets this run before the table was ever created without raising an error.
     */
    val dropTableQuery: String
        get() = "DROP TABLE IF EXISTS $TABLE_NAME"
}
