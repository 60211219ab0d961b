/*
 * Reads and updates stored greeting cards through GreetingCardsDao. It attaches each card's
 * address from AddressesDao and converts entities to domain objects with ObjectTypeAdapters. Most
 * writes are returned as unsubscribed Singles that run the DAO call on the IO scheduler. Some of
 * them then call OrderRepository.notifyOrderChanged so observers of the order see the change,
 * while the rest do not. Server changes go through OrderHttp.updateShipment with a PatchBuilder
 * patch, and hideCard writes its local flag only after the server accepts. A static preview
 * position subject is shared by every instance, and the preferences and HTTP client come from a
 * Hilt entry point on each use.
 */
package com.jalmevel.android.repositories.legacy;

import androidx.annotation.NonNull;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.modules.database.daos.AddressesDao;
import com.jalmevel.android.modules.database.daos.GreetingCardsDao;
import com.jalmevel.android.modules.database.entities.BaseOrderEntity;
import com.jalmevel.android.modules.database.entities.GreetingCardEntity;
import com.jalmevel.android.modules.database.entities.ProductImagePayload;
import com.jalmevel.android.network.entities.ApiPatchRequestBody;
import com.jalmevel.android.network.entities.responses.order.shipment.ApiOrderShipmentResponse;
import com.jalmevel.android.network.managers.OrderHttp;
import com.jalmevel.android.network.managers.PatchBuilder;
import com.jalmevel.android.objecttypes.handwriting.HandwritingStyle;
import com.jalmevel.android.objecttypes.products.GreetingCard;
import com.jalmevel.android.objecttypes.products.GreetingCardOrder;
import com.jalmevel.android.objecttypes.products.Order2;
import com.jalmevel.android.objecttypes.products.info.ProductOption;
import com.jalmevel.android.objecttypes.templates.Template;
import com.jalmevel.android.prefs.GreetingCardPrefs;
import com.jalmevel.android.prefs.OrderPrefs;
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters;
import com.jalmevel.android.repositories.data.Data;
import com.jalmevel.android.repositories.data.DataError;
import com.jalmevel.android.utils.rx.BaseRxSchedulers;
import com.jalmevel.android.utils.rx.RxV1Data;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.rx2.RxSingleKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import javax.inject.Inject;

public class GreetingCardRepository {

    public static final int LEVEL_TEMPLATE = 1;
    public static final int LEVEL_BASE = 2;
    /**
     * Static, so every repository instance reads and writes the same position. It starts at 0 and
     * replays its latest value to each new subscriber.
     */
    private static BehaviorSubject<Integer> previewPosition = BehaviorSubject.createDefault(0);

    private final GreetingCardsDao greetingCardsDao;
    private final OrderRepository orderRepository;
    private final AddressesDao addressesDao;
    /**
     * One builder per repository, used for the hide patch and the message patch.
     */
    private final PatchBuilder patchBuilder = new PatchBuilder();

    @Inject
    public GreetingCardRepository(GreetingCardsDao greetingCardsDao,
                                  OrderRepository orderRepository,
                                  AddressesDao addressesDao) {
        this.orderRepository = orderRepository;
        this.greetingCardsDao = greetingCardsDao;
        this.addressesDao = addressesDao;
    }

    /**
     * Writes the status to the card's row, then notifies the card's order. The notify step runs
     * only after the update succeeds, and a failed update skips it.
     */
    public Single<?> setGreetingCardStatus(final GreetingCard greetingCard, final String status) {
        return greetingCardsDao.updateStatusForCard(status, greetingCard.getUuid())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .flatMap(integer -> orderRepository.notifyOrderChanged(greetingCard.getOrderUuid()));
    }

    /**
     * Matches rows by shipment uuid instead of card uuid and, unlike setGreetingCardStatus, does
     * not notify the order.
     */
    public Single<?> setGreetingCardStatusWithShipmentUuid(String shipmentUuid, String status) {
        return greetingCardsDao.updateStatusForShipment(status, shipmentUuid)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
    }

