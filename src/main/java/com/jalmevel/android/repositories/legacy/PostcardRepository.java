/*
 * Writes postcard edits into the local postcard table, either for every card in an order or for
 * one card, and exposes a few read streams and message-layout preferences. Most writers build a
 * payload from the arguments or the order's first product and run the PostcardsDao update on the
 * IO scheduler. Many then chain orderRepository.notifyOrderChanged with the order uuid so
 * observers of the order see the edit, but several do not. updateMessage and hideCard also send a
 * shipment patch through OrderHttp. A static BehaviorSubject holds the address position and is
 * shared by all instances.
 */
package com.jalmevel.android.repositories.legacy;

import com.jalmevel.android.modules.database.daos.PostcardsDao;
import com.jalmevel.android.modules.database.data.DefaultHandwritingStylesData;
import com.jalmevel.android.modules.database.entities.EditorPayload;
import com.jalmevel.android.modules.database.entities.ProductImagePayload;
import com.jalmevel.android.objecttypes.handwriting.HandwritingStyle;
import com.jalmevel.android.objecttypes.products.EditorValues;
import com.jalmevel.android.objecttypes.products.Postcard;
import com.jalmevel.android.objecttypes.products.PostcardOrder;
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters;
import com.jalmevel.android.utils.rx.BaseRxSchedulers;

import io.reactivex.Single;
import androidx.annotation.NonNull;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.modules.database.AppDatabase;
import com.jalmevel.android.modules.database.daos.AddressesDao;
import com.jalmevel.android.modules.database.entities.BaseOrderEntity;
import com.jalmevel.android.modules.database.entities.PostcardEntity;
import com.jalmevel.android.modules.database.utils.OptionalResult;
import com.jalmevel.android.network.entities.ApiPatchRequestBody;
import com.jalmevel.android.network.entities.responses.order.shipment.ApiOrderShipmentResponse;
import com.jalmevel.android.network.entities.server_objects.address.Address;
import com.jalmevel.android.network.managers.OrderHttp;
import com.jalmevel.android.network.managers.PatchBuilder;
import com.jalmevel.android.objecttypes.TNImage;
import com.jalmevel.android.objecttypes.templates.Template;
import com.jalmevel.android.prefs.PostcardPrefs;
import com.jalmevel.android.repositories.data.Data;
import com.jalmevel.android.repositories.data.DataError;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.SingleSource;
import io.reactivex.subjects.BehaviorSubject;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.rx2.RxSingleKt;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import javax.inject.Inject;

public class PostcardRepository {

    private final PostcardsDao postcardsDao;
    private final OrderRepository orderRepository;
    /**
     * Static, so every repository instance reads and writes one shared position; the default of 0
     * means a new subscriber of getAddressPosition gets a value at once.
     */
    private static BehaviorSubject<Integer> addressPosition = BehaviorSubject.createDefault(0);
    /**
     * Builds the patch bodies sent by updateMessage and hideCard.
     */
    private final PatchBuilder patchBuilder = new PatchBuilder();

    @Inject
    public PostcardRepository(PostcardsDao postcardsDao, OrderRepository orderRepository) {
        this.orderRepository = orderRepository;
        this.postcardsDao = postcardsDao;

    }

    /**
     * Matches the card by its server uuid. Unlike setPostcardStatus, it does not send an
     * order-changed notification.
     */
    public Single<?> setPostcardStatusWithShipmentUuid(String shipmentUuid, String status) {
        return postcardsDao.updateStatusForCardInOrderByServerUuid(status, shipmentUuid)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
    }

    public Single<?> setPostcardStatus(Postcard postcard, String status) {
        // A null card or a card without a uuid resolves to false without touching the database.
        if (postcard == null || postcard.getUuid() == null) {
            return Single.just(false);
        }
        return postcardsDao.updateStatusForCardInOrder(status, postcard.getUuid())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .flatMap(r -> orderRepository.notifyOrderChanged(postcard.getOrderUuid()));
    }

