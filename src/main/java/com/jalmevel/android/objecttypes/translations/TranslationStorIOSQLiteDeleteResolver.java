/*
 * Tells StorIO how to delete a Translation: it removes the single translations row whose uuid
 * matches, so the object's other fields play no part.
 */
package com.jalmevel.android.objecttypes.translations;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;

public class TranslationStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<Translation> {
    @NonNull
    @Override
    public DeleteQuery mapToDeleteQuery(@NonNull Translation object) {
        return DeleteQuery.builder()
                .table("translations")
                .where("uuid = ?")
                .whereArgs(object.getUuid())
                .build();
    }
}
