package com.jalmevel.android.database.tables;

import androidx.annotation.NonNull;

import com.pushtorefresh.storio3.sqlite.queries.Query;

/**
 * Rectangles stored as left, top, right and bottom floats, grouped by group_uuid, each flagged as
 * landscape or not.
 */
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

  /**
   * groupUUID goes in as a bound argument rather than being concatenated, so its content cannot
   * change the SQL text.
   */
  @NonNull
  public static Query getViewportsByGroupQuery(String groupUUID) {
    return Query.builder()
        .table(TABLE_NAME)
        .where(GROUP_UUID + "= ?")
        .whereArgs(groupUUID)
        .build();
  }
}
