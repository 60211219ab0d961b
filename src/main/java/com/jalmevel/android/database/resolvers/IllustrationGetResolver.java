/*
 * Maps one illustrations row to an Illustration, renaming stored columns to the model's fields:
 * uuid to illustration id, img_url to product asset URL, thumb_url to thumbnail asset URL.
 */
package com.jalmevel.android.database.resolvers;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;
import com.jalmevel.android.objecttypes.illustrations.Illustration;

public class IllustrationGetResolver extends DefaultGetResolver<Illustration> {
    @NonNull
    @Override
    public Illustration mapFromCursor(@NonNull Cursor c) {
        // Any positive is_downloaded value means downloaded; 0 or NULL means not.
        boolean isDownloaded = c.getInt(c.getColumnIndex("is_downloaded")) > 0;
        return Illustration.newBuilder()
                .illustrationId(c.getString(c.getColumnIndex("uuid")))
                .handle(c.getString(c.getColumnIndex("handle")))
                .productAssetUrl(c.getString(c.getColumnIndex("img_url")))
                .thumbnailAssetUrl(c.getString(c.getColumnIndex("thumb_url")))
                .isDownloaded(isDownloaded)
                .build();
    }
}