    /**
     * Replaces only the full image path and writes the same payload to every card in the order.
     * Example: a stored base card with thumb path t and URLs u1 and u2, called with f, gives (t,
     * f, u1, u2) on all cards. With no stored base card, the thumb path and URLs come from
     * order.getBaseCard(). Because subscribeOn applies to the whole upstream, the base card read
     * also runs on the IO scheduler.
     */
    public Single<?> saveFullImagePathToOrder(GreetingCardOrder order, String fullPath) {
        return greetingCardsDao.getBaseGreetingCardForOrderSingle(order.getUuid())
                // keep the other image data of the stored base card, or of the order's base card if none is stored
                .map(greetingCardEntityOptionalResult -> {
                    if (greetingCardEntityOptionalResult.isPresent()) {
                        return new ProductImagePayload(
                                greetingCardEntityOptionalResult.get().getFrontImagePayload().getThumbnailImagePath(),
                                fullPath,
                                greetingCardEntityOptionalResult.get().getFrontImagePayload().getThumbnailImageUrl(),
                                greetingCardEntityOptionalResult.get().getFrontImagePayload().getFullImageUrl()
                        );
                    } else {
                        return new ProductImagePayload(
                                order.getBaseCard().getFrontImageThumbPath(),
                                fullPath,
                                order.getBaseCard().getFrontImageThumbUrl(),
                                order.getBaseCard().getFrontImageFullUrl()
                        );
                    }
                })
                .flatMap(productImagePayload -> greetingCardsDao.updateFrontImagePayloadForAllCardInOrder(productImagePayload, order.getUuid()))
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .flatMap(integer -> orderRepository.notifyOrderChanged(order.getUuid()));
    }

    /**
     * The mirror of saveFullImagePathToOrder with the roles swapped. The new value is the
     * thumbnail path, and the stored or order base card supplies the full path and both URLs. For
     * example, thumb t2 with stored full path f gives (t2, f, u1, u2) on every card, after which
     * the order is notified.
     */
    public Single<?> saveThumbImagePathToOrder(GreetingCardOrder order, String thumbPath) {
        return greetingCardsDao.getBaseGreetingCardForOrderSingle(order.getUuid())
                // keep the other image data of the stored base card, or of the order's base card if none is stored
                .map(greetingCardEntityOptionalResult -> {
                    if (greetingCardEntityOptionalResult.isPresent()) {
                        return new ProductImagePayload(
                                thumbPath,
                                greetingCardEntityOptionalResult.get().getFrontImagePayload().getFullImagePath(),
                                greetingCardEntityOptionalResult.get().getFrontImagePayload().getThumbnailImageUrl(),
                                greetingCardEntityOptionalResult.get().getFrontImagePayload().getFullImageUrl()
                        );
                    } else {
                        return new ProductImagePayload(
                                thumbPath,
                                order.getBaseCard().getFrontImageFullPath(),
                                order.getBaseCard().getFrontImageThumbUrl(),
                                order.getBaseCard().getFrontImageFullUrl()
                        );
                    }
                })
                .flatMap(productImagePayload -> greetingCardsDao.updateFrontImagePayloadForAllCardInOrder(productImagePayload, order.getUuid()))
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .flatMap(integer -> orderRepository.notifyOrderChanged(order.getUuid()));
    }

    /**
     * Attaches each card's address, null when none is found, and converts the list. flatMapSingle
     * merges the lookups, so the output follows completion order and need not match the DAO's
     * order, unlike getAddressListForCards, which uses concatMap. No scheduler is set here.
     */
    public Single<List<GreetingCard>> getPostageDatesGreetingCards() {
        return greetingCardsDao.getPostageDatesGreetingCards()
                .flatMap(greetingCardEntities -> {
                            return Flowable.fromIterable(greetingCardEntities)
                                    .flatMapSingle(greetingCardEntity -> addressesDao.getAddressByUuidSingle(greetingCardEntity.getAddressUuid())
                                            .map(addressEntityOptionalResult -> {
                                                greetingCardEntity.setAddress(addressEntityOptionalResult.orNull());
                                                return greetingCardEntity;
                                            }))
                                    .toList();
                        }

                )
                .map(ObjectTypeAdapters.INSTANCE::fromObjectTo);
    }

    /**
     * Takes a single card but deletes every card sharing its order uuid.
     */
    public Single<?> deleteAllCardsFromOrder(GreetingCard greetingCardOrder) {
        return greetingCardsDao.deleteAllGreetingCardsFromOrder(greetingCardOrder.getOrderUuid())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
    }

