/*
 * Maps one illustration_groups row to an IllustrationGroup, decoding the comma-joined
 * illustration_ids column into an array of ids and the image flag into a boolean.
 */
package com.jalmevel.android.database.resolvers;

import android.database.Cursor;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;
import com.jalmevel.android.objecttypes.illustrations.IllustrationGroup;

public class IllustrationGroupGetResolver extends DefaultGetResolver<IllustrationGroup> {
    @NonNull
    @Override
    public IllustrationGroup mapFromCursor(@NonNull Cursor c) {
        boolean isImageDownloaded = c.getInt(c.getColumnIndex("is_image_downloaded")) > 0;
        String illustrationIdsString = c.getString(c.getColumnIndex("illustration_ids"));
        // TextUtils.split returns an empty array for an empty string and keeps empty pieces
        // otherwise, e.g. "a1,b2" gives ["a1", "b2"] and "" gives []; a NULL column would throw
        // here.
        String[] illustrations = TextUtils.split(illustrationIdsString, ",");

        return IllustrationGroup.newBuilder()
                .uuid(c.getString(c.getColumnIndex("uuid")))
                .handle(c.getString(c.getColumnIndex("handle")))
                .name(c.getString(c.getColumnIndex("name")))
                .imageUrl(c.getString(c.getColumnIndex("img_url")))
                .subscriptionId(c.getString(c.getColumnIndex("subscription_id")))
                .illustrationIds(illustrations)
                .isImageDownloaded(isImageDownloaded)
                .build();
    }
}
