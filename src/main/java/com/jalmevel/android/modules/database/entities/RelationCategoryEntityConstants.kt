/*
 * Names the relation_categories table and its columns, matching the ColumnInfo names on
 * RelationCategoryEntity, and builds its CREATE TABLE statement from them.
 */
package com.jalmevel.android.modules.database.entities

object RelationCategoryEntityConstants {
    const val TABLE_NAME: String = "relation_categories"

    const val RELATION_CATEGORY_UUID = "uuid"
    const val RELATION_CATEGORY_HANDLE = "handle"
    const val RELATION_CATEGORY_RELATION_UUIDS = "relation_uuids"
    const val RELATION_CATEGORY_PAYLOAD = "payload"
    const val RELATION_CATEGORY_WEIGHT = "weight"

    /**
     * relation_uuids and payload are the only nullable columns, mirroring the nullable entity
     * properties, while weight is INTEGER NOT NULL and uuid is the primary key.
     */
    const val CREATE_RELATION_CATEGORIES_TABLE = ("CREATE TABLE IF NOT EXISTS `" + TABLE_NAME + "` "
            + "(`" + RELATION_CATEGORY_UUID + "` TEXT NOT NULL,"
            + "`" + RELATION_CATEGORY_HANDLE + "` TEXT NOT NULL,"
            + "`" + RELATION_CATEGORY_RELATION_UUIDS + "` TEXT,"
            + "`" + RELATION_CATEGORY_PAYLOAD + "` TEXT,"
            + "`" + RELATION_CATEGORY_WEIGHT + "` INTEGER NOT NULL, "
            + "PRIMARY KEY(`" + RELATION_CATEGORY_UUID + "`))")
}