    public Single<?> setHandwritingStyleForOrder(PostcardOrder postcardOrder, HandwritingStyle handwritingStyle) {
        // A null style falls back to the default style entity converted to a HandwritingStyle, so
        // the DAO always gets a style id.
        if (handwritingStyle == null) {
            handwritingStyle = ObjectTypeAdapters.HandwritingStylesAdapter.INSTANCE.entityToHandwritingStyle(DefaultHandwritingStylesData.INSTANCE.getDefaultStyle());
        }

        return postcardsDao.updateHandwritingStyleForAllCardInOrder(handwritingStyle.getStyleId(), postcardOrder.getUuid())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .flatMap(r -> orderRepository.notifyOrderChanged(postcardOrder.getUuid()));
    }

    /**
     * Replaces only the thumbnail path of the front image. The other three fields are re-read so
     * they are kept, which is why the stored base card is fetched first.
     */
    public Single<?> saveThumbPathToOrder(PostcardOrder postcardOrder, String thumbPath) {
        return postcardsDao.getBasePostcardForOrderSingle(postcardOrder.getUuid())
                .map(optionalCard -> {
                    // The stored front payload is preferred. With no stored card, the values come
                    // from the order's first product.
                    if (optionalCard.isPresent()) {
                        return new ProductImagePayload(thumbPath,
                                optionalCard.get().getFrontImagePayload().getFullImagePath(),
                                optionalCard.get().getFrontImagePayload().getThumbnailImageUrl(),
                                optionalCard.get().getFrontImagePayload().getFullImageUrl());
                    } else {
                        return new ProductImagePayload(thumbPath,
                                postcardOrder.getFirstProduct().getFrontImageFullPath(),
                                postcardOrder.getFirstProduct().getFrontImageSmallUrl(),
                                postcardOrder.getFirstProduct().getFrontImageFullUrl());
                    }
                })
                .flatMap(image -> postcardsDao.updateFrontImagePayloadForAllCardInOrder(image, postcardOrder.getUuid()))
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .flatMap(r -> orderRepository.notifyOrderChanged(postcardOrder.getUuid()));
    }

    /**
     * Mirror of saveThumbPathToOrder: only the full-image path changes, and the thumbnail path and
     * both urls are carried over from the stored card or the first product.
     */
    public Single<?> saveFullPathToOrder(PostcardOrder postcardOrder, String fullPath) {
        return postcardsDao.getBasePostcardForOrderSingle(postcardOrder.getUuid())
                .map(optionalCard -> {
                    if (optionalCard.isPresent()) {
                        return new ProductImagePayload(optionalCard.get().getFrontImagePayload().getThumbnailImagePath(),
                                fullPath,
                                optionalCard.get().getFrontImagePayload().getThumbnailImageUrl(),
                                optionalCard.get().getFrontImagePayload().getFullImageUrl());
                    } else {
                        return new ProductImagePayload(postcardOrder.getFirstProduct().getFrontImageSmallPath(),
                                fullPath,
                                postcardOrder.getFirstProduct().getFrontImageSmallUrl(),
                                postcardOrder.getFirstProduct().getFrontImageFullUrl());
                    }
                })
                .flatMap(image -> postcardsDao.updateFrontImagePayloadForAllCardInOrder(image, postcardOrder.getUuid()))
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .flatMap(r -> orderRepository.notifyOrderChanged(postcardOrder.getUuid()));
    }

    /**
     * The local stamp path fills both path slots and the first product's stamp url fills both url
     * slots. No order-changed notification follows.
     */
    public Single<?> saveStampPathToOrder(PostcardOrder postcardOrder, String stampPath) {
        ProductImagePayload stampPayload = new ProductImagePayload(
                stampPath,
                stampPath,
                postcardOrder.getFirstProduct().getStampUrl(),
                postcardOrder.getFirstProduct().getStampUrl());

        return postcardsDao.updateStampImagePayloadForAllCardInOrder(stampPayload, postcardOrder.getUuid())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
    }