    /**
     * The DAO takes a List, so the collection is copied first. The Single emits the addressesUuid
     * collection that was passed in, not anything read back, whatever the number of rows deleted.
     */
    public Single<Collection<String>> deleteCardsFromOrderWhichDoNotHaveTheseAddresses(GreetingCardOrder greetingCardOrder, Collection<String> addressesUuid) {
        final List<String> addressesUuidList = new ArrayList<>(addressesUuid);

        return greetingCardsDao.deleteFromOrderNotHavingTheseAddresses(addressesUuidList, greetingCardOrder.getUuid())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .map(o -> addressesUuid);
    }

    /**
     * Loads the order's cards whose address uuid is in the collection, attaches each address in
     * list order, then converts the result to GreetingCard.
     */
    public Single<List<GreetingCard>> getCardsWithTheseAddressesAndOrderUuidOnce(GreetingCardOrder order, Collection<String> addressesUuid) {
        List<String> addressesUuidList = new ArrayList<>(addressesUuid);
        return greetingCardsDao.getGreetingCardsWithTheseAddressesInOrder(addressesUuidList, order.getUuid())
                .flatMap(this::getAddressListForCards)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .map(ObjectTypeAdapters.INSTANCE::fromObjectTo);
    }

    /**
     * hide() keeps callers from casting back to the subject and pushing values. LATEST keeps only
     * the newest position when a subscriber falls behind.
     */
    public Flowable<Integer> getPreviewPosition() {
        return previewPosition.hide().toFlowable(BackpressureStrategy.LATEST);
    }

    public Integer getPreviewPositionAsInteger() {
        return previewPosition.getValue();
    }

    public Single<Integer> getPreviewPositionAsRxSingle() {
        // Single.just reads the value when this method is called, not at subscription, so an
        // already built Single does not see a later setPreviewPosition.
        return Single.just(previewPosition.getValue());
    }

    /**
     * Sends the hide patch for the card's shipment. Only when the server reply is successful is
     * isHidden set in the database and true emitted. An unsuccessful reply emits false and leaves
     * the local row unchanged, and a request error reaches the subscriber as an error.
     */
    @NotNull
    public Single<Boolean> hideCard(@NotNull GreetingCardOrder order, @NotNull GreetingCard card) {
        ApiPatchRequestBody hidePostcardPatch = patchBuilder.getHidePostcardPatch();
        return deps().orderHttp().updateShipment(order.getServerUuid(), card.getServerUuid(), hidePostcardPatch)
                .flatMap(result -> {
                    if (result.isSuccessful) {
                        return greetingCardsDao.updateIsHiddenForCard(true, card.getUuid())
                                .map(i -> true);
                    } else {
                        return Single.just(false);
                    }
                });
    }

    /**
     * Converts the cards to entities at call time and inserts them as one list.
     */
    public Single<?> saveCards(List<GreetingCard> cards) {
        final List<GreetingCardEntity> greetingCardEntityLists = ObjectTypeAdapters.INSTANCE.fromObjectTo(cards);
        return greetingCardsDao.insertListAsSingle(greetingCardEntityLists)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
    }

    @NotNull
    public Single<?> saveInsideColourToOrder(@NonNull Order2 orderEntity, @Nullable ProductOption insideColour) {
        // A null option is written as an empty string rather than null, and the order is notified
        // after the update.
        String colourUuid = insideColour != null ? insideColour.getUuid() : "";
        return greetingCardsDao.updateInsideColorForOrder(colourUuid, orderEntity.getUuid())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .flatMap(integer -> orderRepository.notifyOrderChanged(orderEntity.getUuid()));
    }

    @NotNull
    public Single<?> saveMessageTemplateToOrder(@NonNull GreetingCardOrder orderEntity, @Nullable ProductOption messageTemplate) {
        // Same null handling as the inside colour, but the order is not notified afterwards.
        String optionId = messageTemplate != null ? messageTemplate.getUuid() : "";
        return greetingCardsDao.updateMessageTemplateForOrder(optionId, orderEntity.getUuid())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
    }

