/*
 * Defines the captions table, where each row stores a caption's text, font id, size and colour,
 * keyed by uuid. Builds its create and drop statements and a StorIO lookup of one caption by uuid.
 */
package com.jalmevel.android.database.tables;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.queries.Query;

public class CaptionTextTable {

    public static final String TABLE_NAME = "captions";
    public static final String UUID = "uuid";
    public static final String TEXT = "text";
    public static final String FONT_ID = "font_id";
    public static final String TEXT_SIZE = "text_size";
    public static final String TEXT_COLOR = "text_color";

    /**
     * text_size is declared DOUBLE, which SQLite treats as REAL, so fractional sizes are kept;
     * every other column is TEXT.
     */
    @NonNull
    public static String getCreateQuery() {
        return "CREATE TABLE " + TABLE_NAME +
                " (" + UUID + " TEXT PRIMARY KEY, " + TEXT + " TEXT, " + FONT_ID + " TEXT, " + TEXT_SIZE + " DOUBLE, " + TEXT_COLOR + " TEXT "
                + ")";
    }

    @NonNull
    public static String getDropTableQuery() {
        return "DROP TABLE IF EXISTS " + TABLE_NAME;
    }

    /**
     * The uuid is bound through whereArgs, not joined into the SQL, so it is matched as a literal
     * value. At most one row can match because uuid is the primary key.
     */
    @NonNull
    public static Query getCaptionById(final String uuid) {
        return Query.builder()
                .table(TABLE_NAME)
                .where(UUID + "=?")
                .whereArgs(uuid)
                .build();
    }

}