    /**
     * Copies alignment, text colour and font into one payload applied to every card of the order.
     */
    public Single<?> saveEditorValuesToOrder(PostcardOrder postcardOrder, EditorValues editorValues) {
        EditorPayload editorPayload = new EditorPayload(
                editorValues.getEditorAlignment(),
                editorValues.getTextColor(),
                editorValues.getTextFont()
        );

        return postcardsDao.updateEditorPayloadForAllCardInOrder(editorPayload, postcardOrder.getUuid())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .flatMap(r -> orderRepository.notifyOrderChanged(postcardOrder.getUuid()));
    }

    /**
     * Stored in PostcardPrefs synchronously, not in the database, so it is not tied to any order.
     */
    public void setMessageTextWidth(float mTextWidthPercentage) {
        postcardPrefs().setMessageWidth(mTextWidthPercentage);
    }

    public void setMessageTextSize(float textSize) {
        postcardPrefs().setMessageTextSize(textSize);
    }

    /**
     * The stored base card is read before the update, but the map payload is built only from the
     * arguments, with an empty second field and the show flag fixed at true.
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

    /**
     * Front and back sticker layer paths are saved together for all cards. No order-changed
     * notification follows.
     */
    @NonNull
    public Single<?> saveStickerLayerPaths(@NotNull PostcardOrder order, @NotNull String stickersFrontPath, @NotNull String stickersBackPath) {

        BaseOrderEntity.StickerLayerPayload stickerLayerPayload = new BaseOrderEntity.StickerLayerPayload(
                stickersFrontPath, stickersBackPath
        );
        return postcardsDao.updateStickerLayerForAllCardInOrder(stickerLayerPayload, order.getUuid())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
    }

    /**
     * Keeps the first product's map url, map path and show flag, and takes only the coordinates
     * from the arguments. The third field is set empty and the timestamp to 0.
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
     * Writes the scheduled postage date for the order without notifying order observers.
     */
    public Single<?> savePostageDate(PostcardOrder order, long scheduledDate) {

        return postcardsDao.updatePostageDateForOrder(scheduledDate, order.getUuid())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
    }

    /**
     * Collects the address uuids and lets the DAO delete the order's cards whose address is not in
     * that list or that have no address.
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

    /**
     * hide() stops callers from casting back to the subject and pushing values. LATEST keeps only
     * the newest position when a subscriber falls behind.
     */
    public Flowable<Integer> getAddressPosition() {
        return addressPosition.hide().toFlowable(BackpressureStrategy.LATEST);
    }

    /**
     * Loads the order's cards that match the given address uuids, then attaches each card's full
     * address before converting the list to Postcard objects.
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
     * Mutates the passed entity in place, setting its address from the looked-up optional, and
     * emits that same entity.
     */
    SingleSource<PostcardEntity> addressSingleForPostcard(PostcardEntity postcard) {

        return addressesDao().getAddressByUuidSingle(postcard.getAddressUuid())
                .map(addressEntity -> {
                    postcard.setAddress(addressEntity.get());
                    return postcard;
                });
    }

    /**
     * Reads the line limit from PostcardPrefs on every call, with no caching here.
     */
    public int getMaxLines() {
        return postcardPrefs().getMaxLines();
    }

    public void setMaxLines(int maxLines) {
        postcardPrefs().setMaxLines(maxLines);
    }

    /**
     * Both overloads perform the same orientation update; this one takes the uuid from the order.
     */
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
     * The back image path fills both path slots and the first product's back image url fills both
     * url slots. The Single is turned into a Flowable for callers.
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

