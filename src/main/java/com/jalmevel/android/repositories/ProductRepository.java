/*
 * Fetches the product catalogue, display info and config from the server, turns them into Product,
 * ProductOption and shipment-method records, writes them through the app database DAOs, and serves
 * them back as RxJava streams. The sync path is getProductsAndContent (or
 * getProductsAndContentOnly): it combines three network results into a ProductData and passes the
 * content response through a chain of save steps, each of which skips its write when that response
 * failed. Read methods load product entities by handle or uuid, attach their options through
 * getProductOptionsForProduct and fill their translation dictionary from TranslationDb. A
 * current-product handle kept in ProductPrefs drives the current-product streams.
 */
package com.jalmevel.android.repositories;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.pushtorefresh.storio3.Optional;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.database.managers.ImageContentProvider;
import com.jalmevel.android.database.managers.OrderDb;
import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.database.managers.TranslationDb;
import com.jalmevel.android.modules.database.AppDatabase;
import com.jalmevel.android.modules.database.daos.OrdersDao;
import com.jalmevel.android.modules.database.daos.ProductOptionsDao;
import com.jalmevel.android.modules.database.daos.ProductsDao;
import com.jalmevel.android.modules.database.daos.ShipmentMethodsDao;
import com.jalmevel.android.modules.database.utils.OptionalResult;
import com.jalmevel.android.modules.network.data.entities.product.ApiProductDisplayInfo;
import com.jalmevel.android.modules.network.data.entities.product.ApiTextEditorConfigurations;
import com.jalmevel.android.modules.network.data.responses.product.ProductDisplayInfoResponse;
import com.jalmevel.android.modules.network.http.CmsHttp;
import com.jalmevel.android.network.DownloadManager;
import com.jalmevel.android.network.entities.OrderVisitor;
import com.jalmevel.android.network.entities.requests.order.ApiOrderProduct;
import com.jalmevel.android.network.entities.responses.config.ConfigResponse;
import com.jalmevel.android.network.entities.responses.product.ProductContentResponse;
import com.jalmevel.android.network.entities.server_objects.config.ConfigSO;
import com.jalmevel.android.network.entities.server_objects.product.ApiLinkedProductOptionType;
import com.jalmevel.android.network.entities.server_objects.product.ApiProduct;
import com.jalmevel.android.network.entities.server_objects.product.ApiProductGroup;
import com.jalmevel.android.network.entities.server_objects.product.ProductDisplayInfo;
import com.jalmevel.android.network.entities.server_objects.product.ProductOptionSO;
import com.jalmevel.android.network.entities.server_objects.product.ProductOptionVariantSO;
import com.jalmevel.android.network.entities.server_objects.shipment.ApiProductShipmentMethod;
import com.jalmevel.android.network.entities.server_objects.shipment.ApiShipmentMethod;
import com.jalmevel.android.network.managers.ConfigHttp;
import com.jalmevel.android.network.managers.ProductHttp;
import com.jalmevel.android.network.save_file_params.ProductOptionIconSaveFileParams;
import com.jalmevel.android.objecttypes.products.Order2;
import com.jalmevel.android.objecttypes.products.ShipmentMethod;
import com.jalmevel.android.objecttypes.products.info.Product;
import com.jalmevel.android.objecttypes.products.info.ProductOption;
import com.jalmevel.android.prefs.GreetingCardPrefs;
import com.jalmevel.android.prefs.IllustrationsPrefs;
import com.jalmevel.android.prefs.PhotoFramePrefs;
import com.jalmevel.android.prefs.PostcardPrefs;
import com.jalmevel.android.prefs.ProductPrefs;
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters;
import com.jalmevel.android.repositories.data.Data;
import com.jalmevel.android.repositories.data.Data2;
import com.jalmevel.android.repositories.data.DataError;
import com.jalmevel.android.repositories.data.ProductData;
import com.jalmevel.android.repositories.mapper.product.ApiProductDisplayInfoToProductDisplayMapper;
import com.jalmevel.android.repositories.mapper.product.ApiTextEditorConfigurationToTextEditorConfigurationMapper;
import com.jalmevel.android.repositories.mapper.shipment.ShipmentMethodApisToShipmentMethodMapper;
import com.jalmevel.android.ui.postcard.how_to_videos.FeatureVideo;
import com.jalmevel.android.ui.postcard.how_to_videos.PCHowToVideosManager;
import com.jalmevel.android.utils.StringUtils;
import com.jalmevel.android.utils.rx.BaseRxSchedulers;
import com.jalmevel.android.utils.translation.TranslationManager;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.Triple;

/**
 * Builds most collaborators itself in field initialisers and the constructor; only cmsHttp and
 * pcHowToVideosManager are filled by dependency injection.
 */
public class ProductRepository {
    private static final String TAG = ProductRepository.class.getSimpleName();
    private final DownloadManager downloadManager;
    /**
     * Set by the inject call in the constructor and used by getProductDisplayInfo, so it is null
     * until that call has run.
     */
    @Inject
    public CmsHttp cmsHttp;
    private OrderDb orderDb;
    private ProductHttp productHttp = new ProductHttp();
    private ConfigHttp configHttp = new ConfigHttp();
    private PhotoFramePrefs photoFramePrefs = new PhotoFramePrefs();
    private ProductPrefs productPrefs = new ProductPrefs();
    private TemplatesRepository templatesRepository = new TemplatesRepository();
    private SpecialPlacesRepository specialPlacesRepository;
    private ThemesRepository themeRepository = new ThemesRepository();
    private TranslationDb translationDb = new TranslationDb();
    private PostcardPrefs postcardPrefs = new PostcardPrefs();
    private GreetingCardPrefs greetingCardPrefs = new GreetingCardPrefs();
    private OrdersDao ordersDao;
    private ProductsDao productsDao;
    private ProductOptionsDao productOptionsDao;
    private ShipmentMethodsDao shipmentMethodsDao;
    private ArtworkRepository artworkRepository;

