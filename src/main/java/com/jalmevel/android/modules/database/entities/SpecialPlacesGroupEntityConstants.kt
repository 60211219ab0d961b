/*
 * Holds the table name, the column names and the CREATE TABLE statement for special places groups.
 * The statement is built from these same constants, so renaming a constant changes the SQL with
 * it.
 */
package com.jalmevel.android.modules.database.entities

object SpecialPlacesGroupEntityConstants {

    const val TABLE_NAME = "special_places_groups"

    const val SPECIAL_PLACE_GROUP_UUID = "uuid"
    const val SPECIAL_PLACE_GROUP_HANDLE = "handle"
    /**
     * This column is plain TEXT, so all of a group's item uuids must fit into one string.
     */
    const val SPECIAL_PLACE_ITEMS_UUIDS = "special_place_uuids"
    const val SPECIAL_PLACE_GROUP_NAME = "name"

    /**
     * IF NOT EXISTS makes a second run harmless. Only the item uuids column may be NULL, and uuid
     * as primary key stops two groups sharing one.
     */
    const val CREATE_SPECIAL_PLACES_GROUPS_TABLE = "CREATE TABLE IF NOT EXISTS " +
            "`$TABLE_NAME`" +
            " (" +
            "`$SPECIAL_PLACE_GROUP_UUID` TEXT NOT NULL" +
            ",`$SPECIAL_PLACE_GROUP_HANDLE` TEXT NOT NULL" +
            ",`$SPECIAL_PLACE_ITEMS_UUIDS` TEXT" +
            ",`$SPECIAL_PLACE_GROUP_NAME` TEXT NOT NULL" +
            ", PRIMARY KEY(`$SPECIAL_PLACE_GROUP_UUID`)" +
            ")"
}