    public Single<String> saveStampImageToOrder(PostcardOrder order, TNImage image) {

        // The key is built from the order uuid; for example, order "abc" gives "stamp_abc_jpg".
        String stampKey = "stamp_" + order.getUuid() + "_jpg";
        // An image without a uri leaves the stamp path null in both slots of the image payload.
        String stampPath = image.getUri() == null ? null : image.getUri().getPath();
        String imageUuid = image.getUuid();
        PostcardEntity.StampPayload stampPayload = new PostcardEntity.StampPayload(imageUuid, stampKey);
        ProductImagePayload imagePayload = new ProductImagePayload(
                stampPath, stampPath,
                order.getFirstProduct().getStampUrl(),
                order.getFirstProduct().getStampUrl()
        );
        // The stamp reference is written first, then the stamp image payload. The chain emits the
        // image's uuid instead of a DAO count.
        return postcardsDao.updateStampPayloadForAllCardInOrder(stampPayload, order.getUuid())
                .flatMap(integer -> postcardsDao.updateStampImagePayloadForAllCardInOrder(imagePayload, order.getUuid()))
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .map(integer -> imageUuid);
    }

    public Single<?> deleteMapDataFromOrder(String orderUuid) {

        // Clears the map for all cards: empty strings, zero coordinates and timestamp, and the
        // show flag off. No order-changed notification follows.
        PostcardEntity.MapPayload mapPayload = new PostcardEntity.MapPayload("", "", "", 0f, 0f, 0L, false);
        return postcardsDao.updateMapPayloadForAllCardInOrder(mapPayload, orderUuid)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
    }

    public Single<?> saveTemplateToOrder(PostcardOrder order, Template template) {
        // A missing template or template uuid resolves to false and writes nothing.
        if (template == null || template.getUuid() == null) return Single.just(false);
        return postcardsDao.updateTemplateForAllCardInOrder(template.getUuid(), order.getUuid())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .flatMap(integer -> orderRepository.notifyOrderChanged(order.getUuid()));
    }

    public Single<?> saveCaptionToOrder(String orderUuid, String caption) {
        return postcardsDao.updateCaptionForOrder(caption, orderUuid)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .flatMap(integer -> orderRepository.notifyOrderChanged(orderUuid));
    }

    /**
     * Emits the first visible card of the order each time the DAO list emits. Empty lists are
     * filtered out, so nothing is emitted until the order has a visible card.
     */
    public Flowable<Postcard> getPostcardWithUuid(String orderUuid) {
        return postcardsDao.getVisiblePostcardsForOrder(orderUuid)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .filter(postcardEntities -> !postcardEntities.isEmpty())
                .map(postcardEntities -> postcardEntities.get(0))
                .map(ObjectTypeAdapters.PostcardAdapter.INSTANCE::entityToPostcard);
    }

