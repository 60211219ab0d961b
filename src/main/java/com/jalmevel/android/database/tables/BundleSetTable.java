/*
 * Supplies the SQL that creates and drops the bundleSet table, which has a single integer type
 * column and no key, so duplicate type values can coexist.
 */
package com.jalmevel.android.database.tables;

import androidx.annotation.NonNull;

public class BundleSetTable {
    public static final String TABLE_BUNDLE_SET = "bundleSet";
    public static final String TABLE_BUNDLE_SET_TYPE = "type";

    @NonNull
    public static String getCreateTableQuery() {
        return "CREATE TABLE " + TABLE_BUNDLE_SET + " ("
                + TABLE_BUNDLE_SET_TYPE + " INTEGER"
                + ");";
    }

    @NonNull
    public static String getDropTableQuery() {
        return "DROP TABLE IF EXISTS " + TABLE_BUNDLE_SET;
    }
}
