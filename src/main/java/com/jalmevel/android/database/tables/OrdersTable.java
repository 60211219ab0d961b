/*
 * Describes the orders table and builds its schema statements, plus StorIO queries that read
 * orders with a server uuid, purge empty drafts and set an order's flow id. The draft queries
 * treat a row whose server_uuid is the empty string as a draft.
 */
package com.jalmevel.android.database.tables;

import android.database.DatabaseUtils;

import androidx.annotation.NonNull;

import com.pushtorefresh.storio3.sqlite.queries.Query;
import com.pushtorefresh.storio3.sqlite.queries.RawQuery;

public class OrdersTable {

  public static final String TABLE_NAME = "orders";

  public static final String UUID = "uuid";
  public static final String SERVER_UUID = "server_uuid";
  public static final String CREATION = "creation";
  public static final String UPDATED = "last_update";
  public static final String STATUS = "status";
  public static final String PRODUCT_TYPE = "product_type";
  public static final String FLOW_ID = "flow_id";
  public static final String TRANSACTION_ID = "transaction_id";

  @NonNull
  public static String getCreateTableQuery() {
    // uuid is the primary key, so a second insert with the same uuid is rejected by SQLite.
    return "CREATE TABLE " + TABLE_NAME + " ("
        + UUID + " TEXT PRIMARY KEY, "
        + SERVER_UUID + " TEXT, "
        + CREATION + " INTEGER, "
        + UPDATED + " INTEGER, "
        + STATUS + " TEXT, "
        + TRANSACTION_ID + " TEXT, "
        + PRODUCT_TYPE + " TEXT, "
        + FLOW_ID + " TEXT "
        + ");";
  }

  @NonNull
  public static String getAddFlowIdColumn() {
    return "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + FLOW_ID + " TEXT" + ";";
  }

  @NonNull
  public static String getClearTableQuery() {
    return "DELETE FROM " + TABLE_NAME + ";";
  }

  @NonNull
  public static String getDropTableQuery() {
    return "DROP TABLE IF EXISTS " + TABLE_NAME;
  }

  public static Query getNonDraftsQuery() {
    // Rows with a NULL server_uuid are left out too, because NULL != '' is not true in SQL.
    return Query.builder().table(TABLE_NAME).where("server_uuid != '' ").build();
  }

  public static RawQuery getDeleteEmptyDraftsQuery() {
    // Deletes orders whose server_uuid is '' and that no image row with a non-empty uri points to.
    // For example, a draft whose only image has uri '' is removed, while a draft with any image
    // holding a uri is kept.
    String q = "DELETE FROM " + TABLE_NAME + " WHERE NOT EXISTS( SELECT " + ImageTable.ORDER_UUID
        + ", " + ImageTable.URI + " FROM " + ImageTable.TABLE_NAME + "  WHERE  " +
        ImageTable.TABLE_NAME + "." + ImageTable.ORDER_UUID + " = " + TABLE_NAME + "." + UUID +
        " AND + " + ImageTable.TABLE_NAME + "." + ImageTable.URI + " != '' ) AND "
        + TABLE_NAME + "." + SERVER_UUID + " == '' ;";

    // affectsTables lets StorIO notify observers of the orders table after the delete runs.
    return RawQuery.builder().query(q).affectsTables(TABLE_NAME).build();
  }

  @NonNull
  public static RawQuery getUpdateFlowIdQuery(String uuid, String flowId) {
    // sqlEscapeString quotes each value and doubles any single quote inside it; a null uuid
    // becomes the literal text null through String.valueOf.
    String query = "UPDATE " + TABLE_NAME + " SET " + FLOW_ID + "="
          + DatabaseUtils.sqlEscapeString(flowId) + "  WHERE " + UUID + "= "
          + DatabaseUtils.sqlEscapeString(String.valueOf(uuid)) + " ;";

    return RawQuery.builder()
        .query(query)
        .affectsTables(TABLE_NAME)
        .build();
  }
}
