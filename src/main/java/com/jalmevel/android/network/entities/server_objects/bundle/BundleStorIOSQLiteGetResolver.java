/*
 * Rebuilds a Bundle from one row of the bundles table, reading the same seven columns the put
 * resolver writes. For each numeric column it checks for SQL NULL before reading an int. A NULL
 * therefore leaves that field as the new Bundle sets it, instead of turning into 0. bundle_id has
 * no such check, since getString returns null for a NULL column.
 */
package com.jalmevel.android.network.entities.server_objects.bundle;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

public class BundleStorIOSQLiteGetResolver extends DefaultGetResolver<Bundle> {
    @NonNull
    @Override
    public Bundle mapFromCursor(@NonNull Cursor cursor) {
        
        // A fresh object per row, so no state carries over between rows.
        final Bundle object = new Bundle();
        
        // Without this check, getInt on a NULL column would give 0, and a missing value could not
        // be told apart from a real zero.
        if (!cursor.isNull(cursor.getColumnIndex("offered_credits"))) {
            object.offeredCredits = cursor.getInt(cursor.getColumnIndex("offered_credits"));
        }
        
        if (!cursor.isNull(cursor.getColumnIndex("price"))) {
            object.bundlePriceServerValue = cursor.getInt(cursor.getColumnIndex("price"));
        }
        
        // Read without a null check; a NULL in the column simply yields a null bundleId.
        object.bundleId = cursor.getString(cursor.getColumnIndex("bundle_id"));
        
        if (!cursor.isNull(cursor.getColumnIndex("monetary_saving"))) {
            object.totalMonetarySavingServerValue = cursor.getInt(cursor.getColumnIndex("monetary_saving"));
        }
        
        if (!cursor.isNull(cursor.getColumnIndex("free_credits"))) {
            object.freeCredits = cursor.getInt(cursor.getColumnIndex("free_credits"));
        }
        
        if (!cursor.isNull(cursor.getColumnIndex("price_per_credit"))) {
            object.pricePerCreditServerValue = cursor.getInt(cursor.getColumnIndex("price_per_credit"));
        }
        
        if (!cursor.isNull(cursor.getColumnIndex("paid_credits"))) {
            object.paidCredits = cursor.getInt(cursor.getColumnIndex("paid_credits"));
        }
        
        return object;
    }
}
