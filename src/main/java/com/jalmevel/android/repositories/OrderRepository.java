/*
 * Connects the local order database, the order preferences and the order HTTP API, turning stored
 * OrderEntity rows into typed Order2 objects (postcard, greeting card, canvas, photo frame) and
 * back. The current order is kept as a uuid in OrderPrefs; the stream methods watch that uuid and
 * reload the matching row when the uuid or the row changes. Sending an order goes to the server
 * first, and saveCompletedOrderResults then copies the returned server ids onto the local order
 * and its products. Order history is fetched either in full or as events since a saved timestamp,
 * merged into local rows by server uuid, and the timestamp moves only after a successful merge.
 */
package com.jalmevel.android.repositories;

import com.jalmevel.android.analytics.events.SimpleAnalyticsReport;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.pushtorefresh.storio3.Optional;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.analytics.events.product_flow.OrderSuccessAnalyticsReport;
import com.jalmevel.android.database.managers.OrderDb;
import com.jalmevel.android.database.managers.TranslationDb;
import com.jalmevel.android.exceptions.ImageUploadException;
import com.jalmevel.android.modules.database.AppDatabase;
import com.jalmevel.android.modules.database.daos.AddressesDao;
import com.jalmevel.android.modules.database.daos.CanvasesDao;
import com.jalmevel.android.modules.database.daos.GreetingCardsDao;
import com.jalmevel.android.modules.database.daos.HandwritingStylesDao;
import com.jalmevel.android.modules.database.daos.ImagesDao;
import com.jalmevel.android.modules.database.daos.OrdersDao;
import com.jalmevel.android.modules.database.daos.PhotoFramesDao;
import com.jalmevel.android.modules.database.daos.PostcardsDao;
import com.jalmevel.android.modules.database.daos.ProductOptionsDao;
import com.jalmevel.android.modules.database.daos.RelationCategoriesDao;
import com.jalmevel.android.modules.database.daos.RelationsDao;
import com.jalmevel.android.modules.database.daos.TemplateCaptionsDao;
import com.jalmevel.android.modules.database.daos.TemplatesV2Dao;
import com.jalmevel.android.modules.database.daos.ViewportsDao;
import com.jalmevel.android.modules.database.entities.OrderEntity;
import com.jalmevel.android.modules.database.managers.OrdersManager;
import com.jalmevel.android.network.entities.requests.order.ApiOrderBody;
import com.jalmevel.android.network.entities.requests.order.ApiOrderShipment;
import com.jalmevel.android.network.entities.responses.order.ApiOrderEvent;
import com.jalmevel.android.network.entities.responses.order.SaveOrderResults;
import com.jalmevel.android.network.entities.server_objects.address.Address;
import com.jalmevel.android.network.managers.OrderHttp;
import com.jalmevel.android.objecttypes.TNImage;
import com.jalmevel.android.objecttypes.orders.OrderProposition;
import com.jalmevel.android.objecttypes.products.Canvas;
import com.jalmevel.android.objecttypes.products.CanvasOrder;
import com.jalmevel.android.objecttypes.products.GreetingCard;
import com.jalmevel.android.objecttypes.products.GreetingCardOrder;
import com.jalmevel.android.objecttypes.products.Order2;
import com.jalmevel.android.objecttypes.products.PhotoFrame;
import com.jalmevel.android.objecttypes.products.PhotoFrameOrder;
import com.jalmevel.android.objecttypes.products.Postcard;
import com.jalmevel.android.objecttypes.products.PostcardOrder;
import com.jalmevel.android.objecttypes.products.info.Product;
import com.jalmevel.android.prefs.OrderPrefs;
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters;
import com.jalmevel.android.repositories.data.Data;
import com.jalmevel.android.repositories.data.DataError;
import com.jalmevel.android.utils.Offensive;
import com.jalmevel.android.utils.StringUtils;
import com.jalmevel.android.utils.Timestamp;
import com.jalmevel.android.utils.rx.BaseRxSchedulers;
import com.jalmevel.android.utils.translation.TranslationManager;

import io.reactivex.BackpressureStrategy;
import dagger.hilt.EntryPoints;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.reactivestreams.Publisher;

/**
 * Holds no order data itself: each instance builds its own DAOs, OrdersManager and helper
 * repositories in the constructor, so callers may create it freely. The current-order stream field
 * below is static, so all instances share it.
 */
public class OrderRepository {

    private OrderDb orderDb;
    private CanvasesDao canvasesDao;
    private OrdersDao ordersDao;

    private OrdersManager ordersManager;
    private TranslationDb translationDb;
    private OrderPrefs orderPrefs;
    private OrderHttp orderHttp;
    private AnalyticsRepository analyticsRepository;
    private ProductRepository productRepository;
    private ImageRepository imageRepository;

    /**
     * Reassigned on every call of getCurrentOrderStreamRefactored and only read back as that
     * method's return value, so it holds the stream built by the latest call from any instance.
     */
    private static Flowable<Order2> currentOrderObservable;
    /**
     * Starts at false. getOrderHistory sets it to true, and it goes back to false on the first
     * history result, on an error, or when a full fetch returns an empty order list.
     */
    private BehaviorRelay<Boolean> isLoadingOrderHistory = BehaviorRelay.createDefault(false);

