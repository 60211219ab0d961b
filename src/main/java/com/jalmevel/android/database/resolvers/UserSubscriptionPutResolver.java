/*
 * Saves UserSubscription objects into user_subscriptions, keyed by user_subscription_id.
 * DefaultPutResolver checks for an existing row with the update query's where clause. It updates
 * that row when one exists and inserts otherwise, writing the content values built here either
 * way.
 */
package com.jalmevel.android.database.resolvers;

import android.content.ContentValues;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription;

public class UserSubscriptionPutResolver extends DefaultPutResolver<UserSubscription> {

    @NonNull
    @Override
    protected InsertQuery mapToInsertQuery(@NonNull UserSubscription object) {
        return InsertQuery.builder()
                .table("user_subscriptions")
                .build();
    }

    @NonNull
    @Override
    protected UpdateQuery mapToUpdateQuery(@NonNull UserSubscription object) {
        // This where clause also decides whether a put becomes an update or an insert, making
        // user_subscription_id the row's key.
        return UpdateQuery.builder()
                .table("user_subscriptions")
                .where("user_subscription_id = ?")
                .whereArgs(object.getUserSubscriptionId())
                .build();
    }

    @NonNull
    @Override
    protected ContentValues mapToContentValues(@NonNull UserSubscription object) {
        final ContentValues contentValues = new ContentValues();

        // Stored as 1 or 0 to match the get resolver's test of greater than 0.
        int isRecurringInt = object.isRecurring() ? 1 : 0;

        contentValues.put("user_subscription_id", object.getUserSubscriptionId());
        contentValues.put("subscription_id", object.getSubscriptionId());
        contentValues.put("valid_from", object.getValidFrom());
        contentValues.put("valid_until", object.getValidUntil());
        contentValues.put("created_at", object.getCreatedAt());
        contentValues.put("updated_at", object.getUpdatedAt());
        contentValues.put("is_recurring", isRecurringInt);

        return contentValues;
    }
}
