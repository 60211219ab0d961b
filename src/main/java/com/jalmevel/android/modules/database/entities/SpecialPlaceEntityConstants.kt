/*
 * Table and column names for special places, plus a CREATE statement built from them; only payload
 * is nullable, matching the entity's one nullable field, and uuid is the primary key.
 */
package com.jalmevel.android.modules.database.entities

object SpecialPlaceEntityConstants {
    const val TABLE_NAME = "special_places"
    const val SPECIAL_PLACE_UUID = "uuid"
    const val SPECIAL_PLACE_HANDLE = "handle"
    const val SPECIAL_PLACE_PAYLOAD = "payload"
    const val SPECIAL_PLACE_NAME = "name"
    const val CREATE_SPECIAL_PLACES_TABLE = "CREATE TABLE IF NOT EXISTS `$TABLE_NAME` (" +
            "`$SPECIAL_PLACE_UUID` TEXT NOT NULL," +
            "`$SPECIAL_PLACE_HANDLE` TEXT NOT NULL," +
            "`$SPECIAL_PLACE_PAYLOAD` TEXT," +
            "`$SPECIAL_PLACE_NAME` TEXT NOT NULL, " +
            "PRIMARY KEY(`$SPECIAL_PLACE_UUID`))"
}
