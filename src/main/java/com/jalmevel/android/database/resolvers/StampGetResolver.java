/*
 * Turns one row of stamps into a Stamp through its builder, converting the integer flag columns
 * back to booleans.
 */
package com.jalmevel.android.database.resolvers;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;
import com.jalmevel.android.objecttypes.stamps.Stamp;

public class StampGetResolver extends DefaultGetResolver<Stamp> {
    @NonNull
    @Override
    public Stamp mapFromCursor(@NonNull Cursor cursor) {
        // The put resolver writes these flags as 1 or 0; testing with > 0 maps 1 to true and 0 to
        // false, and any other positive value to true.
        boolean isDownloaded = cursor.getInt(cursor.getColumnIndex("is_downloaded")) > 0;
        boolean isDefault = cursor.getInt(cursor.getColumnIndex("is_default")) > 0;
        return Stamp.newBuilder()
                .uuid(cursor.getString(cursor.getColumnIndex("uuid")))
                .handle(cursor.getString(cursor.getColumnIndex("handle")))
                .productAssetUrl(cursor.getString(cursor.getColumnIndex("img_url")))
                .isDownloaded(isDownloaded)
                .isDefault(isDefault)
                .build();

    }
}
