/*
 * Holds the photo filters table's name and column names, and builds the SQL and StorIO queries
 * that create, drop, read and empty it.
 */
package com.jalmevel.android.database.tables

import com.pushtorefresh.storio3.sqlite.queries.Query
import com.pushtorefresh.storio3.sqlite.queries.RawQuery

object PhotoFiltersTable {
    val TABLE_NAME = "photo_filters"
    val FILTER_UUID = "filter_uuid"
    val HANDLE = "handle"
    // public name, suitable for presenting to the user
    val DISPLAY_NAME = "displayName"
    // used to sort all filters in a correct order
    val SORT_ORDER = "sortOrder"
    val THUMBNAIL_URL = "thumbnailUrl"

    /**
     * Reads every filter in ascending sortOrder, SQLite's default direction.
     */
    fun getAllPhotoFiltersQuery() = Query.builder()
        .table(TABLE_NAME)
        .orderBy(SORT_ORDER)
        .build()

    /**
     * Rows are keyed by handle, so two filters with the same handle conflict; if not exists lets
     * this run again without error once the table exists.
     */
    fun getCreateTableQuery() = """
            create table if not exists $TABLE_NAME (
            $FILTER_UUID varchar ,
            $HANDLE varchar not null ,
            $DISPLAY_NAME varchar,
            $SORT_ORDER integer ,
            $THUMBNAIL_URL varchar ,
            primary key ( $HANDLE ) );
            """.trimIndent()

    fun getDropTableQuery() = """
            drop table if exists $TABLE_NAME
            """.trimIndent()

    /**
     * With no where clause, every row is removed but the table stays.
     */
    fun getDeleteAllPhotoFiltersQuery() = RawQuery.builder()
        .query("delete from $TABLE_NAME ;")
        .build()
}
