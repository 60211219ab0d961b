/*
 * Maps an Order to the orders table for StorIO put operations. Inserts go to the table with no
 * where clause, updates target the row whose id equals the order's id, and both write the same
 * content values.
 */
package com.jalmevel.android.database.resolvers;

import android.content.ContentValues;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;
import com.jalmevel.android.objecttypes.products.Order;

public class OrderPutResolver extends DefaultPutResolver<Order> {

    @NonNull
    @Override
    protected InsertQuery mapToInsertQuery(@NonNull final Order order) {
        return InsertQuery.builder()
                .table("orders")
                .build();
    }

    @NonNull
    @Override
    protected UpdateQuery mapToUpdateQuery(@NonNull final Order order) {
        return UpdateQuery.builder()
                .table("orders")
                .where("id = ?")
                .whereArgs(order.getId())
                .build();
    }

    @NonNull
    @Override
    protected ContentValues mapToContentValues(@NonNull final Order order) {
        // The id column is not written, so an update never changes the row's key. These column
        // names must match the ones OrderGetResolver and TNOrderGetResolver read back, for example
        // status and product_type.
        final ContentValues contentValues = new ContentValues();
        contentValues.put("transaction_id", order.getTransactionId());
        contentValues.put("orders_id", order.getOrderId());
        contentValues.put("last_update", order.getUpdated());
        contentValues.put("creation", order.getCreated());
        contentValues.put("status", order.getOrderStatus());
        contentValues.put("product_type", order.getProductType());
        return contentValues;
    }
}