    public Single<Data<ApiOrderShipmentResponse, DataError>> updateMessage(PostcardOrder order, Postcard postcard, String imageUrl, String message) {

        // The order's first product supplies the style id; the default style is used when it has
        // none.
        HandwritingStyle handwritingStyle = order.getFirstProduct().getHandwritingStyle();
        if (handwritingStyle == null)
            handwritingStyle = ObjectTypeAdapters.HandwritingStylesAdapter.INSTANCE.entityToHandwritingStyle(DefaultHandwritingStylesData.INSTANCE.getDefaultStyle());
        // The patch is built before any write, from the new image url, the message and the style
        // id.
        ApiPatchRequestBody patchRequestBody = patchBuilder.getUpdatePostcardMessagePatch(imageUrl, message, handwritingStyle.getStyleId());

        // The card's existing back image path fills both path slots, and the new image url fills
        // both url slots.
        ProductImagePayload insidePayload = new ProductImagePayload(
                postcard.getBackImagePath(),
                postcard.getBackImagePath(),
                imageUrl, imageUrl
        );
        // Order: local message, then local inside image, then the server shipment update. The
        // local writes are already done when the server call runs, and this method does not undo
        // them if the response is an error.
        return postcardsDao.updateMessageForCardInOrder(message, postcard.getUuid())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .flatMap(integer -> postcardsDao.updateInsideImagePayloadForCardInOrder(insidePayload, postcard.getUuid())
                        .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2()))
                .flatMap(integer -> orderHttp().updateShipment(order.getServerUuid(), postcard.getServerUuid(), patchRequestBody));
    }

    /**
     * Pushes the position to subscribers of every repository instance because the subject is
     * static.
     */
    public void setAddressPosition(int position) {
        addressPosition.onNext(position);
    }

    /**
     * Converts the card to an entity and inserts it; no order-changed notification follows.
     */
    public Single<?> saveCard(Postcard postcard) {
        PostcardEntity postcardEntity = ObjectTypeAdapters.PostcardAdapter.INSTANCE.postcardToEntity(postcard);
        return postcardsDao.insertSingle(postcardEntity)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
    }

    /**
     * Converts every card before one list insert, so the DAO receives the whole batch in a single
     * call.
     */
    public Single<?> saveCards(List<Postcard> postcards) {
        List<PostcardEntity> postcardEntities = new ArrayList<>();
        for (Postcard postcard : postcards) {
            postcardEntities.add(ObjectTypeAdapters.PostcardAdapter.INSTANCE.postcardToEntity(postcard));
        }
        return postcardsDao.insertListAsSingle(postcardEntities)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
    }

    /**
     * Runs on the coroutine IO dispatcher instead of the Rx IO scheduler, then notifies order
     * observers.
     */
    public Single<?> saveMessageToOrder(PostcardOrder currentOrder, String message) {

        // The DAO's message update is a suspend query; rxSingle runs it as a Single.
        return RxSingleKt.rxSingle(Dispatchers.getIO(), (scope, continuation) -> postcardsDao.updateMessageForAllCardInOrder(message, currentOrder.getUuid(), continuation))
                .flatMap(integer -> orderRepository.notifyOrderChanged(currentOrder.getUuid()));
    }

    public Single<?> saveMessageToCard(Postcard postcard, String messageToSend) {
        // A null card or a card without a uuid resolves to false without a write.
        if (postcard == null || postcard.getUuid() == null) return Single.just(false);
        return postcardsDao.updateMessageForCardInOrder(messageToSend, postcard.getUuid())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .flatMap(integer -> orderRepository.notifyOrderChanged(postcard.getOrderUuid()));
    }

    /**
     * The server is patched first. The local hidden flag is set only when the response is
     * successful; otherwise the Single emits false and the local row is left as is.
     */
    public Single<Boolean> hideCard(PostcardOrder order, Postcard postcard) {
        ApiPatchRequestBody hidePostcardPatch = patchBuilder.getHidePostcardPatch();
        return orderHttp().updateShipment(order.getServerUuid(), postcard.getServerUuid(), hidePostcardPatch)
                .flatMap(data -> data.isSuccessful ? postcardsDao.updateHiddenForPostcard(true, postcard.getUuid())
                        .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                        .map(integer -> true) : Single.just(false));
    }

    /**
     * Looked up on each call through the application's singleton component using the Deps entry
     * point.
     */
    private PostcardPrefs postcardPrefs() {
        return EntryPoints.get(ApplicationController.getInstance(), Deps.class).postcardPrefs();
    }

    private OrderHttp orderHttp() {
        return EntryPoints.get(ApplicationController.getInstance(), Deps.class).orderHttp();
    }

    /**
     * Taken from the AppDatabase singleton for the application context on each call.
     */
    private AddressesDao addressesDao() {
        return AppDatabase.Companion.getInstance(ApplicationController.appContext).addressesDao();
    }

    /**
     * PostcardPrefs and OrderHttp are not among the injected constructor's arguments.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface Deps {
        PostcardPrefs postcardPrefs();

        OrderHttp orderHttp();
    }
}
