/*
 * Reads products, product options and shipment methods from the local database DAOs, turns the
 * entities into domain objects through ProductAdapter, attaches each product's options and
 * translates the result with the application's Translator. The current product is held as a handle
 * in ProductPrefs: setCurrentProduct writes it, and the getCurrentProduct methods read it back and
 * load the matching product. Several lookups come as both a live stream and a one-shot variant,
 * and several return an Optional. The class also delegates photo-frame stock counts, sticker
 * tooltip flags and proposition-shown flags to the preference classes, and deletes orders through
 * OrdersDao.
 */
package com.jalmevel.android.repositories.legacy;

import androidx.annotation.NonNull;

import com.pushtorefresh.storio3.Optional;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.core.translation.Translator;
import com.jalmevel.android.modules.database.daos.OrdersDao;
import com.jalmevel.android.modules.database.daos.ProductOptionsDao;
import com.jalmevel.android.modules.database.daos.ProductsDao;
import com.jalmevel.android.modules.database.daos.ShipmentMethodsDao;
import com.jalmevel.android.modules.database.entities.ProductOptionEntity;
import com.jalmevel.android.modules.database.entities.ShipmentMethodEntity;
import com.jalmevel.android.modules.database.utils.OptionalResult;
import com.jalmevel.android.modules.network.data.entities.product.options.ApiLinkedProductOptionType;
import com.jalmevel.android.network.entities.OrderVisitor;
import com.jalmevel.android.network.entities.requests.order.ApiOrderProduct;
import com.jalmevel.android.objecttypes.products.Order2;
import com.jalmevel.android.objecttypes.products.ShipmentMethod;
import com.jalmevel.android.objecttypes.products.info.Product;
import com.jalmevel.android.objecttypes.products.info.ProductOption;
import com.jalmevel.android.prefs.GreetingCardPrefs;
import com.jalmevel.android.prefs.PhotoFramePrefs;
import com.jalmevel.android.prefs.PostcardPrefs;
import com.jalmevel.android.prefs.ProductPrefs;
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters;
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters.ProductAdapter;
import com.jalmevel.android.utils.StringUtils;
import com.jalmevel.android.use_cases.product_content.GetProductContentUseCase;
import com.jalmevel.android.utils.rx.BaseRxSchedulers;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.stream.Collectors;
import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;

public class ProductRepository {

    /** The product content use case of the application's graph, for getProductsAndContent. */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface ContentDeps {
        GetProductContentUseCase getProductContentUseCase();
    }

    /**
     * Preference stores for frame stock, the current product handle and per-card sticker tooltip
     * flags; the class holds no other state of its own.
     */
    private final PhotoFramePrefs photoFramePrefs;
    private final ProductPrefs productPrefs;
    private final PostcardPrefs postcardPrefs;
    private final GreetingCardPrefs greetingCardPrefs;

    /**
     * Database access objects; every product read goes through productsDao and then
     * productOptionsDao to fill in the options.
     */
    private final ProductsDao productsDao;
    private final ProductOptionsDao productOptionsDao;
    private final ShipmentMethodsDao shipmentMethodsDao;
    private final OrdersDao ordersDao;

    /**
     * Built by the injector; no work happens here, so no query runs until a method's stream is
     * subscribed.
     */
    @Inject
    public ProductRepository(OrdersDao ordersDao, PhotoFramePrefs photoFramePrefs, ProductPrefs productPrefs, PostcardPrefs postcardPrefs, GreetingCardPrefs greetingCardPrefs, ProductsDao productsDao, ProductOptionsDao productOptionsDao, ShipmentMethodsDao shipmentMethodsDao) {
        this.photoFramePrefs = photoFramePrefs;
        this.productPrefs = productPrefs;
        this.postcardPrefs = postcardPrefs;
        this.greetingCardPrefs = greetingCardPrefs;
        this.ordersDao = ordersDao;
        this.productsDao = productsDao;
        this.productOptionsDao = productOptionsDao;
        this.shipmentMethodsDao = shipmentMethodsDao;
    }


    /*---EXTERNAL API---*/

    public @NonNull Single<Integer> deleteCardFromOrder(@NonNull String cardUuid, @NonNull String productUuid) {
        // An empty productUuid means there is nothing to delete, so the method emits 0 at once
        // without touching the database; otherwise the row keyed by cardUuid is deleted.
        if (!productUuid.isEmpty()) {
            return deleteOrder(cardUuid);
        }
        return Single.just(0);
    }

