/*
 * Builds Order objects from rows of the orders table for StorIO get operations, loading each
 * order's products with a second blocking query per row. StorIO first calls one of the performGet
 * overloads, which records the StorIOSQLite instance in a thread-local, and then calls
 * mapFromCursor for the rows. mapFromCursor reads that instance back to run the nested product
 * query, so it only works after performGet has run on the same thread.
 */
package com.jalmevel.android.database.resolvers;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.StorIOSQLite;
import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;
import com.pushtorefresh.storio.sqlite.queries.Query;
import com.pushtorefresh.storio.sqlite.queries.RawQuery;
import com.jalmevel.android.database.tables.CanvasesTable;
import com.jalmevel.android.database.tables.CardsTable;
import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.objecttypes.products.Canvas;
import com.jalmevel.android.objecttypes.products.Order;
import com.jalmevel.android.objecttypes.products.Product;

import java.util.ArrayList;
import java.util.List;

public class OrderGetResolver extends DefaultGetResolver<Order> {

    /**
     * Holds the StorIOSQLite of the get in progress, one per thread, so gets running on several
     * threads through one resolver instance do not overwrite each other's instance.
     */
    @NonNull
    private final ThreadLocal<StorIOSQLite> storIOSQLiteFromPerformGet = new ThreadLocal<>();

    @NonNull
    @Override
    public Order mapFromCursor(@NonNull final Cursor cursor) {

        // This is null if no performGet has run on this thread, in which case the product query
        // below throws a NullPointerException.
        final StorIOSQLite storIOSQLite = storIOSQLiteFromPerformGet.get();

        long id = cursor.getLong(cursor.getColumnIndex("id"));
        String order_id = cursor.getString(cursor.getColumnIndex("orders_id"));
        String transaction_id = cursor.getString(cursor.getColumnIndex("transaction_id"));
        long creation = cursor.getLong(cursor.getColumnIndex("creation"));
        long last_update = cursor.getLong(cursor.getColumnIndex("last_update"));
        String order_status = cursor.getString(cursor.getColumnIndex("status"));
        String order_product_type = cursor.getString(cursor.getColumnIndex("product_type"));

        List<Product> cards = new ArrayList<>();

        // Canvas orders are matched on the literal "CV". Any other type, null included, loads
        // cards from the cards table through TNCardGetResolver, looked up by the same orders_id
        // value.
        if ("CV".equals(order_product_type)) {

            List<Canvas> listCanvases = storIOSQLite
                    .get()
                    .listOfObjects(Canvas.class)
                    .withQuery(CanvasesTable.getCanvasByOrderIdQuery(order_id))
                    .prepare()
                    .executeAsBlocking();

            cards.addAll(listCanvases);
        } else {
            List<TNCard> listCards = storIOSQLite
                    .get()
                    .listOfObjects(TNCard.class)
                    .withQuery(CardsTable.getCardsByOrderUuid(order_id))
                    .withGetResolver(new TNCardGetResolver())
                    .prepare()
                    .executeAsBlocking();

            cards.addAll(listCards);
        }

        // Both branches fill one list typed as Product, so the built Order holds either canvases
        // or cards, never a mix of both.
        return Order.builder()
                .id(id)
                .orderId(order_id)
                .transactionId(transaction_id)
                .created(creation)
                .updated(last_update)
                .status(order_status)
                .products(cards)
                .productType(order_product_type)
                .build();
    }

    @NonNull
    @Override
    public Cursor performGet(@NonNull StorIOSQLite storIOSQLite, @NonNull RawQuery rawQuery) {
        // Saving StorIO instance for the further use in mapFromCursor()
        storIOSQLiteFromPerformGet.set(storIOSQLite);
        return storIOSQLite.lowLevel().rawQuery(rawQuery);
    }

    @NonNull
    @Override
    public Cursor performGet(@NonNull StorIOSQLite storIOSQLite, @NonNull Query query) {
        // Saving StorIO instance for the further use in mapFromCursor()
        storIOSQLiteFromPerformGet.set(storIOSQLite);
        return storIOSQLite.lowLevel().query(query);
    }
}
