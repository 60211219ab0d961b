/*
 * Maps one illustrations_order row, which ties an illustration id to a group id with a sort
 * position, back into an IllustrationOrder.
 */
package com.jalmevel.android.database.resolvers;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;
import com.jalmevel.android.objecttypes.illustrations.IllustrationOrder;

public class IllustrationOrderGetResolver extends DefaultGetResolver<IllustrationOrder> {
    @NonNull
    @Override
    public IllustrationOrder mapFromCursor(@NonNull Cursor c) {
        return IllustrationOrder.newBuilder()
                .linkId(c.getString(c.getColumnIndex("link_uuid")))
                .illustrationId(c.getString(c.getColumnIndex("illustration_id")))
                .groupId(c.getString(c.getColumnIndex("group_id")))
                .sortOrder(c.getInt(c.getColumnIndex("sort_order")))
                .build();
    }
}
