/*
 * Stores and updates postcard orders in the local database, mirroring a few changes to the server.
 * Most write methods build a payload from the arguments or the order's first product and apply it
 * to every card of an order through the postcards DAO on the IO scheduler. Many then chain into
 * OrderRepository.notifyOrderChanged so observers of the order see the edit. Card-level server
 * updates go through OrderHttp with patch bodies from PatchBuilder. A static subject shares the
 * selected address position across all instances, and a few message and layout settings are read
 * from and written to PostcardPrefs.
 */
package com.jalmevel.android.repositories;

import androidx.annotation.NonNull;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.modules.database.AppDatabase;
import com.jalmevel.android.modules.database.daos.AddressesDao;
import com.jalmevel.android.modules.database.daos.PostcardsDao;
import com.jalmevel.android.modules.database.data.DefaultHandwritingStylesData;
import com.jalmevel.android.modules.database.entities.AddressEntity;
import com.jalmevel.android.modules.database.entities.BaseOrderEntity;
import com.jalmevel.android.modules.database.entities.EditorPayload;
import com.jalmevel.android.modules.database.entities.OrderEntity;
import com.jalmevel.android.modules.database.entities.PostcardEntity;
import com.jalmevel.android.modules.database.entities.ProductImagePayload;
import com.jalmevel.android.modules.database.utils.OptionalResult;
import com.jalmevel.android.network.entities.ApiPatchRequestBody;
import com.jalmevel.android.network.entities.responses.order.SaveOrderResults;
import com.jalmevel.android.network.entities.responses.order.shipment.ApiOrderShipmentResponse;
import com.jalmevel.android.network.entities.server_objects.address.Address;
import com.jalmevel.android.network.managers.OrderHttp;
import com.jalmevel.android.network.managers.PatchBuilder;
import com.jalmevel.android.objecttypes.TNImage;
import com.jalmevel.android.objecttypes.handwriting.HandwritingStyle;
import com.jalmevel.android.objecttypes.products.EditorValues;
import com.jalmevel.android.objecttypes.products.Order2;
import com.jalmevel.android.objecttypes.products.Postcard;
import com.jalmevel.android.objecttypes.products.PostcardImageUrls;
import com.jalmevel.android.objecttypes.products.PostcardOrder;
import com.jalmevel.android.objecttypes.products.ShipmentMethod;
import com.jalmevel.android.objecttypes.templates.Template;
import com.jalmevel.android.prefs.PostcardPrefs;
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters;
import com.jalmevel.android.repositories.data.Data;
import com.jalmevel.android.repositories.data.DataError;
import com.jalmevel.android.utils.rx.BaseRxSchedulers;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PostcardRepository {

    /**
     * Static, so every PostcardRepository instance reads and writes the same position; it starts
     * at 0, so a new subscriber gets 0 before any setAddressPosition call.
     */
    private static BehaviorSubject<Integer> addressPosition = BehaviorSubject.createDefault(0);

    private PostcardsDao postcardsDao;
    private AddressesDao addressesDao;
    private PostcardPrefs postcardPrefs = new PostcardPrefs();
    private OrderHttp orderHttp = new OrderHttp();
    private PatchBuilder patchBuilder = new PatchBuilder();
    private OrderRepository orderRepository = new OrderRepository();

    /**
     * Both DAOs come from the same AppDatabase singleton, built from the application context, so
     * this constructor needs ApplicationController.appContext to be set first.
     */
    public PostcardRepository() {
        postcardsDao = AppDatabase.Companion.getInstance(ApplicationController.appContext).postcardsDao();
        addressesDao = AppDatabase.Companion.getInstance(ApplicationController.appContext).addressesDao();
    }

    public void setMessageTextWidth(float mTextWidthPercentage) {
        postcardPrefs.setMessageWidth(mTextWidthPercentage);
    }

    public void setMessageTextSize(float textSize) {
        postcardPrefs.setMessageTextSize(textSize);
    }

    /**
     * Loads the order's base postcard, which OptionalResult.get unwraps, then writes one map
     * payload to every card of the order. The payload stores the URL with an empty path, the
     * address text as its info, the given timestamp, and always sets the map to show. Each step
     * ends in notifyOrderChanged, so the returned Single emits that call's result.
     */
    public Single<?> saveMapDataToOrder(String url, @NotNull String orderUuid, float lat, float lng, Long mapTimestamp, String address) {

        BaseRxSchedulers rxSchedulers = BaseRxSchedulers.INSTANCE;

        return postcardsDao.getBasePostcardForOrderSingle(orderUuid).map(OptionalResult::get)
                .subscribeOn(rxSchedulers.getSchedulerIoV2())
                .map(postcard -> new PostcardEntity.MapPayload(url, "", address, lat, lng, mapTimestamp, true))
                .flatMap(mapPayload -> postcardsDao.updateMapPayloadForAllCardInOrder(mapPayload, orderUuid))
                .subscribeOn(rxSchedulers.getSchedulerIoV2())
                .flatMap(integer -> orderRepository.notifyOrderChanged(orderUuid));
    }

    @NotNull
    public Single<?> saveShipmentMethodToOrder(@NotNull Order2 order, @NotNull ShipmentMethod shipmentMethod) {

        String shipmentMethodUuid = shipmentMethod.getShipmentUuid();
        return postcardsDao.updateShipmentMethodUuidForAllCardInOrder(shipmentMethodUuid, order.getUuid())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
    }

    @NonNull
    public Single<?> saveStickerLayerPaths(@NotNull PostcardOrder order, @NotNull String stickersFrontPath, @NotNull String stickersBackPath) {

        BaseOrderEntity.StickerLayerPayload stickerLayerPayload = new BaseOrderEntity.StickerLayerPayload(
                stickersFrontPath, stickersBackPath
        );
        return postcardsDao.updateStickerLayerForAllCardInOrder(stickerLayerPayload, order.getUuid())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
    }

    /**
     * The same message is written to every card of the order before observers of the order are
     * notified.
     */
    public Single<?> saveMessageToOrder(PostcardOrder currentOrder, String message) {

        return postcardsDao.updateMessageForAllCardInOrder(message, currentOrder.getUuid())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .flatMap(integer -> orderRepository.notifyOrderChanged(currentOrder.getUuid()));
    }

    /**
     * Replaces only the coordinates. URL, path and show flag are copied from the order's first
     * product, the info text is set to empty and the timestamp to 0, and the result is written to
     * all cards of the order.
     */
    public Single<?> saveMapDataToOrder(PostcardOrder order, float lat, float lng, String address) {

        PostcardEntity.MapPayload mapPayload = new PostcardEntity.MapPayload(
                order.getFirstProduct().getMapUrl(),
                order.getFirstProduct().getMapPath(),
                "", lat, lng, 0L,
                order.getFirstProduct().getShowMap());

        return postcardsDao.updateMapPayloadForAllCardInOrder(mapPayload, order.getUuid())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .flatMap(integer -> orderRepository.notifyOrderChanged(order.getUuid()));
    }

    /**
     * Sets the scheduled postage date for the order's cards. saveCompletePostcardOrderData later
     * treats a date above 0 as Scheduled.
     */
    public Single<?> savePostageDate(PostcardOrder order, long scheduledDate) {

        return postcardsDao.updatePostageDateForOrder(scheduledDate, order.getUuid())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
    }

    /**
     * Collects the UUIDs of the addresses to keep, then deletes every card of the order whose
     * address is not in that list or that has no address at all.
     */
    public Single<?> deleteCardsFromOrderWhichDoNotHaveTheseAddresses(PostcardOrder order,
                                                                      List<Address> addresses) {

        ArrayList<String> addressUuids = new ArrayList<>();
        for (Address address : addresses) {
            addressUuids.add(address.getUuid());
        }

        return postcardsDao.deletePostcardsWithoutTheseAddressesOrNoAddressForOrder(addressUuids, order.getUuid())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
    }

    public Single<?> deleteAllCardsFromOrder(PostcardOrder order) {

        return postcardsDao.deleteAllPostcardsFromOrder(order.getUuid())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
    }

    public Flowable<Integer> getAddressPosition() {
        // hide() returns the stream without exposing the subject, so callers cannot push values.
        // LATEST keeps only the newest position when a slow consumer falls behind.
        return addressPosition.hide().toFlowable(BackpressureStrategy.LATEST);
    }

    /**
     * Keeps only the order's cards whose address UUID is in the given list. Each card gets its
     * full address entity attached through addressSingleForPostcard, and the list is then
     * converted to Postcard objects.
     */
    public Single<List<Postcard>> getCardsWithTheseAddressesAndOrderUuidOnce(PostcardOrder order,
                                                                             List<Address> addresses) {

        ArrayList<String> addressUuids = new ArrayList<>();
        for (Address address : addresses) {
            addressUuids.add(address.getUuid());
        }

        return postcardsDao.getPostcardsWithAddressesForOrder(addressUuids, order.getUuid())
                .flatMap(postcardEntities -> Flowable.fromIterable(postcardEntities)
                        .flatMapSingle(this::addressSingleForPostcard)
                        .toList())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .map(ObjectTypeAdapters.INSTANCE::fromObjectTo);
    }

    /**
     * Requires at least one postcard, because the status is taken from the first card: a postage
     * date of 0 gives "Initiated", a date such as 1700000000000 gives "Scheduled". An empty
     * postcard list throws IndexOutOfBoundsException. The status goes to all cards, then each card
     * is saved with its shipment data, then the order is notified.
     */
    public Single<?> saveCompletePostcardOrderData(OrderEntity currentOrder, SaveOrderResults results) {

        String postcardStatus = ((PostcardEntity) currentOrder.getPostcards().get(0)).getPostageDate() > 0 ? "Scheduled" : "Initiated";
        return postcardsDao.updateStatusForAllCardsInOrder(postcardStatus, currentOrder.getUuid())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .flatMap(integer -> {
                    // Each card is matched to the shipment at the same position in the save results
                    List<?> cards = currentOrder.getPostcards();
                    // range(0, n) emits 0 to n-1. Each index travels with its card in an Indexed,
                    // so the matching shipment detail is found by position even if the inner
                    // Singles finish out of order. The save results need at least as many shipment
                    // details as there are cards.
                    return Flowable.range(0, cards.size())
                            .map(index -> new Indexed(index, (PostcardEntity) cards.get(index)))
                            .flatMapSingle(indexed -> saveAddressAndShipmentUuids(results, indexed))
                            .toList();
                })
                .flatMap(list -> orderRepository.notifyOrderChanged(currentOrder.getUuid()));
    }

    /**
     * Looks up the card's address by its UUID and sets it on the same postcard instance, which is
     * then emitted; the entity passed in is changed in place.
     */
    SingleSource<PostcardEntity> addressSingleForPostcard(PostcardEntity postcard) {

        return addressesDao.getAddressByUuidSingle(postcard.getAddressUuid())
                .map(addressEntity -> {
                    postcard.setAddress(addressEntity);
                    return postcard;
                });
    }

    /**
     * Takes the shipment detail at the card's index. It inserts a copy of the card's address that
     * carries the shipment UUID, then writes the shipment UUID, serial ID and the copied address's
     * UUID onto the card. The card update only runs after the insert succeeds.
     */
    SingleSource saveAddressAndShipmentUuids(SaveOrderResults results, Indexed indexed) {

        PostcardEntity postcard = indexed.element;
        SaveOrderResults.ShipmentDetails shipmentDetails = (SaveOrderResults.ShipmentDetails) results.getShipmentDetails().get(indexed.index);

        AddressEntity addressEntity = AddressEntity.Companion.copyWithShipmentUuid(postcard.getAddress(), shipmentDetails.getShipmentUuid());
        return addressesDao.insertSingle(addressEntity)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .flatMap(id -> postcardsDao.updateServerSerialAddressUuidsFroCardByUuid(
                        shipmentDetails.getShipmentUuid(),
                        shipmentDetails.getSerialId(),
                        addressEntity.getUuid(),
                        postcard.getUuid()
                ));
    }

    /**
     * The maximum line count comes from PostcardPrefs, not from the database.
     */
    public int getMaxLines() {
        return postcardPrefs.getMaxLines();
    }

    public void setMaxLines(int maxLines) {
        postcardPrefs.setMaxLines(maxLines);
    }

    /**
     * Converts the domain postcard into an entity and inserts it as one row.
     */
    public Single<?> saveCard(Postcard postcard) {
        PostcardEntity postcardEntity = ObjectTypeAdapters.PostcardAdapter.INSTANCE.postcardToEntity(postcard);
        return postcardsDao.insertSingle(postcardEntity)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
    }

    /**
     * The whole list is converted and inserted in one DAO call rather than one insert per card.
     */
    public Single<?> saveCards(List<Postcard> postcards) {
        List<PostcardEntity> postcardEntities = ObjectTypeAdapters.INSTANCE.fromObjectTo(postcards);
        return postcardsDao.insertListAsSingle(postcardEntities)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
    }

    /**
     * Emits new EditorValues whenever the order's visible cards change in the database, derived
     * from the whole list by EditorValues.getDataFromCardsList.
     */
    public Flowable<EditorValues> getEditorValuesForPostcardOrder(@NotNull String orderUuid) {
        return postcardsDao.getVisiblePostcardsForOrder(orderUuid)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .map(EditorValues::getDataFromCardsList);
    }

    /**
     * Only alignment, text colour and font go into the stored payload; they are written to every
     * card of the order.
     */
    public Single<?> saveEditorValuesToOrder(PostcardOrder order, EditorValues editorValues) {
        EditorPayload editorPayload = new EditorPayload(
                editorValues.getEditorAlignment(),
                editorValues.getTextColor(),
                editorValues.getTextFont()
        );
        return postcardsDao.updateEditorPayloadForAllCardInOrder(editorPayload, order.getUuid())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .flatMap(integer -> orderRepository.notifyOrderChanged(order.getUuid()));
    }

    /**
     * Builds four payloads from the order's first product. Local paths are kept and each remote
     * URL is written into both URL fields. front keeps separate small and full paths; inside and
     * stamp use one path twice. When processStamp is false, Single.just(false) takes the stamp
     * update's place, so merge still has four sources and toList waits for all four before
     * notifying the order.
     */
    public Single<?> saveRemoteImageUrls(PostcardOrder order, PostcardImageUrls urls, boolean processStamp) {
        ProductImagePayload frontPayload = new ProductImagePayload(
                order.getFirstProduct().getFrontImageSmallPath(),
                order.getFirstProduct().getFrontImageFullPath(),
                urls.getFrontUrl(), urls.getFrontUrl()
        );
        ProductImagePayload insidePayload = new ProductImagePayload(
                order.getFirstProduct().getBackImagePath(),
                order.getFirstProduct().getBackImagePath(),
                urls.getBackUrl(), urls.getBackUrl()
        );
        ProductImagePayload stampPayload = new ProductImagePayload(
                order.getFirstProduct().getStampImagePath(),
                order.getFirstProduct().getStampImagePath(),
                urls.getStampUrl(), urls.getStampUrl()
        );
        PostcardEntity.MapPayload mapPayload = new PostcardEntity.MapPayload(
                urls.getMapUrl(), order.getFirstProduct().getMapPath(),
                order.getFirstProduct().getMapInfo(),
                order.getFirstProduct().getLatitude(),
                order.getFirstProduct().getLongitude(),
                0L, order.getFirstProduct().getShowMap());

        return Single.merge(
                postcardsDao.updateFrontImagePayloadForAllCardInOrder(frontPayload, order.getUuid()),
                postcardsDao.updateInsideImagePayloadForAllCardInOrder(insidePayload, order.getUuid()),
                processStamp ? postcardsDao.updateStampImagePayloadForAllCardInOrder(stampPayload, order.getUuid()) : Single.just(false),
                postcardsDao.updateMapPayloadForAllCardInOrder(mapPayload, order.getUuid())
        ).toList()
                .flatMap(list -> orderRepository.notifyOrderChanged(order.getUuid()));
    }

    public Single<?> saveOrientationToOrder(PostcardOrder order, boolean isPortrait) {
        return postcardsDao.updateOrientationForAllCardInOrder(isPortrait, order.getUuid())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .flatMap(integer -> orderRepository.notifyOrderChanged(order.getUuid()));
    }

    public Single<?> saveOrientationToOrder(String orderUuid, boolean isPortrait) {
        return postcardsDao.updateOrientationForAllCardInOrder(isPortrait, orderUuid)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .flatMap(integer -> orderRepository.notifyOrderChanged(orderUuid));
    }

    /**
     * The new front payload keeps the small path and image URL from the order's first product and
     * replaces only the full-size path; the thumbnail is changed by saveThumbPathToOrder.
     */
    public Single<?> saveFullPathToOrder(PostcardOrder order, String imageAbsolutePath) {
        return postcardsDao.getBasePostcardForOrderSingle(order.getUuid())
                .map(postcard -> new ProductImagePayload(
                        order.getFirstProduct().getFrontImageSmallPath(),
                        imageAbsolutePath,
                        order.getFirstProduct().getFrontImageUrl(),
                        order.getFirstProduct().getFrontImageUrl()
                ))
                .flatMap(productImagePayload -> postcardsDao.updateFrontImagePayloadForAllCardInOrder(productImagePayload, order.getUuid()))
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .flatMap(integer -> orderRepository.notifyOrderChanged(order.getUuid()));
    }

    /**
     * Mirror of saveFullPathToOrder: it replaces the small (thumbnail) path and keeps the full
     * path and URL taken from the order's first product.
     */
    public Single<?> saveThumbPathToOrder(PostcardOrder order, String imageAbsolutePath) {
        return postcardsDao.getBasePostcardForOrderSingle(order.getUuid())
                .map(postcard -> new ProductImagePayload(
                        imageAbsolutePath,
                        order.getFirstProduct().getFrontImageFullPath(),
                        order.getFirstProduct().getFrontImageUrl(),
                        order.getFirstProduct().getFrontImageUrl()
                ))
                .flatMap(productImagePayload -> postcardsDao.updateFrontImagePayloadForAllCardInOrder(productImagePayload, order.getUuid()))
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .flatMap(integer -> orderRepository.notifyOrderChanged(order.getUuid()));
    }

    /**
     * One local path serves as both inside image paths. The back image URL is kept, and the update
     * is returned as a Flowable, not a Single.
     */
    public Flowable<?> saveMessageImagePathToOrder(PostcardOrder order, String imageAbsolutePath) {
        ProductImagePayload insidePayload = new ProductImagePayload(
                imageAbsolutePath, imageAbsolutePath,
                order.getFirstProduct().getBackImageUrl(),
                order.getFirstProduct().getBackImageUrl()
        );
        return postcardsDao.updateInsideImagePayloadForAllCardInOrder(insidePayload, order.getUuid())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2()).toFlowable();
    }

    /**
     * The stamp key is made from the order UUID; an order UUID of "abc" gives "stamp_abc_jpg". A
     * null image URI leaves both stamp paths null. The stamp payload is written first, then the
     * stamp image payload, and the Single emits the image's UUID, not a row count.
     */
    public Single<String> saveStampImageToOrder(PostcardOrder order, TNImage image) {

        String stampKey = "stamp_" + order.getUuid() + "_jpg";
        String stampPath = image.getUri() == null ? null : image.getUri().getPath();
        String imageUuid = image.getUuid();
        PostcardEntity.StampPayload stampPayload = new PostcardEntity.StampPayload(imageUuid, stampKey);
        ProductImagePayload imagePayload = new ProductImagePayload(
                stampPath, stampPath,
                order.getFirstProduct().getStampUrl(),
                order.getFirstProduct().getStampUrl()
        );
        return postcardsDao.updateStampPayloadForAllCardInOrder(stampPayload, order.getUuid())
                .flatMap(integer -> postcardsDao.updateStampImagePayloadForAllCardInOrder(imagePayload, order.getUuid()))
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .map(integer -> imageUuid);
    }

    /**
     * Unlike saveStampImageToOrder, this changes only the image paths and leaves the stamp payload
     * alone.
     */
    public Single<?> saveStampPathToOrder(PostcardOrder order, String path) {
        ProductImagePayload imagePayload = new ProductImagePayload(
                path, path,
                order.getFirstProduct().getStampUrl(),
                order.getFirstProduct().getStampUrl()
        );
        return postcardsDao.updateStampImagePayloadForAllCardInOrder(imagePayload, order.getUuid())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
    }

    /**
     * Clears the map on all cards of the order: empty strings, zero coordinates and timestamp, and
     * the show flag off.
     */
    public Single<?> deleteMapDataFromOrder(String orderUuid) {

        PostcardEntity.MapPayload mapPayload = new PostcardEntity.MapPayload("", "", "", 0f, 0f, 0L, false);
        return postcardsDao.updateMapPayloadForAllCardInOrder(mapPayload, orderUuid)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
    }

    public Single<?> saveMessageToCard(Postcard postcard, String messageToSend) {
        // A missing postcard or postcard UUID gives Single.just(false) without touching the
        // database or notifying the order.
        if (postcard == null || postcard.getUuid() == null) return Single.just(false);
        // Only this card's message changes; the notification uses the order UUID stored on the
        // postcard.
        return postcardsDao.updateMessageForCardInOrder(messageToSend, postcard.getUuid())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .flatMap(integer -> orderRepository.notifyOrderChanged(postcard.getOrderUuid()));
    }

    public Single<?> setPostcardStatus(Postcard postcard, String status) {
        // Same null guard as saveMessageToCard: without a postcard UUID nothing is written and
        // false is emitted.
        if (postcard == null || postcard.getUuid() == null) return Single.just(false);
        return postcardsDao.updateStatusForCardInOrder(status, postcard.getUuid())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .flatMap(integer -> orderRepository.notifyOrderChanged(postcard.getOrderUuid()));
    }

    /**
     * Matches the card by its server shipment UUID, not its local UUID, so it can be called when
     * only the server's identifier is known.
     */
    public Single<?> setPostcardStatusWithShipmentUuid(String shipmentUuid, String status) {
        return postcardsDao.updateStatusForCardInOrderByServerUuid(status, shipmentUuid)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
    }

    public Single<?> saveTemplateToOrder(PostcardOrder order, Template template) {
        // A missing template or template UUID gives Single.just(false) and leaves the cards
        // unchanged.
        if (template == null || template.getUuid() == null) return Single.just(false);
        return postcardsDao.updateTemplateForAllCardInOrder(template.getUuid(), order.getUuid())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .flatMap(integer -> orderRepository.notifyOrderChanged(order.getUuid()));
    }

    public Single<?> setHandwritingStyleForOrder(PostcardOrder order, HandwritingStyle handwritingStyle) {
        // A null style falls back to the default handwriting style, so every card always gets a
        // style ID.
        if (handwritingStyle == null)
            handwritingStyle = ObjectTypeAdapters.HandwritingStylesAdapter.INSTANCE.entityToHandwritingStyle(DefaultHandwritingStylesData.INSTANCE.getDefaultStyle());
        return postcardsDao.updateHandwritingStyleForAllCardInOrder(handwritingStyle.getStyleId(), order.getUuid())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .flatMap(integer -> orderRepository.notifyOrderChanged(order.getUuid()));
    }

    /**
     * Writes the caption for the given order UUID and then notifies that order's observers.
     */
    public Single<?> saveCaptionToOrder(String orderUuid, String caption) {
        return postcardsDao.updateCaptionForOrder(caption, orderUuid)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .flatMap(integer -> orderRepository.notifyOrderChanged(orderUuid));
    }

    /**
     * The argument is an order UUID. Each emission from the visible-cards query is reduced to its
     * first card, and empty lists are dropped, so nothing is emitted while the order has no
     * visible cards.
     */
    public Flowable<Postcard> getPostcardWithUuid(String orderUuid) {
        return postcardsDao.getVisiblePostcardsForOrder(orderUuid)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .filter(postcardEntities -> !postcardEntities.isEmpty())
                .map(postcardEntities -> postcardEntities.get(0))
                .map(ObjectTypeAdapters.PostcardAdapter.INSTANCE::entityToPostcard);
    }

    public Single<Data<ApiOrderShipmentResponse, DataError>> updateMessage(PostcardOrder order, Postcard postcard, String imageUrl, String message) {

        // Falls back to the default handwriting style, as setHandwritingStyleForOrder does, so the
        // patch always carries a style ID.
        HandwritingStyle handwritingStyle = order.getFirstProduct().getHandwritingStyle();
        if (handwritingStyle == null)
            handwritingStyle = ObjectTypeAdapters.HandwritingStylesAdapter.INSTANCE.entityToHandwritingStyle(DefaultHandwritingStylesData.INSTANCE.getDefaultStyle());
        ApiPatchRequestBody patchRequestBody = patchBuilder.getUpdatePostcardMessagePatch(imageUrl, message, handwritingStyle.getStyleId());

        // Keeps the card's back image path and sets the new remote URL in both URL fields.
        ProductImagePayload insidePayload = new ProductImagePayload(
                postcard.getBackImagePath(),
                postcard.getBackImagePath(),
                imageUrl, imageUrl
        );
        // Runs in order: the local message, then the local inside image, then the server PATCH for
        // this shipment. The local changes are already stored before the request is made, whatever
        // the server answers, and the Single emits the server's Data result.
        return postcardsDao.updateMessageForCardInOrder(message, postcard.getUuid())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .flatMap(integer -> postcardsDao.updateInsideImagePayloadForCardInOrder(insidePayload, postcard.getUuid())
                        .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2()))
                .flatMap(integer -> orderHttp.updateShipment(order.getServerUuid(), postcard.getServerUuid(), patchRequestBody));
    }

    public Single<Boolean> hideCard(PostcardOrder order, Postcard postcard) {
        ApiPatchRequestBody hidePostcardPatch = patchBuilder.getHidePostcardPatch();
        // The server is asked first; the card is marked hidden locally only when the response is
        // successful. On failure nothing is written and false is emitted.
        return orderHttp.updateShipment(order.getServerUuid(), postcard.getServerUuid(), hidePostcardPatch)
                .flatMap(data -> data.isSuccessful ? postcardsDao.updateHiddenForPostcard(true, postcard.getUuid())
                        .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                        .map(integer -> true) : Single.just(false));
    }

    public void setAddressPosition(int position) {
        // Pushes the position into the shared static subject, so subscribers from every repository
        // instance receive it.
        addressPosition.onNext(position);
    }

    /**
     * Pairs a card with its position in the order's postcard list, so saveAddressAndShipmentUuids
     * can read the shipment detail at that same position.
     */
    public static class Indexed {
        public int index;
        public PostcardEntity element;

        public Indexed(int index, PostcardEntity element) {
            this.index = index;
            this.element = element;
        }
    }
}
