/*
 * Persists postcards and their orders in the "cards" table, where each postcard is a row tagged
 * product_type 'PC' and linked to an order uuid. Most methods hand an order or card uuid plus a
 * value to a CardsTable query builder, then expose the prepared StorIO statement as a lazy Single
 * or Flowable. A few methods chain several statements inside defer, running each with
 * executeAsBlocking on the subscribing thread, so they run in a fixed order only when subscribed.
 * The completed-order path and the message and remote-image writers work this way.
 */
package com.jalmevel.android.database.managers;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.pushtorefresh.storio3.Optional;
import com.pushtorefresh.storio3.sqlite.operations.delete.DeleteResult;
import com.pushtorefresh.storio3.sqlite.operations.execute.PreparedExecuteSQL;
import com.pushtorefresh.storio3.sqlite.operations.put.PutResult;
import com.pushtorefresh.storio3.sqlite.operations.put.PutResults;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;
import com.pushtorefresh.storio3.sqlite.queries.Query;
import com.jalmevel.android.database.tables.CardsTable;
import com.jalmevel.android.network.entities.responses.order.SaveOrderResults;
import com.jalmevel.android.network.entities.server_objects.address.Address;
import com.jalmevel.android.objecttypes.handwriting.HandwritingStyle;
import com.jalmevel.android.objecttypes.products.EditorValues;
import com.jalmevel.android.objecttypes.products.Postcard;
import com.jalmevel.android.objecttypes.products.PostcardImageUrls;
import com.jalmevel.android.objecttypes.products.PostcardOrder;
import com.jalmevel.android.repositories.data.ModelResult;
import com.jalmevel.android.repositories.data.ModelResultDb;
import com.jalmevel.android.utils.DbUtils;
import com.jalmevel.android.utils.TimeUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;
import java.util.UUID;

public class PostcardDb extends BaseDb {

    /**
     * Keyed by a single card uuid, unlike most of the map setters below, which take an order uuid.
     */
    @NonNull
    public Single<Object> deleteMapData(String cardUuid) {
        return database.executeSQL()
                .withQuery(CardsTable.getRemoveMapDataFromCards(cardUuid))
                .prepare()
                .asRxSingle();
    }

    /**
     * The order's uuid, not a card uuid, is what reaches getRemoveStampFromCards, so the statement
     * targets the order's cards as a group.
     */
    public Single<Object> deleteStampsFromOrder(@NonNull PostcardOrder order) {
        return database.executeSQL()
                .withQuery(CardsTable.getRemoveStampFromCards(order.getUuid()))
                .prepare()
                .asRxSingle();
    }

    /**
     * Deletes the rows outright, in contrast to setPostcardAsHidden, which keeps the row and only
     * flags it.
     */
    @NonNull
    public Single<DeleteResult> deleteAllCardsFromOrder(final PostcardOrder order) {
        return database.delete()
                .byQuery(CardsTable.getDeleteAllCardsForOrderQuery(order.getUuid()))
                .prepare()
                .asRxSingle();
    }

    @NonNull
    public Single<DeleteResult> deleteCardsFromOrderWhichDoNotHaveTheseAddresses(final PostcardOrder order,
                                                                                 final List<Address> addresses) {

        // Joins the uuids of the given addresses into the single string that the query builder
        // embeds. The cards the delete keeps are the order's cards whose address is in this list.
        final String uuids = DbUtils.quotedCommaSeparatedStringFromUuids(addresses);

        return database.delete()
                .byQuery(CardsTable.getDeleteCardsWithoutTheseAddressesOrNoAddressByOrderQuery(order.getUuid(), uuids))
                .prepare()
                .asRxSingle();

    }

    /**
     * A StorIO put writes through the put resolver registered for Postcard. PutResult tells
     * whether a row was inserted or updated.
     */
    @NonNull
    public Single<PutResult> saveCard(final Postcard card) {

        return database.put().object(card).prepare().asRxSingle();

    }

    /**
     * Writes the whole list in one put operation, with one result per object in the returned
     * PutResults.
     */
    @NonNull
    public Single<PutResults<Postcard>> saveCards(final List<Postcard> cards) {

        return database.put().objects(cards).prepare().asRxSingle();

    }

    /**
     * Wipes every postcard row regardless of order or status. Photo frames, tagged 'PF', stay.
     */
    @NonNull
    public Single<DeleteResult> deleteAllOldPostcards() {
        return database.delete()
                .byQuery(DeleteQuery.builder()
                        .table("cards")
                        .where("product_type == 'PC'")
                        .build())
                .prepare()
                .asRxSingle();
    }

