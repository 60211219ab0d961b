/*
 * Builds raw SQL strings and StorIO queries for the bundles table. getCreateTableQuery defines
 * twelve columns. The two ALTER helpers add the discount and payload columns to a table whose
 * schema lacks them. The Query builders read rows by an empty product id, by product id or by
 * bundle id. getDeleteAllBundlesQuery empties the table but keeps it, while getDropTableQuery
 * removes it entirely. The public constants and the private short names below both spell the
 * column names, and the create query mixes the two sets.
 */
package com.jalmevel.android.database.tables;

import androidx.annotation.NonNull;

import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;
import com.pushtorefresh.storio3.sqlite.queries.Query;

public class BundlesTable {
    public static final String TABLE_BUNDLE = "bundles";
    public static final String TABLE_BUNDLE_OFFERED_CREDITS = "offered_credits";
    public static final String TABLE_BUNDLE_TOTAL_MONETARY_SAVING = "monetary_saving";
    public static final String TABLE_BUNDLE_FREE_CREDITS = "free_credits";
    public static final String TABLE_BUNDLE_PRICE = "price";
    public static final String TABLE_BUNDLE_PRICE_PER_CREDIT = "price_per_credit";
    public static final String TABLE_BUNDLE_PAID_CREDITS = "paid_credits";
    public static final String TABLE_BUNDLE_TAX = "tax";
    public static final String TABLE_BUNDLE_TAX_RATE = "tax_rate";
    public static final String TABLE_BUNDLE_DISCOUNT = "discount";
    public static final String TABLE_BUNDLE_ID = "bundle_id";
    public static final String TABLE_BUNDLE_PAYLOAD = "payload";
    public static final String TABLE_BUNDLE_PRODUCT_ID = "bundle_offer_productId";

    /**
     * These private names hold the same strings as the matching public column constants and are
     * used in the create query and in the ordering of getAllBundlesQuery, so a rename has to
     * change both sets or the schema and the public names will disagree.
     */
    private static final String tabOffCred = "offered_credits";
    private static final String tabPaidCred = "paid_credits";
    private static final String tabFrePaidCred = "free_credits";
    private static final String tabPrice = "price";
    private static final String tabPricePerCredit = "price_per_credit";
    private static final String tabTotalMonSaving = "monetary_saving";
    private static final String tabTax = "tax";
    private static final String tabTaxRate = "tax_rate";


    @NonNull
    public static String getCreateTableQuery() {
        // Money and credit figures are INTEGER, while discount, ids, payload and product id are
        // TEXT; there is no primary key or unique constraint, so two rows may share a bundle_id.
        return "CREATE TABLE " + TABLE_BUNDLE + " ("
                + tabOffCred + " INTEGER, "
                + tabTotalMonSaving + " INTEGER, "
                + tabFrePaidCred + " INTEGER, "
                + tabPrice + " INTEGER, "
                + tabPricePerCredit + " INTEGER, "
                + tabPaidCred + " INTEGER, "
                + tabTax + " INTEGER,"
                + tabTaxRate + " INTEGER,"
                + TABLE_BUNDLE_DISCOUNT + " TEXT,"
                + TABLE_BUNDLE_ID + " TEXT,"
                + TABLE_BUNDLE_PAYLOAD + " TEXT,"
                + TABLE_BUNDLE_PRODUCT_ID + " TEXT"
                + ");";
    }

    @NonNull
    public static String getDropTableQuery() {
        return "DROP TABLE IF EXISTS " + TABLE_BUNDLE;
    }

    /**
     * SQLite rejects ADD COLUMN for a name the table already has, so this succeeds only on a
     * bundles table whose schema lacks discount, not on one built by getCreateTableQuery.
     */
    public static String getAddDiscountColumn() {
        return "ALTER TABLE " + TABLE_BUNDLE
                + " ADD COLUMN " + TABLE_BUNDLE_DISCOUNT + " TEXT;";
    }

    /**
     * Same precondition as getAddDiscountColumn: the statement fails if payload already exists in
     * the table.
     */
    public static String getAddPayloadColumn() {
        return "ALTER TABLE " + TABLE_BUNDLE
                + " ADD COLUMN " + TABLE_BUNDLE_PAYLOAD + " TEXT;";
    }

    @NonNull
    public static Query getAllBundlesQuery() {
        // Matches rows whose product id is NULL or the empty string, so rows tied to a product are
        // left out; results are ordered by offered credits ascending, e.g. rows with 20, 5 and 10
        // come back as 5, 10, 20.
        return Query.builder()
                .table(TABLE_BUNDLE)
                .where(TABLE_BUNDLE_PRODUCT_ID + " IS NULL OR " + TABLE_BUNDLE_PRODUCT_ID + " == '' ")
                .orderBy(tabOffCred + " ASC ")
                .build();
    }

    @NonNull
    public static Query getBundleByProductIdQuery(String id) {
        // The id is bound as a parameter; since = never matches NULL in SQL, rows with no product
        // id are reachable only through getAllBundlesQuery.
        return Query.builder()
                .table(TABLE_BUNDLE)
                .where(TABLE_BUNDLE_PRODUCT_ID + " = ?")
                .whereArgs(id)
                .build();
    }

    @NonNull
    public static Query getBundleByIdQuery(String id) {
        // bundle_id carries no uniqueness constraint, so this query can return several rows.
        return Query.builder()
                .table(TABLE_BUNDLE)
                .where(TABLE_BUNDLE_ID +" = ?")
                .whereArgs(id)
                .build();
    }

    public static DeleteQuery getDeleteAllBundlesQuery() {
        // With no where clause every row is deleted, but the table and its columns remain.
        return DeleteQuery.builder()
                .table(TABLE_BUNDLE)
                .build();
    }
}
