/*
 * Defines the handwriting_styles table, with a name, image url, download and magic flags, a
 * style_id and a sort_order for each style. Provides StorIO queries to fetch all styles, or one
 * style by uuid or by style_id.
 */
package com.jalmevel.android.database.tables;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.queries.Query;

public class HandwritingStylesTable {

    public static final String TABLE_NAME = "handwriting_styles";
    public static final String UUID = "uuid";
    public static final String NAME = "name";
    public static final String IMAGE_URL = "image_url";
    public static final String IS_DOWNLOADED = "is_downloaded";
    public static final String IS_MAGIC = "is_magic";
    public static final String STYLE_ID = "style_id";
    public static final String SORT_ORDER = "sort_order";
    
    /**
     * The key column name is taken from StampsTable.STAMP_ID, whose value is "uuid", so it matches
     * UUID here and the uuid lookup below. is_downloaded defaults to 0 and is_magic to 1 when a
     * row leaves them out.
     */
    @NonNull
    public static String getCreateTableQuery() {
        return "CREATE TABLE " + TABLE_NAME +
                " (" + StampsTable.STAMP_ID + " TEXT PRIMARY KEY, " +
                NAME + " TEXT, " +
                IMAGE_URL + " TEXT, " +
                IS_DOWNLOADED + " BOOLEAN DEFAULT 0, " +
                IS_MAGIC + " BOOLEAN DEFAULT 1, " +
                STYLE_ID + " TEXT, " +
                SORT_ORDER + " INTEGER " + ")";
    }

    @NonNull
    public static String getDropTableQuery() {
        return "DROP TABLE IF EXISTS " + TABLE_NAME;
    }

    /**
     * There is no WHERE clause or ordering, so rows come back in SQLite's order. sort_order is
     * stored but not applied here.
     */
    public static Query getAllStylesQuery() {
        return Query.builder()
                .table(TABLE_NAME)
                .build();
    }

    /**
     * Filters on the column name uuid, written inline; it is the same text as UUID. The value is
     * bound, not concatenated.
     */
    @NonNull
    public static Query getHandwritingStyleByUuidQuery(final String uuid) {
        return Query.builder()
                .table(TABLE_NAME)
                .where("uuid= ?")
                .whereArgs(uuid)
                .build();
    }
    /**
     * style_id is not a key column, so more than one row can match the bound value.
     */
    @NonNull
    public static Query getHandwritingStyleByStyleIdQuery(final String style_id) {
        return Query.builder()
                .table(TABLE_NAME)
                .where("style_id= ?")
                .whereArgs(style_id)
                .build();
    }

}