    /**
     * Injected along with cmsHttp; saveHowToVideos reads it to decide which videos still need
     * downloading.
     */
    @Inject
    public PCHowToVideosManager pcHowToVideosManager;

    @SuppressWarnings("unchecked")
    public ProductRepository() {
        // Injection runs first so the injected fields are populated before any other setup or
        // method call can reach them.
        ApplicationController.instance.getAppComponent().inject(this);
        orderDb = new OrderDb();
        // Every DAO in this constructor comes from AppDatabase.Companion.getInstance with the
        // application context.
        specialPlacesRepository = new SpecialPlacesRepository(AppDatabase.Companion.getInstance(ApplicationController.appContext).specialPlaceDao(), AppDatabase.Companion.getInstance(ApplicationController.appContext).specialPlacesGroupDao());
        downloadManager = DownloadManager.get();
        ordersDao = AppDatabase.Companion.getInstance(ApplicationController.appContext).ordersDao();
        productsDao = AppDatabase.Companion.getInstance(ApplicationController.appContext).productsDao();
        productOptionsDao = AppDatabase.Companion.getInstance(ApplicationController.appContext).productOptionsDao();
        shipmentMethodsDao = AppDatabase.Companion.getInstance(ApplicationController.appContext).shipmentMethodsDao();
        // The artwork repository gets the same DownloadManager instance this class uses for option
        // icons and videos.
        artworkRepository = new ArtworkRepository(AppDatabase.Companion.getInstance(ApplicationController.appContext).artWorkDao(), AppDatabase.Companion.getInstance(ApplicationController.appContext).artWorkGroupDao(), new ImageContentProvider(), new IllustrationsPrefs(), downloadManager);
    }

    public void setCVPropositionShownGC(boolean cvPropositionShownGC) {
        productPrefs.setCvPropositionShownGC(cvPropositionShownGC);
    }

    public void setCVPropositionShownPC(boolean cvPropositionShownPC) {
        productPrefs.setCvPropositionShownPC(cvPropositionShownPC);
    }

    /**
     * An empty handle returns early, so the stored current handle keeps its previous value.
     */
    public void setCurrentProduct(String handle) {
        if (StringUtils.isEmpty(handle)) {
            return;
        }
        productPrefs.setCurrentProductHandle(handle);
    }

    /**
     * A null product returns null with no write; otherwise its handle becomes the current handle
     * and the same instance is returned so callers can chain it.
     */
    public Product setCurrentProduct(Product product) {
        if (product == null) {
            return null;
        }

        productPrefs.setCurrentProductHandle(product.getHandle());
        return product;
    }

    public boolean getCvPropositionShownGC() {
        return productPrefs.isCVPropositionShownGC();
    }

    public boolean getCvPropositionShownPC() {
        return productPrefs.isCVPropositionShownPC();
    }

    /**
     * Clears the sticker-delete tooltip flag in both the postcard and the greeting-card prefs.
     */
    public void resetStickerDeleteTooltip() {
        postcardPrefs.setStickerDeleteTooltip(false);
        greetingCardPrefs.setStickerDeleteTooltip(false);
    }

    /**
     * The DAO takes the shipment handle first and the product handle second; when no row matches,
     * the stream completes without emitting.
     */
    public Flowable<ShipmentMethod> getShipmentMethodByHandleForProductOnce(String shipmentMethodHandle, String productHandle) {
        return shipmentMethodsDao.getShipmentMethodForProductByHandleSingle(shipmentMethodHandle, productHandle)
                .filter(OptionalResult::isPresent)
                .map(OptionalResult::get)
                .map(ObjectTypeAdapters.ProductAdapter.INSTANCE::entityToShipmentMethod)
                .toFlowable();
    }

    /**
     * Unlike the method above, a missing row is not dropped but replaced by
     * ShipmentMethod.getDefault(), which is created once when this method is called.
     */
    public Single<ShipmentMethod> getShipmentMethodByProductAndHandleOnce(String productHandle, String shipmentMethodHandle) {
        ShipmentMethod shipmentMethod = ShipmentMethod.getDefault();
        return shipmentMethodsDao.getShipmentMethodForProductByHandleSingle(shipmentMethodHandle, productHandle)
                .map(result -> result.isPresent()
                        ? Optional.of(ObjectTypeAdapters.ProductAdapter.INSTANCE.entityToShipmentMethod(result.get()))
                        : Optional.<ShipmentMethod>empty())
                .map(method -> method.isPresent() ? method.get() : shipmentMethod);
    }

    private Observable<String> getCurrentProductHandleStream() {
        return productPrefs.getCurrentProductHandleStream();
    }

    public Flowable<Product> getCurrentProductOnce() {
        // Emits the first product the current-product stream produces and then completes; the
        // identity map leaves the value unchanged.
        return getCurrentProductStream().map(product -> product).take(1);
    }

    public Flowable<Optional<Product>> getCurrentProductOptional() {
        // Pairs the first current product with the first translation manager, fills the product's
        // dictionary only when a product is present and the dictionary exists, then stops after
        // one result.
        return getCurrentProductStreamOptional().flatMap(product -> getTranslationManager().take(1), (product, manager) -> {
            if (product.isPresent() && manager != null && manager.getDictionary() != null) {
                product.get().getTranslationDictionary().fillMap(manager.getDictionary());
            }
            return product;
        }).take(1);
    }

