/*
 * Holds the column names and SQL for the captions table, whose rows are keyed by a text uuid,
 * along with a lookup query for one caption.
 */
package com.jalmevel.android.database.tables;

import androidx.annotation.NonNull;

import com.pushtorefresh.storio3.sqlite.queries.Query;

public class CaptionsTable {

    public static final String TABLE_NAME = "captions";

    public static final String UUID ="uuid";
    public static final String INDEX = "caption_index";//reserved keyword
    public static final String TEXT = "text";
    public static final String FONT_ID = "font_id";
    public static final String TEXT_SIZE = "text_size";
    public static final String TEXT_COLOR = "text_color";
    public static final String IMAGE_VIEWPORT = "image_viewport";
    public static final String TEXT_VIEWPORT = "text_viewport";
    public static final String IS_IMAGE_REQUIRED = "is_image_required";

    public CaptionsTable() {
    }

    @NonNull
    public static String getCreateQuery() {
        // Declared types act as SQLite affinities. DOUBLE gives text_size REAL affinity, and
        // is_image_required holds an integer flag.
        return "CREATE TABLE " + TABLE_NAME + " ("
                + UUID + " TEXT PRIMARY KEY, "
                + INDEX + " INTEGER, "
                + TEXT + " TEXT, "
                + FONT_ID + " TEXT, "
                + TEXT_SIZE + " DOUBLE, "
                + TEXT_COLOR + " TEXT, "
                + IMAGE_VIEWPORT + " TEXT, "
                + TEXT_VIEWPORT + " TEXT, "
                + IS_IMAGE_REQUIRED + " INTEGER )";
    }

    @NonNull
    public static String getDropTableQuery() {
        // IF EXISTS makes dropping a table that was never created do nothing, rather than raise an
        // error.
        return "DROP TABLE IF EXISTS " + TABLE_NAME;
    }

    @NonNull
    public static Query getCaptionByUuid(String uuid) {
        return Query.builder()
                .table(CaptionsTable.TABLE_NAME)
                .where(CaptionsTable.UUID + "=?")
                .whereArgs(uuid)
                .build();
    }
}
