/*
 * Defines the ImagesData table and the SQL that creates and drops it. Each row links an image name
 * to a card UUID and stores REAL scale factor, rotation and X and Y translation for that image.
 * Nothing makes CardUUID unique, so one card UUID can have several image rows.
 */
package com.jalmevel.android.database.tables;

import androidx.annotation.NonNull;

public class ImagesDataTable {
    public static final String TABLE_IMAGES_DATA = "ImagesData";
    public static final String TABLE_IMGD_ID = "_id";
    public static final String TABLE_IMGD_CARD_UUID = "CardUUID";
    public static final String TABLE_IMGD_IMAGE_NAME = "Name";
    public static final String TABLE_IMGD_SCALE_FACTOR = "ScaleFactor";
    public static final String TABLE_IMGD_ROTATION = "Rotation";
    public static final String TABLE_IMGD_TRANSLATION_X = "TranslationX";
    public static final String TABLE_IMGD_TRANSLATION_Y = "TranslationY";

    @NonNull
    public static String getCreateTableQuery() {
        // REAL keeps fractional values such as a scale of 1.5; no defaults are declared, so a
        // column left out of an insert reads back as NULL.
        return "CREATE TABLE " + TABLE_IMAGES_DATA + " ("
                + TABLE_IMGD_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + TABLE_IMGD_CARD_UUID + " TEXT, "
                + TABLE_IMGD_IMAGE_NAME + " TEXT, "
                + TABLE_IMGD_SCALE_FACTOR + " REAL, "
                + TABLE_IMGD_ROTATION + " REAL, "
                + TABLE_IMGD_TRANSLATION_X + " REAL, "
                + TABLE_IMGD_TRANSLATION_Y + " REAL"
                + "); ";
    }

    @NonNull
    public static String getDropTableQuery() {
        return "DROP TABLE IF EXISTS " + TABLE_IMAGES_DATA;
    }
}
