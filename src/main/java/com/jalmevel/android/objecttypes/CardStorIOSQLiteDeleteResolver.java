/*
 * Deletes a Card by building a delete on the cards table limited to the row whose uuid equals the
 * object's uuid. Every other field of the Card is ignored.
 */
package com.jalmevel.android.objecttypes;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;

public class CardStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<Card> {

    @NonNull
    @Override
    protected DeleteQuery mapToDeleteQuery(@NonNull Card object) {
        return DeleteQuery.builder()
                .table("cards")
                .where("uuid = ?")
                .whereArgs(object.uuid)
                .build();
    }
}