    /**
     * Replaces the texts of one card, found by the uuid of the card passed in. saveMessagesToOrder
     * below writes the same kind of list to every card in an order.
     */
    @NotNull
    public Single<?> saveMessagesToCard(@NotNull GreetingCard cardId, @NotNull List<GreetingCard.GCText> gcTexts) {
        final List<GreetingCardEntity.GCText> textEntities = ObjectTypeAdapters.INSTANCE.fromObjectTo(gcTexts);
        return greetingCardsDao.updateMessageForCard(textEntities, cardId.getUuid())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
    }

    @NotNull
    public Single<?> saveMessagesToOrder(@NotNull GreetingCardOrder order, @NotNull List<GreetingCard.GCText> gcTexts) {
        final List<GreetingCardEntity.GCText> textEntities = ObjectTypeAdapters.INSTANCE.fromObjectTo(gcTexts);
        return greetingCardsDao.updateMessageForOrder(textEntities, order.getUuid())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
    }

    /**
     * The date is written for the whole order of the given card, not only for that card.
     */
    public Single<?> savePostageDate(GreetingCard postageCard, long postageDate) {
        return greetingCardsDao.updatePostageDateForOrder(postageDate, postageCard.getOrderUuid())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
    }

    @NonNull
    public Single<?> saveStickerLayerPaths(@NotNull GreetingCardOrder order, @NotNull String localPath, @NotNull String remotePath) {
        // Stores the local and remote sticker layer paths together as one payload for the order.
        BaseOrderEntity.StickerLayerPayload stickerLayerPayload = new BaseOrderEntity.StickerLayerPayload(localPath, remotePath);
        return greetingCardsDao.updateStickerLayerForOrder(stickerLayerPayload, order.getUuid())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
    }

    /**
     * Stores only the style's uuid. setHandwritingStyleForOrder below does the same for every card
     * in an order.
     */
    public Single<?> setHandwritingStyleForCard(String cardUuid, HandwritingStyle handwritingStyle) {
        return greetingCardsDao.updateHandwritingStyleForCard(handwritingStyle.getUuid(), cardUuid)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
    }

    public Single<?> setHandwritingStyleForOrder(Order2 orderUuid, HandwritingStyle handwritingStyle) {
        return greetingCardsDao.updateHandwritingStyleForOrder(handwritingStyle.getUuid(), orderUuid.getUuid())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
    }

    /**
     * Writes the orientation flag for the order, then notifies the order.
     */
    public Single<?> setOrientation(GreetingCardOrder orderUuid, boolean orientation) {
        return greetingCardsDao.updateOrientationForOrder(orientation, orderUuid.getUuid())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .flatMap(integer -> orderRepository.notifyOrderChanged(orderUuid.getUuid()));
    }

    /**
     * onNext reaches every current subscriber of getPreviewPosition and becomes the value returned
     * by both getters.
     */
    public void setPreviewPosition(int position) {
        previewPosition.onNext(position);
    }

    /**
     * Writes one sender string to all cards in the order, with no order notification.
     */
    public Single<?> setSenderForAllCardsInOrder(GreetingCardOrder orderUuid, String sender) {
        return greetingCardsDao.updateSenderForOrder(sender, orderUuid.getUuid())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
    }

    /**
     * Sends the card's current handwriting style together with the new texts to the server only.
     * Nothing is written to the database here; the local copy is changed by the save methods.
     */
    public Single<Data<ApiOrderShipmentResponse, DataError>> updateMessage(GreetingCardOrder orderUuid, GreetingCard greetingCard, List<GreetingCard.GCText> greetingCardText) {
        ApiPatchRequestBody updateGreetingCardMessagePatch = patchBuilder.getUpdateGreetingCardMessagePatch(
                greetingCard.getHandwritingStyle(),
                greetingCardText);
        return deps().orderHttp().updateShipment(orderUuid.getServerUuid(), greetingCard.getServerUuid(), updateGreetingCardMessagePatch);
    }

    // Attaches its address to each card, keeping the order of the list
    private Single<List<GreetingCardEntity>> getAddressListForCards(List<GreetingCardEntity> entities) {
        // concatMap subscribes to one address lookup at a time, which is what keeps the order. A
        // missing address leaves the card's address null.
        return Flowable.fromIterable(entities)
                .concatMap(entity -> addressesDao.getAddressByUuidSingle(entity.getAddressUuid())
                        .map(addressEntity -> {
                            entity.setAddress(addressEntity.orNull());
                            return entity;
                        })
                        .toFlowable())
                .toList();
    }