    /**
     * All DAOs come from the same AppDatabase singleton. Most are handed straight to OrdersManager
     * and not kept; ordersDao and canvasesDao are also stored in fields. OrderPrefs and OrderHttp
     * are resolved through the Hilt entry point declared on AccountRepository.Deps, so the
     * application instance must be set up before this constructor runs.
     */
    public OrderRepository() {
        orderDb = new OrderDb();
        ordersDao = AppDatabase.Companion.getInstance(ApplicationController.instance).ordersDao();
        PostcardsDao postcardsDao = AppDatabase.Companion.getInstance(ApplicationController.instance).postcardsDao();
        ImagesDao imagesDao = AppDatabase.Companion.getInstance(ApplicationController.instance).imagesDao();
        HandwritingStylesDao handwritingStylesDao = AppDatabase.Companion.getInstance(ApplicationController.instance).handwritingStylesDao();
        AddressesDao addressesDao = AppDatabase.Companion.getInstance(ApplicationController.instance).addressesDao();
        TemplatesV2Dao templatesDao = AppDatabase.Companion.getInstance(ApplicationController.instance).templatesV2Dao();
        ViewportsDao viewportsDao = AppDatabase.Companion.getInstance(ApplicationController.instance).viewportsDao();
        TemplateCaptionsDao templateCaptionsDao = AppDatabase.Companion.getInstance(ApplicationController.instance).templateCaptionsDao();
        GreetingCardsDao greetingCardsDao = AppDatabase.Companion.getInstance(ApplicationController.instance).greetingCardsDao();
        ProductOptionsDao productOptionsDao = AppDatabase.Companion.getInstance(ApplicationController.instance).productOptionsDao();
        canvasesDao = AppDatabase.Companion.getInstance(ApplicationController.instance).canvasesDao();
        PhotoFramesDao photoFramesDao = AppDatabase.Companion.getInstance(ApplicationController.instance).photoFramesDao();
        RelationsDao relationsDao = AppDatabase.Companion.getInstance(ApplicationController.instance).relationsDao();
        RelationCategoriesDao relationCategoriesDao = AppDatabase.Companion.getInstance(ApplicationController.instance).relationCategoriesDao();
        // OrdersManager does the row-level reads and writes for orders and their product tables.
        // Most public methods below wrap its results with mapOrder.
        ordersManager = new OrdersManager(
                ordersDao,
                postcardsDao,
                greetingCardsDao,
                imagesDao,
                handwritingStylesDao,
                addressesDao,
                templatesDao,
                templateCaptionsDao,
                viewportsDao,
                productOptionsDao,
                relationsDao,
                relationCategoriesDao);
        translationDb = new TranslationDb();
        orderPrefs = EntryPoints.get(ApplicationController.getInstance(), AccountRepository.Deps.class).orderPrefs();
        orderHttp = EntryPoints.get(ApplicationController.getInstance(), AccountRepository.Deps.class).orderHttp();
        analyticsRepository = new AnalyticsRepository();
        productRepository = new ProductRepository();
        imageRepository = new ImageRepository();
    }

    @NotNull
    public Single<Object> saveFlowIdToOrder(@NotNull String orderUuid, @NotNull String flowId) {
        return orderDb.saveFlowIdToOrder(orderUuid, flowId);
    }

    public Single<Object> deleteEmptyDrafts() {
        return orderDb.deleteEmptyDrafts();
    }

    public void notifyOfChanges() {
        orderDb.notifyOfChanges();
    }

    /**
     * A null uuid is replaced by an empty string, so notifyOrderUpdated never receives null. An
     * empty uuid passes through as it is.
     */
    public Single<?> notifyOrderChanged(String orderUuid) {
        if (orderUuid == null || orderUuid.isEmpty()) {
            orderUuid = "";
        }
        return ordersManager.notifyOrderUpdated(orderUuid);
    }

    public Flowable<Integer> getCompletedOrderCount() {
        return orderDb.getCompletedOrderCount();
    }

    public Single<Integer> getCompletedOrderCountOnce() {
        return orderDb.getCompletedOrderCountOnce();
    }

