/*
 * Defines the illustration_groups table. Each group, keyed by uuid, keeps its illustration ids and
 * subscription id as text and records whether its image has been downloaded. Groups are read by a
 * caller-built id list, and groups still at is_image_downloaded 0 are listed for download.
 * getSetDownloadedTrueQuery sets the flag to 1, which removes that group from the list.
 */
package com.jalmevel.android.database.tables;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.queries.Query;
import com.pushtorefresh.storio.sqlite.queries.RawQuery;

public class IllustrationGroupsTable {

    public static final String TABLE_NAME = "illustration_groups";

    /**
     * GROUP_ID names the column called uuid, not group_id.
     */
    public static final String GROUP_ID = "uuid";
    public static final String HANDLE = "handle";
    public static final String NAME = "name";
    public static final String ILLUSTRATION_IDS = "illustration_ids";
    public static final String SUBSCRIPTION_ID = "subscription_id";
    public static final String IMAGE_URL = "img_url";
    public static final String IS_IMAGE_DOWNLOADED = "is_image_downloaded";

    @NonNull
    public static String getCreateTableQuery() {
        return "CREATE TABLE " + TABLE_NAME +
                " (" + GROUP_ID + " TEXT PRIMARY KEY, " +
                HANDLE + " TEXT, " +
                NAME + " TEXT, " +
                ILLUSTRATION_IDS + " TEXT, " +
                SUBSCRIPTION_ID + " TEXT, " +
                IMAGE_URL + " TEXT, " +
                IS_IMAGE_DOWNLOADED + " BOOLEAN DEFAULT 0 )";
    }

    @NonNull
    public static String getDropTableQuery() {
        return "DROP TABLE IF EXISTS " + TABLE_NAME;
    }

    /**
     * groupUuids is placed into the IN list as is, without binding. The caller must pass ids
     * already quoted and comma separated: 'a','b' gives uuid IN ( 'a','b');
     */
    @NonNull
    public static Query getGetIllustrationGroups(final String groupUuids) {
        return Query.builder()
                .table(TABLE_NAME)
                .where(GROUP_ID + " IN ( " + groupUuids + ");")
                .build();
    }

    /**
     * Sets the flag to 1 for the single group whose uuid matches. affectsTables lets StorIO notify
     * observers of this table.
     */
    @NonNull
    public static RawQuery getSetDownloadedTrueQuery(final String groupId) {
        final String query = "UPDATE " + TABLE_NAME + " SET is_image_downloaded=1 WHERE " + GROUP_ID + "=?;";

        return RawQuery.builder()
                .query(query)
                .args(groupId)
                .affectsTables(TABLE_NAME)
                .build();
    }

    /**
     * Rows inserted without the flag get the default 0, so they appear here until they are marked
     * downloaded.
     */
    @NonNull
    public static Query getIllustrationGroupsWhichNeedDownloadingQuery() {
        return Query.builder()
                .table(TABLE_NAME)
                .where(IS_IMAGE_DOWNLOADED + "=0")
                .build();
    }
}
