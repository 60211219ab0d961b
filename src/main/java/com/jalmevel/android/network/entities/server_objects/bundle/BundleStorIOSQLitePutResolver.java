/*
 * Writes a Bundle to the bundles table. The update query's where clause, offered_credits equal to
 * the object's value, is what StorIO's default put resolver uses to decide between updating an
 * existing row and inserting a new one. So offered_credits acts as the row's key. These column
 * names must stay the same as those in the get and delete resolvers.
 */
package com.jalmevel.android.network.entities.server_objects.bundle;

import android.content.ContentValues;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

public class BundleStorIOSQLitePutResolver extends DefaultPutResolver<Bundle> {
    @NonNull
    @Override
    public InsertQuery mapToInsertQuery(@NonNull Bundle object) {
        // No where clause is needed here, because the row's values all come from
        // mapToContentValues.
        return InsertQuery.builder()
                .table("bundles")
                .build();
    }

    @NonNull
    @Override
    public UpdateQuery mapToUpdateQuery(@NonNull Bundle object) {
        // Matches on offered_credits, so putting a Bundle whose credit count already exists
        // overwrites that row rather than adding a new one.
        return UpdateQuery.builder()
                .table("bundles")
                .where("offered_credits = ?")
                .whereArgs(object.offeredCredits)
                .build();
    }

    @NonNull
    @Override
    public ContentValues mapToContentValues(@NonNull Bundle object) {
        // Sized for exactly the seven columns put below.
        final ContentValues contentValues = new ContentValues(7);
        
        contentValues.put("offered_credits", object.offeredCredits);
        
        contentValues.put("price", object.bundlePriceServerValue);
        
        contentValues.put("bundle_id", object.bundleId);
        
        contentValues.put("monetary_saving", object.totalMonetarySavingServerValue);
        
        contentValues.put("free_credits", object.freeCredits);
        
        contentValues.put("price_per_credit", object.pricePerCreditServerValue);
        
        contentValues.put("paid_credits", object.paidCredits);
        
        return contentValues;
    }
}