    public Single<Integer> deleteOrder(String productUuid) {
        // Emits the count the DAO reports, with the delete run on the I/O scheduler.
        return ordersDao.deleteOrderByUuid(productUuid)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
    }

    /**
     * Fetches the products and their content again and saves all of it (products, special places,
     * stamps), as GetProductContentUseCase does with full content; emits the content once saved.
     */
    public Single<?> getProductsAndContent() {
        // Looked up through a Hilt entry point on the application singleton rather than injected,
        // so ApplicationController.instance must already be set when this is called; the argument
        // true asks the use case for full content.
        return EntryPoints.get(ApplicationController.instance, ContentDeps.class)
                .getProductContentUseCase()
                .getProductsAndContent(true);
    }

    public Flowable<Product> getCurrentProductOnce(){
        // Each emitted product is translated with the translator current at that moment, and
        // take(1) ends the stream after the first product, so later handle changes are ignored.
        return getCurrentProductStream()
                .map(ProductRepository::translateCurrentProduct)
                .take(1);
    }

    public Flowable<Product> getCurrentProductStream(){
        // Every new current-product handle from prefs opens a new product stream. LATEST keeps
        // only the newest handle when downstream lags. With switchMap, the stream for the earlier
        // handle is disposed when a new handle arrives.
        return getCurrentProductHandleStream()
                .toFlowable(BackpressureStrategy.LATEST)
                .switchMap(this::getProductByHandleStream);
    }

    /**
     * Unlike getCurrentProductStream, flatMap keeps earlier per-handle lookups alive, and each
     * handle yields at most one translated product.
     */
    public Flowable<Product> getCurrentProductStreamOnce() {
        return getCurrentProductHandleStream()
                .toFlowable(BackpressureStrategy.LATEST)
                .flatMap(this::getProductByHandleOnce);
    }

    public Flowable<Product> getProductByHandleOnce(String productUuid) {
        // Both sources are cut to one item, so combineLatest fires at most once and the stream
        // completes; with no product for the handle nothing is emitted.
        return Flowable.combineLatest(getProductByHandleStream(productUuid).take(1),
                getTranslationManager().take(1), ProductRepository::translateProductByHandle);
    }


    public Flowable<Product> getProductByHandleStream(String productHandle) {
        // Each database emission for the handle is converted and then given its options before it
        // reaches the caller; products from this stream are not translated.
        return productsDao.getProductByHandleStream(productHandle)
                .map(ProductAdapter.INSTANCE::entityToProduct)
                .flatMapSingle(this::getProductOptionsForProduct);
    }

    public Product getProductByOrder(Order2 order) {
        // A null order, or one with no products, yields null instead of a product.
        if(order == null || order.getProducts().isEmpty()) return null;
        // Only the first ordered product of the API form of the order is used to pick the product;
        // the list is raw, so the element is cast to ApiOrderProduct.
        List responseList = order.createApiOrder(new OrderVisitor()).getOrderedProducts();
        String productUuid = ((ApiOrderProduct) responseList.get(0)).getProductUuid();

        // blockingFirst waits on the calling thread for the lookup and translation, so this must
        // not run on the main thread; it throws if the product is missing, because the source then
        // completes empty.
        return getProductByUuidStream(productUuid)
                .flatMap(product -> getTranslationManager(), ProductRepository::translateProductByOrder)
                .blockingFirst();
    }

    public Single<Product> getProductByOrderOnce(Order2 order) {
        // Returns null, not a Single, for a null or empty order, so callers must check before
        // subscribing.
        if(order == null || order.getProducts().isEmpty()) return null;
        List responseList = order.createApiOrder(new OrderVisitor()).getOrderedProducts();
        String productUuid = ((ApiOrderProduct) responseList.get(0)).getProductUuid();

        // singleOrError turns a missing product into an error instead of an empty completion.
        return getProductByUuidStream(productUuid)
                .flatMap(product -> getTranslationManager(), ProductRepository::translateProductByOrderOnce)
                .take(1)
                .singleOrError();
    }

    /** The current product once, translated; an empty Optional when no product has the current handle. */
    public Flowable<Optional<Product>> getCurrentProductOptional() {
        // Only the first handle from prefs is used; firstOrError makes the result fail if prefs
        // emit nothing.
        return getCurrentProductHandleStream()
                .firstOrError()
                .flatMap(productsDao::getProductByHandleSingle)
                .flatMap(result -> result.isPresent()
                        ? getProductOptionsForProduct(ProductAdapter.INSTANCE.entityToProduct(result.get())).map(Optional::of)
                        : Single.just(Optional.<Product>of(null)))
                .toFlowable()
                .flatMap(product -> getTranslationManager().take(1), ProductRepository::translateOptionalProduct);
    }

