/*
 * Deletes a TNAddress from the Addresses table by its _id column. Only _id is used, so the object
 * must carry the _id it was read or written with.
 */
package com.jalmevel.android.objecttypes;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;

public class TNAddressStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<TNAddress> {

    @NonNull
    @Override
    protected DeleteQuery mapToDeleteQuery(@NonNull TNAddress object) {
        return DeleteQuery.builder()
                .table("Addresses")
                .where("_id = ?")
                .whereArgs(object._id)
                .build();
    }
}
