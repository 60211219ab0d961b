/*
 * Writes StampGroup objects to stamp_groups, matched by uuid, storing the list of stamp ids as one
 * comma-joined text column that StampGroupGetResolver splits again.
 */
package com.jalmevel.android.database.resolvers;

import android.content.ContentValues;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;
import com.jalmevel.android.objecttypes.stamps.StampGroup;

public class StampGroupPutResolver extends DefaultPutResolver<StampGroup> {
    @NonNull
    @Override
    protected InsertQuery mapToInsertQuery(@NonNull StampGroup object) {
        return InsertQuery.builder()
                .table("stamp_groups")
                .build();
    }

    @NonNull
    @Override
    protected UpdateQuery mapToUpdateQuery(@NonNull StampGroup object) {
        return UpdateQuery.builder()
                .table("stamp_groups")
                .where("uuid = ?")
                .whereArgs(object.getUuid())
                .build();
    }

    /**
     * is_image_downloaded is left out of these values, so putting a group never overwrites that
     * flag on an existing row.
     */
    @NonNull
    @Override
    protected ContentValues mapToContentValues(@NonNull StampGroup object) {
        ContentValues contentValues = new ContentValues();
        // Example: ids {"a","b"} are stored as "a,b"; an id that itself holds a comma would come
        // back as two ids, so ids must be comma-free to round-trip.
        String stampIdsString = TextUtils.join(",", object.getStampIds());
        contentValues.put("uuid", object.getUuid());
        contentValues.put("handle", object.getHandle());
        contentValues.put("name", object.getName());
        contentValues.put("img_url", object.getImageUrl());
        contentValues.put("subscription_id", object.getSubscriptionId());
        contentValues.put("stamp_ids", stampIdsString);
        return contentValues;
    }
}