    /**
     * Uses the same 'PC' filter as deleteAllOldPostcards, so it returns an empty list after that
     * delete has run.
     */
    public Single<List<Postcard>> getAllPostcards() {
        return database.get()
                .listOfObjects(Postcard.class)
                .withQuery(Query.builder()
                        .table("cards")
                        .where("product_type == 'PC'")
                        .build())
                .prepare()
                .asRxSingle();
    }

    @NonNull
    public Single<List<Postcard>> getCardsWithTheseAddressesAndOrderUuidOnce(final PostcardOrder order,
                                                                             final List<Address> addresses) {

        // Builds the address filter the same way as the delete above. This read returns the cards
        // that the delete would keep.
        final String uuids = DbUtils.quotedCommaSeparatedStringFromUuids(addresses);

        return database.get()
                .listOfObjects(Postcard.class)
                .withQuery(CardsTable.getCardsByAddressAndOrderQuery(order.getUuid(), uuids))
                .prepare()
                .asRxSingle();

    }

    /**
     * The given uuid is handed to getVisibleCardsByOrderUuid. object() yields the first matching
     * row wrapped in Optional, or an empty Optional when none match. As a StorIO Flowable it emits
     * again whenever the cards table changes, and LATEST drops all but the newest value for a slow
     * consumer.
     */
    @NonNull
    public Flowable<Optional<Postcard>> getPostcardWithUuid(@NonNull String postcardUuid) {

        return database.get().object(Postcard.class)
                .withQuery(CardsTable.getVisibleCardsByOrderUuid(postcardUuid))
                .prepare()
                .asRxFlowable(BackpressureStrategy.LATEST);

    }

    @NonNull
    public Single<Object> saveCaptionToOrder(String orderUuid, String caption) {
        return database.executeSQL()
                .withQuery(CardsTable.getUpdateCaptionQuery(orderUuid, caption))
                .prepare()
                .asRxSingle();
    }

    /**
     * Marks a completed order sent and stores its due date, shipment status and order times. All
     * four updates run only on subscription, in the written order, each blocking the subscribing
     * thread.
     */
    public Single<?> saveCompletedOrderResults(@NonNull PostcardOrder completedOrder, @NonNull SaveOrderResults saveOrderResults) {

        return Single.defer(() -> {
                    database.executeSQL()
                            .withQuery(CardsTable.getUpdateCardStatusQuery(completedOrder.getUuid(), CardsTable.PRODUCT_STATUS_SENT))
                            .prepare()
                            .executeAsBlocking();

                    // Falls back to CardsTable.DEFAULT_DUE_DATE when the server result has no due
                    // date. For example, a null getDue_date() stores the default, while a date
                    // string is converted to epoch millis by TimeUtils.
                    long dueDate = CardsTable.DEFAULT_DUE_DATE;
                    if (saveOrderResults.getDue_date() != null) {
                        dueDate = TimeUtils.getMillisFromDateString(saveOrderResults.getDue_date());
                    }

                    // Runs only after the status update above has returned, because both are
                    // blocking calls inside the same deferred lambda.
                    database.executeSQL()
                            .withQuery(CardsTable.getUpdateOrderDueDateQuery(completedOrder.getUuid(), dueDate))
                            .prepare()
                            .executeAsBlocking();

                    // Emitting the order lets the two doOnSuccess steps below read its uuid. An
                    // exception thrown in either step turns the success into onError for the
                    // subscriber.
                    return Single.just(completedOrder);
                })
                .doOnSuccess(order -> database.executeSQL()
                        .withQuery(CardsTable.getSaveCardShipmentUuidStatus(order.getUuid(), CardsTable.PRODUCT_STATUS_SENT))
                        .prepare()
                        .executeAsBlocking())
                .doOnSuccess(order -> {
                    // setting order times
                    database.executeSQL()
                            .withQuery(CardsTable.getUpdateOrderTimes(order.getUuid()))
                            .prepare()
                            .executeAsBlocking();

                });

    }

    @NonNull
    public Single<Object> saveEditorValuesToAllCardsInOrder(@NonNull PostcardOrder order, @NonNull EditorValues editorValues) {

        // The EditorValues object is serialised to a JSON string with Gson, and that string is
        // what the order-wide update receives.
        final String jsonEditorValues = new Gson().toJson(editorValues);

        return database.executeSQL()
                .withQuery(CardsTable.getUpdateEditorValuesForAllCardsInOrderQuery(order.getUuid(), jsonEditorValues))
                .prepare()
                .asRxSingle();

    }

