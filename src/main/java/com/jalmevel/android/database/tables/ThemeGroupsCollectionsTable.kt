/*
 * Holds the table and column names for theme group collections and builds the SQL strings and
 * StorIO queries that create, drop, look up and prune that table. Callers run the create and drop
 * strings against the database themselves and run the returned Query or DeleteQuery objects
 * through StorIO.
 */
package com.jalmevel.android.database.tables

import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.jalmevel.android.utils.DbUtils

object ThemeGroupsCollectionsTable {

  val TABLE_NAME = "theme_groups_collections"

  val UUID = "uuid"
  val HANDLE = "handle"
  val TITLE = "title"
  val DESCRIPTION = "description"
  val IMAGE = "image"
  val THEME_GROUPS_IDS = "theme_groups_ids"
  val BASE_URL = "base_url"
  val SUPPORTED_COUNTRIES = "supported_countries"

  val createTableQuery: String
    get() = "CREATE TABLE " + TABLE_NAME + " (" +
        UUID + " TEXT PRIMARY KEY," +
        HANDLE + " TEXT, " +
        TITLE + " TEXT, " +
        DESCRIPTION + " TEXT, " +
        IMAGE + " TEXT, " +
        THEME_GROUPS_IDS + " TEXT, " +
        SUPPORTED_COUNTRIES + " TEXT, " +
        BASE_URL + " TEXT " +
        ")"

  val dropTableQuery: String
    get() = "DROP TABLE IF EXISTS $TABLE_NAME"

  /**
   * Matches on handle rather than on the uuid primary key, so nothing in the schema stops several
   * rows from matching.
   */
  fun getGetCollection(collectionHandle: String): Query {
    return Query.builder().table(TABLE_NAME).where("$HANDLE = ?").whereArgs(collectionHandle).build()
  }

  /**
   * Deletes every collection whose uuid is not in the given list. DbUtils joins the ids into the
   * SQL text itself rather than passing them as whereArgs.
   */
  fun getDeleteAllCollectionsExceptQuery(excludedCollections: List<String>): DeleteQuery {
    val whereQuery = UUID + " NOT IN (" + DbUtils.quotedCommaSeparatedStringFromCollection(excludedCollections) + ")"
    return DeleteQuery.builder().table(TABLE_NAME).where(whereQuery).build()
  }
}
