/*
 * Holds the promotions table name, its column names and a CREATE TABLE statement assembled from
 * those same constants, so the SQL text cannot drift from the names used elsewhere.
 */
package com.jalmevel.android.modules.database.entities

object PromotionEntityConstants {
    const val TABLE_NAME = "promotions"
    const val UUID = "uuid"
    const val HANDLE = "handle"
    const val PROMO_CODE = "promotion_code"
    const val TYPE = "type"
    const val START = "start"
    const val END = "end"
    /**
     * The column is named valid_until, without the user_ prefix that the constant name carries.
     */
    const val USER_VALID_UNTIL = "valid_until"
    const val USER_PROMO_UUID = "user_uuid"
    const val USER_PROMO_STATUS = "user_status"
    const val PAYLOAD = "payload"
    /**
     * Only user_status and payload may be NULL, start, end and valid_until are INTEGER, uuid is
     * the primary key, and IF NOT EXISTS makes a rerun on an existing table do nothing.
     */
    const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `" + TABLE_NAME + "` " +
            "(`" + UUID + "` TEXT NOT NULL," +
            "`" + HANDLE + "` TEXT NOT NULL," +
            "`" + PROMO_CODE + "` TEXT NOT NULL," +
            "`" + TYPE + "` TEXT NOT NULL," +
            "`" + START + "` INTEGER NOT NULL," +
            "`" + END + "` INTEGER NOT NULL," +
            "`" + USER_VALID_UNTIL + "` INTEGER NOT NULL," +
            "`" + USER_PROMO_UUID + "` TEXT NOT NULL," +
            "`" + USER_PROMO_STATUS + "` TEXT," +
            "`" + PAYLOAD + "` TEXT, " +
            "PRIMARY KEY(`" + UUID + "`))"
}
