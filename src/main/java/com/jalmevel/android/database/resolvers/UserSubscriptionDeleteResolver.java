/*
 * Deletes user subscriptions from the user_subscriptions table by matching user_subscription_id,
 * bound as a query argument. Every row carrying that id is removed.
 */
package com.jalmevel.android.database.resolvers;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription;

public class UserSubscriptionDeleteResolver extends DefaultDeleteResolver<UserSubscription> {

    @NonNull
    @Override
    protected DeleteQuery mapToDeleteQuery(@NonNull UserSubscription object) {
        return DeleteQuery.builder()
                .table("user_subscriptions")
                .where("user_subscription_id = ?")
                .whereArgs(object.getUserSubscriptionId())
                .build();
    }
}
