/*
 * Builds the StorIO query that deletes a TNBundle from the bundles table; it matches on the
 * credits column, so every row with the same numberOfCredits is removed.
 */
package com.jalmevel.android.objecttypes;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;

public class TNBundleStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<TNBundle> {
    @NonNull
    @Override
    protected DeleteQuery mapToDeleteQuery(@NonNull TNBundle object) {
        return DeleteQuery.builder()
                .table("bundles")
                .where("credits = ?")
                .whereArgs(object.numberOfCredits)
                .build();
    }
}
