/*
 * Defines the panels table, with one row per panel keyed by name. Each row holds a version, two
 * text lines, colours, a composite image reference, a call-to-action block and two flags. Queries
 * list all panels, list panels whose image is not downloaded, delete every panel, and mark one
 * panel's image as downloaded by name. The image flag starts at 0 through its column default, and
 * only getSetImageDownloadedTrueQuery sets it to 1.
 */
package com.jalmevel.android.database.tables;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;
import com.pushtorefresh.storio.sqlite.queries.Query;
import com.pushtorefresh.storio.sqlite.queries.RawQuery;

public class PanelsTable {

    public static final String TABLE_NAME = "panels";

    /**
     * name is the primary key, so panels are identified and updated by name.
     */
    public static final String NAME = "name";
    public static final String VERSION = "version";
    public static final String TEXT1 = "text1";
    public static final String TEXT2 = "text2";
    public static final String TEXT1_COLOR = "text1_color";
    public static final String COMPOSITE_IMAGE = "image_composite";
    public static final String IS_IMAGE_DOWNLOADED = "is_image_downloaded";
    public static final String BACKGROUND_COLOUR = "background_colour";
    /**
     * Unlike is_image_downloaded, which is declared BOOLEAN, this flag column is declared INTEGER
     * and has no default, so it is NULL unless written.
     */
    public static final String REQUIRES_IMMEDIATE_UPDATE = "requires_immediate_update";
    public static final String CTA_TEXT = "cta_text";
    public static final String CTA_TEXT_COLOUR = "cta_colour";
    public static final String CTA_BACKGROUND_COLOUR = "cta_back_colour";
    public static final String CTA_ACTION_TYPE = "action_type";
    public static final String CTA_ACTION_META = "action_meta";

    /**
     * Column spellings differ, such as text1_color against background_colour and cta_colour, so
     * refer to the constants instead of retyping the names.
     */
    @NonNull
    public static String getCreateTableQuery() {
        return "CREATE TABLE " + TABLE_NAME +
                " (" + NAME + " TEXT PRIMARY KEY, " +
                VERSION + " INTEGER, " +
                TEXT1 + " TEXT, " +
                TEXT2 + " TEXT, " +
                TEXT1_COLOR + " TEXT, " +
                COMPOSITE_IMAGE + " TEXT, " +
                IS_IMAGE_DOWNLOADED + " BOOLEAN DEFAULT 0, " +
                BACKGROUND_COLOUR + " TEXT, " +
                REQUIRES_IMMEDIATE_UPDATE + " INTEGER, " +
                CTA_TEXT + " TEXT, " +
                CTA_TEXT_COLOUR + " TEXT, " +
                CTA_BACKGROUND_COLOUR + " TEXT, " +
                CTA_ACTION_TYPE + " TEXT, " +
                CTA_ACTION_META + " TEXT" +
                " );";
    }

    /**
     * Matches rows whose is_image_downloaded is still 0, which includes every row inserted without
     * that column.
     */
    @NonNull
    public static Query getPanelsWhichNeedImagesDownloadingQuery() {
        return Query.builder()
                .table(TABLE_NAME)
                .where(IS_IMAGE_DOWNLOADED + "=0")
                .build();
    }

    @NonNull
    public static Query getPanels() {
        return Query.builder()
                .table(TABLE_NAME)
                .build();
    }

    /**
     * There is no WHERE clause, so every panel row is removed.
     */
    public static DeleteQuery getDeleteAllPanelsQuery() {
        return DeleteQuery.builder()
                .table(TABLE_NAME)
                .build();
    }

    /**
     * The column and key names are written inline and equal IS_IMAGE_DOWNLOADED and NAME. Renaming
     * those constants would not change this SQL.
     */
    @NonNull
    public static RawQuery getSetImageDownloadedTrueQuery(String name) {
        final String query = "UPDATE " + TABLE_NAME + " SET is_image_downloaded=1 WHERE name=?;";

        return RawQuery.builder()
                .query(query)
                .args(name)
                .affectsTables(TABLE_NAME)
                .build();
    }

    /**
     * IF EXISTS lets the drop succeed even when the table is absent.
     */
    public static String getDropTableQuery() {
        return "DROP TABLE IF EXISTS " + TABLE_NAME;
    }

}
