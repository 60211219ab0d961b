/*
 * Holds the image filter table and column names, plus a CREATE TABLE statement built from them.
 */
package com.jalmevel.android.modules.database.entities

object ImageFilterEntityConstants {
    const val TABLE_NAME = "image_filters"

    const val IMAGE_FILTER_UUID = "uuid"
    const val IMAGE_FILTER_HANDLE = "handle"
    const val IMAGE_FILTER_NAME = "name"
    /**
     * The order property is stored in column sort_order, since ORDER is an SQL keyword.
     */
    const val IMAGE_FILTER_ORDER = "sort_order"
    const val IMAGE_FILTER_THUMB_URL = "thumb_url"

    /**
     * Column types, NOT NULL and the uuid primary key must stay in step with ImageFilterEntity.
     */
    const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `$TABLE_NAME` (" +
            "`$IMAGE_FILTER_UUID` TEXT NOT NULL," +
            "`$IMAGE_FILTER_HANDLE` TEXT NOT NULL," +
            "`$IMAGE_FILTER_NAME` TEXT NOT NULL," +
            "`$IMAGE_FILTER_ORDER` INTEGER NOT NULL," +
            "`$IMAGE_FILTER_THUMB_URL` TEXT NOT NULL, " +
            "PRIMARY KEY(`$IMAGE_FILTER_UUID`))"
}
