/*
 * Builds the delete for a Stamp, removing the stamps row whose uuid matches.
 */
package com.jalmevel.android.database.resolvers;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;
import com.jalmevel.android.objecttypes.stamps.Stamp;

public class StampDeleteResolver extends DefaultDeleteResolver<Stamp> {
    @NonNull
    @Override
    protected DeleteQuery mapToDeleteQuery(@NonNull Stamp object) {

        // Only the uuid is used, so the other fields of the passed Stamp need not match what is
        // stored.
        return DeleteQuery.builder()
                .table("stamps")
                .where("uuid = ?")
                .whereArgs(object.getUuid())
                .build();
    }
}
