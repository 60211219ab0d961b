/*
 * Names the product_options table and its columns as compile-time constants. Several column names,
 * such as "uuid", "handle" and "credit_cost", repeat those in ProductEntityConstants, each within
 * its own table.
 */
package com.jalmevel.android.modules.database.entities

object ProductOptionEntityConstants {

    const val TABLE_NAME = "product_options"

    const val PRODUCT_OPTION_UUID = "uuid"

    const val PRODUCT_OPTION_ACTIVE = "active"

    const val PRODUCT_OPTION_CREDIT_COST = "credit_cost"

    const val PRODUCT_OPTION_MONEY_COST = "money_cost"

    const val PRODUCT_OPTION_HANDLE = "handle"

    const val PRODUCT_OPTION_PAYLOAD = "payload"

    const val PRODUCT_OPTION_OPTION_HANDLE = "option_handle"

    const val PRODUCT_OPTION_OPTION_UUID = "option_uuid"

}
