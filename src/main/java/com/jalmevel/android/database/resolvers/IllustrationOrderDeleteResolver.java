/*
 * Deletes an IllustrationOrder row from illustrations_order by its link id, stored in the
 * link_uuid column.
 */
package com.jalmevel.android.database.resolvers;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;
import com.jalmevel.android.objecttypes.illustrations.IllustrationOrder;

public class IllustrationOrderDeleteResolver extends DefaultDeleteResolver<IllustrationOrder> {
    @NonNull
    @Override
    protected DeleteQuery mapToDeleteQuery(@NonNull IllustrationOrder illustrationOrder) {
        // Link id is the row key here and in IllustrationOrderPutResolver's update, not the
        // illustration or group id, so one call removes only rows for that link.
        return DeleteQuery.builder()
                .table("illustrations_order")
                .where("link_uuid = ?")
                .whereArgs(illustrationOrder.getLinkId())
                .build();
    }
}
