/*
 * Tells StorIO how to delete a Viewport: it removes the row in viewports whose uuid column equals
 * the object's uuid.
 */
package com.jalmevel.android.objecttypes.templates;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;

public class ViewportStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<Viewport> {
    @Override
    @NonNull
    protected DeleteQuery mapToDeleteQuery(@NonNull Viewport object) {
        // Matching on uuid, not _id, pairs with the update resolver's where clause.
        return DeleteQuery.builder()
                .table("viewports")
                .where("uuid = ?")
                .whereArgs(object.uuid)
                .build();
    }
}
