/*
 * Defines the column names and the create and drop SQL for the CardsData table. Its rows carry an
 * autoincrementing _id plus a card id and type, an integer status, message text, image URL and
 * original image references, and order UUID, order id, dispatch-line id and address UUID values.
 * CardId has no uniqueness constraint, so only _id identifies a single row.
 */
package com.jalmevel.android.database.tables;

import androidx.annotation.NonNull;

public class CardsDataTable {
    public static final String TABLE_CARD_DATA = "CardsData";
    public static final String TABLE_CD_ID = "_id";
    public static final String TABLE_CD_CARD_ID = "CardId";
    public static final String TABLE_CD_CARD_TYPE = "Type";
    public static final String TABLE_CD_CARD_STATUS = "Status";
    public static final String TABLE_CD_CARD_MESSAGE = "Message";
    public static final String TABLE_CD_CARD_IMAGE_URL = "ImageURL";
    public static final String TABLE_CD_CARD_ORIGINAL_IMAGE = "OriginalImage";
    public static final String TABLE_CD_ORDER_UUID = "UUID";
    public static final String TABLE_CD_ORDER_ID = "OrderId";
    public static final String TABLE_CD_DISPATCH_LINE_ID = "DispatchLineId";
    public static final String TABLE_CD_ADDRESS_UUID = "AddressUUID";

    @NonNull
    public static String getCreateTableQuery() {
        // SQLite gives VARCHAR columns text affinity and does not enforce the declared length, so
        // the 20 and 10 limits do not reject longer values.
        return "CREATE TABLE " + TABLE_CARD_DATA + " ("
                + TABLE_CD_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + TABLE_CD_CARD_ID + " VARCHAR(20), "
                + TABLE_CD_CARD_TYPE + " VARCHAR(20), "
                + TABLE_CD_CARD_STATUS + " INTEGER, "
                + TABLE_CD_CARD_MESSAGE + " TEXT, "
                + TABLE_CD_CARD_IMAGE_URL + " TEXT, "
                + TABLE_CD_CARD_ORIGINAL_IMAGE + " TEXT, "
                + TABLE_CD_ORDER_UUID + " TEXT, "
                + TABLE_CD_ORDER_ID + " VARCHAR(10), "
                + TABLE_CD_DISPATCH_LINE_ID + " VARCHAR(10), "
                + TABLE_CD_ADDRESS_UUID + " TEXT"
                + ");";
    }

    @NonNull
    public static String getDropTableQuery() {
        // IF EXISTS lets this run without error when the table was never created.
        return "DROP TABLE IF EXISTS " + TABLE_CARD_DATA;
    }
}
