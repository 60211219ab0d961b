/*
 * Reads and writes photo-frame rows in the shared "cards" table, where frames are told apart from
 * other products by product_type 'PF'. The bulk delete and the fetch build their queries inline.
 * Every single-field setter passes a card uuid and a value to a CardsTable query builder and runs
 * the statement through the inherited StorIO database handle. Each method returns a prepared Rx
 * Single, so no SQL runs until a caller subscribes.
 */
package com.jalmevel.android.database.managers;

import androidx.annotation.NonNull;

import com.pushtorefresh.storio3.sqlite.operations.delete.DeleteResult;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;
import com.pushtorefresh.storio3.sqlite.queries.Query;
import com.jalmevel.android.database.tables.CardsTable;
import com.jalmevel.android.network.entities.responses.order.SaveOrderResults;
import com.jalmevel.android.objecttypes.products.PhotoFrame;
import com.jalmevel.android.objecttypes.products.PhotoFrameOrder;

import io.reactivex.Single;

import java.util.List;

public class PhotoFrameDb extends BaseDb {

    /**
     * Removes every photo-frame row, whatever its status or order. Postcard rows in the same table
     * carry 'PC' and are left alone. The DeleteResult reports how many rows went.
     */
    @NonNull
    public Single<DeleteResult> deleteAllOldPhotoFrames() {
        return database.delete()
                .byQuery(DeleteQuery.builder()
                        .table("cards")
                        .where("product_type == 'PF'")
                        .build())
                .prepare()
                .asRxSingle();
    }

    /**
     * Uses the same 'PF' filter as the delete above, so once deleteAllOldPhotoFrames has completed
     * this emits an empty list rather than an error. Rows become PhotoFrame objects through the
     * StorIO type mapping registered for that class.
     */
    public Single<List<PhotoFrame>> getAllPhotoFrames() {
        return database.get()
                .listOfObjects(PhotoFrame.class)
                .withQuery(Query.builder()
                        .table("cards")
                        .where("product_type == 'PF'")
                        .build())
                .prepare()
                .asRxSingle();
    }

    /**
     * Keyed by the frame's own uuid. The address string goes to the query builder unchanged.
     */
    public Single<Object> saveAddressToFrame(@NonNull PhotoFrame card, @NonNull String address) {

        return database.executeSQL()
                .withQuery(CardsTable.getUpdateAddressQuery(card.getUuid(), address))
                .prepare()
                .asRxSingle();

    }

    public Single<?> saveCompletedOrderNumber(@NonNull PhotoFrameOrder order, @NonNull SaveOrderResults saveOrderResults) {

        // The defer postpones reading order.getPhotoFrame() until subscription. A frame attached
        // to the order after this call but before subscribing is therefore the one marked sent,
        // and a missing frame surfaces as onError instead of a throw at call time.
        return Single.defer(() -> database.executeSQL()
                .withQuery(CardsTable.getUpdateCardStatusQuery(order.getPhotoFrame().getUuid(), CardsTable.FRAME_STATUS_SENT))
                .prepare()
                .asRxSingle());

    }

    public Single<Object> saveInlayStyle(@NonNull String cardUuid, @NonNull String inlayStyleUuid) {

        return database.executeSQL()
                .withQuery(CardsTable.getUpdateInlayStyleQuery(cardUuid, inlayStyleUuid))
                .prepare()
                .asRxSingle();

    }

    public Single<Object> setFrameMessage(@NonNull String cardUuid, @NonNull String message) {
        return database.executeSQL()
                .withQuery(CardsTable.getUpdateMessageQuery(cardUuid, message))
                .prepare()
                .asRxSingle();
    }

    /**
     * The general status setter. saveCompletedOrderNumber runs this same query with
     * FRAME_STATUS_SENT.
     */
    public Single<Object> setPhotoFrameStatus(@NonNull String cardUuid, @NonNull String status) {

        return database.executeSQL()
                .withQuery(CardsTable.getUpdateCardStatusQuery(cardUuid, status))
                .prepare()
                .asRxSingle();

    }

    public Single<Object> savePostageDateToFrame(@NonNull PhotoFrame card, long postageDate) {

        return database.executeSQL()
                .withQuery(CardsTable.getUpdatePostageQuery(card.getUuid(), postageDate))
                .prepare()
                .asRxSingle();

    }

    /**
     * Unlike saveCompletedOrderNumber, this reads the frame from the order at call time, with no
     * defer, so getPhotoFrame() must already be set when this is called.
     */
    public Single<Object> saveRemoteImagePathToPhotoFrame(PhotoFrameOrder photoFrameOrder, String url) {
        return database.executeSQL()
                .withQuery(CardsTable.getUpdateImageForCardQuery(photoFrameOrder.getPhotoFrame().getUuid(), url))
                .prepare()
                .asRxSingle();
    }

    /**
     * The colour name and the colour data go into one statement, so both values change in a single
     * update.
     */
    public Single<Object> updateFrameColor(@NonNull PhotoFrame card, @NonNull String colorName, @NonNull String colorData) {
        return database.executeSQL()
                .withQuery(CardsTable.getUpdateFrameColor(card.getUuid(), colorName, colorData))
                .prepare()
                .asRxSingle();
    }
}
