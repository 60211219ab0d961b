/*
 * Maps a subscriptions row into a TNSubscription through its builder. It reverses what
 * TNSubscriptionPutResolver writes: the stored integer flag becomes a boolean, and the
 * comma-joined component text becomes an array again.
 */
package com.jalmevel.android.database.resolvers;

import android.database.Cursor;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;
import com.jalmevel.android.network.entities.server_objects.subscription.TNSubscription;

public class TNSubscriptionGetResolver extends DefaultGetResolver<TNSubscription> {

    @NonNull
    @Override
    public TNSubscription mapFromCursor(@NonNull Cursor cursor) {

        // The put resolver stores 1 or 0, and any positive value reads as recurring.
        boolean isRecurring = cursor.getInt(cursor.getColumnIndex("is_recurring")) > 0;

        String componentsString = cursor.getString(cursor.getColumnIndex("components"));
        // Splits on commas, so "a,b" gives ["a","b"], and an empty string gives an empty array; a
        // null column makes the split throw.
        String[] components = TextUtils.split(componentsString, ",");

        // monetary_cost holds the value the put resolver took from getServerMonetaryCost, and here
        // it goes into monetaryCost.
        return TNSubscription.newBuilder()
                .handle(cursor.getString(cursor.getColumnIndex("handle")))
                .subscriptionId(cursor.getString(cursor.getColumnIndex("subscription_id")))
                .validDays(cursor.getInt(cursor.getColumnIndex("valid_days")))
                .validMonths(cursor.getInt(cursor.getColumnIndex("valid_months")))
                .creditCost(cursor.getInt(cursor.getColumnIndex("credit_cost")))
                .monetaryCost(cursor.getInt(cursor.getColumnIndex("monetary_cost")))
                .discountText(cursor.getString(cursor.getColumnIndex("discount_text")))
                .components(components)
                .recurring(isRecurring)
                .build();
    }
}
