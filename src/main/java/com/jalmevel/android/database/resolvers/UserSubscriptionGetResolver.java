/*
 * Builds a UserSubscription from one user_subscriptions row through its builder. Timestamps are
 * read as longs, and the integer is_recurring flag becomes a boolean.
 */
package com.jalmevel.android.database.resolvers;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription;

public class UserSubscriptionGetResolver extends DefaultGetResolver<UserSubscription> {

    @NonNull
    @Override
    public UserSubscription mapFromCursor(@NonNull Cursor cursor) {

        // The put resolver stores 1 or 0, and any positive value counts as recurring here.
        boolean isRecurring = cursor.getInt(cursor.getColumnIndex("is_recurring")) > 0;

        // valid_from, valid_until, created_at and updated_at are read as long values, exactly as
        // the put resolver wrote them.
        return UserSubscription.newBuilder()
                .userSubscriptionId(cursor.getString(cursor.getColumnIndex("user_subscription_id")))
                .subscriptionId(cursor.getString(cursor.getColumnIndex("subscription_id")))
                .validFrom(cursor.getLong(cursor.getColumnIndex("valid_from")))
                .validUntil(cursor.getLong(cursor.getColumnIndex("valid_until")))
                .createdAt(cursor.getLong(cursor.getColumnIndex("created_at")))
                .updatedAt(cursor.getLong(cursor.getColumnIndex("updated_at")))
                .recurring(isRecurring)
                .build();
    }
}