    @NonNull
    public ModelResult<?, ?> saveFullPathToOrder(String orderUuid, String imagePath) {

        // Only prepares the statement and does not execute it. Running it is left to
        // ModelResultDb. saveImagePathToAllCardsInOrderBlocking builds the same query but executes
        // it at once.
        final PreparedExecuteSQL executeSQL = database.executeSQL().withQuery(CardsTable.getUpdateImagePathForAllCardsInOrderQuery(orderUuid, imagePath)).prepare();
        return new ModelResultDb<>(executeSQL);

    }

    @NonNull
    public Single<Object> saveFullStickerLayerPath(String orderUuid, String imagePath) {
        return database.executeSQL()
                .withQuery(CardsTable.getUpdateFullStickerLayerPath(orderUuid, imagePath))
                .prepare()
                .asRxSingle();
    }

    /**
     * Executes immediately on the calling thread and returns nothing, so the caller cannot tell
     * whether the update succeeded except through a thrown exception.
     */
    public void saveImagePathToAllCardsInOrderBlocking(String orderUuid, String imagePath) {

        database.executeSQL()
                .withQuery(CardsTable.getUpdateImagePathForAllCardsInOrderQuery(orderUuid, imagePath))
                .prepare()
                .executeAsBlocking();

    }

    /**
     * This overload passes the coordinates before the map string and returns a Flowable. The
     * overload at the end of the class also takes an address and returns a Single.
     */
    @NonNull
    public Flowable<Object> saveMapDataToOrder(String orderUuid, float lat, float lng, String map) {
        return database.executeSQL()
                .withQuery(CardsTable.getUpdateMapDataQuery(orderUuid, lat, lng, map))
                .prepare()
                .asRxFlowable(BackpressureStrategy.LATEST);
    }

    @NonNull
    public Single<Object> saveMapInfoToOrder(String cardUuid, String info) {
        return database.executeSQL()
                .withQuery(CardsTable.getUpdateMapInfoQuery(cardUuid, info))
                .prepare()
                .asRxSingle();
    }

    @NonNull
    public Single<Object> saveMapPathToOrder(String orderUuid, String imagePath) {

        return database.executeSQL()
                .withQuery(CardsTable.getUpdateMapPathQuery(orderUuid, imagePath))
                .prepare()
                .asRxSingle();

    }

    @NonNull
    public Flowable<Object> saveMessageImagePathToOrder(PostcardOrder order, String imagePath) {

        return database.executeSQL()
                .withQuery(CardsTable.getUpdateMessageImagePathForAllCardsInOrderQuery(order.getUuid(), imagePath))
                .prepare()
                .asRxFlowable(BackpressureStrategy.LATEST);

    }

    @NonNull
    public Single<Object> saveMessageToAllCardsInOrder(PostcardOrder postcardOrder, String message) {
        return database.executeSQL()
                .withQuery(CardsTable.getUpdateMessageForAllCardsInOrderQuery(postcardOrder.getUuid(), message))
                .prepare()
                .asRxSingle();
    }

    public Single<Object> saveMessagesToCard(String cardUuid, String message) {
        return database.executeSQL()
                .withQuery(CardsTable.getUpdateMessageForCardQuery(cardUuid, message))
                .prepare()
                .asRxSingle();
    }

    /**
     * Replaces a card's message: it removes the previous message rows, then writes a fresh message
     * uuid with the image path and text. The card is set back to PRODUCT_STATUS_INCOMPLETE.
     */
    @NonNull
    public Flowable<?> saveNewMessageToCard(final Postcard card, String imagePath, String text) {

        return Flowable.defer(() -> {

            // The removal is skipped when the card has no stored message uuids, whether the value
            // is null or an empty string, so a first message goes straight to the update.
            if (card.getMessageUuids() != null && card.getMessageUuids().length() > 0) {

                database.executeSQL()
                        .withQuery(CardsTable.getRemovePreviousMessageQuery(card.getMessageUuids()))
                        .prepare()
                        .executeAsBlocking();

            }

            // The array holds a single element, so TextUtils.join(",", uuids) returns the uuid
            // itself with no comma. A new random uuid is generated on every subscription.
            String uuid = UUID.randomUUID().toString();
            String[] uuids = new String[1];
            uuids[0] = uuid;

            return database.executeSQL()
                    .withQuery(CardsTable.getUpdateCardMessageImagePaths(card.getUuid(), TextUtils.join(",", uuids),
                            imagePath, text, CardsTable.PRODUCT_STATUS_INCOMPLETE))
                    .prepare()
                    .asRxFlowable(BackpressureStrategy.LATEST);

        });

    }

