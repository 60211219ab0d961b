/*
 * Names the themes table and its columns and builds the StorIO queries that list, fetch, prune and
 * flag themes. themesWhichNeedDownloadingQuery returns only themes with predownload_assets=1 and
 * is_thumb_downloaded=0. Once either getSetThemeImageDownloadedTrueQuery overload sets the flag,
 * those rows drop out of that query. Both update queries also declare theme_groups as affected, so
 * StorIO observers of either table are notified.
 */
package com.jalmevel.android.database.tables

import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.pushtorefresh.storio3.sqlite.queries.RawQuery
import com.jalmevel.android.utils.DbUtils

object ThemesTable {

  const val TABLE_NAME = "themes"

  const val ID = "uuid"
  const val COLLECTION_HANDLE = "collection_handle"
  const val PRODUCT_HANDLE = "product_handle"
  const val THUMBNAIL_URL = "thumbnail_url"
  const val TEMPLATE_HANDLE = "template"
  const val ILLUSTRATIONS = "illustrations"
  const val IS_LANDSCAPE = "is_landscape"
  const val SUPPORTED_TEMPLATE_GROUPS = "supported_template_groups"
  const val SUPPORTED_ILLUSTRATION_GROUPS = "supported_illustration_groups"
  const val AR_DISPLAY_OPTIONS = "ar_display_options"
  const val PREDOWNLOAD_ASSETS = "predownload_assets"
  const val IS_PREMIUM = "is_premium"
  const val ORIENTATION_LOCKED = "is_orientation_locked"
  const val PHOTO_SELECTION_LOCKED = "is_photo_select_locked"
  /**
   * The Kotlin name differs from the column it maps to, is_thumb_downloaded, which is the same
   * column name used in ThemeGroupsTable.
   */
  const val IS_IMAGE_DOWNLOADED = "is_thumb_downloaded"

  fun getGetAllThemesFromCollectionQuery(collectionHandle: String): Query {
    return Query
        .builder()
        .table(TABLE_NAME)
        .where("$COLLECTION_HANDLE = ?")
        .whereArgs(collectionHandle)
        .build()
  }

  /**
   * Unlike getDeleteAllThemesQuery, this ignores collections and removes every theme whose uuid is
   * outside the given list. DbUtils joins the ids into the SQL text rather than binding them.
   */
  fun getDeleteAllThemesExceptQuery(themes: List<String>): DeleteQuery {
    val whereQuery = ID + " NOT IN (" + DbUtils.quotedCommaSeparatedStringFromCollection(themes) + ")"
    return DeleteQuery.builder().table(TABLE_NAME).where(whereQuery).build()
  }

  fun getDeleteAllThemesQuery(collectionHandle: String): DeleteQuery {
    val whereQuery = "$COLLECTION_HANDLE = ?"
    return DeleteQuery.builder().table(TABLE_NAME).where(whereQuery).whereArgs(collectionHandle).build()
  }

  /**
   * Every BOOLEAN column has DEFAULT 0, so a row inserted without these values reads as 0. Such a
   * row counts as not downloaded and not premium.
   */
  val createTableQuery: String
    get() = "CREATE TABLE $TABLE_NAME ($ID TEXT PRIMARY KEY, " +
        "$COLLECTION_HANDLE TEXT, " +
        "$PRODUCT_HANDLE TEXT, " +
        "$THUMBNAIL_URL TEXT, " +
        "$TEMPLATE_HANDLE TEXT, " +
        "$ILLUSTRATIONS TEXT, " +
        "$IS_LANDSCAPE BOOLEAN DEFAULT 0, " +
        "$SUPPORTED_ILLUSTRATION_GROUPS TEXT," +
        "$SUPPORTED_TEMPLATE_GROUPS TEXT," +
        "$AR_DISPLAY_OPTIONS TEXT," +
        "$PREDOWNLOAD_ASSETS BOOLEAN DEFAULT 0," +
        "$ORIENTATION_LOCKED BOOLEAN DEFAULT 0," +
        "$IS_PREMIUM BOOLEAN DEFAULT 0," +
        "$PHOTO_SELECTION_LOCKED BOOLEAN DEFAULT 0," +
        "$IS_IMAGE_DOWNLOADED BOOLEAN DEFAULT 0 )"

  val getAllThemesQuery: Query
    get() = Query
        .builder()
        .table(TABLE_NAME)
        .build()

  val dropTableQuery: String
    get() = "DROP TABLE IF EXISTS $TABLE_NAME"

  val themesWhichNeedDownloadingQuery: Query
    get() = Query.builder().table(TABLE_NAME).where("$PREDOWNLOAD_ASSETS=1 AND $IS_IMAGE_DOWNLOADED=0").build()

  fun getGetTheme(id: String): Query {
    return Query.builder().table(TABLE_NAME).where("$ID=?").whereArgs(id).build()
  }

  fun getGetThemes(uuids: List<String>): Query {
    val quotedIds = DbUtils.quotedCommaSeparatedStringFromList(uuids)
    // ORDER BY rowid inside the where string returns themes in insertion order, not in the order
    // of uuids.
    return Query.builder().table(TABLE_NAME).where("$ID IN ( $quotedIds) ORDER BY rowid ASC ;").build()
  }

  /**
   * This single-id overload binds the uuid as an argument, while the list overload below writes
   * the ids into the SQL text.
   */
  fun getSetThemeImageDownloadedTrueQuery(uuid: String): RawQuery {
    return RawQuery.builder().query("UPDATE $TABLE_NAME SET $IS_IMAGE_DOWNLOADED=1 WHERE uuid = ?;").args(uuid).affectsTables(TABLE_NAME, ThemeGroupsTable.TABLE_NAME).build()
  }

  fun getSetThemeImageDownloadedTrueQuery(uuids: List<String>): RawQuery {
    val query = "UPDATE $TABLE_NAME SET $IS_IMAGE_DOWNLOADED=1 WHERE uuid IN (" + DbUtils.quotedCommaSeparatedStringFromList(uuids) + ");"
    return RawQuery.builder().query(query).affectsTables(TABLE_NAME, ThemeGroupsTable.TABLE_NAME).build()
  }
}
