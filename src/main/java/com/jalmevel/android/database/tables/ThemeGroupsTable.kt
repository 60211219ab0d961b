/*
 * Names the theme_groups table and its columns and builds the StorIO queries that read groups by
 * id, title or collection, mark thumbnails as downloaded and delete a collection's groups. Both
 * flag columns default to 0, so new rows appear in themeGroupsWhichNeedDownloadingQuery. Once
 * getSetThumbDownloadedTrueQuery sets is_thumb_downloaded to 1, those rows leave that query and
 * appear in themeGroups instead.
 */
package com.jalmevel.android.database.tables

import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.pushtorefresh.storio3.sqlite.queries.RawQuery
import com.jalmevel.android.utils.DbUtils

object ThemeGroupsTable {

  const val TABLE_NAME = "theme_groups"

  const val GROUP_ID = "uuid"
  const val COLLECTION_HANDLE = "collection_handle"
  const val TITLE = "title"
  const val THEME_IDS = "theme_ids"
  const val BASE_URL = "base_url"
  const val IMAGE_URL = "img_url"
  const val THUMBNAIL_URL = "thumbnail_url"
  const val IS_THUMB_DOWNLOADED = "is_thumb_downloaded"
  const val IS_TAB_IMAGE_DOWNLOADED = "is_tab_image_downloaded"

  fun getGetThemeGroups(groupUuids: List<String>): Query {
    // ORDER BY is appended inside the where string, so results come back in rowid (insertion)
    // order, not in the order of groupUuids.
    return Query.builder().table(TABLE_NAME).where(GROUP_ID + " IN (" + DbUtils.quotedCommaSeparatedStringFromCollection(groupUuids) + " ) ORDER BY rowid ASC;").build()
  }

  /**
   * The SQL spells out the table and column names rather than using the constants. affectsTables
   * lets StorIO notify observers of theme_groups after the update runs.
   */
  fun getSetThumbDownloadedTrueQuery(uuids: List<String>): RawQuery {
    val query = "UPDATE theme_groups SET is_thumb_downloaded=1 WHERE uuid IN (" + DbUtils.quotedCommaSeparatedStringFromList(uuids) + ");"

    return RawQuery.builder()
        .query(query)
        .affectsTables(TABLE_NAME)
        .build()
  }

  fun getGetThemeGroup(groupId: String): Query {
    return Query.builder().table(TABLE_NAME).where("$GROUP_ID = ?").whereArgs(groupId).build()
  }

  fun getGetThemeGroupByTitle(title: String): Query {
    return Query.builder().table(TABLE_NAME).where("$TITLE = ?").whereArgs(title).build()
  }

  /**
   * Deletes exactly the groups whose collection_handle equals the argument and keeps the groups of
   * every other collection.
   */
  fun getDeleteAllGroupsExceptQuery(collectionHandle: String): DeleteQuery {
    val whereQuery = "$COLLECTION_HANDLE = ?"
    return DeleteQuery.builder().table(TABLE_NAME).where(whereQuery).whereArgs(collectionHandle).build()
  }

  fun getGetThemeGroupByCollection(collection: String): Query {
    return Query.builder().table(TABLE_NAME).where("$COLLECTION_HANDLE = ?").whereArgs(collection).build()
  }


  val createTableQuery: String
    get() = "CREATE TABLE $TABLE_NAME ($GROUP_ID TEXT PRIMARY KEY, $COLLECTION_HANDLE TEXT, $TITLE TEXT, $THEME_IDS TEXT, $BASE_URL TEXT, $IMAGE_URL TEXT, $THUMBNAIL_URL TEXT, $IS_THUMB_DOWNLOADED BOOLEAN DEFAULT 0, $IS_TAB_IMAGE_DOWNLOADED BOOLEAN DEFAULT 0 )"

  val dropTableQuery: String
    get() = "DROP TABLE IF EXISTS $TABLE_NAME"

  val themeGroups: Query
    get() = Query.builder().table(TABLE_NAME).where("$IS_THUMB_DOWNLOADED=1").build()

  val allArThemeGroups: Query
    get() {
      return Query.builder()
          .table(TABLE_NAME)
          .where("$COLLECTION_HANDLE = 'ArCardsCollection'")
          .build()
    }

  val themeGroupsWhichNeedDownloadingQuery: Query
    get() = Query.builder()
        .table(TABLE_NAME)
        .where("$IS_THUMB_DOWNLOADED=0")
        .build()
}
