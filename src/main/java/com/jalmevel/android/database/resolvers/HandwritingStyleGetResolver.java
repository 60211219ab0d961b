/*
 * Maps one handwriting_styles row to a HandwritingStyle, copying the text columns as read and
 * turning the integer flags into booleans.
 */
package com.jalmevel.android.database.resolvers;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;
import com.jalmevel.android.objecttypes.handwriting.HandwritingStyle;

public class HandwritingStyleGetResolver extends DefaultGetResolver<HandwritingStyle> {
    @NonNull
    @Override
    public HandwritingStyle mapFromCursor(@NonNull Cursor c) {
        return HandwritingStyle.newBuilder()
                .uuid(c.getString(c.getColumnIndex("uuid")))
                .name(c.getString(c.getColumnIndex("name")))
                .imageUrl(c.getString(c.getColumnIndex("image_url")))
                .isDownloaded(c.getInt(c.getColumnIndex("is_downloaded")) > 0)
                .isMagic(c.getInt(c.getColumnIndex("is_magic")) > 0)
                .styleId(c.getString(c.getColumnIndex("style_id")))
                .sortOrder(c.getInt(c.getColumnIndex("sort_order")))
                .build();
    }
}