    /**
     * LATEST keeps only the newest handle if the consumer lags. switchMap cancels the inner
     * stream for an earlier handle when a new handle arrives.
     */
    public Flowable<Product> getCurrentProductStream() {
        return getCurrentProductHandleStream()
                .toFlowable(BackpressureStrategy.LATEST)
                .switchMap(this::getProductByHandleStream);
    }

    /**
     * Uses flatMap instead of switchMap, so a lookup started for an earlier handle is not
     * cancelled when the handle changes; each lookup yields one translated product.
     */
    public Flowable<Product> getCurrentProductStreamOnce() {
        return getCurrentProductHandleStream()
                .toFlowable(BackpressureStrategy.LATEST)
                .flatMap(this::getProductByHandleOnce);
    }

    /**
     * Same as getCurrentProductStream but each product is wrapped in an Optional.
     */
    public Flowable<Optional<Product>> getCurrentProductStreamOptional() {
        return getCurrentProductHandleStream()
                .toFlowable(BackpressureStrategy.LATEST)
                .switchMap(this::getProductByHandleStreamOptional);
    }

    /**
     * Blocks the calling thread until the product and a translation manager are available. Only
     * the first ordered product of the API order built from order2 decides which product is
     * returned; a null order or one with no products returns null.
     */
    public Product getProductByOrder(Order2 order2) {
        if (order2 != null && !order2.getProducts().isEmpty()) {
            final List<ApiOrderProduct> orderedProducts = order2.createApiOrder(new OrderVisitor()).getOrderedProducts();
            final ApiOrderProduct orderProduct = orderedProducts.get(0);
            return getProductByUuidStream(orderProduct.getProductUuid())
                    .flatMap(product -> getTranslationManager(), (product, manager) -> {
                        if(product != null && manager != null && manager.getDictionary() != null)
                            product.getTranslationDictionary().fillMap(manager.getDictionary());
                        return product;
                    }).blockingFirst();
        } else {
            return null;
        }
    }

    /**
     * Non-blocking form of getProductByOrder; returns null itself, not a Single, for a null order
     * or one with no products.
     */
    public Single<Product> getProductByOrderOnce(Order2 order2) {
        if (order2 != null && !order2.getProducts().isEmpty()) {
            final List<ApiOrderProduct> orderedProducts = order2.createApiOrder(new OrderVisitor()).getOrderedProducts();
            final ApiOrderProduct orderProduct = orderedProducts.get(0);
            // take(1) with singleOrError turns the multi-emission translation stream into a single
            // product.
            return getProductByUuidStream(orderProduct.getProductUuid())
                    .flatMap(product -> getTranslationManager(), (product, manager) -> {
                        if (product != null && manager != null && manager.getDictionary() != null)
                            product.getTranslationDictionary().fillMap(manager.getDictionary());
                        return product;
                    })
                    .take(1)
                    .singleOrError();
        } else {
            return null;
        }
    }

