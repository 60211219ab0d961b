/*
 * Defines the illustrations table and its StorIO queries: list illustrations not yet downloaded,
 * mark one downloaded, fetch by an id list, and delete every illustration outside a given list.
 * The download queries share is_downloaded, which starts at 0 through its column default and is
 * set to 1 one id at a time.
 */
package com.jalmevel.android.database.tables;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;
import com.pushtorefresh.storio.sqlite.queries.Query;
import com.pushtorefresh.storio.sqlite.queries.RawQuery;
import com.jalmevel.android.objecttypes.illustrations.Illustration;
import com.jalmevel.android.utils.DbUtils;

import java.util.ArrayList;
import java.util.List;

public final class IllustrationsTable {

    public static final String TABLE_NAME = "illustrations";

    /**
     * ILLUSTRATION_ID names the uuid column.
     */
    public static final String ILLUSTRATION_ID = "uuid";
    public static final String HANDLE = "handle";
    public static final String IMAGE_URL = "img_url";
    public static final String IS_DOWNLOADED = "is_downloaded";
    public static final String THUMB_URL = "thumb_url";

    @NonNull
    public static String getCreateTableQuery() {
        return "CREATE TABLE " + TABLE_NAME +
                " (" + ILLUSTRATION_ID + " TEXT PRIMARY KEY, " +
                HANDLE + " TEXT, " +
                IMAGE_URL + " TEXT, " +
                THUMB_URL + " TEXT, " +
                IS_DOWNLOADED + " BOOLEAN DEFAULT 0 )";
    }

    @NonNull
    public static String getDropTableQuery() {
        return "DROP TABLE IF EXISTS " + TABLE_NAME;
    }

    @NonNull
    public static Query getIllustrationsWhichNeedDownloadingQuery() {
        return Query.builder()
                .table(TABLE_NAME)
                .where(IS_DOWNLOADED + "=0")
                .build();
    }

    /**
     * Collects each illustration's id and keeps only the rows whose uuid is in that list; every
     * other row is deleted. Passing the full current list therefore prunes any stored illustration
     * not in it.
     */
    public static DeleteQuery getDeleteAllIllustrationsExceptQuery(final List<Illustration> except) {
        final List<String> ids = new ArrayList<>();
        for (Illustration i : except) {
            ids.add(i.getIllustrationId());
        }

        // The ids are joined by DbUtils into the NOT IN list rather than bound, so the joined text
        // becomes part of the SQL.
        final String idsQuery = ILLUSTRATION_ID + " NOT IN (" + DbUtils.quotedCommaSeparatedStringFromCollection(ids) + ")";

        return DeleteQuery.builder()
                .table(TABLE_NAME)
                .where(idsQuery)
                .build();
    }


    /**
     * Marks one illustration as downloaded, so getIllustrationsWhichNeedDownloadingQuery no longer
     * returns it.
     */
    @NonNull
    public static RawQuery getSetDownloadedTrueQuery(final String illustrationId) {
        final String query = "UPDATE " + TABLE_NAME + " SET "+IS_DOWNLOADED+"=1 WHERE " + ILLUSTRATION_ID + "=?;";

        return RawQuery.builder()
                .query(query)
                .args(illustrationId)
                .affectsTables(TABLE_NAME)
                .build();
    }


    /**
     * illustrationIds is inserted as is into IN ( ... ), so it must already be a comma-separated
     * SQL list of quoted ids, such as 'x','y'.
     */
    public static Query getGetIllustrations(final String illustrationIds) {
        return Query.builder()
                .table(TABLE_NAME)
                .where(ILLUSTRATION_ID + " IN ( " + illustrationIds + ");")
                .build();
    }

}
