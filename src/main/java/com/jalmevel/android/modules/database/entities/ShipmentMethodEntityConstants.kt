/*
 * Names a shipment methods table and its columns as compile-time constants, so they can appear in
 * annotations and SQL strings; each value is the exact column identifier.
 */
package com.jalmevel.android.modules.database.entities

object ShipmentMethodEntityConstants {
    const val TABLE_NAME = "shipment_methods"
    const val SHIPMENT_METHOD_UUID = "uuid"
    const val SHIPMENT_METHOD_TYPE_UUID = "type_uuid"
    const val SHIPMENT_METHOD_TYPE_HANDLE = "type_handle"
    const val SHIPMENT_METHOD_TYPE_PAYLOAD = "type_payload"
    const val SHIPMENT_METHOD_CREDITS_COST = "credits_cost"
    const val SHIPMENT_METHOD_MONETARY_COST = "monetary_cost"
    const val SHIPMENT_METHOD_MONETARY_TAX_COST = "monetary_tax_cost"
    const val SHIPMENT_METHOD_COUNTRIES = "countries"
    const val SHIPMENT_METHOD_PRODUCT_UUID = "product_uuid"
}
