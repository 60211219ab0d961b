/*
 * Defines the Draft table's column names and the SQL to create and drop it. Each row has an
 * autoincrementing _id, integer type, collage type and landscape values, and text caption,
 * message, product type, uuid, address uuid list, created and updated values. Two BLOB columns
 * hold front and back image data inside the row itself. The create query is built from these
 * constants, so renaming one changes the schema for new databases.
 */
package com.jalmevel.android.database.tables;

import androidx.annotation.NonNull;

public class DraftTable {
    public static final String TABLE_DRAFT = "Draft";
    public static final String TABLE_DRAFT_ID = "_id";
    public static final String TABLE_DRAFT_TYPE = "type";
    public static final String TABLE_DRAFT_CAPTION = "caption";
    public static final String TABLE_DRAFT_MESSAGE = "message";
    public static final String TABLE_DRAFT_COLLAGE_TYPE = "collage_type";
    public static final String TABLE_DRAFT_PRODUCT_TYPE = "product_type";
    public static final String TABLE_DRAFT_FRONT_BMP = "front_bmp";
    public static final String TABLE_DRAFT_BACK_BMP = "back_bmp";
    public static final String TABLE_DRAFT_IS_LANDSCAPE = "is_landscape";
    public static final String TABLE_DRAFT_UUID = "uuid";
    public static final String TABLE_DRAFT_ADDRESSES_UUIDS = "addresses_uuids";
    public static final String TABLE_DRAFT_CREATED = "created";
    public static final String TABLE_DRAFT_UPDATED = "updated";

    @NonNull
    public static String getCreateTableQuery() {
        // Column order here, not the order of the constants, fixes positions for SELECT *:
        // collage_type comes third, after _id and type. is_landscape is INTEGER because SQLite has
        // no boolean type, and created and updated are TEXT, so sorting on them compares strings,
        // not numbers.
        return "CREATE TABLE " + TABLE_DRAFT + " ("
                + TABLE_DRAFT_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + TABLE_DRAFT_TYPE + " INTEGER, "
                + TABLE_DRAFT_COLLAGE_TYPE + " INTEGER, "
                + TABLE_DRAFT_CAPTION + " TEXT, "
                + TABLE_DRAFT_MESSAGE + " TEXT, "
                + TABLE_DRAFT_PRODUCT_TYPE + " TEXT, "
                + TABLE_DRAFT_FRONT_BMP + " BLOB, "
                + TABLE_DRAFT_BACK_BMP + " BLOB, "
                + TABLE_DRAFT_IS_LANDSCAPE + " INTEGER, "
                + TABLE_DRAFT_UUID + " TEXT, "
                + TABLE_DRAFT_ADDRESSES_UUIDS + " TEXT, "
                + TABLE_DRAFT_CREATED + " TEXT, "
                + TABLE_DRAFT_UPDATED + " TEXT"
                + ");";
    }

    @NonNull
    public static String getDropTableQuery() {
        // Dropping discards every row together with its stored image BLOBs; IF EXISTS avoids an
        // error when the table is absent.
        return "DROP TABLE IF EXISTS " + TABLE_DRAFT;
    }
}
