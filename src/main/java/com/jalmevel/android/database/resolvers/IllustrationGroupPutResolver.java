/*
 * Saves an IllustrationGroup to illustration_groups, keyed by uuid. StorIO's DefaultPutResolver
 * checks the update query's where clause to choose between updating the existing row and inserting
 * a new one, using the content values below either way. The id array is stored as one comma-joined
 * string that IllustrationGroupGetResolver splits back.
 */
package com.jalmevel.android.database.resolvers;

import android.content.ContentValues;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;
import com.jalmevel.android.objecttypes.illustrations.IllustrationGroup;

public class IllustrationGroupPutResolver extends DefaultPutResolver<IllustrationGroup> {
    @NonNull
    @Override
    protected InsertQuery mapToInsertQuery(@NonNull IllustrationGroup group) {
        return InsertQuery.builder()
                .table("illustration_groups")
                .build();
    }

    @NonNull
    @Override
    protected UpdateQuery mapToUpdateQuery(@NonNull IllustrationGroup group) {
        return UpdateQuery.builder()
                .table("illustration_groups")
                .where("uuid = ?")
                .whereArgs(group.getUuid())
                .build();
    }

    @NonNull
    @Override
    protected ContentValues mapToContentValues(@NonNull IllustrationGroup group) {

        ContentValues values = new ContentValues();
        // Ids are joined with commas, e.g. ["a1", "b2"] becomes "a1,b2"; ids must not contain a
        // comma for the split on read to return the same ids.
        String illustrationIdsString = TextUtils.join(",", group.getIllustrationIds());

        values.put("uuid", group.getUuid());
        values.put("handle", group.getHandle());
        values.put("name", group.getName());
        values.put("img_url", group.getImageUrl());
        values.put("subscription_id", group.getSubscriptionId());
        values.put("illustration_ids", illustrationIdsString);

        return values;
    }
}