    /**
     * The absent case is filtered out, so a missing product gives an empty stream, not an empty
     * Optional; a found product is emitted once, wrapped and translated.
     */
    public Flowable<Optional<Product>> getProductByUuidOnce(String productUuid){
        return productsDao.getProductByUuidSingle(productUuid)
                .filter(OptionalResult::isPresent)
                .map(OptionalResult::get)
                .map(ProductAdapter.INSTANCE::entityToProduct)
                .flatMapSingle(this::getProductOptionsForProduct)
                .map(Optional::of)
                .toFlowable()
                .flatMap(product -> getTranslationManager().take(1), ProductRepository::translateOptionalProduct);
    }

    /**
     * Despite the name, this source is a one-shot Single, so at most one translated product is
     * emitted and the stream then completes.
     */
    public Flowable<Product> getProductByUuidStream(String productUuid){
        return productsDao.getProductByUuidSingle(productUuid)
                .filter(OptionalResult::isPresent)
                .map(OptionalResult::get)
                .map(ProductAdapter.INSTANCE::entityToProduct)
                .flatMapSingle(this::getProductOptionsForProduct)
                .toFlowable()
                .flatMap(p -> getTranslationManager().take(1), ProductRepository::translateProductByUuidStream);
    }

    @Deprecated
    public Single<List<ProductOption>> getProductOptionForProduct(String optionHandle, Product product) {
        // resultList collects the non-bundled matches; returnList collects every match by option
        // handle.
        ArrayList<ProductOption> resultList = new ArrayList<>();
        ArrayList<ProductOption> returnList = new ArrayList<>();

        if(product == null){
           // A null product yields an empty list rather than an error.
           return Single.just(resultList);
        }

        for (ProductOption option : product.getProductOptions()) {
            if (option.getOptionHandle().equals(optionHandle)) {
                returnList.add(option);
            }
        }

        // Bundled variants are dropped only when more than one option matches, so a single match
        // is returned unchanged even if its handle contains "BUNDLED".
        if (returnList.size() > 1) {
            for (ProductOption productOption : returnList) {
                if (!productOption.getHandle().contains("BUNDLED")) {
                    resultList.add(productOption);
                }
            }
        }

        // If every match was bundled, resultList stays empty and all matches are returned; for
        // example, two matches X and X_BUNDLED give [X], while A_BUNDLED and B_BUNDLED give both.
        if (resultList.size() == 0) {
            return Single.just(returnList);
        }

        return Single.just(resultList);
    }

    public Flowable<Optional<List<ProductOption>>> getProductOptionsForProductId(String currentShippingMethodHandle, String productUuid) {
        // The product's options are flattened into single items, filtered by option handle, and
        // gathered back into one list. toList emits even when nothing passes, so a missing product
        // or no match gives an Optional holding an empty list.
        return productsDao.getProductByUuidSingle(productUuid)
                .filter(OptionalResult::isPresent)
                .map(OptionalResult::get)
                .map(ProductAdapter.INSTANCE::entityToProduct)
                .flatMapSingle(this::getProductOptionsForProduct)
                .toFlowable()
                .map(Product::getProductOptions)
                .flatMapIterable(ProductRepository::listAsIterable)
                .filter(option -> hasOptionHandle(currentShippingMethodHandle, option))
                .toList()
                .toFlowable()
                .map(Optional::of);
    }

    public Flowable<ProductOption> getProductOptionByHandleStream(String handle) {
        // Each change to the stored option with this handle is converted and emitted.
        return productOptionsDao.getProductOptionByHandleStream(handle)
                .map(ProductAdapter.INSTANCE::entityToProductOption);
    }

    public Flowable<ProductOption> getProductOptionByUuidStream(String compositeId) {
        return productOptionsDao.getProductOptionByUuidStream(compositeId)
                .map(ProductAdapter.INSTANCE::entityToProductOption);
    }

    /**
     * Read from prefs, where saveFrameStocksToPrefs writes either 999 or 0, not a real count.
     */
    public int getWhitePhotoFramesStockCount() {
        return photoFramePrefs.getWhiteFrameStock();
    }

    public int getBlackPhotoFramesStockCount() {
        return photoFramePrefs.getBlackFrameStock();
    }

