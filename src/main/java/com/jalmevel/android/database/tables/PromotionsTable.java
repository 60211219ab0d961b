/*
 * Holds the promotions table schema plus raw SQL and StorIO queries to read and clear it. Each row
 * is keyed by a text uuid and carries a handle, promo code, type, integer start, end and
 * valid-until values, a user uuid, a user status and text payload. Reads go by handle, by a status
 * of 'active', or by 'active' plus a product id found anywhere in the payload. getClearTableQuery
 * as raw SQL and getDeleteAllQuery through StorIO both remove every row and keep the table.
 */
package com.jalmevel.android.database.tables;

import androidx.annotation.NonNull;

import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;
import com.pushtorefresh.storio3.sqlite.queries.Query;

public class PromotionsTable {
    public final static String TABLE_NAME = "promotions";
    public final static String UUID = "uuid";
    public final static String HANDLE = "handle";
    public final static String PROMO_CODE = "promotion_code";
    public final static String TYPE = "type";
    public static final String PAYLOAD = "payload";
    public static final String END = "end";
    public static final String START = "start";
    public final static String USER_PROMO_UUID = "user_uuid";
    public final static String USER_PROMO_STATUS = "user_status";
    public final static String USER_VALID_UNTIL = "valid_until";

    @NonNull
    public static String getCreateTableQuery() {
        // uuid is the primary key, so a plain insert of a second row with the same uuid fails with
        // a constraint error.
        return "CREATE TABLE " + TABLE_NAME + " ("
                + UUID + " TEXT PRIMARY KEY, "
                + HANDLE + " TEXT, "
                + PROMO_CODE + " TEXT, "
                + TYPE + " TEXT, "
                + START + " INTEGER, "
                + END + " INTEGER, "
                + USER_VALID_UNTIL + " INTEGER, "
                + USER_PROMO_UUID + " TEXT, "
                + USER_PROMO_STATUS + " TEXT, "
                + PAYLOAD + " TEXT "
                + ");";
    }

    @NonNull
    public static String getDropTableQuery() {
        return "DROP TABLE IF EXISTS " + TABLE_NAME;
    }

    @NonNull
    public static String getClearTableQuery() {
        // Raw SQL with no where clause, equivalent in effect to getDeleteAllQuery.
        return "DELETE FROM " + TABLE_NAME + ";";
    }

    @NonNull
    public static Query getPromotionByHandle(String handle) {
        // handle is not unique, so more than one row can match.
        return Query.builder()
                .table(TABLE_NAME)
                .where(HANDLE + " = ?")
                .whereArgs(handle)
                .build();
    }

    @NonNull
    public static Query getActivePromotionsQuery() {
        // The default = comparison in SQLite is case-sensitive, so a status stored as 'Active' is
        // not returned.
        return Query.builder()
                .table(TABLE_NAME)
                .where(USER_PROMO_STATUS + "=?")
                .whereArgs("active")
                .build();
    }

    public static Query getFirstActivePromotionForProductQuery(String productId) {
        // The % on both sides matches the product id anywhere in the payload text, so id "abc"
        // also matches a payload containing "abcd". limit(1) returns at most one row, and with no
        // orderBy which matching row comes first is not fixed.
        return Query.builder()
                .table(TABLE_NAME)
                .where(USER_PROMO_STATUS + "=?" + " AND " + PAYLOAD + " LIKE ?")
                .whereArgs("active", "%" + productId + "%")
                .limit(1)
                .build();
    }

    @NonNull
    public static Query getAllPromotionsQuery() {
        // No where clause, so every row is returned whatever its status or dates.
        return Query.builder()
                .table(TABLE_NAME)
                .build();
    }

    @NonNull
    public static DeleteQuery getDeleteAllQuery() {
        return DeleteQuery.builder()
                .table(TABLE_NAME)
                .build();
    }
}
