/*
 * Saves an IllustrationOrder into illustrations_order, keyed by link_uuid. StorIO's
 * DefaultPutResolver uses the update query's where clause to pick update or insert, and every
 * column IllustrationOrderGetResolver reads is written here, so a saved order reads back whole.
 */
package com.jalmevel.android.database.resolvers;

import android.content.ContentValues;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;
import com.jalmevel.android.objecttypes.illustrations.IllustrationOrder;

public class IllustrationOrderPutResolver extends DefaultPutResolver<IllustrationOrder> {
    @NonNull
    @Override
    protected InsertQuery mapToInsertQuery(@NonNull IllustrationOrder object) {
        return InsertQuery.builder()
                .table("illustrations_order")
                .build();
    }

    @NonNull
    @Override
    protected UpdateQuery mapToUpdateQuery(@NonNull IllustrationOrder illustrationOrder) {

        // The where clause matches on link id alone, so re-saving an order with the same link id
        // replaces its group, illustration and sort position in place.
        return UpdateQuery.builder()
                .table("illustrations_order")
                .where("link_uuid= ?")
                .whereArgs(illustrationOrder.getLinkId())
                .build();
    }

    @NonNull
    @Override
    protected ContentValues mapToContentValues(@NonNull IllustrationOrder illustrationOrder) {
        ContentValues cv = new ContentValues();
        cv.put("link_uuid", illustrationOrder.getLinkId());
        cv.put("group_id", illustrationOrder.getGroupId());
        cv.put("illustration_id", illustrationOrder.getIllustrationId());
        cv.put("sort_order", illustrationOrder.getSortOrder());
        return cv;
    }
}
