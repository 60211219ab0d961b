/*
 * Tells StorIO how to delete an Order by removing the single row of the orders table whose id
 * matches the order's id; rows in other tables that hold its cards or canvases are not touched by
 * this query.
 */
package com.jalmevel.android.database.resolvers;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;
import com.jalmevel.android.objecttypes.products.Order;

public class OrderDeleteResolver extends DefaultDeleteResolver<Order> {

    @NonNull
    @Override
    protected DeleteQuery mapToDeleteQuery(@NonNull final Order order) {
        return DeleteQuery.builder()
                .table("orders")
                .where("id = ?")
                .whereArgs(order.getId())
                .build();
    }
}
