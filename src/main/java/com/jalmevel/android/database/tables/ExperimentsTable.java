/*
 * Defines the experiments table, with one row per experiment keyed by name, and the StorIO queries
 * for assigning groups. A row is a candidate for assignment only while active is 1 and
 * assigned_group is NULL. getSetActiveFalseQuery clears active on every row.
 * getSetAssignedGroupQuery fills assigned_group for one named experiment. Either one takes rows
 * out of that candidate set. Both writes declare the table as affected, so StorIO observers of it
 * are notified.
 */
package com.jalmevel.android.database.tables;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.queries.Query;
import com.pushtorefresh.storio.sqlite.queries.RawQuery;

public class ExperimentsTable {

    public static final String TABLE_NAME = "experiments";

    public static final String NAME = "name";
    public static final String TYPE = "type";
    public static final String GROUPS = "groups";
    public static final String SPLIT = "split";
    public static final String ASSIGNED_GROUP = "assigned_group";
    public static final String ACTIVE = "active";

    /**
     * active defaults to 0, so a row inserted without that column is inactive and is not returned
     * by the unassigned-group query.
     */
    @NonNull
    public static String getCreateTableQuery() {
        return "CREATE TABLE " + TABLE_NAME +
                " (" + NAME + " TEXT PRIMARY KEY, " +
                TYPE + " TEXT, " +
                GROUPS + " TEXT, " +
                SPLIT + " TEXT, " +
                ASSIGNED_GROUP + " TEXT, " +
                ACTIVE + " BOOLEAN DEFAULT 0" + ")";
    }

    /**
     * There is no WHERE clause, so active is set to 0 on every row.
     */
    @NonNull
    public static RawQuery getSetActiveFalseQuery() {
        final String query = "UPDATE " + TABLE_NAME + " SET " + ACTIVE + "=0";

        return RawQuery.builder()
                .query(query)
                .affectsTables(TABLE_NAME)
                .build();
    }

    /**
     * A row matches only if it is active and has no group. An assigned_group stored as an empty
     * string is not NULL, so that row is not returned.
     */
    @NonNull
    public static Query getGetExperimentsWithoutAssignedGroupQuery() {
        return Query.builder()
                .table(TABLE_NAME)
                .where(ASSIGNED_GROUP + " IS NULL AND " + ACTIVE + "=1")
                .build();
    }

    /**
     * Arguments bind in placeholder order. groupName fills the SET placeholder and experimentName
     * fills the WHERE placeholder, so swapping them would write the name into the wrong place.
     */
    @NonNull
    public static RawQuery getSetAssignedGroupQuery(final String experimentName, final String groupName) {
        final String query = "UPDATE " + TABLE_NAME
                + " SET " + ASSIGNED_GROUP + "=?"
                + " WHERE " + NAME + "=?;";

        return RawQuery.builder()
                .query(query)
                .args(groupName, experimentName)
                .affectsTables(TABLE_NAME)
                .build();
    }

    /**
     * Returns every experiment, sorted by name ascending.
     */
    @NonNull
    public static Query getAllExperimentsQuery() {
        return Query.builder()
                .table(TABLE_NAME)
                .orderBy(NAME + " ASC")
                .build();
    }
}
