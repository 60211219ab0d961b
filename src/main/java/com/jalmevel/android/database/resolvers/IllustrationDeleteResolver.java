/*
 * Deletes an Illustration from the illustrations table by matching its illustration id against the
 * uuid column.
 */
package com.jalmevel.android.database.resolvers;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;
import com.jalmevel.android.objecttypes.illustrations.Illustration;

public class IllustrationDeleteResolver extends DefaultDeleteResolver<Illustration> {
    @NonNull
    @Override
    protected DeleteQuery mapToDeleteQuery(@NonNull Illustration object) {
        // The uuid column holds the illustration id, the same key the put resolver updates by and
        // the get resolver reads back.
        return DeleteQuery.builder()
                .table("illustrations")
                .where("uuid = ?")
                .whereArgs(object.getIllustrationId())
                .build();
    }
}
