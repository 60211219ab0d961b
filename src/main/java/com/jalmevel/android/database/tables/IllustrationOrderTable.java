/*
 * Defines illustrations_order, a link table keyed by its own link_uuid. Each row pairs a group id
 * with an illustration id and a sort_order. Provides create and drop statements, a lookup of one
 * group's links, and a delete of every link.
 */
package com.jalmevel.android.database.tables;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;
import com.pushtorefresh.storio.sqlite.queries.Query;

public class IllustrationOrderTable {

    public static final String TABLE_NAME = "illustrations_order";
    public static final String UUID = "link_uuid";
    public static final String GROUP_ID = "group_id";
    public static final String ILLUSTRATION_ID = "illustration_id";
    public static final String SORT_ORDER = "sort_order";

    @NonNull
    public static String getCreateTableQuery() {
        return "CREATE TABLE " + TABLE_NAME +
                " (" + UUID + " TEXT PRIMARY KEY, " +
                GROUP_ID + " TEXT, " +
                ILLUSTRATION_ID + " TEXT, " +
                SORT_ORDER + " INTEGER )";
    }

    @NonNull
    public static String getDropTableQuery() {
        return "DROP TABLE IF EXISTS " + TABLE_NAME;
    }

    /**
     * Returns every link row for the bound group id. The rows are not sorted here; sort_order
     * comes back only as a column.
     */
    public static Query getGetIllustrationsOrder(final String groupId) {
        return Query.builder()
                .table(TABLE_NAME)
                .where(GROUP_ID + " = ?")
                .whereArgs(groupId)
                .build();
    }

    /**
     * With no WHERE clause, this delete removes every row in the table.
     */
    public static DeleteQuery getClearAllQuery() {
        return DeleteQuery.builder()
                .table(TABLE_NAME)
                .build();
    }
}
