/*
 * Builds TNOrder objects from rows of the orders table for StorIO get operations, running one
 * blocking cards query per order row through TNCardGetResolver. As in OrderGetResolver, a
 * performGet overload stores the StorIOSQLite instance in a thread-local before StorIO calls
 * mapFromCursor. mapFromCursor needs that instance for the nested query, so both must run on the
 * same thread.
 */
package com.jalmevel.android.database.resolvers;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.StorIOSQLite;
import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;
import com.pushtorefresh.storio.sqlite.queries.Query;
import com.pushtorefresh.storio.sqlite.queries.RawQuery;
import com.jalmevel.android.database.tables.CardsTable;
import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.objecttypes.orders.TNOrder;

import java.util.List;

public class TNOrderGetResolver extends DefaultGetResolver<TNOrder> {

    /**
     * Per-thread slot for the StorIOSQLite of the current get; it stays empty until a performGet
     * overload runs on this thread.
     */
    @NonNull
    private final ThreadLocal<StorIOSQLite> storIOSQLiteFromPerformGet = new ThreadLocal<>();

    @NonNull
    @Override
    public TNOrder mapFromCursor(@NonNull final Cursor cursor) {

        final StorIOSQLite storIOSQLite = storIOSQLiteFromPerformGet.get();

        // The orders_id column doubles as the key for the order's cards. Unlike OrderGetResolver,
        // this resolver never reads the product_type column, so cards are loaded even when
        // product_type is "CV".
        String order_uuid = cursor.getString(cursor.getColumnIndex("orders_id"));

        List<TNCard> listCards = storIOSQLite
                .get()
                .listOfObjects(TNCard.class)
                .withQuery(CardsTable.getCardsByOrderUuid(order_uuid))
                .withGetResolver(new TNCardGetResolver())
                .prepare()
                .executeAsBlocking();

        final TNOrder tnOrder = new TNOrder();
        tnOrder.transactionId = cursor.getString(cursor.getColumnIndex("transaction_id"));
        tnOrder.orderId = order_uuid;
        tnOrder.lastUpdated = cursor.getLong(cursor.getColumnIndex("last_update"));
        tnOrder.id = cursor.getLong(cursor.getColumnIndex("id"));
        tnOrder.creation = cursor.getLong(cursor.getColumnIndex("creation"));
        tnOrder.status = cursor.getString(cursor.getColumnIndex("status"));
        tnOrder.cards = listCards;

        return tnOrder;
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
