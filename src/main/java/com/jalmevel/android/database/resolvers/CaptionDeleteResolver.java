/*
 * Supplies the delete query for a CaptionTemplate, removing rows of the captions table whose uuid
 * matches the template's uuid; a uuid that matches no row leaves the table unchanged.
 */
package com.jalmevel.android.database.resolvers;

import androidx.annotation.NonNull;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;
import com.jalmevel.android.objecttypes.templates.CaptionTemplate;

public class CaptionDeleteResolver extends DefaultDeleteResolver<CaptionTemplate> {

    @NonNull
    @Override
    public DeleteQuery mapToDeleteQuery(@NonNull CaptionTemplate captionTemplate) {
        return DeleteQuery.builder()
                .table("captions")
                .where("uuid = ?")
                .whereArgs(captionTemplate.getUuid())
                .build();
    }

}
