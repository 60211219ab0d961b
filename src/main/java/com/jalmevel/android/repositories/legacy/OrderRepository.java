/*
 * Connects the older order screens to order data: the local order store through OrdersManager and
 * OrderDb, the server through OrderHttp, and the current-order and flow-progress settings through
 * OrderPrefs. Sending is a two-step sequence: sendOrder posts the order and reports analytics on
 * success, and saveCompletedOrderResults then writes the server uuid and each card's shipment back
 * to the store. Stored OrderEntity rows become typed Order2 objects through mapOrder, which every
 * lookup and current-order stream shares. Collaborators that the constructor does not receive are
 * looked up from the application's singleton component through deps() each time they are needed.
 */
package com.jalmevel.android.repositories.legacy;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.analytics.events.product_flow.OrderSuccessAnalyticsReport;
import com.jalmevel.android.network.entities.responses.order.SaveOrderResults;
import com.jalmevel.android.objecttypes.TNImage;
import com.jalmevel.android.modules.database.daos.OrdersDao;
import com.jalmevel.android.objecttypes.products.Postcard;
import com.jalmevel.android.objecttypes.products.info.Product;
import com.jalmevel.android.repositories.GreetingCardRepositoryRefactored;
import com.jalmevel.android.repositories.PostcardRepositoryRefactored;
import androidx.annotation.Nullable;
import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import com.jalmevel.android.core.translation.Translator;
import com.jalmevel.android.database.managers.OrderDb;
import com.jalmevel.android.exceptions.ImageUploadException;
import com.jalmevel.android.modules.database.entities.OrderEntity;
import com.jalmevel.android.modules.database.managers.OrdersManager;
import com.jalmevel.android.modules.database.utils.OptionalResult;
import com.jalmevel.android.modules.network.data.responses.order.ApiShipment;
import com.jalmevel.android.network.entities.requests.order.ApiOrderShipment;
import com.jalmevel.android.network.managers.OrderHttp;
import com.jalmevel.android.objecttypes.orders.OrderProposition;
import com.jalmevel.android.objecttypes.products.CanvasOrder;
import com.jalmevel.android.objecttypes.products.GreetingCard;
import com.jalmevel.android.objecttypes.products.GreetingCardOrder;
import com.jalmevel.android.objecttypes.products.Order2;
import com.jalmevel.android.objecttypes.products.PhotoFrameOrder;
import com.jalmevel.android.objecttypes.products.PostcardOrder;
import com.jalmevel.android.prefs.OrderPrefs;
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters;
import com.jalmevel.android.repositories.data.Data;
import com.jalmevel.android.repositories.data.DataError;
import com.jalmevel.android.ui.address_book.AddressUi;
import com.jalmevel.android.utils.StringUtils;
import com.jalmevel.android.utils.rx.BaseRxSchedulers;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.reactivestreams.Publisher;

public class OrderRepository {

    /**
     * Passed to the store in place of null or empty shipment, address and card uuids, so the
     * update calls always receive a non-null string.
     */
    private static final String EMPTY_STRING = "";

    private final OrderPrefs orderPrefs;
    private final OrderHttp orderHttp;
    private final OrdersManager ordersManager;

    @Inject
    public OrderRepository(OrderPrefs orderPrefs, OrderHttp orderHttp, OrdersManager ordersManager) {
        this.orderPrefs = orderPrefs;
        this.orderHttp = orderHttp;
        this.ordersManager = ordersManager;
    }

    /** What sending an order reaches beyond the injected constructor, from the application's graph. */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface Deps {
        AnalyticsRepository analyticsRepository();

        GreetingCardRepositoryRefactored greetingCardRepositoryRefactored();

        PostcardRepositoryRefactored postcardRepositoryRefactored();

        OrdersDao ordersDao();

        com.jalmevel.android.repositories.OrderRepositoryRefactored orderRepositoryRefactored();

        com.jalmevel.android.use_cases.history.GetHistoryDataUseCase getHistoryDataUseCase();

        com.jalmevel.android.use_cases.history.GetHistoryDataUpdatesUseCase getHistoryDataUpdatesUseCase();
    }

    /**
     * Looks the entry point up from the application instance on every call instead of holding it
     * in a field.
     */
    private static Deps deps() {
        return EntryPoints.get(ApplicationController.getInstance(), Deps.class);
    }

