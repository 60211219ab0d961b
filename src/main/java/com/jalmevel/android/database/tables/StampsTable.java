/*
 * Defines the stamps table, which has download and default flags for each stamp, and the StorIO
 * queries around them. Stamps not yet downloaded are listed and then marked downloaded one at a
 * time. getResetDefaultStatusQuery clears is_default on every row, and stamps can be fetched by a
 * caller-built id list. STAMP_ID is also used as the key column name of handwriting_styles.
 */
package com.jalmevel.android.database.tables;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.queries.Query;
import com.pushtorefresh.storio.sqlite.queries.RawQuery;

public class StampsTable {

    public static final String TABLE_NAME = "stamps";

    public static final String STAMP_ID = "uuid";
    public static final String HANDLE = "handle";
    public static final String IMAGE_URL = "img_url";
    public static final String IS_DOWNLOADED = "is_downloaded";
    public static final String IS_DEFAULT = "is_default";

    /**
     * Both flags default to 0, so a new stamp starts as not downloaded and not default.
     */
    @NonNull
    public static String getCreateTableQuery() {
        return "CREATE TABLE " + TABLE_NAME +
                " (" + STAMP_ID + " TEXT PRIMARY KEY, " +
                HANDLE + " TEXT, " +
                IMAGE_URL + " TEXT, " +
                IS_DOWNLOADED + " BOOLEAN DEFAULT 0," +
                IS_DEFAULT + " BOOLEAN DEFAULT 0 )";
    }

    @NonNull
    public static Query getStampsWhichNeedDownloadingQuery() {
        return Query.builder()
                .table(TABLE_NAME)
                .where(IS_DOWNLOADED + "=0")
                .build();
    }

    /**
     * Sets is_downloaded to 1 for the bound stamp id, which removes it from the not-downloaded
     * list.
     */
    @NonNull
    public static RawQuery getSetDownloadedTrueQuery(final String stampId) {
        final String query = "UPDATE " + TABLE_NAME + " SET is_downloaded=1 WHERE " + STAMP_ID + "=?;";

        return RawQuery.builder()
                .query(query)
                .args(stampId)
                .affectsTables(TABLE_NAME)
                .build();
    }

    /**
     * There is no WHERE clause, so every stamp loses default status; this query sets no new
     * default.
     */
    @NonNull
    public static RawQuery getResetDefaultStatusQuery() {
        final String query = "UPDATE " + TABLE_NAME + " SET is_default=0;";

        return RawQuery.builder()
                .query(query)
                .affectsTables(TABLE_NAME)
                .build();
    }

    @NonNull
    public static String getDropTableQuery() {
        return "DROP TABLE IF EXISTS " + TABLE_NAME;
    }

    /**
     * stampIds goes into IN ( ... ) without binding and must already be an SQL list of quoted ids.
     */
    public static Query getGetStamps(final String stampIds) {
        return Query.builder()
                .table(TABLE_NAME)
                .where(STAMP_ID + " IN ( " + stampIds + ");")
                .build();
    }
}