    /**
     * Counts the draft list from OrdersManager and emits a new count each time that list emits.
     * The query runs on the IO scheduler and the count is delivered on the main thread, so
     * subscribers can update views directly.
     */
    public Flowable<Integer> getDraftsCount() {
        return ordersManager
                .getAllDraftOrders()
                .map(List::size)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2());
    }

    /**
     * Works like getDraftsCount, but returns a single count of completed orders instead of a
     * stream.
     */
    public Single<Integer> getCompletedOrdersCount() {
        return ordersManager
                .getAllCompletedOrders()
                .map(List::size)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2());
    }

    /**
     * A present entity is converted through mapOrder. An absent one is passed on as
     * Optional.of(null), so callers test isPresent instead of expecting an error.
     */
    public Single<Optional<Order2>> getOrderByServerUuidOnce(String serverUuid) {
        return ordersManager.getOrderByServerUuidOnce(serverUuid)
                .map(orderEntityOptional -> orderEntityOptional.isPresent() ? Optional.of(mapOrder(orderEntityOptional.get())) : Optional.of(null));
    }

    /**
     * Emits the raw stored type string of the order. A null uuid and an unknown server uuid both
     * give an empty string, so callers cannot tell these two cases apart.
     */
    public Flowable<String> getProductTypeByServerUuid(String serverUuid) {
        if (serverUuid == null) {
            return Flowable.just("");
        }
        return ordersManager.getOrderByServerUuidOnce(serverUuid)
                .toFlowable()
                .flatMap(orderEntityOptional -> Flowable.just(orderEntityOptional.isPresent() ? orderEntityOptional.get().getType() : ""));
    }

    /**
     * switchMap drops the subscription to the previous order's row as soon as the preferences
     * publish a new current uuid, so only the latest current order is emitted. LATEST backpressure
     * keeps just the newest uuid if the database side falls behind. Each call builds a fresh chain
     * and overwrites the static field.
     */
    public Flowable<Order2> getCurrentOrderStreamRefactored() {
        currentOrderObservable = orderPrefs.getCurrentOrderUuidStream()
                .toFlowable(BackpressureStrategy.LATEST)
                .switchMap(uuid -> ordersManager.getOrderByUuidAsStream(uuid)
                        .map(this::mapOrder));
        return currentOrderObservable;
    }

    /**
     * Orders of another type are skipped rather than causing a failure, and take(1) completes
     * after the first matching order. If the current order never has this type, the stream never
     * emits.
     */
    public <T extends Order2> Flowable<T> getCurrentOrderByTypeOnceRefactored(Class<T> orderClass) {
        return getCurrentOrderStreamRefactored()
                .filter(order -> orderClass.isInstance(order))
                .cast(orderClass)
                .take(1);
    }

    /**
     * Unlike the Once variant, this keeps emitting every matching change. It delivers on the IO
     * scheduler, so consumers that touch views must switch threads themselves.
     */
    public <T extends Order2> Flowable<T> getCurrentOrderByTypeStreamRefactored(Class<T> orderClass) {
        return getCurrentOrderStreamRefactored()
                .filter(order -> orderClass.isInstance(order))
                .cast(orderClass)
                .observeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
    }

    /**
     * firstOrError reads only the uuid held at subscription time, and it errors if the preference
     * stream completes without one. A uuid with no stored row gives an empty Maybe.
     */
    public Maybe<Order2> getCurrentOrderOnceRefactored() {
        return orderPrefs.getCurrentOrderUuidStream().firstOrError()
                .flatMapMaybe(uuid -> ordersManager.getOrderByUuidOnce(uuid))
                .map(this::mapOrder);
    }

    public Maybe<Order2> getOrderByUuidOnceRefactored(String uuid) {
        return ordersManager.getOrderByUuidOnce(uuid).map(this::mapOrder);
    }

    public Flowable<Order2> getOrderByUuidStreamRefactored(String uuid) {
        return ordersManager.getOrderByUuidAsStream(uuid).map(this::mapOrder);
    }

    /**
     * Rows whose mapped type differs from orderClass are dropped without notice, so a type
     * mismatch gives a stream that never emits.
     */
    public <T extends Order2> Flowable<T> getOrderByUuidStreamRefactored(Class<T> orderClass, String uuid) {
        return ordersManager.getOrderByUuidAsStream(uuid)
                .map(this::mapOrder)
                .filter(order -> orderClass.isInstance(order))
                .cast(orderClass);
    }

    /**
     * An empty uuid marks that no order is current. Streams built on the current uuid will then
     * look up the empty uuid.
     */
    public void setFreshOrder() {
        orderPrefs.setCurrentOrderUuid("");
    }

    public void setCurrentOrder(String orderUuid) {
        orderPrefs.setCurrentOrderUuid(orderUuid);
    }

    public int getNumOfOrdersSentSinceRafPopRollout() {
        return orderPrefs.getNumOfOrdersSentSinceRafPopRollout();
    };

    /**
     * Read-modify-write on the stored counter: for example, a stored 3 becomes 4. The
     * pre-increment matters here, because a post-increment would store the old value unchanged.
     */
    public void incrementNumOfOrdersSentSinceRafPopRollout() {
        int numOfOrdersSentSinceRafPopRollout = getNumOfOrdersSentSinceRafPopRollout();
        orderPrefs.setNumOfOrdersSentSinceRafPopRollout(++numOfOrdersSentSinceRafPopRollout);
    };

    /**
     * Picks the concrete order type from the stored type code. Any code other than the four
     * listed, including an empty one, is read as a postcard order. getType() must not be null,
     * because equals is called on it.
     */
    private Order2 mapOrder(OrderEntity orderEntity) {
        if (orderEntity.getType().equals("PC")) {
            return ObjectTypeAdapters.OrdersAdapter.INSTANCE.entityToPostcardOrder(orderEntity);
        } else if (orderEntity.getType().equals("GC")) {
            return ObjectTypeAdapters.OrdersAdapter.INSTANCE.entityToGreetingCardOrder(orderEntity);
        } else if (orderEntity.getType().equals("CV")) {
            return ObjectTypeAdapters.OrdersAdapter.INSTANCE.entityToCanvasOrder(orderEntity);
        } else if (orderEntity.getType().equals("PF")) {
            return ObjectTypeAdapters.OrdersAdapter.INSTANCE.entityToPhotoFrameOrder(orderEntity);
        }
        return ObjectTypeAdapters.OrdersAdapter.INSTANCE.entityToPostcardOrder(orderEntity);
    }

    /**
     * Takes the current order once, gathers the images of its postcards in list order, and marks
     * the first image at position 0 as selected through ImageRepository. The cast throws
     * ClassCastException if the current order is not a postcard order. No current order, or no
     * image at position 0, ends in Single.just(false).
     */
    public Single<?> setCurrentPostcardOrderDefaultSelectedViewPort() {
        return getCurrentOrderOnceRefactored()
                .toFlowable()
                .cast(PostcardOrder.class)
                .map(PostcardOrder::getPostcards)
                .flatMap(Flowable::fromIterable)
                .filter(postcard -> postcard != null && postcard.getImage() != null)
                .map(Postcard::getImage)
                .toList()
                .flatMap(tnImages -> {
                            TNImage defaultHeroImage = null;
                            for (TNImage image : tnImages) {
                                // Example: images with positions 2, 0, 0 in that order. The first
                                // image at position 0, the second in the list, becomes the hero
                                // image and the loop stops.
                                if (image.getImagePosition() == 0) {
                                    defaultHeroImage = image;
                                    break;
                                }
                            }
                            return defaultHeroImage != null ? setDefaultHeroImage(defaultHeroImage) : Single.just(false);
                        }
                )
                ;
    }

    /**
     * Same selection as the postcard version, applied to the addressed greeting cards of the
     * current order. The cast fails if the current order is not a greeting card order.
     */
    public Single<?> setCurrentGreetingCardOrderDefaultSelectedViewPort() {
        return getCurrentOrderOnceRefactored()
                .toFlowable()
                .cast(GreetingCardOrder.class)
                .map(GreetingCardOrder::getAddressedCards)
                .flatMap(Flowable::fromIterable)
                .filter(greetingCard -> greetingCard != null && greetingCard.getImage() != null)
                .map(GreetingCard::getImage)
                .toList()
                .flatMap(tnImages -> {
                            TNImage defaultHeroImage = null;
                            for (TNImage image : tnImages) {
                                if (image.getImagePosition() == 0) {
                                    defaultHeroImage = image;
                                    break;
                                }
                            }
                            return defaultHeroImage != null ? setDefaultHeroImage(defaultHeroImage) : Single.just(false);
                        }
                )
                ;
    }

    /**
     * Changes the passed image before persisting it, so the caller's instance also reports itself
     * as selected.
     */
    private Single<?> setDefaultHeroImage(TNImage defaultHeroImage) {
        defaultHeroImage.setIsSelected(true);
        return imageRepository.setImageSelected(defaultHeroImage);
    }

    /**
     * Converts the order to an entity, then overwrites the per-type product fields. Only the
     * branch matching the runtime type runs, and the entity is written through OrdersManager.
     */
    public Single<?> saveOrder(Order2 order2) {
        OrderEntity orderEntity = ObjectTypeAdapters.OrdersAdapter.INSTANCE.orderToEntity(order2);
        if (order2 instanceof PostcardOrder) {
            orderEntity.setPostcards(ObjectTypeAdapters.INSTANCE.fromObjectTo(((PostcardOrder)order2).getPostcards()));
        }

        // An order with no addressed cards is stored with a one-element list holding its base
        // card. For example, zero addressed cards plus a base card gives a list of one.
        if (order2 instanceof GreetingCardOrder) {
            ArrayList<GreetingCard> orderCards = new ArrayList<>();
            GreetingCardOrder greetingCardOrder = (GreetingCardOrder)order2;
            if (greetingCardOrder.getAddressedCards() != null && !greetingCardOrder.getAddressedCards().isEmpty()) {
                orderCards.addAll(greetingCardOrder.getAddressedCards());
            } else {
                orderCards.add(greetingCardOrder.getBaseCard());
            }
            orderEntity.setGreetingCards(ObjectTypeAdapters.INSTANCE.fromObjectTo(orderCards));
        }

        // canvasOrderToEntity is used here only to extract the canvas field; the photo frame
        // branch does the same for its frame.
        if (order2 instanceof CanvasOrder) {
            orderEntity.setCanvas(ObjectTypeAdapters.OrdersAdapter.INSTANCE.canvasOrderToEntity((CanvasOrder)order2).getCanvas());
        }

        if (order2 instanceof PhotoFrameOrder) {
            orderEntity.setPhotoFrame(ObjectTypeAdapters.OrdersAdapter.INSTANCE.photoFrameOrderToEntity((PhotoFrameOrder)order2).getPhotoFrame());
        }
        return ordersManager.saveOrder(orderEntity);
    }

    /**
     * Meant to be called after the server has accepted the order, with its SaveOrderResults. A
     * null order fails the Offensive check. An order of any other subclass throws
     * IllegalStateException at once instead of returning a failing Single.
     */
    public Single<?> saveCompletedOrderResults(Order2 order2, SaveOrderResults saveOrderResults) {
        Offensive.checkNotNull(order2, "Order cannot be null when saving complete order results");
        if (order2 instanceof PostcardOrder) {
            return saveCompletedPostcardOrder((PostcardOrder)order2, saveOrderResults);
        } else if (order2 instanceof GreetingCardOrder) {
            return saveCompleteGreetingCardOrder((GreetingCardOrder)order2, saveOrderResults);
        } else if (order2 instanceof PhotoFrameOrder) {
            return saveCompletePhotoFrameOrder((PhotoFrameOrder)order2, saveOrderResults);
        } else if (order2 instanceof CanvasOrder) {
            return saveCompleteCanvasOrder((CanvasOrder)order2, saveOrderResults);
        } else {
            throw new IllegalStateException("Unknown order type when saving order results");
        }
    }

    /**
     * First stamps the local order row, found by its local uuid, with the server uuid and the
     * status "Initiated". It then writes the server data onto the greeting cards and after that
     * onto the complete cards; the nested flatMap keeps these three writes in that order.
     */
    private Single<?> saveCompleteGreetingCardOrder(GreetingCardOrder greetingCardOrder, SaveOrderResults saveOrderResults) {
        GreetingCardRepository greetingCardRepository = new GreetingCardRepository();
        OrderEntity orderEntity = ObjectTypeAdapters.OrdersAdapter.INSTANCE.greetingCardOrderToEntity(greetingCardOrder);
        return ordersManager.saveCompletedOrderDataToOrder(saveOrderResults.getServerUuid(), "Initiated", orderEntity.getUuid())
                .flatMap(order -> greetingCardRepository.saveCompletedOrderDataToGreetingCards(orderEntity, saveOrderResults)
                        .flatMap(r -> greetingCardRepository.saveCompletedOrderDataToCompleteCards(orderEntity, saveOrderResults)));
    }

    /**
     * The canvas, photo frame and postcard variants follow the same two steps: update the order
     * row, then copy the server data onto the product rows.
     */
    private Single<?> saveCompleteCanvasOrder(CanvasOrder canvasOrder, SaveOrderResults saveOrderResults) {
        CanvasRepository canvasRepository = new CanvasRepository();
        OrderEntity orderEntity = ObjectTypeAdapters.OrdersAdapter.INSTANCE.canvasOrderToEntity(canvasOrder);
        return ordersManager.saveCompletedOrderDataToOrder(saveOrderResults.getServerUuid(), "Initiated", orderEntity.getUuid())
                .flatMap(r -> canvasRepository.saveCompletedOrderDataToCanvases(orderEntity, saveOrderResults));
    }

    private Single<?> saveCompletePhotoFrameOrder(PhotoFrameOrder photoFrameOrder, SaveOrderResults saveOrderResults) {
        PhotoFrameRepository photoFrameRepository = new PhotoFrameRepository();
        OrderEntity orderEntity = ObjectTypeAdapters.OrdersAdapter.INSTANCE.photoFrameOrderToEntity(photoFrameOrder);
        return ordersManager.saveCompletedOrderDataToOrder(saveOrderResults.getServerUuid(), "Initiated", orderEntity.getUuid())
                .flatMap(r -> photoFrameRepository.saveCompletedOrderDataToPhotoFrames(orderEntity, saveOrderResults));
    }

    private Single<?> saveCompletedPostcardOrder(PostcardOrder postcardOrder, SaveOrderResults results) {
        PostcardRepository postcardRepository = new PostcardRepository();
        OrderEntity orderEntity = ObjectTypeAdapters.OrdersAdapter.INSTANCE.postcardOrderToEntity(postcardOrder);
        return ordersManager.saveCompletedOrderDataToOrder(results.getServerUuid(), "Initiated", orderEntity.getUuid())
                .flatMap(r -> postcardRepository.saveCompletedOrderDataToPostcards(orderEntity, results));
    }

    public Observable<Integer> getOrderFlowProgress() {
        return orderPrefs.getOrderFlowProgress();
    }

    public void setOrderFlowProgress(int progress) {
        orderPrefs.setOrderFlowProgress(progress);
    }

    /**
     * Uses the order's server uuid, so the order must already have been sent. Only the success
     * flag of the response is kept; the error detail is discarded.
     */
    public Single<Boolean> updateShipmentAddress(Order2 order, String shipmentUuid, Address address) {
        return orderHttp.updateShipmentAddress(order.getServerUuid(), shipmentUuid, address)
                .map(data -> data.isSuccessful);
    }

    public Single<Data<ApiOrderShipment, DataError>> resendShipment(String orderUuid, String shipmentUuid, String address) {
        return orderHttp.resendShipment(orderUuid, shipmentUuid, address);
    }

    public Single<Data<ApiOrderShipment, DataError>> cancelShipment(String orderUuid, String shipmentUuid) {
        return orderHttp.cancelShipment(orderUuid, shipmentUuid);
    }

    public Single<String> uploadImage(String localImage, String resultName) {
        return uploadImage(localImage, resultName,false);
    }

    /**
     * An empty local path is an error unless isFallback is set; in that case it resolves to an
     * empty string, so an optional image does not stop the caller. A response that is not
     * successful becomes ImageUploadException, and a successful one yields its data string.
     */
    public Single<String> uploadImage(String localImage, String resultName, boolean isFallback) {
        if (StringUtils.isEmpty(localImage)) {
            if (isFallback) {
                return Single.just("");
            } else {
                return Single.error(new ImageUploadException());
            }
        } else {
            return orderHttp.uploadImage(localImage)
                    .flatMap(result -> {
                        if (result.isSuccessful) {
                            return Single.just(result.data);
                        }
                        return Single.error(new ImageUploadException());
                    });
        }
    }

    /**
     * Sends the order, then loads the order's images whether or not the send succeeded, and pairs
     * both in a Tuple. Analytics are reported only on success. The server result is always
     * returned as it is, so failures reach the caller as unsuccessful Data, not as stream errors.
     */
    public Single<Data<SaveOrderResults, DataError>> sendOrder(Order2 order, Product product, String fromScreen, String orderFlow) {
        return orderHttp.sendOrder(order)
                .flatMap(saveOrderResultsDataError ->
                        imageRepository.getImagesForOrder(order)
                                .map(tnImages -> new Tuple<>(saveOrderResultsDataError, tnImages))
                )
                .map(dataListTuple -> {
                    if (dataListTuple.first.isSuccessful) {
                        // Example: three images, two with filter handles "a" and "b" and one
                        // marked "googlePhoto". filters becomes [a, b], and one
                        // googlePhotosImageSent event is sent before the success report. With no
                        // filtered images, filters is passed as null rather than as an empty list.
                        ArrayList<String> filters = new ArrayList<>();
                        List<TNImage> images = dataListTuple.second;
                        int googlePhotos = 0;
                        if (!images.isEmpty()) {
                            for (TNImage image : images) {
                                if (image.getPhotoFilterHandle() != null && !image.getPhotoFilterHandle().isEmpty())
                                    filters.add(image.getPhotoFilterHandle());
                                if ("googlePhoto".equals(image.getAnalyticsIllustrationName())) {
                                    ++googlePhotos;
                                }
                            }
                        }

                        if (googlePhotos > 0) {
                            analyticsRepository.reportAnalyticsEvent(new SimpleAnalyticsReport("googlePhotosImageSent"));
                        }

                        analyticsRepository.reportAnalyticsEvent(
                                new OrderSuccessAnalyticsReport(
                                        product,
                                        fromScreen,
                                        orderFlow,
                                        filters.isEmpty() ? null : filters
                                )
                        );
                    }
                    return dataListTuple.first;
                });
    }

    public Flowable<?> hideOrder(String orderUuid) {
        return orderHttp.hideOrder(orderUuid).toFlowable();
    }

    /**
     * A stored timestamp of 0 means history was never fetched, so the first 100 orders are
     * downloaded in full; otherwise only events since the timestamp are requested. The loading
     * flag is raised before subscription and lowered by the first result or by an error.
     */
    public Flowable<?> getOrderHistory() {
        isLoadingOrderHistory.accept(true);
        final long timestamp = orderPrefs.getOrderHistoryTimestamp();

        Flowable<?> orderHistoryFlowable;
        if (timestamp == 0) {
            orderHistoryFlowable = getOrdersWithLimitAndOffsetFromApi(100, 0).toFlowable();
        } else {
            orderHistoryFlowable = getOrderHistoryUpdates(timestamp);
        }

        return orderHistoryFlowable
                .switchIfEmpty(Flowable.empty())
                .doOnNext(result -> isLoadingOrderHistory.accept(false))
                .doOnError(error -> isLoadingOrderHistory.accept(false));
    }

    /**
     * The filter turns an unsuccessful response into an empty Maybe, and flatMapSingle then turns
     * that into a NoSuchElementException error, so nothing is saved and the timestamp is kept.
     * Each body is merged with its stored row by server uuid and saved. The history timestamp is
     * set to now only after every save succeeds.
     */
    private Single<?> getOrdersWithLimitAndOffsetFromApi(Integer limit, Integer offset) {
        return orderHttp.getOrdersWithLimitAndOffset(limit, offset)
                .filter(data -> data.isSuccessful)
                .map(data -> data.data)
                .doOnSuccess(orders -> {
                    // An empty page lowers the loading flag here, but the rest of the chain still
                    // runs and still sets the timestamp. The next call therefore asks for updates
                    // instead of a full fetch.
                    if (orders == null || orders.isEmpty()) {
                        isLoadingOrderHistory.accept(false);
                    }
                })
                .flatMapSingle(this::mapOrderData)
                .flatMap(orderEntities -> Flowable.fromIterable(orderEntities)
                        .flatMapSingle(orderEntity -> ordersManager.saveOrder(orderEntity))
                        .toList())
                .doOnSuccess(orderEntities -> {
                    orderPrefs.setOrderHistoryTimestamp(Timestamp.now());
                });
    }

    /**
     * Handles an unsuccessful response the same way as the full fetch. Each event is dispatched,
     * and once all have finished, the timestamp moves to the newest event time. If a dispatch
     * fails, the old timestamp stays and the same events are requested again next time.
     */
    private Flowable<?> getOrderHistoryUpdates(long timestamp) {
        return orderHttp.getOrderUpdates(timestamp)
                .filter(data -> {
                    return data.isSuccessful;
                })
                .map(data -> {
                    return data.data;
                })
                .flatMapSingle(updates -> Flowable.fromIterable(updates)
                        .flatMapSingle(this::dispatchUpdate)
                        .toList()
                        .doOnSuccess(response -> updateOrderHistoryTimestamp(updates, response)))
                .toFlowable();
    }

    /**
     * Example: event timestamps 100, 250 and 180 give 250. An empty list, or one whose timestamps
     * are all 0 or below, falls back to Timestamp.now().
     */
    private long getLatestUpdateTimeStamp(List<ApiOrderEvent> returnedOrderUpdates) {
        long latestTimestamp = 0;
        for(ApiOrderEvent event : returnedOrderUpdates) {
            if (event.getTimestamp() > latestTimestamp) {
                latestTimestamp = event.getTimestamp();
            }
        }
        return latestTimestamp == 0 ? Timestamp.now() : latestTimestamp;
    }

    /**
     * "created" and "updated" events rebuild the order from the event body and save it. For a
     * server uuid that is already stored, the local product uuids are first copied onto the new
     * products, so the saved products keep their existing local uuids. "cancelled" events with at
     * least one ordered product update rejected shipments; any other event is ignored and yields
     * false.
     */
    private Single<?> dispatchUpdate(ApiOrderEvent event) {
        if ("created".equals(event.getEvent()) || "updated".equals(event.getEvent())) {
            Order2 updatedOrder = Order2.make(event.getOrder());
            return ordersManager.getOrderByServerUuidOnce(updatedOrder.getServerUuid())
                    .flatMap(orderEntityOptional -> {
                        // An order not stored locally yet is saved as received.
                        if (!orderEntityOptional.isPresent()) {
                            return Single.just(updatedOrder);
                        }
                        // reuse the local uuids of the products already stored for this order
                        OrderEntity orderEntity = orderEntityOptional.get();

                        if (updatedOrder instanceof GreetingCardOrder && ((GreetingCardOrder) updatedOrder).getAddressedCards() != null) {
                            // The helper changes each card in place; the collected list only
                            // signals completion, and the order itself is passed on.
                            return Flowable.fromIterable(((GreetingCardOrder) updatedOrder).getAddressedCards())
                                    .flatMapSingle(card -> getUuidForGreetingCard(orderEntity, card))
                                    .toList()
                                    .map(cards -> updatedOrder);
                        }

                        if (updatedOrder instanceof CanvasOrder && ((CanvasOrder) updatedOrder).getCanvas() != null) {
                            return getUuidForCanvas(orderEntity, ((CanvasOrder) updatedOrder).getCanvas())
                                    .map(canvas -> updatedOrder);
                        }

                        if (updatedOrder instanceof PhotoFrameOrder && ((PhotoFrameOrder) updatedOrder).getPhotoFrame() != null) {
                            return getUuidForPhotoFrame(orderEntity, ((PhotoFrameOrder) updatedOrder).getPhotoFrame())
                                    .map(photoFrame -> updatedOrder);
                        }

                        if (updatedOrder instanceof PostcardOrder && ((PostcardOrder) updatedOrder).getPostcards() != null) {
                            return Flowable.fromIterable(((PostcardOrder) updatedOrder).getPostcards())
                                    .flatMapSingle(postcard -> getUuidForPostcard(orderEntity, postcard))
                                    .toList()
                                    .map(postcards -> updatedOrder);
                        }
                        return Single.just(updatedOrder);
                    })
                    .flatMap(this::saveOrder);
        }
        else if ("cancelled".equals(event.getEvent()) && event.getOrder() != null && event.getOrder().getOrderedProducts() != null && !event.getOrder().getOrderedProducts().isEmpty()) {
            return updateRejectedShipments(event);
        }

        return Single.just(false);
    }

    /**
     * Only the shipments of the first ordered product are examined. Those with process status
     * "Rejected" are collected by shipment uuid and handed to OrdersManager with the status
     * "Rejected". An empty collected list is still passed on.
     */
    private Single<?> updateRejectedShipments(ApiOrderEvent event) {
        ArrayList<String> rejectedShipments = new ArrayList<>();
        for (ApiOrderShipment shipment : event.getOrder().getOrderedProducts().get(0).getShipments()) {
            if (shipment.getProcessStatus().equals("Rejected")) {
                rejectedShipments.add(shipment.getShipmentUuid());
            }
        }
        return ordersManager.cancelOrdersByServerUuids("Rejected", rejectedShipments);
    }

    /**
     * The response list is ignored; only the event timestamps are used.
     */
    private void updateOrderHistoryTimestamp(List<ApiOrderEvent> updates, Object response) {
        orderPrefs.setOrderHistoryTimestamp(getLatestUpdateTimeStamp(updates));
    }

    /**
     * Looks up the product of the first ordered product, copies the body with that product, and
     * builds an order from the copy. A lookup that emits nothing drops this order from the
     * history.
     */
    private Publisher<Order2> mapBodyToOrderPublisher(ApiOrderBody newOrder) {
        return productRepository.getProductByUuidStreamOnce(newOrder.getOrderedProducts().get(0).getProductUuid())
                .map(product -> ApiOrderBody.copy(newOrder, product))
                .map(Order2::makeSecond);

    }

    /**
     * flatMap may interleave the per-body lookups, so the resulting list order need not match the
     * server order.
     */
    private Single<List<OrderEntity>> mapOrderData(List<ApiOrderBody> orders) {
        return Flowable.fromIterable(orders)
                .flatMap(this::mapBodyToOrderPublisher)
                .flatMapSingle(this::getOrderSingleByServerUuid)
                .toList();
    }

    /**
     * cache together with publish/refCount makes the two filtered branches share one HTTP call and
     * its one response. Exactly one branch lets that response through, so the merged stream emits
     * a single Data: the failure unchanged, or the mapped success.
     */
    public Flowable<Data<OrderProposition, DataError>> getOrderProposition(String orderUUid) {
        Flowable<Data<OrderProposition, DataError>> orderPropositionHttp = orderHttp.getOrderProposition(orderUUid)
                .toFlowable()
                .cache()
                .publish()
                .refCount();

        // failed responses are passed on as they are, successful ones get mapped
        return Flowable.merge(
                orderPropositionHttp
                        .filter(data -> !data.isSuccessful)
                        .take(1),
                orderPropositionHttp
                        .filter(data -> data.isSuccessful)
                        .flatMap(result -> mapOrderProposition(result.data))
                        .take(1)
        );
    }

    /**
     * productPropositionToOrderProposition returns a pair: the first value says whether mapping
     * worked, and the second is the result. A false flag and any thrown exception both become an
     * unsuccessful Data, so this stream never ends in an error.
     */
    private Flowable<Data<OrderProposition, DataError>> mapOrderProposition(OrderProposition data) {
        return Flowable.fromCallable(() -> productRepository.productPropositionToOrderProposition(data))
                .flatMap(result -> {
                    if (result.first) {
                        return Flowable.just(new Data<OrderProposition, DataError>(result.second, true));
                    } else {
                        return Flowable
                                .just(new DataError(new Throwable("Could not map orderProposition")))
                                .map(error -> new Data<OrderProposition, DataError>(error));
                    }
                })
                .onErrorReturn(throwable -> {
                    return new Data<>(new DataError(throwable));
                });
    }

    /**
     * Builds a new TranslationManager for each dictionaries emission.
     */
    public Flowable<TranslationManager> getTranslationManager() {
        return translationDb.getDictionaries()
                .flatMap(dictionaries -> Flowable.just(new TranslationManager(dictionaries)));
    }

    /**
     * Reuses the stored row for this server uuid when one exists, keeping its local uuid;
     * otherwise it builds a new entity. In both cases the product fields are then overwritten from
     * the server order, using the same greeting-card rule as saveOrder.
     */
    private Single<OrderEntity> getOrderSingleByServerUuid(Order2 tempOrder) {
        return ordersManager.getOrderByServerUuidOnce(tempOrder.getServerUuid())
                .map(entityOptional -> {

                    OrderEntity entity = entityOptional.isPresent()
                            ? entityOptional.get()
                            : ObjectTypeAdapters.OrdersAdapter.INSTANCE.orderToEntity(tempOrder);
                    // Postcards are set only when present, so a stored row keeps its postcards if
                    // the server order has none.
                    if (tempOrder instanceof PostcardOrder && ((PostcardOrder) tempOrder).getPostcards() != null) {
                        entity.setPostcards(ObjectTypeAdapters.INSTANCE.fromObjectTo(((PostcardOrder) tempOrder).getPostcards()));
                    }

                    if (tempOrder instanceof GreetingCardOrder) {
                        ArrayList<GreetingCard> orderCards = new ArrayList<>();
                        GreetingCardOrder greetingCardOrder = (GreetingCardOrder) tempOrder;
                        if (greetingCardOrder.getAddressedCards() != null && !greetingCardOrder.getAddressedCards().isEmpty()) {
                            orderCards.addAll(greetingCardOrder.getAddressedCards());
                        } else {
                            orderCards.add(greetingCardOrder.getBaseCard());
                        }
                        entity.setGreetingCards(ObjectTypeAdapters.INSTANCE.fromObjectTo(orderCards));
                    }

                    if (tempOrder instanceof CanvasOrder) {
                        entity.setCanvas(ObjectTypeAdapters.OrdersAdapter.INSTANCE.canvasOrderToEntity((CanvasOrder) tempOrder).getCanvas());
                    }

                    if (tempOrder instanceof PhotoFrameOrder) {
                        entity.setPhotoFrame(ObjectTypeAdapters.OrdersAdapter.INSTANCE.photoFrameOrderToEntity((PhotoFrameOrder) tempOrder).getPhotoFrame());
                    }

                    return entity;

                });
    }

    /**
     * Looks up the local uuid stored for the card's server uuid and writes it, along with the
     * parent order's local uuid, onto the passed card, changing the caller's object.
     * dispatchUpdate relies on this in-place change.
     */
    private Single<GreetingCard> getUuidForGreetingCard(OrderEntity entity, GreetingCard tempCard) {
        return ordersManager.getUuidForGreetingCardByServerUuid(tempCard.getServerUuid())
                .map(uuid -> {
                    // set orderUuid for relation in cards
                    tempCard.setUuid(uuid.toString());
                    tempCard.setOrderUuid(entity.getUuid());

                    return tempCard;
                });
    }

    /**
     * Same lookup and in-place assignment as the greeting card helper, applied to a postcard.
     */
    private Single<Postcard> getUuidForPostcard(OrderEntity entity, Postcard tempPostcard) {
        return ordersManager.getUuidForPostcardByServerUuid(tempPostcard.getServerUuid())
                .map(uuid -> {
                    // set orderUuid for relation in postcards
                    tempPostcard.setUuid(uuid.toString());
                    tempPostcard.setOrderUuid(entity.getUuid());

                    return tempPostcard;
                });
    }

    /**
     * Same lookup and in-place assignment, applied to the canvas of a canvas order.
     */
    private Single<Canvas> getUuidForCanvas(OrderEntity entity, Canvas tempCanvas) {
        return ordersManager.getUuidForCanvasByServerUuid(tempCanvas.getServerUuid())
                .map(uuid -> {
                    // set orderUuid for relation in canvases
                    tempCanvas.setUuid(uuid.toString());
                    tempCanvas.setOrderUuid(entity.getUuid());

                    return tempCanvas;
                });
    }

    /**
     * Same lookup and in-place assignment, applied to the frame of a photo frame order.
     */
    private Single<PhotoFrame> getUuidForPhotoFrame(OrderEntity entity, PhotoFrame tempPhotoFrame) {
        return ordersManager.getUuidForPhotoFrameByServerUuid(tempPhotoFrame.getServerUuid())
                .map(uuid -> {
                    // set orderUuid for relation in frames
                    tempPhotoFrame.setUuid(uuid.toString());
                    tempPhotoFrame.setOrderUuid(entity.getUuid());

                    return tempPhotoFrame;
                });
    }

}
