/*
 * Turns one row of stamp_groups into a StampGroup, splitting the comma-joined stamp_ids text back
 * into an array and converting the downloaded flag to a boolean.
 */
package com.jalmevel.android.database.resolvers;

import android.database.Cursor;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;
import com.jalmevel.android.objecttypes.stamps.StampGroup;

public class StampGroupGetResolver extends DefaultGetResolver<StampGroup> {
    @NonNull
    @Override
    public StampGroup mapFromCursor(@NonNull Cursor cursor) {
        // StampGroupPutResolver does not write is_image_downloaded, so an update through it leaves
        // this stored flag as it was.
        boolean isDownloaded = cursor.getInt(cursor.getColumnIndex("is_image_downloaded")) > 0;
        String stampIdsString = cursor.getString(cursor.getColumnIndex("stamp_ids"));
        // Reverses the TextUtils.join in the put resolver: "a,b" becomes {"a","b"}, and an empty
        // string becomes an empty array rather than one empty id.
        String[] stampIds = TextUtils.split(stampIdsString, ",");
        return StampGroup.newBuilder()
                .uuid(cursor.getString(cursor.getColumnIndex("uuid")))
                .handle(cursor.getString(cursor.getColumnIndex("handle")))
                .name(cursor.getString(cursor.getColumnIndex("name")))
                .imageUrl(cursor.getString(cursor.getColumnIndex("img_url")))
                .subscriptionId(cursor.getString(cursor.getColumnIndex("subscription_id")))
                .stampIds(stampIds)
                .isImageDownloaded(isDownloaded)
                .build();
    }
}