    public Flowable<?> getProductsAndContent() {
        // combineLatest emits once all three one-shot network calls have produced a value, each on
        // the IO scheduler, and bundles them into a ProductData.
        Flowable<?> productData = Flowable.combineLatest(
                productHttp.getProductsAndContent().toFlowable().subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2()),
                getProductDisplayInfo().toFlowable().subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2()),
                configHttp.getConfig().toFlowable().subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2()),
                (productContent, displayInfo, configResponse) -> new ProductData(productContent, displayInfo, configResponse))
                .flatMapSingle(this::saveProductData)
                .flatMapSingle(this::saveProductOptionsData)
                .flatMapSingle(this::saveShipmentMethods)
                .flatMap(this::saveTemplates)
                .flatMapSingle(this::saveSpecialPlaces)
                .flatMapSingle(this::saveArtwork);

        TNAccountManager accountManager = new TNAccountManager();

        // Themes are fetched for the user's billing country, independent of the product data
        // stream.
        Flowable<?> themeData = new CountryRepository()
                .getCountryById(accountManager.getUserBillingCountryId())
                .toFlowable()
                .flatMapSingle(country -> themeRepository.fetchThemes(country));

        Flowable<?> pcHowToVideos = saveHowToVideos();

        // Merges the three independent jobs, so the returned stream emits values of different
        // types: save results, theme results and video results.
        return Flowable.merge(productData.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2()),
                themeData.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2()),
                pcHowToVideos);
    }

    /**
     * Emits one value either way, so the merged sync stream gets an emission from the video part
     * even when nothing is downloaded.
     */
    private Flowable<?> saveHowToVideos() {
        Flowable<?> pcHowToVideos;
        if (pcHowToVideosManager.hadSeenAllVideos()) {
            pcHowToVideos = Flowable.just("");
        } else {
            // Each video still to download contributes its save params; null params are skipped,
            // only successful downloads are kept, and the results are collected into one list,
            // which is empty when no download succeeds.
            pcHowToVideos = Flowable.fromIterable(pcHowToVideosManager.getAllVideosToDownload())
                    .map(FeatureVideo::getSaveParams)
                    .filter(params -> params != null)
                    .flatMap(downloadManager::addToQueue)
                    .filter(Data2::isSuccessful)
                    .map(param -> "")
                    .toList()
                    .toFlowable();
        }
        return pcHowToVideos;
    }

    /**
     * Runs only the product, option and shipment saves from the full sync, without templates,
     * special places, artwork, themes or videos, and without explicit schedulers.
     */
    public Flowable<Data<ProductContentResponse, DataError>> getProductsAndContentOnly() {
        return Flowable.combineLatest(
                productHttp.getProductsAndContent().toFlowable(),
                getProductDisplayInfo().toFlowable(),
                configHttp.getConfig().toFlowable(),
                (productContent, displayInfo, configResponse) -> new ProductData(productContent, displayInfo, configResponse))
                .flatMapSingle(this::saveProductData)
                .flatMapSingle(this::saveProductOptionsData)
                .flatMapSingle(this::saveShipmentMethods);
    }

    /**
     * A failed content response is returned as-is without touching the database; otherwise
     * products are built, converted to entities, saved, and the original content Data is emitted
     * for the next step.
     */
    private Single<Data<ProductContentResponse, DataError>> saveProductData(ProductData productData) {
        if (!productData.getProductContent().isSuccessful) {
            return Single.just(productData.getProductContent());
        }

        List<ApiProductGroup> productContent = productData.getProductContent().result.getProductGroups();

        return Single.just(productContent)
                .map(productGroups -> getProductsFromProductGroups(productGroups, productData))
                .map(ObjectTypeAdapters.INSTANCE::fromObjectTo)
                .flatMap(products -> productsDao.saveProducts(products))
                .map(list -> productData.getProductContent());
    }

    /**
     * Builds one Product per ApiProduct across all groups, joining in display info, regional
     * overrides, text-editor config and order delays. Display info and overrides come from the
     * optional display-info response; when it is absent, every product gets null display info.
     */
    @NonNull
    public List<Product> getProductsFromProductGroups(List<ApiProductGroup> productContent, ProductData productData) {
        List<Product> products = new ArrayList<>();

        ProductDisplayInfoResponse displayInfoResponse = productData.getDisplayInfo().orNull();
        Data<ConfigResponse, DataError> configResult = productData.getConfigResponse();

        Gson gson = new Gson();
        List<ApiProductDisplayInfo> displayInfo = new ArrayList<>();
        List<JsonObject> jsonObjectList = new ArrayList<>();
        Map<String, ApiTextEditorConfigurations> textEditorConfigurations = new HashMap<>();
        // Maps a product group handle to the payloads of its order delays. For example two delays
        // for group "X" and one for "Y" give X to two payloads and Y to one.
        HashMap<String, List> delaysMap = new HashMap<>();
        final HashMap<String, List<JsonObject>> overrides = new HashMap<>();

        if (displayInfoResponse != null) {
            displayInfo = displayInfoResponse.getProductsDisplayInfo();
            jsonObjectList = displayInfoResponse.getOverridedDisplayInfo();
            textEditorConfigurations = displayInfoResponse.getTextEditorConfigurations();
        }

        // Order delays are read only when the config call succeeded; otherwise every product gets
        // the lookup result for its group from an empty map, which is null.
        if (configResult.isSuccessful) {
            for (ConfigSO.OrderDelay orderDelay : configResult.result.getConfig().getOrderDelays()) {
                List payloads = delaysMap.get(orderDelay.getProductGroupHandle());

                if (payloads == null) {
                    payloads = new ArrayList<>();
                }

                payloads.add(orderDelay.getPayload());
                delaysMap.put(orderDelay.getProductGroupHandle(), payloads);
            }
        }

        // Each override JSON object maps a product handle to a list of override objects; if a
        // handle appears in more than one object, the later list replaces the earlier.
        if (jsonObjectList != null) {
            for (JsonObject jsonObject : jsonObjectList) {
                for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
                    Type type = new TypeToken<List<JsonObject>>() {}.getType();
                    final List<JsonObject> objects = gson.fromJson(entry.getValue(), type);
                    overrides.put(entry.getKey(), objects);
                }
            }
        }
        //Region to override residence

        final TNAccountManager accountManager = new TNAccountManager();
        final CountryRepository countryRepository = new CountryRepository();
        ApiProductDisplayInfoToProductDisplayMapper productDisplayInfoToProductDisplayMapper = new ApiProductDisplayInfoToProductDisplayMapper();
        ApiTextEditorConfigurationToTextEditorConfigurationMapper textEditorConfigurationToTextEditorConfigurationMapper = new ApiTextEditorConfigurationToTextEditorConfigurationMapper();
        // Blocks on the country lookup to get the user's region code before any product is
        // processed.
        String regionCode = countryRepository.getCountryById(accountManager.getUserBillingCountryId()).blockingGet().getCountryCode();
        for (ApiProductGroup apiProductGroup : productContent) {
            for (ApiProduct apiProduct : apiProductGroup.getProducts()) {
                ProductDisplayInfo productDisplayInfo = null;
                if (displayInfo != null) {
                    for (ApiProductDisplayInfo info : displayInfo) {
                        // Display info is matched by product handle; if several entries match, the
                        // last one wins because productDisplayInfo is reassigned each time.
                        if (apiProduct.getHandle().equals(info.getProductHandle())) {
                            List<JsonObject> jsonObjectsForHandle = overrides.get(info.getProductHandle());
                            if (jsonObjectsForHandle != null) {
                                for (JsonObject jsonObjectForHandle : jsonObjectsForHandle) {
                                    Type countriesListType = new TypeToken<List<String>>() {
                                    }.getType();
                                    final List<String> countries = gson.fromJson(jsonObjectForHandle.get("countries"), countriesListType);
                                    // An override applies only when its "countries" array contains
                                    // the user's region code.
                                    if (countries.contains(regionCode)) {


                                        // Merges by serialising the display info to JSON, copying
                                        // each override field except "countries" over it, and
                                        // deserialising again. Because info is reassigned, several
                                        // matching overrides stack, with later ones replacing
                                        // fields set by earlier ones.
                                        JsonObject object = new JsonParser().parse(gson.toJson(info)).getAsJsonObject();
                                        for (Map.Entry<String, JsonElement> entry : jsonObjectForHandle.entrySet()) {
                                            if (entry.getKey().equals("countries"))
                                                continue;
                                            object.add(entry.getKey(), entry.getValue());
                                        }

                                        info = gson.fromJson(object, ApiProductDisplayInfo.class);
                                    }
                                }
                            }

                            // Mapping happens after overrides are merged, so the domain object
                            // reflects the regional values.
                            productDisplayInfo = productDisplayInfoToProductDisplayMapper.map(info);
                        }
                    }

                    if (productDisplayInfo != null) {
                        // The display info names a text-editor config key; the matching
                        // configuration from the response is mapped and attached only when that
                        // key exists.
                        ApiTextEditorConfigurations editorConfigurations = textEditorConfigurations.get(productDisplayInfo.getTextEditorConfig());
                        if (editorConfigurations != null) {
                            productDisplayInfo.setTextEditorConfigurations(textEditorConfigurationToTextEditorConfigurationMapper.map(editorConfigurations));
                        }
                    }
                }

                // The product stores only the uuids of its shipment methods; the full method rows
                // are written separately by saveShipmentMethods.
                ArrayList<String> shipmentMethodsId = new ArrayList<>();
                for (ApiProductShipmentMethod method : apiProduct.getShipmentMethods()) {
                    shipmentMethodsId.add(method.getShipmentMethodUuid());
                }

                products.add(
                        Product.newBuilder()
                                .uuid(apiProduct.getProductId())
                                .handle(apiProduct.getHandle())
                                .description(apiProduct.getDescription())
                                .infoUrl(apiProduct.getInfoUrl())
                                .creditCost(apiProduct.getCreditCost().intValue())
                                .illustrationGroups(apiProduct.getIllustrationGroupIds())
                                .stickerGroups(apiProduct.getStickerGroupsIds())
                                .templateGroups(apiProduct.getTemplateGroupIds())
                                .stampGroups(apiProduct.getStampGroupIds())
                                .specialPlacesGroups(apiProduct.getSpecialPlacesGroupIds())
                                .productPromotions(apiProduct.getProductPromotions())
                                .productOptionTypes(apiProduct.getProductOptionTypes())
                                .groupUuid(apiProductGroup.getProductGroupId())
                                .groupHandle(apiProductGroup.getHandle())
                                .displayInfo(productDisplayInfo)
                                .productCostData(apiProduct.getProductCost())
                                .shipmentMethods(shipmentMethodsId)
                                .orderDelaysInfo(delaysMap.get(apiProductGroup.getHandle()))
                                .build());
            }
        }
        return products;
    }

    //if something goes wrong, we don't want to interrupt, so we process errors manually
    private Single<Data<ProductContentResponse, DataError>> saveProductOptionsData(Data<ProductContentResponse, DataError> productContentResponse) {
        // A failed response passes through unchanged, so later steps see the same failure.
        if (!productContentResponse.isSuccessful) {
            return Single.just(productContentResponse);
        }

        List<ProductOptionSO> productOptions = productContentResponse.result.getProductOptions();

        // Variants are saved first and the icon downloads start only after the save succeeds; the
        // step emits the original response only after the downloads finish.
        return Single.just(productOptions)
                .map(this::getVariantsFromProductOptions)
                .flatMap(productOptionsList ->
                        productOptionsDao.saveProductOptions(ObjectTypeAdapters.INSTANCE.fromObjectTo(productOptionsList)).flatMap(productOptionEntities ->
                                downloadProductOptionImages(productOptionsList)))
                .map(listResult -> productContentResponse)
                .doOnError(Throwable::printStackTrace)
                .onErrorReturn(throwable -> productContentResponse);
    }

    /**
     * Flattens every option into its variants, each carrying the parent option's handle and id. An
     * option with three variants yields three ProductOption entries.
     */
    private List<ProductOption> getVariantsFromProductOptions(List<ProductOptionSO> productOptions) {
        List<ProductOption> variants = new ArrayList<>();
        for (ProductOptionSO pos : productOptions) {
            for (ProductOptionVariantSO pov : pos.getVariants()) {
                variants.add(ProductOption.newBuilder()
                        .uuid(pov.getProductOptionVariantId())
                        .handle(pov.getHandle())
                        .creditCost(pov.getCreditCost().intValue())
                        .moneyCost(pov.getMonetaryCost().intValue())
                        .optionHandle(pos.getHandle())
                        .optionUuid(pos.getProductOptionId())
                        .payload(pov.getPayload())
                        .active(pov.isActive())
                        .build()
                );
            }
        }
        return variants;
    }

    /**
     * Queues an icon download only for active options whose payload is non-empty; emits the list
     * of download results, empty when none qualify.
     */
    private Single<List<Data2<ProductOptionIconSaveFileParams>>> downloadProductOptionImages(List<ProductOption> productOptions) {
        return Flowable.fromIterable(productOptions)
                .filter(ProductOption::isActive)
                .filter(productOption -> StringUtils.isNotEmpty(productOption.getPayload()))
                .map(ProductOptionIconSaveFileParams::new)
                .flatMap(downloadManager::addToQueue)
                .toList();
    }

    /**
     * Writes one shipment row per product-to-method link, so a method used by two products is
     * written twice with different product data.
     */
    private Single<Data<ProductContentResponse, DataError>> saveShipmentMethods(Data<ProductContentResponse, DataError> productContentResponse) {
        if (productContentResponse.isSuccessful && productContentResponse.result.getShipmentMethods() != null) {
            // Methods are indexed by id so each product link can look up its method directly.
            HashMap<String, ApiShipmentMethod> shipmentMethodHashMap = new HashMap<>();
            for (ApiShipmentMethod shipmentMethod : productContentResponse.result.getShipmentMethods()) {
                shipmentMethodHashMap.put(shipmentMethod.getShipmentMethodId(), shipmentMethod);
            }

            List<ApiProductGroup> productContent = productContentResponse.result.getProductGroups();
            ArrayList methods = new ArrayList<>();
            ShipmentMethodApisToShipmentMethodMapper mapper = new ShipmentMethodApisToShipmentMethodMapper();

            for (ApiProductGroup group : productContent) {
                for (ApiProduct product : group.getProducts()) {
                    for (ApiProductShipmentMethod pm : product.getShipmentMethods()) {
                        // The link's uuid is looked up in the map; when no method has that id the
                        // lookup gives null and null goes into the triple given to the mapper.
                        ApiShipmentMethod shipmentMethod = shipmentMethodHashMap.get(pm.getShipmentMethodUuid());
                        Triple<ApiProductShipmentMethod, ApiShipmentMethod, ApiProduct> methodsInfo
                                = new Triple<>(pm, shipmentMethod, product);
                        methods.add(mapper.map(methodsInfo));
                    }
                }
            }
            // A save error is printed and swallowed, so the sync chain continues with the same
            // response.
            return shipmentMethodsDao.saveShipmentMethods(methods)
                    .map(ignored -> productContentResponse)
                    .doOnError(Throwable::printStackTrace).onErrorReturn(throwable -> productContentResponse);
        }
        return Single.just(productContentResponse);
    }

    /**
     * Skips the write when the response failed or has no special places; save errors are printed
     * and the response is passed on.
     */
    private Single<Data<ProductContentResponse, DataError>> saveSpecialPlaces(Data<ProductContentResponse, DataError> productContentResponse) {
        if (productContentResponse.isSuccessful && productContentResponse.result.getSpecialPlaces() != null) {
            return specialPlacesRepository.saveSpecialPlacesData(productContentResponse.result.getSpecialPlaces())
                    .map(listData -> productContentResponse)
                    .doOnError(Throwable::printStackTrace).onErrorReturn(throwable -> productContentResponse);
        } else {
            return Single.just(productContentResponse);
        }
    }

    /**
     * Same pass-through rules as saveSpecialPlaces, but returns a Flowable because the templates
     * repository save does.
     */
    private Flowable<Data<ProductContentResponse, DataError>> saveTemplates(Data<ProductContentResponse, DataError> productContentResponse) {
        if (productContentResponse.isSuccessful && productContentResponse.result.getTemplates() != null) {
            return templatesRepository.saveTemplatesContent(productContentResponse.result.getTemplates())
                    .map(listData -> productContentResponse)
                    .doOnError(Throwable::printStackTrace).onErrorReturn(throwable -> productContentResponse);
        } else {
            return Flowable.just(productContentResponse);
        }
    }

    public int getWhitePhotoFramesStockCount() {
        return photoFramePrefs.getWhiteFrameStock();
    }

    public int getBlackPhotoFramesStockCount() {
        return photoFramePrefs.getBlackFrameStock();
    }

    /**
     * Watches the black and white frame options; each time either changes, the latest pair is
     * written to the stock prefs and emitted.
     */
    public Flowable<?> getPhotoFrameStock() {
        return Flowable.combineLatest(
                getProductOptionByHandleStream("FRAME_BLACK"),
                getProductOptionByHandleStream("FRAME_WHITE"),
                Pair::new)
                .doOnNext(i -> saveFrameStocksToPrefs(i.getFirst(), i.getSecond()));
    }

    /**
     * Returns the product's options whose option handle equals the given handle. When more than
     * one matches, variants whose handle contains "BUNDLED" are dropped; if that leaves none, or
     * only one matched, all matches are returned. For example A and A_BUNDLED give [A], while two
     * bundled-only matches give both.
     */
    @Deprecated
    public Single<List<ProductOption>> getProductOptionForProduct(String handle, Product product) {
        List<ProductOption> res = new ArrayList<>();
        List<ProductOption> withBundles = new ArrayList<>();

        // A null product yields an empty list instead of an error.
        if (product == null) {
            return Single.just(res);
        }

        for (ProductOption option : product.getProductOptions()) {
            if (option.getOptionHandle().equals(handle)) {
                withBundles.add(option);
            }
        }

        if (withBundles.size() > 1) {
            for (ProductOption option : withBundles) {
                if (!option.getHandle().contains("BUNDLED")) {
                    res.add(option);
                }
            }
        }

        return Single.just(res.size() == 0 ? withBundles : res);
    }

    /**
     * Reads the option ids from the product's option types, loads those options on the IO
     * scheduler and stores them on the same Product instance, which is then emitted.
     */
    private Single<Product> getProductOptionsForProduct(Product product) {
        List<String> productUuids = new ArrayList<>();
        for (ApiLinkedProductOptionType opt : product.getProductOptionTypes()) {
            productUuids.add(opt.getProductOptionId());
        }
        return productOptionsDao.getProductOptionsByIds(productUuids)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .map((ObjectTypeAdapters.INSTANCE::fromObjectTo))
                .map(productOptions -> {
                    product.setProductOptions(productOptions);
                    return product;
                });
    }

    /**
     * Loads the product by uuid, attaches its options and keeps only those with the given option
     * handle; the result is one list wrapped in an Optional.
     */
    public Flowable<Optional<List<ProductOption>>> getProductOptionsForProductId(String handle, String productUuid) {
        return productsDao.getProductByUuidSingle(productUuid)
                .filter(OptionalResult::isPresent)
                .map(OptionalResult::get)
                .map((ObjectTypeAdapters.ProductAdapter.INSTANCE::entityToProduct))
                .flatMapSingle(this::getProductOptionsForProduct)
                .toFlowable()
                .map(Product::getProductOptions)
                .flatMapIterable(i -> i)
                .filter(productOption -> productOption.getOptionHandle().equals(handle))
                .toList()
                .toFlowable()
                .map(Optional::of);
    }

    /**
     * Emits again each time the DAO stream emits for that handle.
     */
    public Flowable<ProductOption> getProductOptionByHandleStream(String handle) {
        return productOptionsDao.getProductOptionByHandleStream(handle)
                .map((ObjectTypeAdapters.ProductAdapter.INSTANCE::entityToProductOption));
    }

    /**
     * The DAO's OptionalResult is converted directly, so a missing option gives an empty Optional
     * instead of an error.
     */
    public Single<Optional<ProductOption>> getProductOptionAsRxSingle(String handle) {
        return productOptionsDao.getProductOptionByHandleSingle(handle)
                .map(OptionalResult::getOptional);
    }

    /**
     * Emits one list of active variants for the option handle and then completes.
     */
    public Flowable<List<ProductOption>> getActiveProductOptionVariantsByHandleStream(String optionHandle) {
        return productOptionsDao.getActiveProductOptionByOptionHandle(optionHandle)
                .map((ObjectTypeAdapters.INSTANCE::fromObjectTo))
                .toFlowable();
    }

    /**
     * switchMapSingle drops the filter result for a product once the current product changes.
     */
    public Flowable<List<ProductOption>> getCurrentProductOptions(String optionHandle) {
        return getCurrentProductStream()
                .switchMapSingle(product -> getProductOptionForProduct(optionHandle, product));
    }

    public Flowable<ProductOption> getProductOptionByUuidStream(String compositeId) {
        return productOptionsDao.getProductOptionByUuidStream(compositeId)
                .map(ObjectTypeAdapters.ProductAdapter.INSTANCE::entityToProductOption);
    }

    /**
     * One-shot lookup that emits the DAO's result converted to an Optional.
     */
    public Flowable<Optional<ProductOption>> getProductOptionByUuidAsOptional(String uuid) {
        return productOptionsDao.getProductOptionByUuidSingle(uuid)
                .toFlowable()
                .map(OptionalResult::getOptional);
    }

    /**
     * Loads all requested products, then attaches options to each one before emitting the whole
     * list once.
     */
    @NonNull
    public Flowable<List<Product>> getProductsByProductIds(List<String> ids) {
        return productsDao.getProductByIds(ids)
                .map(ObjectTypeAdapters.INSTANCE::fromObjectTo)
                .flatMap((List<Product> products) -> {
                    if (products.isEmpty()) {
                        return Single.<List<Product>>just(new ArrayList<>());
                    }
                    List<Single<Product>> pos = new ArrayList<>();
                    for (Product product : products) {
                        pos.add(getProductOptionsForProduct(product));
                    }
                    // zip returns the products in the DAO's order. With no products to zip,
                    // an empty list is emitted above instead.
                    return Single.zip(pos, o -> {
                        List<Product> list = new ArrayList<>();
                        for (Object object : o) {
                            list.add((Product) object);
                        }
                        return list;
                    });
                }).toFlowable();
    }

    /**
     * Every DAO emission for the handle loads that product's options again; no translation
     * dictionary is filled here.
     */
    public Flowable<Product> getProductByHandleStream(String handle) {
        return productsDao.getProductByHandleStream(handle)
                .map(ObjectTypeAdapters.ProductAdapter.INSTANCE::entityToProduct)
                .flatMapSingle(this::getProductOptionsForProduct);
    }

    /**
     * One-shot uuid lookup that attaches options and then fills the translation dictionary from
     * the first translation manager.
     */
    public Flowable<Product> getProductByUuidStream(String uuid) {
        return productsDao.getProductByUuidSingle(uuid)
                .filter(OptionalResult::isPresent)
                .map(OptionalResult::get)
                .map(ObjectTypeAdapters.ProductAdapter.INSTANCE::entityToProduct)
                .flatMapSingle(this::getProductOptionsForProduct)
                .toFlowable()
                .flatMap(product -> getTranslationManager().take(1),
                        (Product product, TranslationManager translationManager) -> {
                            if(product != null && translationManager != null && translationManager.getDictionary() != null)
                                product.getTranslationDictionary().fillMap(translationManager.getDictionary());
                            return product;
                        });
    }

    /**
     * Same lookup as getProductByUuidStream, but each product is wrapped in an Optional before the
     * dictionary is filled.
     */
    public Flowable<Optional<Product>> getProductByUuidOnce(String uuid) {
        return productsDao.getProductByUuidSingle(uuid)
                .filter(OptionalResult::isPresent)
                .map(OptionalResult::get)
                .map(ObjectTypeAdapters.ProductAdapter.INSTANCE::entityToProduct)
                .flatMapSingle(this::getProductOptionsForProduct)
                .map(Optional::of)
                .toFlowable()
                .flatMap(product -> getTranslationManager().take(1),
                        (Optional<Product> product, TranslationManager translationManager) -> {
                            if( product. isPresent() && translationManager != null && translationManager.getDictionary() != null)
                                product.get().getTranslationDictionary().fillMap(translationManager.getDictionary());
                            return product;
                        });
    }

    /**
     * Same pipeline as getProductByUuidStream.
     */
    public Flowable<Product> getProductByUuidStreamOnce(String uuid) {
        return productsDao.getProductByUuidSingle(uuid)
                .filter(OptionalResult::isPresent)
                .map(OptionalResult::get)
                .map(ObjectTypeAdapters.ProductAdapter.INSTANCE::entityToProduct)
                .flatMapSingle(this::getProductOptionsForProduct)
                .toFlowable()
                .flatMap(product -> getTranslationManager().take(1),
                        (Product product, TranslationManager translationManager) -> {
                            if (product != null && translationManager != null && translationManager.getDictionary() != null)
                                product.getTranslationDictionary().fillMap(translationManager.getDictionary());
                            return product;
                        });
    }

    /**
     * Like getProductByHandleStream with each result wrapped in an Optional; no translations are
     * applied.
     */
    public Flowable<Optional<Product>> getProductByHandleStreamOptional(String handle) {
        return productsDao.getProductByHandleStream(handle)
                .map(ObjectTypeAdapters.ProductAdapter.INSTANCE::entityToProduct)
                .flatMapSingle(this::getProductOptionsForProduct)
                .map(Optional::of);
    }

    /**
     * Pairs the first product and the first translation manager, so it emits at most once.
     */
    public Flowable<Product> getProductByHandleOnce(String handle) {
        return Flowable.combineLatest(
                getProductByHandleStream(handle).take(1),
                getTranslationManager().take(1),
                (product, translationManager) -> {
                    if(product != null && translationManager != null && translationManager.getDictionary() != null)
                        product.getTranslationDictionary().fillMap(translationManager.getDictionary());
                    return product;
                });
    }

    /**
     * Single-based lookup: the entity result keeps its OptionalResult form, and the dictionary is
     * filled only when a product is present.
     */
    public Single<OptionalResult<Product>> getProductByHandleSingle(String handle) {
        return productsDao.getProductByHandleSingle(handle)
                .map(productOptional -> ObjectTypeAdapters.ProductAdapter.INSTANCE.entityToOptionalProduct(productOptional))
                .flatMap(product ->
                    getTranslationManagerSingle()
                            .map(translationManager -> {
                                if (product.isPresent() && translationManager != null
                                        && translationManager.getDictionary() != null)
                                    product.get().getTranslationDictionary().fillMap(translationManager.getDictionary());
                                return product;
                            })
                );
    }

    /**
     * Wraps the CMS response in an Optional for the ProductData combine step.
     */
    private Single<Optional<ProductDisplayInfoResponse>> getProductDisplayInfo() {
        return cmsHttp.getProductDisplayInfo()
                .map(Optional::of);
    }

    /**
     * A failed dictionary load gives a fresh TranslationManager instead of an error, so streams
     * combining with it still emit; callers then check getDictionary for null before filling.
     */
    private Flowable<TranslationManager> getTranslationManager() {
        return translationDb.getDictionaries()
                .map(translationDictionary -> {
                    if (translationDictionary.isSuccessful) {
                        return translationDictionary.result;
                    } else {
                        return new TranslationManager();
                    }
                });
    }

    /**
     * Single counterpart of getTranslationManager with the same fallback on failure.
     */
    private Single<TranslationManager> getTranslationManagerSingle() {
        return translationDb.getDictionariesSingle()
                .map(translationDictionary -> {
                    if (translationDictionary.isSuccessful) {
                        return translationDictionary.result;
                    } else {
                        return new TranslationManager();
                    }
                });
    }

    /**
     * An active option stores 999 as its stock; a null or inactive option stores 0.
     */
    private void saveFrameStocksToPrefs(ProductOption blackStock, ProductOption whiteStock) {
        int whiteStockInt = whiteStock != null && whiteStock.isActive() ? 999 : 0;
        int blackStockInt = blackStock != null && blackStock.isActive() ? 999 : 0;

        photoFramePrefs.setWhiteFrameStock(whiteStockInt);
        photoFramePrefs.setBlackFrameStock(blackStockInt);
    }

    /**
     * Runs the delete on the IO scheduler and emits the count the DAO returns.
     */
    public Single<Integer> deleteOrder(String orderId) {
        return ordersDao.deleteOrderByUuid(orderId).subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
    }

    /**
     * A non-empty productUuid deletes the whole order by orderId through deleteOrder; an empty one
     * skips the delete and emits 0.
     */
    @NonNull
    public Single<Integer> deleteCardFromOrder(@NonNull String orderId, @NonNull String productUuid) {
        if(!productUuid.isEmpty()) {
            return deleteOrder(orderId);
        }

        return Single.just(0);
    }

    /**
     * A failed response is passed through; otherwise the emitted value is the artwork repository's
     * result, not the content response, and errors are printed and still propagated.
     */
    private Single<?> saveArtwork(Data<ProductContentResponse, DataError> result) {
        if (!result.isSuccessful) {
            return Single.just(result);
        } else {
            return artworkRepository.saveArtWorkData(result.result.getIllustrations(),
                    result.result.getStickers(), result.result.getStamps())
                    .doOnError(Throwable::printStackTrace);
        }
    }
}
