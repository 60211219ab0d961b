/*
 * Maps a Bundle to a delete on the bundles table. The object's offered_credits value picks the
 * row, so every row sharing that credit count is removed together.
 */
package com.jalmevel.android.network.entities.server_objects.bundle;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;

public class BundleStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<Bundle> {
    @NonNull
    @Override
    public DeleteQuery mapToDeleteQuery(@NonNull Bundle object) {
        return DeleteQuery.builder()
                .table("bundles")
                .where("offered_credits = ?")
                .whereArgs(object.offeredCredits)
                .build();
    }
}
