/*
 * Defines the products table, keyed by uuid. Each product stores a description, credit and money
 * costs, its illustration, template and stamp groups as text, and a group handle and uuid. Builds
 * the create and clear statements, lookups by handle or uuid, and a delete of the bundled default
 * products whose uuids come from DefaultProductData.
 */
package com.jalmevel.android.database.tables;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;
import com.pushtorefresh.storio.sqlite.queries.Query;
import com.jalmevel.android.database.data.DefaultProductData;
import com.jalmevel.android.utils.DbUtils;

public class ProductsTable {

    public static final String TABLE_NAME = "products";
    public static final String UUID = "uuid";
    public static final String HANDLE = "handle";
    public static final String DESC = "description";
    public static final String CREDITS = "credits_cost";
    public static final String MONEY = "money_cost";
    public static final String ILLUSTRATION_GROUPS = "illustration_groups";
    public static final String TEMPLATE_GROUPS = "template_groups";
    public static final String STAMP_GROUPS = "stamp_groups";
    public static final String GROUP_HANDLE = "group_handle";
    public static final String GROUP_UUID = "group_uuid";
    
    
    /**
     * Each group list is a TEXT column, so it holds whatever serialized form the writer stores.
     */
    @NonNull
    public static String getCreateQuery() {
        return "CREATE TABLE " + TABLE_NAME +
                " (" + UUID + " TEXT PRIMARY KEY, " + HANDLE + " TEXT, " + DESC + " TEXT, " + CREDITS + " INTEGER, " + MONEY + " INTEGER, " + ILLUSTRATION_GROUPS + " TEXT, " + TEMPLATE_GROUPS + " TEXT, " + STAMP_GROUPS + " TEXT, " + GROUP_HANDLE + " TEXT, " + GROUP_UUID + " TEXT " + ")";
    }

    /**
     * Empties the table without dropping it.
     */
    @NonNull
    public static String getClearTableQuery() {
        return "DELETE FROM " + TABLE_NAME + ";";
    }

    /**
     * Filters on the column name handle, written inline; it is the same text as HANDLE.
     */
    @NonNull
    public static Query getProductByHandleQuery(final String handle) {
        return Query.builder()
                .table(TABLE_NAME)
                .where("handle=?")
                .whereArgs(handle)
                .build();
    }

    @NonNull
    public static Query getProductByUuid(final String uuid) {
        return Query.builder()
                .table(TABLE_NAME)
                .where(UUID + "=?")
                .whereArgs(uuid)
                .build();
    }

    /**
     * Removes only the rows whose uuid is among DefaultProductData.getDefaultUuids(); products
     * with other uuids stay. DbUtils joins those uuids into the IN list, so they become part of
     * the SQL text rather than bound arguments.
     */
    public static DeleteQuery getDeleteBundledProductsQuery() {
        final String query = UUID + " IN (" + DbUtils.quotedCommaSeparatedStringFromCollectionString(DefaultProductData.getDefaultUuids()) + ");";

        return DeleteQuery.builder()
                .table(TABLE_NAME)
                .where(query)
                .build();
    }

}
