/*
 * Defines the product_options table, keyed by uuid. Each row holds credit and money costs and the
 * option's handle and uuid. Builds a clear statement and lookups by handle or by uuid.
 */
package com.jalmevel.android.database.tables;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.queries.Query;

public class ProductOptionsTable {

    public static final String TABLE_NAME = "product_options";
    public static final String UUID = "uuid";
    public static final String HANDLE = "handle";
    public static final String CREDITS = "credit_cost";
    public static final String MONEY = "money_cost";
    public static final String OPTION_HANDLE = "option_handle";
    public static final String OPTION_UUID = "option_uuid";

    @NonNull
    public static String getCreateTableQuery() {
        return "CREATE TABLE " + TABLE_NAME +
                " (" + UUID + " TEXT PRIMARY KEY, " + HANDLE + " TEXT, " + CREDITS + " INTEGER, " + MONEY + " INTEGER, " + OPTION_HANDLE + " INTEGER, " + OPTION_UUID + " INTEGER " + ")";
    }

    /**
     * DELETE without WHERE empties the table but keeps its schema, unlike a drop.
     */
    @NonNull
    public static String getClearTableQuery() {
        return "DELETE FROM " + TABLE_NAME + ";";
    }

    /**
     * handle is not a key, so several rows may match; the value is bound, not concatenated.
     */
    @NonNull
    public static Query getProductOptionByHandle(String handle) {
        return Query.builder()
                .table(TABLE_NAME)
                .where(HANDLE + "= ?")
                .whereArgs(handle)
                .build();
    }

    /**
     * uuid is the primary key, so at most one row matches.
     */
    @NonNull
    public static Query getProductOptionByUuid(String uuid) {
        return Query.builder()
                .table(TABLE_NAME)
                .where(UUID + "= ?")
                .whereArgs(uuid)
                .build();
    }
}
