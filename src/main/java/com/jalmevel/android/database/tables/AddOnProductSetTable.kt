/*
 * Holds the SQLite table name, column names and create/drop statements for add-on product sets,
 * one row per set keyed by a text uuid.
 */
package com.jalmevel.android.database.tables

object AddOnProductSetTable {

    const val TABLE_NAME = "add_on_products_sets"

    const val ADD_ON_PRODUCT_SET_ID = "uuid"
    const val ADD_ON_PRODUCT_SET_HANDLE = "handle"
    const val ADD_ON_PRODUCT_SET_FREE_CARDS = "free_cards"
    /**
     * Stored as a single TEXT column, so the several product ids a set refers to must be encoded
     * into one string by whoever writes the row.
     */
    const val ADD_ON_PRODUCT_SET_IDS = "add_on_product_ids"
    const val ADD_ON_PRODUCT_SET_CONTENT = "content"
    const val ADD_ON_PRODUCT_SET_PRIORITY = "priority"

    /**
     * Column order here is the order the table is created with; the double space before INTEGER
     * does not matter to SQLite.
     */
    val createTableQuery: String
        get() = "CREATE TABLE $TABLE_NAME ($ADD_ON_PRODUCT_SET_ID TEXT PRIMARY KEY, " +
                "$ADD_ON_PRODUCT_SET_HANDLE TEXT, " +
                "$ADD_ON_PRODUCT_SET_FREE_CARDS  INTEGER, " +
                "$ADD_ON_PRODUCT_SET_IDS TEXT, " +
                "$ADD_ON_PRODUCT_SET_CONTENT TEXT, " +
                "$ADD_ON_PRODUCT_SET_PRIORITY INTEGER )" + ";"

    val dropTableQuery: String
        get() = "DROP TABLE IF EXISTS $TABLE_NAME"

}