    /**
     * Sends the order to the server (the older editors' checkout). A success is reported with the
     * screen the flow started from, its theme group and the photo filters the order's images use.
     */
    public Single<Data<SaveOrderResults, DataError>> sendOrder(Order2 order, Product product, String fromScreen, String orderFlow) {
        // The server result passes through unchanged; the analytics report is a side effect that
        // runs only when the call succeeded and a product was given.
        return orderHttp.sendOrder(order)
                .doOnSuccess(result -> {
                    if (result.isSuccessful && product != null) {
                        deps().analyticsRepository().reportAnalyticsEvent(
                                new OrderSuccessAnalyticsReport(product, fromScreen, orderFlow, getPhotoFilters(order)));
                    }
                });
    }

    /**
     * The photo filter handles of the images of a postcard or greeting card order; null when none
     * has a filter.
     */
    @Nullable
    public static ArrayList<String> getPhotoFilters(Order2 order) {
        // Only greeting card orders (the base card's images) and postcard orders (every postcard's
        // images) contribute, so any other order type ends with an empty list and a null result.
        List<TNImage> images = new ArrayList<>();
        if (order instanceof GreetingCardOrder) {
            images.addAll(((GreetingCardOrder) order).getBaseCard().getImages());
        } else if (order instanceof PostcardOrder) {
            for (Postcard postcard : ((PostcardOrder) order).getPostcards()) {
                images.addAll(postcard.getImages());
            }
        }
        ArrayList<String> filters = new ArrayList<>();
        for (TNImage image : images) {
            // Null images and images without a handle are skipped, and duplicates are kept: two
            // images that share one filter add its handle twice.
            if (image != null && !StringUtils.isEmpty(image.getPhotoFilterHandle())) {
                filters.add(image.getPhotoFilterHandle());
            }
        }
        // Null rather than an empty list, so callers can tell that no image has a filter.
        return filters.isEmpty() ? null : filters;
    }

    /**
     * Stores what the server answered for a sent order: the order gets its server uuid and the
     * status "Initiated", and each addressed card of a greeting card or postcard order its
     * shipment (the shipments come in the order of the cards), "Scheduled" when it has a postage
     * date. Photo frame and canvas orders keep their products' data through their own repositories.
     */
    public Single<?> saveCompletedOrderResults(Order2 order, SaveOrderResults saveOrderResults) {
        // The order row is updated on the io scheduler first, and the shipment updates start only
        // after that succeeds; the updated row count is ignored.
        return deps().ordersDao().updateServerUuidAndStatusByUuid(saveOrderResults.getServerUuid(), "Initiated", order.getUuid())
                .subscribeOn(Schedulers.io())
                .flatMap(rows -> saveCompletedShipments(order, saveOrderResults.getShipmentDetails()));
    }

    /**
     * Pairs cards and shipments by index and stops at the shorter list: with 3 cards and 2
     * shipments only the first two cards are updated. Null shipments or another order type save
     * nothing and emit true.
     */
    private Single<?> saveCompletedShipments(Order2 order, @Nullable List<SaveOrderResults.ShipmentDetails> shipments) {
        List<Single<Boolean>> updates = new ArrayList<>();
        if (shipments != null && order instanceof GreetingCardOrder) {
            List<GreetingCard> cards = ((GreetingCardOrder) order).getAddressedCards();
            // Addressed cards may be null here and produce no updates, while the postcard branch
            // reads its list without a null check.
            for (int i = 0; cards != null && i < cards.size() && i < shipments.size(); i++) {
                GreetingCard card = cards.get(i);
                SaveOrderResults.ShipmentDetails shipment = shipments.get(i);
                // A null or non-positive postage date gives "Initiated"; a date of, for example,
                // 1700000000000 gives "Scheduled".
                Long postageDate = card.getPostageDate();
                updates.add(deps().greetingCardRepositoryRefactored().updateGreetingCardAfterSuccessOrder(
                        StringUtils.isEmpty(shipment.getShipmentUuid()) ? EMPTY_STRING : shipment.getShipmentUuid(),
                        shipment.getSerialId(),
                        card.getAddressUuid() == null ? EMPTY_STRING : card.getAddressUuid(),
                        card.getUuid(),
                        postageDate != null && postageDate > 0 ? "Scheduled" : "Initiated"));
            }
        } else if (shipments != null && order instanceof PostcardOrder) {
            List<Postcard> cards = ((PostcardOrder) order).getPostcards();
            for (int i = 0; i < cards.size() && i < shipments.size(); i++) {
                Postcard card = cards.get(i);
                SaveOrderResults.ShipmentDetails shipment = shipments.get(i);
                updates.add(deps().postcardRepositoryRefactored().updatePostcardAfterSuccessOrder(
                        StringUtils.isEmpty(shipment.getShipmentUuid()) ? EMPTY_STRING : shipment.getShipmentUuid(),
                        shipment.getSerialId(),
                        card.getAddressUuid() == null ? EMPTY_STRING : card.getAddressUuid(),
                        card.getUuid() == null ? EMPTY_STRING : card.getUuid(),
                        card.getPostageDate() > 0 ? "Scheduled" : "Initiated"));
            }
        }
        // With nothing to update, the result is a single true; otherwise it is the list of each
        // update's result, which is why the return type is Single<?>.
        if (updates.isEmpty()) {
            return Single.just(true);
        }
        // concat subscribes to the updates one after another in card order, and the first error
        // ends the chain before the later cards are written.
        return Single.concat(updates).toList();
    }

