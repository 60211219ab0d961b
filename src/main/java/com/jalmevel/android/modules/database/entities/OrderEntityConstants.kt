/*
 * Table and column names for orders as const values, which Kotlin allows in annotation arguments
 * such as Room's names.
 */
package com.jalmevel.android.modules.database.entities

object OrderEntityConstants {
    const val TABLE_NAME = "orders"

    const val ORDER_UUID = "uuid"
    const val ORDER_SERVER_UUID = "server_uuid"
    const val ORDER_CREATED_AT = "created_at"
    const val ORDER_UPDATED_AT = "updated_at"
    const val ORDER_TYPE = "type"
    const val ORDER_STATUS = "status"
    const val ORDER_PAYLOAD = "payload"
}