    /**
     * The same replace-then-write sequence as saveNewMessageToCard, applied across the order's
     * cards through the order uuid.
     */
    @NonNull
    public Flowable<?> saveNewMessageToOrder(final PostcardOrder order, String imagePath, String text) {

        return Flowable.defer(() -> {

            if (order.getMessageUuidsArray() != null && order.getMessageUuidsArray().length > 0) {

                // The order keeps its message uuids as an array, so they are joined into one
                // comma-separated string for the removal query. For example, ["a","b"] becomes
                // "a,b".
                String uuidsString = TextUtils.join(",", order.getMessageUuidsArray());

                database.executeSQL()
                        .withQuery(CardsTable.getRemovePreviousMessageQuery(uuidsString))
                        .prepare()
                        .executeAsBlocking();

            }

            String uuid = UUID.randomUUID().toString();
            String[] uuids = new String[1];
            uuids[0] = uuid;

            return database.executeSQL()
                    .withQuery(CardsTable.getUpdateOrderMessageImagePaths(order.getUuid(), TextUtils.join(",", uuids),
                            imagePath, text, CardsTable.PRODUCT_STATUS_INCOMPLETE))
                    .prepare()
                    .asRxFlowable(BackpressureStrategy.LATEST);

        });

    }

    /**
     * The orientation flag is a boolean passed straight to the order-wide query builder, with no
     * conversion here.
     */
    @NonNull
    public Single<Object> saveOrientationToAllCardsInOrder(@NonNull String orderUuid, boolean portrait) {

        return database.executeSQL()
                .withQuery(CardsTable.getUpdateOrientationQuery(orderUuid, portrait))
                .prepare()
                .asRxSingle();

    }

    public Single<Object> savePostageDateToOrder(@NonNull PostcardOrder order, long postageDate) {

        return database.executeSQL()
                .withQuery(CardsTable.getUpdatePostageQuery(order.getUuid(), postageDate))
                .prepare()
                .asRxSingle();

    }

    /**
     * Stores the server-returned image URLs on the order's cards in a fixed order: the edited
     * final image if requested, then the message image, then per-card shipping images. Each
     * statement blocks the subscribing thread.
     */
    @NonNull
    public Flowable<?> saveRemoteImageUrlsToAllCardsInOrder(PostcardOrder order,
                                                            PostcardImageUrls saveImagesResponse, boolean includeEditedImage) {

        return Flowable.defer(() -> {

            // add in the final image url
            if (includeEditedImage) {

                // With includeEditedImage false, the final-image URL is not written, and any value
                // already stored stays in place.
                database.executeSQL()
                        .withQuery(CardsTable.getUpdateImageUrlForAllCardsInOrderQuery(order.getUuid(), saveImagesResponse.getFinalImage()))
                        .prepare()
                        .executeAsBlocking();

            }

            // add in the message image url
            database.executeSQL()
                    .withQuery(CardsTable.getUpdateMessageImageUrlForAllCardsInOrderQuery(order.getUuid(), saveImagesResponse.getMessageImage()))
                    .prepare()
                    .executeAsBlocking();

            // if we are sending shipping images, save those too
            if (saveImagesResponse.getShippingImages() != null && !saveImagesResponse.getShippingImages().isEmpty()) {

                // The loop runs over the URL count, not the card count. The i-th URL goes to the
                // i-th card of order.getCards(), so the order needs at least as many cards as
                // URLs, or cards.get(i) throws and the Flowable errors.
                int imageCount = saveImagesResponse.getShippingImages().size();

                List<Postcard> cards = order.getCards();
                for (int i = 0; i < imageCount; i++) {

                    String shippingImageUrl = saveImagesResponse.getShippingImages().get(i);
                    Postcard card = cards.get(i);

                    database.executeSQL()
                            .withQuery(CardsTable.getUpdateImageUrlForCardQuery(card.getUuid(), shippingImageUrl))
                            .prepare()
                            .executeAsBlocking();

                }

            }

            // The emitted value carries no data. It only signals that every preceding blocking
            // write has returned.
            return Flowable.just(1);

        });

    }

    @NonNull
    public Single<Object> saveShipmentMethodUuidToOrder(String orderUuid, String shipmentUuid) {

        return database.executeSQL()
                .withQuery(CardsTable.getUpdateShipmentMethodUuid(orderUuid, shipmentUuid))
                .prepare()
                .asRxSingle();

    }

