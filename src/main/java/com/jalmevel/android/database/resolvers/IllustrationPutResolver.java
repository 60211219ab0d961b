/*
 * Saves an Illustration into illustrations, keyed by the uuid column, which holds the illustration
 * id. StorIO's DefaultPutResolver uses the update query's where clause to pick between updating
 * and inserting, with the values from mapToContentValues either way.
 */
package com.jalmevel.android.database.resolvers;

import android.content.ContentValues;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;
import com.jalmevel.android.objecttypes.illustrations.Illustration;

public class IllustrationPutResolver extends DefaultPutResolver<Illustration> {

    @NonNull
    @Override
    protected InsertQuery mapToInsertQuery(@NonNull Illustration object) {
        return InsertQuery.builder()
                .table("illustrations")
                .build();
    }

    @NonNull
    @Override
    protected UpdateQuery mapToUpdateQuery(@NonNull Illustration illustration) {
        return UpdateQuery.builder()
                .table("illustrations")
                .where("uuid = ?")
                .whereArgs(illustration.getIllustrationId())
                .build();
    }

    @NonNull
    @Override
    protected ContentValues mapToContentValues(@NonNull Illustration ill) {
        // Only uuid, handle, img_url and thumb_url are written; is_downloaded, which
        // IllustrationGetResolver reads, isn't among them, so an update leaves its stored value
        // unchanged.
        ContentValues values = new ContentValues();
        values.put("uuid", ill.getIllustrationId());
        values.put("handle", ill.getHandle());
        values.put("img_url", ill.getProductAssetUrl());
        values.put("thumb_url", ill.getThumbnailAssetUrl());
        return values;
    }
}
