/*
 * Deletes an IllustrationGroup from illustration_groups by its uuid, the same key
 * IllustrationGroupPutResolver uses for updates.
 */
package com.jalmevel.android.database.resolvers;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;
import com.jalmevel.android.objecttypes.illustrations.IllustrationGroup;

public class IllustrationGroupDeleteResolver extends DefaultDeleteResolver<IllustrationGroup> {
    @NonNull
    @Override
    protected DeleteQuery mapToDeleteQuery(@NonNull IllustrationGroup group) {
        // Every illustration_groups row with this uuid is removed; the query names no other table.
        return DeleteQuery.builder()
                .table("illustration_groups")
                .where("uuid = ?")
                .whereArgs(group.getUuid())
                .build();
    }
}
