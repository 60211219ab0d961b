/*
 * Names the relations table and its columns and builds the matching CREATE TABLE statement from
 * them.
 */
package com.jalmevel.android.modules.database.entities

object RelationEntityConstants {
    const val TABLE_NAME: String = "relations"

    const val RELATION_UUID = "uuid"
    const val RELATION_HANDLE = "handle"
    const val RELATION_PAYLOAD = "payload"
    const val RELATION_WEIGHT = "weight"

    /**
     * Only payload may be NULL, matching the nullable payload property of RelationEntity.
     */
    const val CREATE_RELATIONS_TABLE = ("CREATE TABLE IF NOT EXISTS `" + TABLE_NAME + "` "
            + "(`" + RELATION_UUID + "` TEXT NOT NULL,"
            + "`" + RELATION_HANDLE + "` TEXT NOT NULL,"
            + "`" + RELATION_PAYLOAD + "` TEXT,"
            + "`" + RELATION_WEIGHT + "` INTEGER NOT NULL, "
            + "PRIMARY KEY(`" + RELATION_UUID + "`))")
}