    public Flowable<?> getPhotoFrameStock() {
        // combineLatest emits only after both the black and the white frame options have emitted.
        // After that, every change to either one writes both stock values to prefs again.
        return Flowable.combineLatest(
                getProductOptionByHandleStream("FRAME_BLACK"),
                getProductOptionByHandleStream("FRAME_WHITE"),
                Pair::new)
                .doOnNext(i -> saveFrameStocksToPrefs(i.getFirst(), i.getSecond()));
    }

    @NonNull
    public Flowable<List<Product>> getProductsByProductIds(List<String> productUuids) {
        // The options for each product are loaded concurrently on the I/O scheduler through
        // flatMapSingle, so the list order follows completion order and may differ from the DAO's
        // order.
        return productsDao.getProductByIds(productUuids)
                .map(entities -> entities.stream().map(ProductAdapter.INSTANCE::entityToProduct).collect(Collectors.toList()))
                .flatMap(products -> Flowable.fromIterable(products)
                        .flatMapSingle(this::getProductOptionsForProduct)
                        .toList())
                .toFlowable();
    }

    public Flowable<ShipmentMethod> getShipmentMethodByHandleForProductOnce(String shipmentMethodHandle, String productId) {
        // The DAO takes the handle first and the product id second; a missing method completes
        // without emitting.
        return shipmentMethodsDao.getShipmentMethodForProductByHandleSingle(shipmentMethodHandle, productId)
                .filter(OptionalResult::isPresent)
                .map(OptionalResult::get)
                .map(ProductAdapter.INSTANCE::entityToShipmentMethod)
                .toFlowable();
    }

    public Single<ShipmentMethod> getShipmentMethodByProductAndHandleOnce(String currentSelectedProductUuid, String shippingPriceHandle) {
        // The default is built eagerly, even when a stored method is found.
        ShipmentMethod defaultShipmentMethod = ShipmentMethod.getDefault();
        // Arguments are passed to the DAO in the reverse of this method's parameter order; when
        // the wrapped method is absent, the default is emitted instead.
        return shipmentMethodsDao.getShipmentMethodForProductByHandleSingle(shippingPriceHandle, currentSelectedProductUuid)
                .map(ProductRepository::entityResultToShipmentMethod)
                .map(shipmentMethod -> orDefaultShipmentMethod(defaultShipmentMethod, shipmentMethod));
    }


    private Observable<String> getCurrentProductHandleStream() {
        // Source of the current handle for every getCurrentProduct method.
        return productPrefs.getCurrentProductHandleStream();
    }

    public void resetStickerDeleteTooltip() {
        // Clears the flag for both postcards and greeting cards together.
        postcardPrefs.setStickerDeleteTooltip(false);
        greetingCardPrefs.setStickerDeleteTooltip(false);
    }

    public void setCurrentProduct(String productHandle) {
        // Handles that StringUtils.isEmpty rejects are ignored, so the stored current product
        // stays as it was.
        if(StringUtils.isEmpty(productHandle)) return;
        productPrefs.setCurrentProductHandle(productHandle);
    }

    public Product setCurrentProduct(Product product) {
        // Returns the same product, so it can be used inside a stream; a null product changes
        // nothing and yields null.
        if(product == null) return null;
        productPrefs.setCurrentProductHandle(product.getHandle());
        return product;
    }


    /*---INTERNAL HELPERS---*/

    private Single<Product> getProductOptionsForProduct(Product p) {
        // Gathers the option ids from the product's linked option types, in their order, so all
        // the options load in one DAO query.
        List<String> optionIds = new ArrayList<>();
        for(ApiLinkedProductOptionType optionType : p.getProductOptionTypes()){
            optionIds.add(optionType.getProductOptionId());
        }

        // The query runs on the I/O scheduler, and the loaded options are set on the same Product
        // instance, which is then returned, so the caller's object is changed in place.
        return productOptionsDao.getProductOptionsByIds(optionIds)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .map(entities -> entities.stream().map(ProductAdapter.INSTANCE::entityToProductOption).collect(Collectors.toList()))
                .map(options -> setProductOptions(p, options));
    }

    private void saveFrameStocksToPrefs(ProductOption blackStock, ProductOption whiteStock) {
        // Stock is a marker rather than a count: 999 when the option exists and is active, 0 when
        // it is missing or inactive.
        int whiteStockInt = whiteStock != null && whiteStock.isActive() ? 999 : 0;
        int blackStockInt = blackStock != null && blackStock.isActive() ? 999 : 0;

        photoFramePrefs.setWhiteFrameStock(whiteStockInt);
        photoFramePrefs.setBlackFrameStock(blackStockInt);
    }

