/*
 * Deletes subscriptions by their handle, building a delete on the subscriptions table with the
 * handle bound as a parameter. Every row sharing that handle is removed.
 */
package com.jalmevel.android.database.resolvers;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;
import com.jalmevel.android.network.entities.server_objects.subscription.TNSubscription;

public class TNSubscriptionDeleteResolver extends DefaultDeleteResolver<TNSubscription> {

    @NonNull
    @Override
    protected DeleteQuery mapToDeleteQuery(@NonNull TNSubscription object) {
        // The handle is passed as a where argument, so it is bound as a value rather than joined
        // into the SQL text.
        return DeleteQuery.builder()
                .table("subscriptions")
                .where("handle = ?")
                .whereArgs(object.getHandle())
                .build();
    }
}
