/*
 * Builds the delete for one ViewportSpec, removing rows of the "viewports" table whose uuid equals
 * the object's uuid.
 */
package com.jalmevel.android.objecttypes.templates;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;

public class ViewportSpecStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<ViewportSpec> {

    @NonNull
    @Override
    public DeleteQuery mapToDeleteQuery(@NonNull ViewportSpec object) {
        // The uuid goes in as a bound argument rather than being concatenated into the SQL.
        return DeleteQuery.builder()
                .table("viewports")
                .where("uuid = ?")
                .whereArgs(object.getUuid())
                .build();
    }
}