    /**
     * Static, so it is shared by every repository instance; getCurrentOrderStreamRefactored
     * replaces it on each call and returns the new stream.
     */
    private static Flowable<Order2> currentOrderObservable;

    /**
     * Flowable.just reads the translator on the calling thread when this method runs; subscribeOn
     * only moves the emission to the io scheduler.
     */
    public Flowable<Translator> getTranslationManager() {
        return Flowable
                .just(ApplicationController.instance.getTranslationManagerObject())
                .subscribeOn(Schedulers.io());
    }

    public Single<?> notifyOrderChanged(String orderUuid) {
        // A null uuid is replaced by the empty string, so the manager never receives null.
        orderUuid = (orderUuid == null || orderUuid.isEmpty()) ? EMPTY_STRING : orderUuid;
        return ordersManager.notifyOrderUpdated(orderUuid);
    }

    public Observable<Integer> getOrderFlowProgress() {
        return orderPrefs.getOrderFlowProgress();
    }

    /**
     * Each of these delegates to a new OrderDb created for that single call.
     */
    public void notifyOfChanges() {
        new OrderDb().notifyOfChanges();
    }

    public Single<Object> saveFlowIdToOrder(String orderUuid, String flowId) {
        return new OrderDb().saveFlowIdToOrder(orderUuid, flowId);
    }

    public Flowable<Integer> getCompletedOrderCount() {
        return new OrderDb().getCompletedOrderCount();
    }

    public Single<Integer> getCompletedOrderCountOnce() {
        return new OrderDb().getCompletedOrderCountOnce();
    }

    public void setOrderFlowProgress(int progress) {
        orderPrefs.setOrderFlowProgress(progress);
    }

    public void setCurrentOrder(String orderUuid) {
        orderPrefs.setCurrentOrderUuid(orderUuid);
    }

    public int getNumOfOrdersSentSinceRafPopRollout() {
        return orderPrefs.getNumOfOrdersSentSinceRafPopRollout();
    }

    public void incrementNumOfOrdersSentSinceRafPopRollout() {
        // Reads the stored count and writes it back plus one: 4 becomes 5.
        orderPrefs.setNumOfOrdersSentSinceRafPopRollout(getNumOfOrdersSentSinceRafPopRollout() + 1);
    }

