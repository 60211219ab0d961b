/*
 * Supplies the delete query for a TNImage: rows of the images table whose uuid equals the image's
 * uuid are removed, the same key ImagePutResolver updates by.
 */
package com.jalmevel.android.database.resolvers;

import androidx.annotation.NonNull;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;
import com.jalmevel.android.objecttypes.TNImage;

public class ImageDeleteResolver extends DefaultDeleteResolver<TNImage> {

    public ImageDeleteResolver() {
    }

    @NonNull
    @Override
    public DeleteQuery mapToDeleteQuery(@NonNull TNImage image) {
        return DeleteQuery.builder()
                .table("images")
                .where("uuid= ?")
                .whereArgs(image.getUuid())
                .build();
    }
}
