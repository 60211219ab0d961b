/*
 * Defines user_subscriptions, with one row per user subscription keyed by its own id and linked to
 * a subscription through subscription_id. Validity, timestamps and a recurring flag are stored as
 * integers. Queries list all rows, find rows by one subscription id or by a caller-built list of
 * ids, clear or drop the table, and mark one row as not recurring.
 */
package com.jalmevel.android.database.tables;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.queries.Query;
import com.pushtorefresh.storio.sqlite.queries.RawQuery;

public class UserSubscriptionsTable {

    public static final String TABLE_NAME = "user_subscriptions";

    public static final String USER_SUBSCRIPTION_ID = "user_subscription_id";
    public static final String SUBSCRIPTION_ID = "subscription_id";
    public static final String VALID_FROM = "valid_from";
    public static final String VALID_UNTIL = "valid_until";
    public static final String CREATED_AT = "created_at";
    public static final String UPDATED_AT = "updated_at";
    public static final String IS_RECURRING = "is_recurring";

    /**
     * valid_from, valid_until, created_at and updated_at are INTEGER columns, so times are stored
     * as numbers in whatever unit the writer uses.
     */
    @NonNull
    public static String getCreateTableQuery() {
        return "CREATE TABLE " + TABLE_NAME +
                " (" + USER_SUBSCRIPTION_ID + " TEXT PRIMARY KEY, " +
                SUBSCRIPTION_ID + " TEXT, " +
                VALID_FROM + " INTEGER, " +
                VALID_UNTIL + " INTEGER, " +
                CREATED_AT + " INTEGER, " +
                UPDATED_AT + " INTEGER, " +
                IS_RECURRING + "  INTEGER" +
                " );";
    }

    @NonNull
    public static Query getSubscriptions() {
        return Query.builder()
                .table(TABLE_NAME)
                .build();
    }

    /**
     * Filters on subscription_id, not the primary key, so several user rows can match.
     */
    @NonNull
    public static Query getUserSubscriptionByTNSubId(final String tnSubscriptionId) {
        return Query.builder()
                .table(TABLE_NAME)
                .where(SUBSCRIPTION_ID + "=?")
                .whereArgs(tnSubscriptionId)
                .build();
    }

    /**
     * tnSubscriptionsIdsList is placed into IN ( ... ) without binding and must already be an SQL
     * list of quoted ids, such as 's1','s2'.
     */
    @NonNull
    public static RawQuery getUserSubscriptions(final String tnSubscriptionsIdsList) {
        final String query = "SELECT * FROM " +
                TABLE_NAME +
                " WHERE " + SUBSCRIPTION_ID + " IN (" + tnSubscriptionsIdsList + ") ;";

        return RawQuery.builder()
                .query(query)
                .build();
    }

    public static String getDropTableQuery() {
        return "DROP TABLE IF EXISTS " + TABLE_NAME;
    }

    /**
     * Removes every row but keeps the table.
     */
    @NonNull
    public static String getClearTableQuery() {
        return "DELETE FROM " + TABLE_NAME + ";";
    }

    /**
     * Writes the text literal '0' into is_recurring; SQLite's INTEGER affinity stores it as the
     * number 0. Only the row with the bound user subscription id changes.
     */
    public static RawQuery getSetAsNotRecurring(final String userSubscriptionId) {

        final String query = "UPDATE " + UserSubscriptionsTable.TABLE_NAME
                + " SET " + UserSubscriptionsTable.IS_RECURRING + "=" + "'0' "
                + " WHERE " + UserSubscriptionsTable.USER_SUBSCRIPTION_ID + "=?;";

        return RawQuery.builder()
                .query(query)
                .args(userSubscriptionId)
                .build();
    }
}
