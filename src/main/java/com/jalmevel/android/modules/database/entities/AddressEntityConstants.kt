/*
 * Fixes the `addresses` table name and its column names as compile-time constants, which Room
 * annotations and SQL strings can reference directly.
 */
package com.jalmevel.android.modules.database.entities

object AddressEntityConstants {
    const val TABLE_NAME = "addresses"
    /**
     * This key is separate from `server_uuid` below, so a row can carry two distinct identifiers.
     */
    const val ADDRESS_UUID = "uuid"
    const val ADDRESS_NICK_NAME = "nick_name"
    const val ADDRESS_FIRST_NAME = "first_name"
    const val ADDRESS_LAST_NAME = "last_name"
    const val ADDRESS_LINE_1 = "line_1"
    const val ADDRESS_LINE_2 = "line_2"
    const val ADDRESS_LINE_3 = "line_3"
    const val ADDRESS_TOWN = "town"
    const val ADDRESS_POSTCODE = "postcode"
    const val ADDRESS_STATE = "state"
    const val ADDRESS_COUNTRY_ID = "country_id"
    const val ADDRESS_CREATED_AT = "created_at"
    const val ADDRESS_UPDATED_AT = "updated_at"
    const val ADDRESS_RELATIONSHIP_HANDLE = "relationship_handle"
    const val ADDRESS_TYPE = "type"
    const val ADDRESS_IMAGE_URL = "image_url"
    const val ADDRESS_SERVER_UUID = "server_uuid"
    const val ADDRESS_SHIPMENT_UUID = "shipment_uuid"
    const val ADDRESS_IS_DELETED = "is_deleted"
    const val ADDRESS_IS_SYNCED = "is_synced"
    const val ADDRESS_BIRTHDAY = "birthday"
    const val BIRTHDAY_REMINDED_DATE = "birthday_reminded_date"
    /**
     * `AddressEntityConverters` turns a list of `AddressEntity.RecipientEvents` into JSON text and
     * back, and writes an empty string for a null list.
     */
    const val ADDRESS_RECIPIENT_EVENTS = "recipient_events"
}
