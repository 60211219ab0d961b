package com.jalmevel.android.database.tables;

import androidx.annotation.NonNull;

import com.pushtorefresh.storio3.sqlite.queries.Query;

// table used to store canvas products
public class CanvasesTable {
    public static final String TABLE_NAME = "canvases";

    public static final String UUID = "uuid";
    public static final String ORDER_UUID = "order_uuid";
    public static final String SERIAL_ID = "serial_id";
    public static final String SERVER_UUID = "server_uuid";
    public static final String THUMB_URL = "thumb_url";
    public static final String IMAGE_URL = "image_url";
    public static final String THUMB_PATH = "thumb_path";
    public static final String IMAGE_PATH = "image_path";
    public static final String ADDRESS = "address";
    public static final String IS_HIDDEN = "is_hidden"; // shows whether canvas was deleted
    public static final String IS_LANDSCAPE = "is_landscape"; // shows whether it is landscape canvas
    public static final String STATUS = "status"; // canvas order status
    public static final String SIZE = "size";// canvas size
    public static final String PRODUCT_UUID = "product_uuid";
    public static final String SHIPMENT_METHOD_UUID = "shipment_method_uuid";
    public static final String GIFT_BOX_VARIANT_UUID = "gift_box_variant_uuid";
    public static final String GIFT_BOX_MESSAGE = "gift_box_message";

    public static final String POSTAGE_DATE = "postage";

    // create tables for canvas
    @NonNull
    public static String getCreateQuery() {
        // uuid is the primary key, so inserting a second canvas with the same uuid fails.
        // is_landscape defaults to 1, so a row inserted without it reads as landscape.
        return "CREATE TABLE " + TABLE_NAME + " ("
                + UUID + " TEXT PRIMARY KEY, "  // client id for key, same idea as cards table
                + ORDER_UUID + " TEXT, " // order uuid, to which this canvas belongs
                + ADDRESS + " TEXT, " // delivery address uuid
                + POSTAGE_DATE + " INTEGER, " //delivery date
                + IS_LANDSCAPE + " BOOLEAN DEFAULT 1, "
                + THUMB_URL + " TEXT, " // image thumb url to download from server
                + IMAGE_PATH + " TEXT, " // full image local path
                + THUMB_PATH + " TEXT, " // thumb image local path
                + IMAGE_URL + " TEXT, " // full image url to download from server
                + SERVER_UUID + " TEXT, " // uuid known by the server
                + STATUS + " TEXT, " // canvas order status
                + SIZE + " INTEGER, " // canvas size
                + PRODUCT_UUID + " TEXT, " // product server id
                + SHIPMENT_METHOD_UUID + " TEXT, " // shipment method server id
                + GIFT_BOX_VARIANT_UUID + " TEXT, "
                + GIFT_BOX_MESSAGE + " TEXT, " // gift box message
                + IS_HIDDEN + " TEXT, "
                + SERIAL_ID + " INTEGER )";
    }

    @NonNull
    public static String getDropTableQuery() {
        return "DROP TABLE IF EXISTS " + TABLE_NAME;
    }

    // Methods used for migration.
    @NonNull
    public static String getAddGiftBoxColumnsQuery() {
        // Migration step that adds the column with no declared type. Existing rows hold NULL in it
        // until they are written again.
        return "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + GIFT_BOX_VARIANT_UUID;
    }

    @NonNull
    public static String getAddGiftBoxMessageColumnsQuery() {
        return "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + GIFT_BOX_MESSAGE;
    }


    @NonNull
    public static Query getCanvasByServerUuidQuery(String uuid) {
        // Skips hidden canvases. A NULL is_hidden counts as visible, which covers rows where the
        // flag was never written.
        return Query.builder()
                .table(CanvasesTable.TABLE_NAME)
                .where(CanvasesTable.SERVER_UUID + " = ? AND (" + CanvasesTable.IS_HIDDEN + "=0 OR " + CanvasesTable.IS_HIDDEN + " IS NULL )")
                .whereArgs(uuid)
                .build();
    }

    @NonNull
    public static String getClearTableQuery() {
        // Removes every row but keeps the table and its schema, unlike the drop query.
        return "DELETE FROM " + TABLE_NAME + ";";
    }
}