    /**
     * Converts the texts and writes them as the order's captions through the suspend DAO call.
     */
    public Single<?> saveCaptionToOrder(String orderUuid, List<GreetingCard.GCText> gcTexts) {
        final List<GreetingCardEntity.GCText> textEntities = ObjectTypeAdapters.INSTANCE.fromObjectTo(gcTexts);

        return updateCaptionForOrderSingle(textEntities, orderUuid)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
    }

    public Single<?> saveTemplateAndCaptionsToOrder(String orderUuid, @NotNull Template templateId, @NonNull List<GreetingCard.GCText> gcTexts) {

        final List<GreetingCardEntity.GCText> textEntities = ObjectTypeAdapters.INSTANCE.fromObjectTo(gcTexts);
        // Captions are written first, and the template is written only after that succeeds. If the
        // caption write fails, the template stays unchanged.
        return updateCaptionForOrderSingle(textEntities, orderUuid)
                .flatMap(result -> greetingCardsDao.updateTemplateForOrder(templateId.getUuid(), orderUuid))
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
    }

    // The DAO's caption update is a suspend query; rxSingle runs it as a Single, as ImagesDao does.
    private Single<Integer> updateCaptionForOrderSingle(List<GreetingCardEntity.GCText> textEntities, String orderUuid) {
        // The lambda hands the continuation to the DAO so the suspend function can be called from
        // Java. The Integer it returns becomes the Single's value.
        return RxSingleKt.rxSingle(Dispatchers.getIO(), (scope, continuation) -> greetingCardsDao.updateCaptionForOrder(textEntities, orderUuid, continuation));
    }

    @NotNull
    public Boolean getToolTipVisibility() {
        // Read from GreetingCardPrefs through the entry point on each call.
        return deps().greetingCardPrefs().getToolTipVisibility();
    }

    public void setToolTipVisibility(boolean show) {
        deps().greetingCardPrefs().setToolTipVisibility(show);
    }

    /**
     * The number of addressed cards of the current greeting card order, again on each change of
     * the order (RxJava 1, for the older envelope controls).
     */
    public rx.Observable<Integer> getAddressCountForCurrentOrderStream() {
        // A null addressed cards list counts as 0. distinctUntilChanged drops repeats, so counts
        // 2, 2, 3 emit only 2 and 3. RxV1Data wraps the result as an RxJava 1 Observable.
        return RxV1Data.of(orderRepository.getCurrentOrderByTypeStreamRefactored(GreetingCardOrder.class)
                .map(order -> order.getAddressedCards() == null ? 0 : order.getAddressedCards().size())
                .distinctUntilChanged());
    }

    public Flowable<GreetingCard> getCardWithAddressForCurrentOrderStream() {
        // switchMap drops the previous order's card stream whenever the current order uuid
        // changes, so cards of an old order are not emitted after the switch. Each card then gets
        // its address, null if none is found, before it is converted.
        return deps().orderPrefs().getCurrentOrderUuidStream().toFlowable(BackpressureStrategy.LATEST)
                .switchMap(orderUuid -> greetingCardsDao.getCardWithAddressForOrderStream(orderUuid))
                .flatMapSingle(entity -> addressesDao.getAddressByUuidSingle(entity.getAddressUuid())
                        .map(addressEntity -> {
                            entity.setAddress(addressEntity.orNull());
                            return entity;
                        }))
                .map(ObjectTypeAdapters.GreetingCardAdapter.INSTANCE::entityToGreetingCard);
    }

    /**
     * OrderPrefs, OrderHttp and GreetingCardPrefs are not among the injected constructor's
     * arguments; they are looked up when first used.
     */
    private static Deps deps() {
        // Resolved from ApplicationController.getInstance() on every call, so it depends on that
        // instance being available when a method that uses it runs.
        return EntryPoints.get(ApplicationController.getInstance(), Deps.class);
    }

    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface Deps {
        OrderPrefs orderPrefs();

        OrderHttp orderHttp();

        GreetingCardPrefs greetingCardPrefs();
    }

}
