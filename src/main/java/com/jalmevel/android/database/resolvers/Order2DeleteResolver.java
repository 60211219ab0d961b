/*
 * Removes an order together with its products. performDelete deletes the "orders" row by uuid,
 * then deletes every product row whose order_uuid matches. It picks "canvases" or "cards" for the
 * products by whether the order is a CanvasOrder. Reporting both tables lets observers of either
 * table learn of the change.
 */
package com.jalmevel.android.database.resolvers;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.HashSet;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.operations.delete.DeleteResult;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;
import com.jalmevel.android.objecttypes.products.CanvasOrder;
import com.jalmevel.android.objecttypes.products.Order2;

public class Order2DeleteResolver extends DefaultDeleteResolver<Order2> {
    @NonNull
    @Override
    public DeleteQuery mapToDeleteQuery(@NonNull Order2 order2Data) {
        return DeleteQuery.builder()
                .table("orders")
                .where("uuid = ?")
                .whereArgs(order2Data.getUuid())
                .build();
    }

    /**
     * Deletes the order row and then its product rows. The result reports only the order rows
     * removed and names both the orders table and the product table.
     */
    @NonNull
    @Override
    public DeleteResult performDelete(@NonNull StorIOSQLite storIOSQLite, @NonNull Order2 object) {
        DeleteQuery deleteQuery = mapToDeleteQuery(object);

        int numberOfRowsDeleted = storIOSQLite.lowLevel().delete(deleteQuery);

        // Products are deleted even when no order row matched, since numberOfRowsDeleted is not
        // checked first.
        DeleteQuery deleteProductsQuery = mapToDeleteProductsQuery(object);
        storIOSQLite.lowLevel().delete(deleteProductsQuery);

        return DeleteResult.newInstance(numberOfRowsDeleted,
                new HashSet<>(Arrays.asList(deleteQuery.table(), deleteProductsQuery.table())));
    }

    /**
     * Any Order2 that is not a CanvasOrder is treated as a card order, so its products are looked
     * up in "cards".
     */
    private DeleteQuery mapToDeleteProductsQuery(@NonNull Order2 order2Data) {
        if (order2Data instanceof CanvasOrder) {
            return DeleteQuery.builder()
                    .table("canvases")
                    .where("order_uuid = ?")
                    .whereArgs(order2Data.getUuid())
                    .build();
        } else {
            return DeleteQuery.builder()
                    .table("cards")
                    .where("order_uuid = ?")
                    .whereArgs(order2Data.getUuid())
                    .build();
        }

    }
}