    /**
     * Emits a new count each time the draft list emits, on the main thread, with the query work on
     * the io scheduler.
     */
    public Flowable<Integer> getDraftsCount() {
        return ordersManager.getAllDraftOrders()
                .map(List::size)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2());
    }

    public Single<Integer> getCompletedOrdersCount() {
        return ordersManager.getAllCompletedOrders()
                .map(List::size)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2());
    }

    /**
     * Only "GC" is read as a greeting card order; "PC" and every other type go through the
     * postcard adapter.
     */
    private Order2 mapOrder(OrderEntity entity) {
        if (entity.getType().equals("PC")) {
            return ObjectTypeAdapters.OrdersAdapter.INSTANCE.entityToPostcardOrder(entity);
        } else if (entity.getType().equals("GC")) {
            return ObjectTypeAdapters.OrdersAdapter.INSTANCE.entityToGreetingCardOrder(entity);
        } else {
            return ObjectTypeAdapters.OrdersAdapter.INSTANCE.entityToPostcardOrder(entity);
        }
    }

    public Flowable<String> getProductTypeByServerUuid(String serverUuid) {
        // A null server uuid emits "" without touching the store, matching the result when no
        // order is found.
        if (serverUuid == null) return Flowable.just("");

        // The one-shot lookup is wrapped as a Flowable so that orderTypeOrEmpty can emit the type,
        // or "" when the optional is empty.
        return ordersManager.getOrderByServerUuidOnce(serverUuid)
                .toFlowable()
                .flatMap(OrderRepository::orderTypeOrEmpty);
    }

    public Maybe<Order2> getCurrentOrderOnceRefactored() {
        // Uses only the first current uuid the settings stream emits; it completes empty when no
        // stored order has that uuid.
        return orderPrefs.getCurrentOrderUuidStream().firstOrError()
                .flatMapMaybe(ordersManager::getOrderByUuidOnce)
                .map(this::mapOrder);
    }

    public Flowable<Data<OrderProposition, DataError>> getOrderProposition(String orderUuid) {
        return orderHttp.getOrderProposition(orderUuid).toFlowable();
    }

    public Maybe<Order2> getOrderByUuidOnceRefactored(String orderUuid) {
        return ordersManager.getOrderByUuidOnce(orderUuid).map(this::mapOrder);
    }

    public Flowable<Order2> getOrderByUuidStreamRefactored(String orderUuid) {
        return ordersManager.getOrderByUuidAsStream(orderUuid).map(this::mapOrder);
    }

    public <T extends Order2> Flowable<T> getOrderByUuidStreamRefactored(Class<T> orderClass, String uuid) {
        // Orders of any other class are dropped without an error, so the stream can stay silent
        // for a uuid of another type.
        return ordersManager.getOrderByUuidAsStream(uuid)
                .map(this::mapOrder)
                .filter(order -> orderClass.isInstance(order))
                .cast(orderClass);
    }

    public Flowable<Order2> getCurrentOrderStreamRefactored() {
        // switchMap drops the stream of the previous order as soon as the current uuid changes,
        // and LATEST keeps only the newest uuid while downstream is busy.
        currentOrderObservable = orderPrefs.getCurrentOrderUuidStream().toFlowable(BackpressureStrategy.LATEST)
                .switchMap(orderUuid -> ordersManager.getOrderByUuidAsStream(orderUuid).map(this::mapOrder));
        return currentOrderObservable;
    }

    public <T extends Order2> Flowable<T> getCurrentOrderByTypeOnceRefactored(Class<T> orderClass) {
        // Waits until the current order is of the requested class and then completes after that
        // one order.
        return getCurrentOrderStreamRefactored()
                .filter(order -> orderClass.isInstance(order))
                .cast(orderClass)
                .take(1);
    }

    public <T extends Order2> Flowable<T> getCurrentOrderByTypeStreamRefactored(Class<T> orderClass) {
        // Unlike the one-shot variant, it keeps emitting on every change and delivers on the io
        // scheduler.
        return getCurrentOrderStreamRefactored()
                .filter(order -> orderClass.isInstance(order))
                .cast(orderClass)
                .observeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
    }

    public Single<Data<ApiShipment, DataError>> cancelShipment(String orderUuid, String shipmentUuid) {
        return orderHttp.cancelShipment(orderUuid, shipmentUuid);
    }

    public Single<Data<ApiOrderShipment, DataError>> resendShipment(String orderUuid, String shipmentUuid, String email) {
        return orderHttp.resendShipment(orderUuid, shipmentUuid, email);
    }

    /**
     * Turns an optional stored order into a one-item stream of its type, using "" for a missing
     * order.
     */
    private static Publisher orderTypeOrEmpty(OptionalResult orderEntityOptionalResult) throws Exception {
        if (orderEntityOptionalResult.isPresent()) {
            return Flowable.just(((OrderEntity) orderEntityOptionalResult.get()).getType());
        } else {
            return Flowable.just("");
        }
    }

    private static Boolean isSuccessful(Data data) throws Exception {
        return data.isSuccessful;
    }

    /**
     * A failed upload becomes an ImageUploadException; a successful one has its result cast to the
     * image URL string.
     */
    private static SingleSource toImageUrl(Data data) throws Exception {
        return data.isSuccessful ? Single.just((String) data.result) : Single.error(new ImageUploadException());
    }

    public Single<Boolean> updateShipmentAddress(Order2 order, String shipmentUuid, AddressUi addressUi) {
        // Sends the order's server uuid, not its local uuid, and reduces the response to whether
        // it succeeded.
        return orderHttp
                .updateShipmentAddress(order.getServerUuid(), shipmentUuid, addressUi)
                .map(OrderRepository::isSuccessful);
    }

    public Single<String> uploadImage(String path, String uuid) {
        return uploadImage(path, uuid, false);
    }

    public Single<String> uploadImage(String path, String uuid, boolean isEmailAddressOrder) {
        // An empty path is accepted only for email-address orders, which get "" as their URL
        // without any upload; other orders fail at once.
        if (StringUtils.isEmpty(path)) {
            if (isEmailAddressOrder) {
                return Single.just(EMPTY_STRING);
            } else {
                return Single.error(new ImageUploadException());
            }
        }
        return orderHttp.uploadImage(path).flatMap(OrderRepository::toImageUrl);
    }


    public Single<?> saveOrder(Order2 order2) {
        // The base entity comes from the adapter; the checks below then attach the product data
        // that matches the order's class.
        OrderEntity orderEntity = ObjectTypeAdapters.OrdersAdapter.INSTANCE.orderToEntity(order2);
        if (order2 instanceof PostcardOrder) {
            orderEntity.setPostcards(ObjectTypeAdapters.INSTANCE.fromObjectTo(((PostcardOrder)order2).getPostcards()));
        }

        if (order2 instanceof GreetingCardOrder) {
            ArrayList<GreetingCard> orderCards = new ArrayList<>();
            GreetingCardOrder greetingCardOrder = (GreetingCardOrder)order2;
            // With no addressed cards the base card is stored alone, so a greeting card order
            // always keeps a list of at least one card.
            if (greetingCardOrder.getAddressedCards() != null && !greetingCardOrder.getAddressedCards().isEmpty()) {
                orderCards.addAll(greetingCardOrder.getAddressedCards());
            } else {
                orderCards.add(greetingCardOrder.getBaseCard());
            }
            orderEntity.setGreetingCards(ObjectTypeAdapters.INSTANCE.fromObjectTo(orderCards));
        }

        if (order2 instanceof CanvasOrder) {
            orderEntity.setCanvas(ObjectTypeAdapters.OrdersAdapter.INSTANCE.canvasOrderToEntity((CanvasOrder)order2).getCanvas());
        }

        if (order2 instanceof PhotoFrameOrder) {
            orderEntity.setPhotoFrame(ObjectTypeAdapters.OrdersAdapter.INSTANCE.photoFrameOrderToEntity((PhotoFrameOrder)order2).getPhotoFrame());
        }
        return ordersManager.saveOrder(orderEntity);
    }

    /** Asks the server to hide the order from the history (the older history screens' hide). */
    public Flowable<?> hideOrder(String orderUuid) {
        return orderHttp.hideOrder(orderUuid).toFlowable();
    }

    /**
     * Brings the stored order history up to date, as the history tab does: with no history
     * timestamp saved the first page of orders is fetched and stored (paging from the start), else
     * only the changes since that timestamp. Emits once, when the history is stored.
     */
    public Flowable<?> getOrderHistory() {
        // The entry point is looked up once here and used for both branches.
        Deps deps = deps();
        com.jalmevel.android.repositories.OrderRepositoryRefactored orders = deps.orderRepositoryRefactored();
        long timestamp = orders.getOrderHistoryLastTimestamp();
        // A timestamp of 0 means no history has been stored; the offset is set to -1 before the
        // full fetch starts, and take(1) completes after the first emission.
        if (timestamp == 0L) {
            orders.setOrderHistoryLastOffset(-1);
            return deps.getHistoryDataUseCase().getAction().take(1);
        }
        // With a saved timestamp, only updates since then are fetched, and the Single's one result
        // becomes the stream's only item.
        return deps.getHistoryDataUpdatesUseCase()
                .getAction(new com.jalmevel.android.use_cases.history.GetHistoryDataUpdatesUseCase.Params(timestamp))
                .toFlowable();
    }

}
