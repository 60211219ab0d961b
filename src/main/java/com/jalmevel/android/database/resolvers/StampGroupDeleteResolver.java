/*
 * Builds the delete for a StampGroup, removing the stamp_groups row whose uuid matches.
 */
package com.jalmevel.android.database.resolvers;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;
import com.jalmevel.android.objecttypes.stamps.StampGroup;

public class StampGroupDeleteResolver extends DefaultDeleteResolver<StampGroup> {
    @NonNull
    @Override
    protected DeleteQuery mapToDeleteQuery(@NonNull StampGroup object) {
        // Only the group row goes; the stamps it lists by id in stamp_ids are not touched by this
        // query.
        return DeleteQuery.builder()
                .table("stamp_groups")
                .where("uuid = ?")
                .whereArgs(object.getUuid())
                .build();
    }
}
