/*
 * Provides reactive reads and writes over orders and their card and canvas products, each built
 * from a query supplied by the matching table class. The Flowable variants keep emitting as the
 * queried table changes, while the Single variants run once and finish. notifyOfChanges announces
 * a change to "orders", so Flowables observing that table run their query again.
 */
package com.jalmevel.android.database.managers;

import com.pushtorefresh.storio3.Optional;
import com.pushtorefresh.storio3.sqlite.Changes;
import com.jalmevel.android.database.tables.CanvasesTable;
import com.jalmevel.android.database.tables.CardsTable;
import com.jalmevel.android.database.tables.OrdersTable;
import com.jalmevel.android.objecttypes.products.Canvas;
import com.jalmevel.android.objecttypes.products.Cards;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Single;

public class OrderDb extends BaseDb {


    /**
     * Emits an empty Optional while the query finds no matching card, and emits again when the
     * cards data changes.
     */
    public Flowable<Optional<Cards>> getCardWithServerUuid(String uuid) {
        return database.get()
                .object(Cards.class)
                .withQuery(CardsTable.getVisibleCardsByServerUuid(uuid))
                .prepare()
                .asRxFlowable(BackpressureStrategy.LATEST);
    }

    public Flowable<Optional<Canvas>> getCanvasWithServerUuid(String serverUuid) {
        return database.get()
                .object(Canvas.class)
                .withQuery(CanvasesTable.getCanvasByServerUuidQuery(serverUuid))
                .prepare()
                .asRxFlowable(BackpressureStrategy.LATEST);
    }

    /**
     * Emits the number of rows the non-drafts query matches, and a new count whenever the orders
     * table changes.
     */
    public Flowable<Integer> getCompletedOrderCount() {
        return database.get()
                .numberOfResults()
                .withQuery(OrdersTable.getNonDraftsQuery())
                .prepare()
                .asRxFlowable(BackpressureStrategy.LATEST);
    }

    /**
     * The same count as getCompletedOrderCount, delivered as a single value for callers that need
     * no further updates.
     */
    public Single<Integer> getCompletedOrderCountOnce() {
        return database.get()
                .numberOfResults()
                .withQuery(OrdersTable.getNonDraftsQuery())
                .prepare()
                .asRxSingle();
    }

    /**
     * Writes flowId onto the order identified by uuid, using raw SQL from OrdersTable.
     */
    public Single<Object> saveFlowIdToOrder(String uuid, String flowId) {
        return database.executeSQL()
                .withQuery(OrdersTable.getUpdateFlowIdQuery(uuid, flowId))
                .prepare()
                .asRxSingle();
    }

    /**
     * Tells StorIO that "orders" changed, so Flowable queries on that table re-run and emit fresh
     * results.
     */
    public void notifyOfChanges() {
        database.lowLevel().notifyAboutChanges(Changes.newInstance("orders"));
    }

    /**
     * Runs the delete built by OrdersTable.getDeleteEmptyDraftsQuery; the Single emits when the
     * statement has finished.
     */
    public Single<Object> deleteEmptyDrafts() {
        return database.executeSQL()
                .withQuery(OrdersTable.getDeleteEmptyDraftsQuery())
                .prepare()
                .asRxSingle();
    }
}
