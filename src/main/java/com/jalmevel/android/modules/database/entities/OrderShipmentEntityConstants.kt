/*
 * Names the table and columns for order shipment history and holds the SQL that creates the table.
 */
package com.jalmevel.android.modules.database.entities

object OrderShipmentEntityConstants {
    const val TABLE_NAME = "orders_shipment_history"

    const val ORDER_UUID = "uuid"
    const val ORDER_SHIPMENT_UUID = "server_uuid"
    const val ORDER_STATUS = "status_history"
    const val ORDER_CREATED_AT = "created_at"

    /**
     * The primary key is the server_uuid column rather than uuid, only status_history may be NULL,
     * and created_at is stored as INTEGER.
     */
    const val CREATE_ORDERS_SHIPMENTS_TABLE = "CREATE TABLE IF NOT EXISTS `$TABLE_NAME` (`$ORDER_UUID` TEXT NOT NULL,`$ORDER_SHIPMENT_UUID` TEXT NOT NULL,`$ORDER_STATUS` TEXT,`$ORDER_CREATED_AT` INTEGER NOT NULL, PRIMARY KEY(`$ORDER_SHIPMENT_UUID`))"
}
