/*
 * Keeps fonts by name, with a download URL and a downloaded flag. It provides queries to list all
 * fonts, list those still to fetch, and mark one as fetched; marking a font moves it out of the
 * to-fetch list.
 */
package com.jalmevel.android.database.tables;

import androidx.annotation.NonNull;

import com.pushtorefresh.storio3.sqlite.queries.Query;
import com.pushtorefresh.storio3.sqlite.queries.RawQuery;
import com.jalmevel.android.objecttypes.templates.Font;

public class FontsTable {

    public static final String TABLE_NAME = "fonts";
    public static final String NAME = "name";
    public static final String URL = "url";
    public static final String IS_DOWNLOADED = "is_downloaded";

    public FontsTable() {

    }

    @NonNull
    public static String getCreateTableQuery() {
        // NAME is the key, so each font name appears once. New rows start with is_downloaded 0,
        // meaning they still need downloading.
        return "CREATE TABLE " + TABLE_NAME + " ("
                + NAME + " TEXT PRIMARY KEY, "
                + URL + " TEXT, "
                + IS_DOWNLOADED + " BOOLEAN DEFAULT 0)";
    }

    @NonNull
    public static String getDropTableQuery() {
        return "DROP TABLE IF EXISTS " + TABLE_NAME;
    }

    @NonNull
    public static Query getAllFontsQuery() {
        return Query.builder()
                .table(TABLE_NAME)
                .build();
    }

    @NonNull
    public static Query getFontsWhichNeedDownloadingQuery() {
        return Query.builder()
                .table(TABLE_NAME)
                .where(IS_DOWNLOADED + " = 0 ")
                .build();
    }

    @NonNull
    public static RawQuery getSetDownloadedTrueQuery(Font font) {
        // Runs a raw UPDATE keyed on the font name, and affectsTables tells StorIO that the fonts
        // table changed so its observers are notified. For example, marking font "X" sets
        // is_downloaded to 1 on the row named "X", which then drops out of
        // getFontsWhichNeedDownloadingQuery.
        return RawQuery.builder()
                .query("UPDATE " + FontsTable.TABLE_NAME + " "
                        + "SET " + FontsTable.IS_DOWNLOADED + "=1 "
                        + "WHERE " + FontsTable.NAME + "=?;")
                .args(font.getName())
                .affectsTables(FontsTable.TABLE_NAME)
                .build();
    }
}
