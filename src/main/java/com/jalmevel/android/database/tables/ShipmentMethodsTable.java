/*
 * Defines the shipment_methods table. Each row links a shipment method uuid to a product uuid,
 * with a handle, a credit cost and a countries text. Offers a lookup by product and handle
 * together.
 */
package com.jalmevel.android.database.tables;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.queries.Query;

public class ShipmentMethodsTable {

    public static final String TABLE_NAME = "shipment_methods";
    public static final String UUID = "uuid";
    public static final String SHIPMENT_METHOD_UUID = "shipment_uuid";
    public static final String PRODUCT_UUID = "product_uuid";
    public static final String HANDLE = "handle";
    public static final String CREDITS = "credits";
    public static final String COUNTRIES = "countries";

    @NonNull
    public static String getCreateTableQuery() {
        return "CREATE TABLE " + TABLE_NAME +
                " (" + UUID + " TEXT PRIMARY KEY, " + SHIPMENT_METHOD_UUID + " TEXT, " + PRODUCT_UUID + " TEXT, " + HANDLE + " TEXT, " + CREDITS + " INTEGER, " + COUNTRIES + " TEXT " + ")";
    }

    /**
     * Both arguments bind in order: productUuid to product_uuid, then handle to handle. A row must
     * match both.
     */
    @NonNull
    public static Query getShipmentMethodByProductAndHandle(String productUuid, String handle) {
        return Query.builder()
                .table(TABLE_NAME)
                .where(PRODUCT_UUID + "=? AND " + HANDLE + "= ?")
                .whereArgs(productUuid, handle)
                .build();
    }
}
