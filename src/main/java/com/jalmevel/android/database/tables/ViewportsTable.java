/*
 * Defines the viewports table, in which each row holds one viewport's group, orientation and left,
 * top, right and bottom bounds. It builds StorIO queries that read rows by group or by uuid and
 * rewrite a row from a ViewportSpec.
 */
package com.jalmevel.android.database.tables;

import androidx.annotation.NonNull;

import com.jalmevel.android.objecttypes.templates.ViewportSpec;
import com.pushtorefresh.storio3.sqlite.queries.Query;
import com.pushtorefresh.storio3.sqlite.queries.RawQuery;

public class ViewportsTable {

  public static final String TABLE_NAME = "viewports";

  public static final String ID = "_id";
  public static final String UUID = "uuid";
  public static final String GROUP_UUID = "group_uuid";
  public static final String IS_LANDSCAPE = "is_landscape";
  public static final String LEFT = "left";
  public static final String TOP = "top";
  public static final String RIGHT = "right";
  public static final String BOTTOM = "bottom";

  @NonNull
  public static String getCreateTableQuery() {
    // uuid has no UNIQUE constraint; only the autoincrementing _id tells rows apart.
    return "CREATE TABLE " + TABLE_NAME + " ("
        + ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
        + UUID + " TEXT, "
        + GROUP_UUID + " TEXT, "
        + IS_LANDSCAPE + " BOOLEAN, "
        + LEFT + " FLOAT, "
        + TOP + " FLOAT, "
        + RIGHT + " FLOAT, "
        + BOTTOM + " FLOAT "
        + ")";
  }

  @NonNull
  public static String getDropTableQuery() {
    return "DROP TABLE IF EXISTS " + TABLE_NAME;
  }

  @NonNull
  public static Query getViewportsByGroupQuery(String groupUUID) {
    // groupUUID is bound as an argument, so its text is never spliced into the SQL string.
    return Query.builder()
        .table(TABLE_NAME)
        .where(GROUP_UUID + "= ?")
        .whereArgs(groupUUID)
        .build();
  }

  /** The row of the viewport's uuid (the older ViewportDb counts it before updating or inserting). */
  @NonNull
  public static Query getViewportByUuidQuery(ViewportSpec viewport) {
    return Query.builder()
        .table(TABLE_NAME)
        .where(UUID + "= ?")
        .whereArgs(viewport.getUuid())
        .build();
  }

  /** Rewrites the stored row of the viewport's uuid with its group, orientation and bounds. */
  @NonNull
  public static RawQuery getUpdateQuery(ViewportSpec viewport) {
    // Arguments bind to the placeholders in order, with uuid last for the WHERE; isLandscape is
    // stored as 1 or 0, and every row that shares the uuid is rewritten.
    return RawQuery.builder()
        .query("UPDATE " + TABLE_NAME + " SET " + GROUP_UUID + "=?, " + IS_LANDSCAPE + "=?, " + LEFT + "=?, "
            + TOP + "=?, " + RIGHT + "=?, " + BOTTOM + "=? WHERE " + UUID + "=?")
        .args(viewport.getGroupUuid(), viewport.isLandscape() ? 1 : 0, viewport.getLeft(), viewport.getTop(),
            viewport.getRight(), viewport.getBottom(), viewport.getUuid())
        .affectsTables(TABLE_NAME)
        .build();
  }
}