    public Single<Object> saveStampImageToAllCardsInOrder(String orderUuid, String imagePath, String message, String stampUuid) {

        return database.executeSQL()
                .withQuery(CardsTable.getUpdateStampDataForAllCardsInOrderQuery(orderUuid, imagePath, message, stampUuid))
                .prepare()
                .asRxSingle();

    }

    @NonNull
    public Single<Object> saveStampPathToOrder(PostcardOrder order, String messageStampImagePath) {
        return database.executeSQL()
                .withQuery(CardsTable.getUpdateMessageStampPathForAllCardsInOrderQuery(order.getUuid(), messageStampImagePath))
                .prepare()
                .asRxSingle();
    }

    @NonNull
    public Single<Object> saveStickerLayerImagesPath(String cardUuid, String stickerLayer, String thumbnailPath) {
        return database.executeSQL()
                .withQuery(CardsTable.getUpdateStickerLayerPaths(cardUuid, stickerLayer, thumbnailPath))
                .prepare()
                .asRxSingle();
    }

    public Single<Object> saveTemplateToAllCardsInOrder(String orderUuid, String postcardTemplate) {

        return database.executeSQL()
                .withQuery(CardsTable.getUpdateTemplateForAllCardsInOrderQuery(orderUuid, postcardTemplate))
                .prepare()
                .asRxSingle();

    }

    @NonNull
    public Single<Object> saveThumbPathToOrder(String orderUuid, String imagePath) {

        return database.executeSQL()
                .withQuery(CardsTable.getUpdateThumbPathQuery(orderUuid, imagePath))
                .prepare()
                .asRxSingle();

    }

    @NonNull
    public Single<Object> saveThumbStickerLayerPath(String cardUuid, String path) {
        return database.executeSQL()
                .withQuery(CardsTable.getUpdateThumbStickerLayerPath(cardUuid, path))
                .prepare()
                .asRxSingle();
    }

    @NonNull
    public Single<Object> setHandwritingStyleForCardsInOrder(PostcardOrder order, @NonNull HandwritingStyle style) {

        return database.executeSQL()
                .withQuery(CardsTable.getUpdateHandwritingStyleQuery(order.getUuid(), style.getUuid()))
                .prepare()
                .asRxSingle();

    }

    /**
     * Hiding is a flag update, with true passed for the card's uuid, so the row stays in the
     * table.
     */
    public Single<Object> setPostcardAsHidden(@NonNull Postcard postcard) {
        return database.executeSQL()
                .withQuery(CardsTable.getUpdateHiddenForCard(postcard.getUuid(), true))
                .prepare()
                .asRxSingle();
    }

    /**
     * Sets the shipment status of one card by its uuid, whereas saveCompletedOrderResults applies
     * PRODUCT_STATUS_SENT through the order uuid.
     */
    public Single<Object> setPostcardShipmentUuidStatus(String postcardUuid, String status) {

        return database.executeSQL()
                .withQuery(CardsTable.getUpdateCardShipmentUuidStatusQuery(postcardUuid, status))
                .prepare()
                .asRxSingle();

    }

    public Single<Object> setPostcardStatus(String postcardUuid, String status) {

        return database.executeSQL()
                .withQuery(CardsTable.getUpdateCardStatusQuery(postcardUuid, status))
                .prepare()
                .asRxSingle();

    }

    /**
     * Although it takes a single postcard, the update is keyed by that card's order uuid. Every
     * card sharing the order therefore gets the URL.
     */
    @NonNull
    public Flowable<Object> updateMapUrlForCard(Postcard postcard, String url) {
        return database.executeSQL()
                .withQuery(CardsTable.getUpdateMapUrlQuery(postcard.getOrderUuid(), url))
                .prepare()
                .asRxFlowable(BackpressureStrategy.LATEST);
    }

    @NonNull
    public Single<Object> updateShouldShowMapForCardsInOrder(String orderUuid, boolean shouldShowMap) {

        return database.executeSQL()
                .withQuery(CardsTable.getUpdateMapShownQuery(orderUuid, shouldShowMap))
                .prepare()
                .asRxSingle();

    }

    /**
     * Unlike the Flowable overload, this version also stores an address string with the map and
     * coordinates, and emits once as a Single.
     */
    public Single<Object> saveMapDataToOrder(String orderUuid, String map, float lat, float lng, String address) {
        return database.executeSQL()
                .withQuery(CardsTable.getUpdateMapDataQueryWithAddress(orderUuid, map, lat, lng, address))
                .prepare()
                .asRxSingle();
    }

}
