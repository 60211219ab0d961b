/*
 * Writes Stamp objects to the stamps table, matched by uuid, storing the two boolean flags as
 * integers that StampGetResolver turns back into booleans.
 */
package com.jalmevel.android.database.resolvers;

import android.content.ContentValues;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;
import com.jalmevel.android.objecttypes.stamps.Stamp;

public class StampPutResolver extends DefaultPutResolver<Stamp> {
    @NonNull
    @Override
    protected InsertQuery mapToInsertQuery(@NonNull Stamp object) {
        return InsertQuery.builder()
                .table("stamps")
                .build();
    }

    @NonNull
    @Override
    protected UpdateQuery mapToUpdateQuery(@NonNull Stamp stamp) {
        // Matching on uuid lets a stamp's handle, image URL or flags change in place on a later
        // put.
        return UpdateQuery.builder()
                .table("stamps")
                .where("uuid = ?")
                .whereArgs(stamp.getUuid())
                .build();
    }

    @NonNull
    @Override
    protected ContentValues mapToContentValues(@NonNull Stamp object) {
        ContentValues contentValues = new ContentValues();
        // SQLite has no boolean column type, so true is stored as 1 and false as 0, which the get
        // resolver reads with a > 0 test.
        int isDownloadedInt = object.isDownloaded() ? 1 : 0;
        int isDefaultInt = object.isDefault() ? 1 : 0;
        contentValues.put("uuid", object.getUuid());
        contentValues.put("handle", object.getHandle());
        // productAssetUrl goes into img_url, the column name StampGetResolver reads it from.
        contentValues.put("img_url", object.getProductAssetUrl());
        contentValues.put("is_downloaded", isDownloadedInt);
        contentValues.put("is_default", isDefaultInt);
        return contentValues;
    }

}