    private Flowable<Translator> getTranslationManager() {
        // Reads the application's translator at the moment this method is called and wraps it as a
        // single item; subscribing on the I/O scheduler moves the translation in the combining
        // streams there.
        return Flowable.just(ApplicationController.instance.getTranslationManagerObject())
                .subscribeOn(Schedulers.io());
    }



    /*---RX LOGIC---*/

    private static Product translateCurrentProduct(Product p) throws Exception {
        // Uses the global translator directly instead of a Translator argument, so it runs on the
        // thread that delivers the product.
        p.translate(ApplicationController.instance.getTranslationManagerObject());
        return p;
    }

    private static Product translateProductByHandle(Product p, Translator t) throws Exception {
        p.translate(t);
        return p;
    }

    private static Product translateProductByOrder(Product p, Translator t) throws Exception {
        p.translate(t);
        return p;
    }

    private static Product translateProductByOrderOnce(Product p, Translator t) throws Exception {
        p.translate(t);
        return p;
    }

    private static Product translateProductByUuidStream(Product p, Translator t) throws Exception {
        p.translate(t);
        return p;
    }

    private static Optional translateOptionalProduct(Optional ob, Translator t) throws Exception {
        // Translates only a present product; an empty Optional passes through unchanged.
        if(ob.isPresent()) ((Product)ob.get()).translate(t);
        return ob;
    }

    private static boolean hasOptionHandle(String optionHandle, ProductOption o) throws Exception {
        // Compares the option's option handle with the given handle; a null option handle on the
        // option would throw here.
        return o.getOptionHandle().equals(optionHandle);
    }

    private static Iterable<ProductOption> listAsIterable(List<ProductOption> l) throws Exception {
        // Exposes the list as the Iterable that flatMapIterable needs; nothing is copied.
        return l;
    }

    private static Product setProductOptions(Product p, List options) throws Exception {
        p.setProductOptions(options);
        return p;
    }

    private static Optional entityResultToShipmentMethod(OptionalResult or) throws Exception {
        // The entity, or null when absent, is passed to the adapter, and its result is wrapped in
        // an Optional.
        return Optional.of(ProductAdapter.INSTANCE.entityToShipmentMethod((ShipmentMethodEntity)or.orNull()));
    }

    private static ShipmentMethod orDefaultShipmentMethod(ShipmentMethod defaultShipmentMethod, Optional shipmentMethod) throws Exception {
        // Falls back to the supplied default when the Optional holds no method.
        return shipmentMethod.isPresent() ? (ShipmentMethod) shipmentMethod.get() : defaultShipmentMethod;
    }

    /**
     * Empty when no stored option has the handle.
     */
    public Single<Optional<ProductOption>> getProductOptionAsRxSingle(String handle) {
        // The DAO call is blocking, so it is deferred into fromCallable and run on the I/O
        // scheduler when subscribed.
        return Single.fromCallable(() -> {
            ProductOptionEntity entity = productOptionsDao.getProductOptionByHandle(handle);
            return entity == null ? Optional.<ProductOption>empty() : Optional.of(ProductAdapter.INSTANCE.entityToProductOption(entity));
        }).subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
    }

    public Flowable<List<ProductOption>> getActiveProductOptionVariantsByHandleStream(String optionHandle) {
        // Converts the active entities for the option handle in one list and emits it once.
        return productOptionsDao.getActiveProductOptionByOptionHandle(optionHandle)
                .map(entities -> ObjectTypeAdapters.INSTANCE.<ProductOptionEntity, ProductOption>fromObjectTo(entities))
                .toFlowable();
    }

    public void setCVPropositionShownGC(boolean cvPropositionShownGC) {
        // The GC and PC setters and getters each read and write their own flag in ProductPrefs.
        productPrefs.setCvPropositionShownGC(cvPropositionShownGC);
    }

    public void setCVPropositionShownPC(boolean cvPropositionShownPC) {
        productPrefs.setCvPropositionShownPC(cvPropositionShownPC);
    }

    public boolean getCvPropositionShownGC() {
        return productPrefs.isCVPropositionShownGC();
    }

    public boolean getCvPropositionShownPC() {
        return productPrefs.isCVPropositionShownPC();
    }
}
