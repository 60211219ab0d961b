/*
 * Writes TNSubscription objects into the subscriptions table, keyed by handle. DefaultPutResolver
 * uses the update query's where clause to check whether a row with that handle exists. It updates
 * that row if one does and inserts a new row otherwise, and both use the content values built
 * here.
 */
package com.jalmevel.android.database.resolvers;

import android.content.ContentValues;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;
import com.jalmevel.android.network.entities.server_objects.subscription.TNSubscription;

public class TNSubscriptionPutResolver extends DefaultPutResolver<TNSubscription> {

    @NonNull
    @Override
    protected InsertQuery mapToInsertQuery(@NonNull TNSubscription object) {
        return InsertQuery.builder()
                .table("subscriptions")
                .build();
    }

    @NonNull
    @Override
    protected UpdateQuery mapToUpdateQuery(@NonNull TNSubscription object) {
        // This where clause also decides insert versus update, so handle acts as the row's key.
        return UpdateQuery.builder()
                .table("subscriptions")
                .where("handle = ?")
                .whereArgs(object.getHandle())
                .build();
    }

    @NonNull
    @Override
    protected ContentValues mapToContentValues(@NonNull TNSubscription object) {
        final ContentValues contentValues = new ContentValues();

        // Stored as 1 or 0, and TNSubscriptionGetResolver treats any value above 0 as recurring.
        int isRecurringInt = object.isRecurring() ? 1 : 0;
        // Joins components with commas, e.g. ["x","y"] becomes "x,y". The get resolver splits on
        // commas again, so a component that itself contains a comma reads back as two entries.
        String componentsString = TextUtils.join(",", object.getComponents());

        contentValues.put("handle", object.getHandle());
        contentValues.put("subscription_id", object.getSubscriptionId());
        contentValues.put("components", componentsString);
        contentValues.put("valid_days", object.getValidDays());
        contentValues.put("valid_months", object.getValidMonths());
        contentValues.put("credit_cost", object.getCreditCost());
        // The column stores the server monetary cost, which the get resolver later passes to
        // monetaryCost.
        contentValues.put("monetary_cost", object.getServerMonetaryCost());
        contentValues.put("discount_text", object.getDiscountText());
        contentValues.put("is_recurring", isRecurringInt);

        return contentValues;
    }
}
