/*
 * Defines the subscriptions table, keyed by handle. Each row carries a subscription id, a
 * components text, costs, discount text, validity and a recurring flag. Queries list all
 * subscriptions, fetch one by handle, and find subscriptions whose components text contains a
 * given id.
 */
package com.jalmevel.android.database.tables;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.queries.Query;
import com.pushtorefresh.storio.sqlite.queries.RawQuery;

public class SubscriptionsTable {

    public static final String TABLE_NAME = "subscriptions";

    public static final String SUBSCRIPTION_ID = "subscription_id";
    public static final String HANDLE = "handle";
    public static final String COMPONENTS = "components";
    public static final String CREDIT_COST = "credit_cost";
    public static final String MONETARY_COST = "monetary_cost";
    public static final String DISCOUNT_TEXT = "discount_text";
    public static final String VALID_DAYS = "valid_days";
    public static final String VALID_MONTHS = "valid_months";
    public static final String IS_RECURRING = "is_recurring";

    /**
     * handle, not subscription_id, is the primary key, so two rows may share a subscription id but
     * not a handle. valid_days is TEXT while valid_months is INTEGER.
     */
    @NonNull
    public static String getCreateTableQuery() {
        return "CREATE TABLE " + TABLE_NAME +
                " (" + HANDLE + " TEXT PRIMARY KEY, " +
                SUBSCRIPTION_ID + " TEXT, " +
                COMPONENTS + " TEXT, " +
                CREDIT_COST + " INTEGER, " +
                MONETARY_COST + " INTEGER, " +
                DISCOUNT_TEXT + " TEXT, " +
                VALID_DAYS + " TEXT, " +
                VALID_MONTHS + " INTEGER, " +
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
     * Because handle is the key, at most one row matches.
     */
    @NonNull
    public static Query getSubscriptionByHandle(final String handle) {
        return Query.builder()
                .table(TABLE_NAME)
                .where(HANDLE + "=?")
                .whereArgs(handle)
                .build();
    }

    /**
     * Wraps the id in % signs, so LIKE matches any row whose components text contains the id
     * anywhere. For id abc the bound pattern is %abc%. The id is bound as an argument rather than
     * joined into the SQL.
     */
    @NonNull
    public static RawQuery getSubscriptionWithComponent(final String illustrationGroupId) {
        final String query = "SELECT * FROM " +
                TABLE_NAME +
                " WHERE " + COMPONENTS + " LIKE ?" + ";";

        return RawQuery.builder()
                .query(query)
                .args("%" + illustrationGroupId + "%")
                .affectsTables(TABLE_NAME)
                .build();
    }

    /**
     * IF EXISTS keeps the drop from failing when the table is missing.
     */
    public static String getDropTableQuery() {
        return "DROP TABLE IF EXISTS " + TABLE_NAME;
    }
}
