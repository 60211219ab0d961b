package com.jalmevel.android.di.components;

import android.content.Context;

import com.amplitude.api.AmplitudeClient;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalmevel.android.di.modules.AppModule;
import com.jalmevel.android.di.modules.AppModule_ProvideResourcesFactory;
import com.jalmevel.android.di.modules.BusModule;
import com.jalmevel.android.di.modules.DatabaseModule;
import com.jalmevel.android.di.modules.DatabaseModule_ProvideImageContentProviderFactory;
import com.jalmevel.android.di.modules.DatabaseModule_ProvideStorIOContentResolverFactory;
import com.jalmevel.android.di.modules.InterceptorsModule;
import com.jalmevel.android.di.modules.ManagerModule;
import com.jalmevel.android.di.modules.ManagerModule_ProvideDownloadManagerFactory;
import com.jalmevel.android.di.modules.ManagerModule_ProvidePCFlowHowToVideosManagerFactory;
import com.jalmevel.android.di.modules.MapperModule;
import com.jalmevel.android.di.modules.MapperModule_ProvidesAccountDataToApiUserMapperFactory;
import com.jalmevel.android.di.modules.MapperModule_ProvidesApiCreditLogToCreditLogMapperFactory;
import com.jalmevel.android.di.modules.NetworkModule;
import com.jalmevel.android.di.modules.PrefsModule;
import com.jalmevel.android.di.modules.PresenterModule;
import com.jalmevel.android.di.modules.RestApiModule;
import com.jalmevel.android.di.modules.UseCaseModule;
import com.jalmevel.android.di.modules.UseCaseModule_ProvideReportOrderForRAFUseCasFactory;
import com.jalmevel.android.di.modules.UseCaseModule_ProvideSyncAddressesUseCaseFactory;
import com.jalmevel.android.modules.analytics.base.AnalyticsSender;
import com.jalmevel.android.modules.analytics.di.AnalyticsModule;
import com.jalmevel.android.modules.database.AppDatabase;
import com.jalmevel.android.modules.database.daos.AddOnProductSetsDao;
import com.jalmevel.android.modules.database.daos.AddOnProductsDao;
import com.jalmevel.android.modules.database.daos.AddressesDao;
import com.jalmevel.android.modules.database.daos.ArtWorkDao;
import com.jalmevel.android.modules.database.daos.ArtWorkGroupDao;
import com.jalmevel.android.modules.database.daos.CanvasesDao;
import com.jalmevel.android.modules.database.daos.ExperimentsDao;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideAddOnProductSetsDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideAddOnProductsDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideArtWorkDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideArtWorkGroupDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideExperimentsDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideFontsDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideImageFiltersDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideMembershipInvitesDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideMembershipPlanComponentsDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideMembershipPlanGroupsDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideMembershipPlanSetsDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideMembershipPlansDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvidePanelsDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideProductOptionsDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideProductsDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvidePromotionsDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideRelationCategoriesDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideRelationsDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideShipmentMethodsDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideSpecialPlaceDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideSpecialPlacesGroupDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideTemplateGroupsDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideTemplatesDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideTranslationsFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideUserCodesDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideUserMembershipDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvidesBundlesDaoFactory;
import com.jalmevel.android.modules.database.managers.OrdersManager;
import com.jalmevel.android.modules.database.managers.OrdersManager_Factory;
import com.jalmevel.android.modules.network.api.CMSApi;
import com.jalmevel.android.modules.network.di.CmsApiModule;
import com.jalmevel.android.modules.network.di.CmsApiModule_ProvideCmsApiServiceFactory;
import com.jalmevel.android.modules.network.di.CmsApiModule_ProvidesCmsApiOkHttpBuilderFactory;
import com.jalmevel.android.modules.network.di.CmsApiModule_ProvidesCmsApiOkHttpClientFactory;
import com.jalmevel.android.modules.network.di.CmsApiModule_ProvidesRetrofitCmsApiFactory;
import com.jalmevel.android.modules.network.di.HttpModule;
import com.jalmevel.android.modules.network.di.HttpModule_ProvideAddressHttpFactory;
import com.jalmevel.android.modules.network.di.HttpModule_ProvideAssetsHttpFactory;
import com.jalmevel.android.modules.network.di.HttpModule_ProvideBundlesHttpFactory;
import com.jalmevel.android.modules.network.di.HttpModule_ProvideCmsHttpFactory;
import com.jalmevel.android.modules.network.di.HttpModule_ProvideDeviceHttpFactory;
import com.jalmevel.android.modules.network.di.HttpModule_ProvideExperimentHttpFactory;
import com.jalmevel.android.modules.network.di.HttpModule_ProvideProductHttpFactory;
import com.jalmevel.android.modules.network.di.HttpModule_ProvideReferFriendHttpFactory;
import com.jalmevel.android.modules.network.di.HttpModule_ProvideUserHttpFactory;
import com.jalmevel.android.modules.network.di.InterceptorsModule_ProvidesCacheInterceptorFactory;
import com.jalmevel.android.modules.network.di.ThirdPartyApiModule;
import com.jalmevel.android.modules.network.di.ThirdPartyApiModule_ProvideCacheFactory;
import com.jalmevel.android.modules.network.di.ThirdPartyApiModule_ProvideRestApi3rdPartyFactory;
import com.jalmevel.android.modules.network.di.ThirdPartyApiModule_ProvideThirdPartyApiOkHttpClientFactory;
import com.jalmevel.android.modules.network.di.ThirdPartyApiModule_ProvidesRetrofitThirdPartyApiFactory;
import com.jalmevel.android.modules.network.http.AssetsHttp;
import com.jalmevel.android.modules.network.http.BundlesHttp;
import com.jalmevel.android.modules.network.http.CmsHttp;
import com.jalmevel.android.modules.network.http.DeviceHttp;
import com.jalmevel.android.modules.network.http.ExperimentHttp;
import com.jalmevel.android.modules.network.prefs.UserPrefs_Factory;
import com.jalmevel.android.network.DownloadManager;
import com.jalmevel.android.network.managers.AddOnProductHttp;
import com.jalmevel.android.network.managers.AddOnProductHttp_Factory;
import com.jalmevel.android.network.managers.AddressHttp;
import com.jalmevel.android.network.managers.AddressHttp_Factory;
import com.jalmevel.android.network.managers.BlocksHttp;
import com.jalmevel.android.network.managers.BlocksHttp_Factory;
import com.jalmevel.android.network.managers.ConfigHttp;
import com.jalmevel.android.network.managers.ConfigHttp_Factory;
import com.jalmevel.android.network.managers.GooglePhotosHttp;
import com.jalmevel.android.network.managers.GooglePhotosHttp_Factory;
import com.jalmevel.android.network.managers.MembershipHttp;
import com.jalmevel.android.network.managers.MembershipHttp_Factory;
import com.jalmevel.android.network.managers.OrderHttp;
import com.jalmevel.android.network.managers.PanelsHttp;
import com.jalmevel.android.network.managers.PanelsHttp_Factory;
import com.jalmevel.android.network.managers.PaymentHttp;
import com.jalmevel.android.network.managers.PromotionHttp;
import com.jalmevel.android.network.managers.PromotionHttp_Factory;
import com.jalmevel.android.prefs.AccountPrefs;
import com.jalmevel.android.prefs.AccountPrefs_Factory;
import com.jalmevel.android.prefs.AddressPrefs;
import com.jalmevel.android.prefs.AddressPrefs_Factory;
import com.jalmevel.android.prefs.CheckoutPrefs;
import com.jalmevel.android.prefs.DevicePrefs;
import com.jalmevel.android.prefs.DevicePrefs_Factory;
import com.jalmevel.android.prefs.GreetingCardPrefs;
import com.jalmevel.android.prefs.GreetingCardPrefs_Factory;
import com.jalmevel.android.prefs.IllustrationsPrefs;
import com.jalmevel.android.prefs.IllustrationsPrefs_Factory;
import com.jalmevel.android.prefs.MembershipPrefs;
import com.jalmevel.android.prefs.MembershipPrefs_Factory;
import com.jalmevel.android.prefs.OrderPrefs;
import com.jalmevel.android.prefs.PaymentPrefs;
import com.jalmevel.android.prefs.PhotoFramePrefs;
import com.jalmevel.android.prefs.PhotoFramePrefs_Factory;
import com.jalmevel.android.prefs.PostcardPrefs;
import com.jalmevel.android.prefs.PostcardPrefs_Factory;
import com.jalmevel.android.prefs.ProductPrefs;
import com.jalmevel.android.prefs.ProductPrefs_Factory;
import com.jalmevel.android.prefs.PromotionPrefs;
import com.jalmevel.android.prefs.PromotionPrefs_Factory;
import com.jalmevel.android.prefs.ReferFriendPrefs_Factory;
import com.jalmevel.android.repositories.AccountRepositoryRefactored;
import com.jalmevel.android.repositories.AccountRepositoryRefactored_Factory;
import com.jalmevel.android.repositories.AddOnProductsRepository;
import com.jalmevel.android.repositories.AddOnProductsRepository_Factory;
import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.AddressRepositoryRefactored_Factory;
import com.jalmevel.android.repositories.ArtworkRepository;
import com.jalmevel.android.repositories.ArtworkRepository_Factory;
import com.jalmevel.android.repositories.DeviceRepository;
import com.jalmevel.android.repositories.DeviceRepository_Factory;
import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.ExperimentsRepository_Factory;
import com.jalmevel.android.repositories.HomeScreenRepository;
import com.jalmevel.android.repositories.HomeScreenRepository_Factory;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.OrderRepositoryRefactored_Factory;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored_Factory;
import com.jalmevel.android.repositories.PhotoFiltersRepository;
import com.jalmevel.android.repositories.PhotoFiltersRepository_Factory;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored_Factory;
import com.jalmevel.android.repositories.ReferFriendRepository_Factory;
import com.jalmevel.android.repositories.SpecialPlacesRepository_Factory;
import com.jalmevel.android.repositories.TranslationsRepository_Factory;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.AccountRepository_Factory;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository_Factory;
import com.jalmevel.android.repositories.legacy.CountryRepository;
import com.jalmevel.android.repositories.legacy.CountryRepository_Factory;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository_Factory;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository_Factory;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository_Factory;
import com.jalmevel.android.repositories.legacy.TemplatesRepository_Factory;
import com.jalmevel.android.repositories.mapper.gifts.ApiOrderUpSellToDbUpSellMapper_Factory;
import com.jalmevel.android.ui.paywall.MembershipGiftingAnalyticsInteractor;
import com.jalmevel.android.ui.paywall.MembershipGiftingAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor;
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor_Factory;
import com.jalmevel.android.use_cases.address_search.AddressRetrieveUseCase;
import com.jalmevel.android.use_cases.address_search.AddressRetrieveUseCase_Factory;
import com.jalmevel.android.use_cases.address_search.AddressSearchUseCase;
import com.jalmevel.android.use_cases.address_search.AddressSearchUseCase_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.Cache;

/**
 * Entry type of the Dagger app component; all bindings are wired inside AppComponentImpl.
 */
@DaggerGenerated
public final class DaggerAppComponent {
  /**
   * Holds one Provider per binding. A binding wrapped in DoubleCheck.provider returns the same
   * instance on every get() for the life of this component, built lazily on the first call under a
   * lock. A bare Factory.create provider builds a new instance on every get().
   */
  public static final class AppComponentImpl implements AppComponent {
    /**
     * Every field starts null and is set once during initialization. A create call reads a field's
     * value at the moment it runs, so each provider has to be assigned before any line that passes
     * it on; a field assigned later would be passed as null.
     */
    private Provider<AccountPrefs> accountPrefsProvider;

    private Provider<AccountRepository> accountRepositoryProvider;

    private Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider;

    private Provider<AddOnProductHttp> addOnProductHttpProvider;

    private Provider<AddOnProductsRepository> addOnProductsRepositoryProvider;

    private Provider<AddressHttp> addressHttpProvider;

    private Provider<AddressPrefs> addressPrefsProvider;

    private Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

    private Provider<AddressRetrieveUseCase> addressRetrieveUseCaseProvider;

    private Provider<AddressSearchUseCase> addressSearchUseCaseProvider;

    private Provider<AmplitudeClient> amplitudeAnalyticsProvider;

    private Provider<AnalyticsRepository> analyticsRepositoryProvider;

    private Provider<AnalyticsSender> analyticsSenderProvider;

    private Provider<Context> applicationProvider;

    private Provider<ArtworkRepository> artworkRepositoryProvider;

    private Provider<BlocksHttp> blocksHttpProvider;

    private Provider<CheckoutPrefs> checkoutPrefsProvider;

    private Provider<ConfigHttp> configHttpProvider;

    private Provider<CountryRepository> countryRepositoryProvider;

    private Provider<DevicePrefs> devicePrefsProvider;

    private Provider<DeviceRepository> deviceRepositoryProvider;

    private Provider<ExperimentsRepository> experimentsRepositoryProvider;

    private Provider<AppEventsLogger> facebookAnalyticsProvider;

    private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

    private Provider<GooglePhotosHttp> googlePhotosHttpProvider;

    private Provider<GreetingCardPrefs> greetingCardPrefsProvider;

    private Provider<HomeScreenRepository> homeScreenRepositoryProvider;

    private Provider<IllustrationsPrefs> illustrationsPrefsProvider;

    private Provider<MembershipGiftingAnalyticsInteractor> membershipGiftingAnalyticsInteractorProvider;

    private Provider<MembershipHttp> membershipHttpProvider;

    private Provider<MembershipPrefs> membershipPrefsProvider;

    private Provider<OrderHttp> orderHttpProvider;

    private Provider<OrderPrefs> orderPrefsProvider;

    private Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

    private Provider<OrdersManager> ordersManagerProvider;

    private Provider<PanelsHttp> panelsHttpProvider;

    private Provider<PaymentHttp> paymentHttpProvider;

    private Provider<PaymentPrefs> paymentPrefsProvider;

    private Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

    private Provider<PhotoFiltersRepository> photoFiltersRepositoryProvider;

    private Provider<PhotoFramePrefs> photoFramePrefsProvider;

    private Provider<PostcardPrefs> postcardPrefsProvider;

    private Provider<ProductFlowAnalyticsInteractor> productFlowAnalyticsInteractorProvider;

    private Provider<ProductPrefs> productPrefsProvider;

    private Provider<ProductRepository> productRepositoryProvider;

    private Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

    private Provider<PromotionHttp> promotionHttpProvider;

    private Provider<PromotionPrefs> promotionPrefsProvider;

    private Provider<PromotionsRepository> promotionsRepositoryProvider;

    private Provider<AddOnProductSetsDao> provideAddOnProductSetsDaoProvider;

    private Provider<AddOnProductsDao> provideAddOnProductsDaoProvider;

    /**
     * Written fully qualified because this AddressHttp is the modules.network.http type, while the
     * imported AddressHttp is the network.managers one. AddressRepositoryRefactored takes both, so
     * the two fields must not be swapped.
     */
    private Provider<com.jalmevel.android.modules.network.http.AddressHttp> provideAddressHttpProvider;

    private Provider<AddressesDao> provideAddressesDaoProvider;

    /**
     * Every DAO provider in this class is built from this one database provider, so all DAOs share
     * the instance it yields.
     */
    private Provider<AppDatabase> provideAppDatabaseProvider;

    private Provider<ArtWorkDao> provideArtWorkDaoProvider;

    private Provider<ArtWorkGroupDao> provideArtWorkGroupDaoProvider;

    private Provider<AssetsHttp> provideAssetsHttpProvider;

    /**
     * Written fully qualified because the type is not imported in this file.
     */
    private Provider<com.jalmevel.android.payment.gateway.BraintreePaymentGateway> provideBraintreePaymentGatewayProvider;

    private Provider<BundlesHttp> provideBundlesHttpProvider;

    /**
     * okhttp3 cache for the third-party client. Its provider is not wrapped in DoubleCheck.
     */
    private Provider<Cache> provideCacheProvider;

    private Provider<CanvasesDao> provideCanvasesDaoProvider;

    private Provider<CMSApi> provideCmsApiServiceProvider;

    private Provider<CmsHttp> provideCmsHttpProvider;

    private Provider<DeviceHttp> provideDeviceHttpProvider;

    private Provider<DownloadManager> provideDownloadManagerProvider;

    private Provider<ExperimentHttp> provideExperimentHttpProvider;

    private Provider<ExperimentsDao> provideExperimentsDaoProvider;

    /**
     * Continues the wiring. Parameters ending in 2 are the com.jalmevel.android.modules.* classes
     * that share a simple name with the di.modules ones, for example DatabaseModule and
     * modules.database.di.DatabaseModule; passing the wrong one calls the other module's provide
     * method. Fields read here but not assigned here, such as provideAppDatabaseProvider,
     * tokenPrefsProvider, provideRestApiServiceProvider2 and provideTNAccountManagerProvider, must
     * already be set when this method runs.
     */
    private void initialize3(final PrefsModule prefsModuleParam, final AppModule appModuleParam,
        final NetworkModule networkModuleParam, final RestApiModule restApiModuleParam,
        final ThirdPartyApiModule thirdPartyApiModuleParam,
        final InterceptorsModule interceptorsModuleParam,
        final com.jalmevel.android.modules.network.di.NetworkModule networkModuleParam2,
        final com.jalmevel.android.modules.network.di.RestApiModule restApiModuleParam2,
        final CmsApiModule cmsApiModuleParam, final HttpModule httpModuleParam,
        final com.jalmevel.android.modules.network.di.InterceptorsModule interceptorsModuleParam2,
        final DatabaseModule databaseModuleParam, final PresenterModule presenterModuleParam,
        final UseCaseModule useCaseModuleParam, final BusModule busModuleParam,
        final ManagerModule managerModuleParam,
        final com.jalmevel.android.modules.database.di.DatabaseModule databaseModuleParam2,
        final MapperModule mapperModuleParam, final AnalyticsModule analyticsModuleParam,
        final Context applicationParam) {
      // These three DAOs come first because OrdersManager, ProductRepositoryRefactored and
      // AddressRepositoryRefactored below all read them.
      this.provideProductOptionsDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideProductOptionsDaoFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
      this.provideRelationsDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideRelationsDaoFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
      this.provideRelationCategoriesDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideRelationCategoriesDaoFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
      // Unscoped, so each get() builds a new OrdersManager. The scoped OrderRepositoryRefactored
      // on the next line asks only once and therefore keeps a single manager.
      this.ordersManagerProvider = OrdersManager_Factory.create(this.provideOrdersDaoProvider, this.providePostcardsDaoProvider, this.provideGreetingCardsDaoProvider, this.provideCanvasesDaoProvider, this.providePhotoFramesDaoProvider, this.provideImagesDaoProvider, this.provideHandwritingStylesDaoProvider, this.provideAddressesDaoProvider, this.provideTemplatesV2DaoProvider, this.provideTemplateCaptionsDaoProvider, this.provideViewportsDaoProvider, this.provideProductOptionsDaoProvider, this.provideRelationsDaoProvider, this.provideRelationCategoriesDaoProvider);
      // Reads ordersManagerProvider, so the line above must stay above it. The up-sell mapper
      // factory takes no inputs.
      this.orderRepositoryRefactoredProvider = DoubleCheck.provider(OrderRepositoryRefactored_Factory.create(this.orderPrefsProvider, this.orderHttpProvider, this.provideOrdersDaoProvider, this.provideOrdersShipmentDaoProvider, this.ordersManagerProvider, ApiOrderUpSellToDbUpSellMapper_Factory.create()));
      // Product HTTP is built on provideRestApiServiceProvider2, not on
      // provideRestApiServiceProvider, which the network.managers HTTP classes use.
      this.provideProductHttpProvider = DoubleCheck.provider(HttpModule_ProvideProductHttpFactory.create(httpModuleParam, this.provideRestApiServiceProvider2));
      // Prefs wrappers are unscoped. Each injection gets a new wrapper over the same two shared
      // preference providers.
      this.productPrefsProvider = ProductPrefs_Factory.create(this.provideRxSharedPrefsProvider, this.provideSharedPrefsProvider);
      this.provideProductsDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideProductsDaoFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
      this.provideShipmentMethodsDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideShipmentMethodsDaoFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
      this.productRepositoryRefactoredProvider = DoubleCheck.provider(ProductRepositoryRefactored_Factory.create(this.provideProductHttpProvider, this.productPrefsProvider, this.provideProductsDaoProvider, this.provideProductOptionsDaoProvider, this.provideShipmentMethodsDaoProvider));
      // Unscoped interactor that reads the scoped order and product repositories, so both must be
      // assigned above it.
      this.productFlowAnalyticsInteractorProvider = ProductFlowAnalyticsInteractor_Factory.create(this.analyticsSenderProvider, this.orderRepositoryRefactoredProvider, this.productRepositoryRefactoredProvider);
      // Reads productFlowAnalyticsInteractorProvider from the line above and must stay below it.
      // paymentHttpProvider and providePaymentHttpProvider are two distinct fields and both are
      // passed.
      this.paymentRepositoryRefactoredProvider = DoubleCheck.provider(PaymentRepositoryRefactored_Factory.create(this.paymentPrefsProvider, this.checkoutPrefsProvider, this.paymentHttpProvider, this.providePaymentHttpProvider, this.providePaymentMethodsDaoProvider, this.provideBraintreePaymentGatewayProvider, this.provideGPayClientProvider, this.productFlowAnalyticsInteractorProvider, this.firebaseAnalyticsProvider));
      this.accountPrefsProvider = AccountPrefs_Factory.create(this.provideRxSharedPrefsProvider, this.provideSharedPrefsProvider);
      this.countryRepositoryProvider = CountryRepository_Factory.create(this.accountPrefsProvider);
      // Unscoped, so each get() calls the module method again. In this method its only consumer is
      // the scoped third-party OkHttp client below, which asks once.
      this.provideCacheProvider = ThirdPartyApiModule_ProvideCacheFactory.create(thirdPartyApiModuleParam, this.applicationProvider);
      // Scoped cache interceptor from the modules.network.di InterceptorsModule
      // (interceptorsModuleParam2).
      this.providesCacheInterceptorProvider = DoubleCheck.provider(InterceptorsModule_ProvidesCacheInterceptorFactory.create(interceptorsModuleParam2));
      // Third-party chain: cache and interceptors feed the client, the client feeds Retrofit, and
      // Retrofit feeds the REST interface. Every step is scoped, so GooglePhotosHttp and the
      // refer-friend HTTP share one client and one Retrofit instance.
      this.provideThirdPartyApiOkHttpClientProvider = DoubleCheck.provider(ThirdPartyApiModule_ProvideThirdPartyApiOkHttpClientFactory.create(thirdPartyApiModuleParam, this.provideCacheProvider, this.providesTimeoutInterceptorProvider2, this.providesCacheInterceptorProvider, this.providesChuckerInterceptorProvider));
      this.providesRetrofitThirdPartyApiProvider = DoubleCheck.provider(ThirdPartyApiModule_ProvidesRetrofitThirdPartyApiFactory.create(thirdPartyApiModuleParam, this.provideThirdPartyApiOkHttpClientProvider, this.providesGsonProvider, this.provideRxJava2CallAdpaterFactoryProvider));
      this.provideRestApi3rdPartyProvider = DoubleCheck.provider(ThirdPartyApiModule_ProvideRestApi3rdPartyFactory.create(thirdPartyApiModuleParam, this.providesRetrofitThirdPartyApiProvider));
      // Unscoped wrapper over the scoped third-party REST interface.
      this.googlePhotosHttpProvider = GooglePhotosHttp_Factory.create(this.provideRestApi3rdPartyProvider, this.providesErrorBuilderProvider);
      // Device HTTP and user HTTP take tokenPrefsProvider in addition to the REST service.
      this.provideDeviceHttpProvider = DoubleCheck.provider(HttpModule_ProvideDeviceHttpFactory.create(httpModuleParam, this.provideRestApiServiceProvider2, this.tokenPrefsProvider));
      this.configHttpProvider = ConfigHttp_Factory.create(this.provideRestApiServiceProvider, this.providesErrorBuilderProvider);
      this.devicePrefsProvider = DevicePrefs_Factory.create(this.provideRxSharedPrefsProvider, this.provideSharedPrefsProvider);
      // Scoped. Reads the device HTTP, config HTTP and device prefs assigned just above.
      this.deviceRepositoryProvider = DoubleCheck.provider(DeviceRepository_Factory.create(this.provideDeviceHttpProvider, this.configHttpProvider, this.devicePrefsProvider, this.paymentPrefsProvider, this.tokenPrefsProvider, this.providesGsonProvider));
      // A single AnalyticsRepository instance that receives the analytics sender and the Facebook,
      // Firebase and Amplitude clients.
      this.analyticsRepositoryProvider = DoubleCheck.provider(AnalyticsRepository_Factory.create(this.analyticsSenderProvider, this.facebookAnalyticsProvider, this.firebaseAnalyticsProvider, this.amplitudeAnalyticsProvider));
      this.promotionPrefsProvider = PromotionPrefs_Factory.create(this.provideRxSharedPrefsProvider, this.provideSharedPrefsProvider);
      this.promotionHttpProvider = PromotionHttp_Factory.create(this.provideRestApiServiceProvider, this.providesErrorBuilderProvider);
      this.providePromotionsDaoProvider = DoubleCheck.provider(DatabaseModule_ProvidePromotionsDaoFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
      this.provideDownloadManagerProvider = DoubleCheck.provider(ManagerModule_ProvideDownloadManagerFactory.create(managerModuleParam));
      this.photoFramePrefsProvider = PhotoFramePrefs_Factory.create(this.provideRxSharedPrefsProvider, this.provideSharedPrefsProvider);
      this.postcardPrefsProvider = PostcardPrefs_Factory.create(this.provideRxSharedPrefsProvider, this.provideSharedPrefsProvider);
      this.greetingCardPrefsProvider = GreetingCardPrefs_Factory.create(this.provideRxSharedPrefsProvider, this.provideSharedPrefsProvider);
      // Legacy ProductRepository is unscoped. PromotionsRepository below captures one instance of
      // it.
      this.productRepositoryProvider = ProductRepository_Factory.create(this.provideOrdersDaoProvider, this.photoFramePrefsProvider, this.productPrefsProvider, this.postcardPrefsProvider, this.greetingCardPrefsProvider, this.provideProductsDaoProvider, this.provideProductOptionsDaoProvider, this.provideShipmentMethodsDaoProvider);
      this.provideUserCodesDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideUserCodesDaoFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
      this.membershipGiftingAnalyticsInteractorProvider = MembershipGiftingAnalyticsInteractor_Factory.create(this.analyticsSenderProvider);
      // Reads the analytics repository, the legacy product repository and the membership gifting
      // interactor, so all three must be assigned first.
      this.promotionsRepositoryProvider = DoubleCheck.provider(PromotionsRepository_Factory.create(this.analyticsRepositoryProvider, this.promotionPrefsProvider, this.promotionHttpProvider, this.providePromotionsDaoProvider, this.provideDownloadManagerProvider, this.productRepositoryProvider, this.provideUserCodesDaoProvider, this.membershipGiftingAnalyticsInteractorProvider));
      this.provideUserHttpProvider = DoubleCheck.provider(HttpModule_ProvideUserHttpFactory.create(httpModuleParam, this.provideRestApiServiceProvider2, this.tokenPrefsProvider));
      this.providesAccountDataToApiUserMapperProvider = MapperModule_ProvidesAccountDataToApiUserMapperFactory.create(mapperModuleParam);
      this.providesApiCreditLogToCreditLogMapperProvider = MapperModule_ProvidesApiCreditLogToCreditLogMapperFactory.create(mapperModuleParam);
      // Reads the country, device, analytics and promotions repositories and GooglePhotosHttp,
      // which are all set above. SubscriptionRepository and the sync addresses use case read this
      // field later, so it must stay ahead of them.
      this.accountRepositoryProvider = DoubleCheck.provider(AccountRepository_Factory.create(this.provideTNAccountManagerProvider, this.countryRepositoryProvider, this.googlePhotosHttpProvider, this.deviceRepositoryProvider, this.analyticsRepositoryProvider, this.promotionsRepositoryProvider, this.provideUserHttpProvider, this.providesAccountDataToApiUserMapperProvider, this.providesApiCreditLogToCreditLogMapperProvider, this.accountPrefsProvider, this.tokenPrefsProvider));
      // Built from the application context only, unlike the prefs above, which wrap the shared
      // preference providers.
      this.userPrefsProvider = UserPrefs_Factory.create(this.applicationProvider);
      // The refactored account repository uses a smaller set: user HTTP, account prefs, user prefs
      // and the account manager.
      this.accountRepositoryRefactoredProvider = DoubleCheck.provider(AccountRepositoryRefactored_Factory.create(this.provideUserHttpProvider, this.accountPrefsProvider, this.userPrefsProvider, this.provideTNAccountManagerProvider));
      this.provideResourcesProvider = DoubleCheck.provider(AppModule_ProvideResourcesFactory.create(appModuleParam, this.applicationProvider));
      // CMS chain: a builder with the timeout and Chucker interceptors, then a client that also
      // gets the application context, then Retrofit, CMSApi and CmsHttp. Each step is scoped, so
      // photo filters, translations and templates share one CMS client.
      this.providesCmsApiOkHttpBuilderProvider = DoubleCheck.provider(CmsApiModule_ProvidesCmsApiOkHttpBuilderFactory.create(cmsApiModuleParam, this.providesTimeoutInterceptorProvider2, this.providesChuckerInterceptorProvider));
      this.providesCmsApiOkHttpClientProvider = DoubleCheck.provider(CmsApiModule_ProvidesCmsApiOkHttpClientFactory.create(cmsApiModuleParam, this.providesCmsApiOkHttpBuilderProvider, this.applicationProvider));
      this.providesRetrofitCmsApiProvider = DoubleCheck.provider(CmsApiModule_ProvidesRetrofitCmsApiFactory.create(cmsApiModuleParam, this.providesCmsApiOkHttpClientProvider, this.providesGsonProvider, this.provideRxJava2CallAdpaterFactoryProvider));
      this.provideCmsApiServiceProvider = DoubleCheck.provider(CmsApiModule_ProvideCmsApiServiceFactory.create(cmsApiModuleParam, this.providesRetrofitCmsApiProvider));
      this.provideCmsHttpProvider = DoubleCheck.provider(HttpModule_ProvideCmsHttpFactory.create(httpModuleParam, this.provideCmsApiServiceProvider));
      this.provideTranslationsProvider = DoubleCheck.provider(DatabaseModule_ProvideTranslationsFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
      this.provideImageFiltersDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideImageFiltersDaoFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
      this.photoFiltersRepositoryProvider = DoubleCheck.provider(PhotoFiltersRepository_Factory.create(this.provideCmsHttpProvider, this.provideImageFiltersDaoProvider));
      this.membershipHttpProvider = MembershipHttp_Factory.create(this.provideRestApiServiceProvider, this.providesErrorBuilderProvider);
      this.provideMembershipPlanGroupsDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideMembershipPlanGroupsDaoFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
      this.provideMembershipPlanSetsDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideMembershipPlanSetsDaoFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
      this.provideMembershipPlansDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideMembershipPlansDaoFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
      this.provideMembershipPlanComponentsDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideMembershipPlanComponentsDaoFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
      this.provideUserMembershipDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideUserMembershipDaoFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
      this.provideMembershipInvitesDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideMembershipInvitesDaoFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
      // Refer-friend HTTP is built on the third-party REST interface, not on either main REST
      // service.
      this.provideReferFriendHttpProvider = DoubleCheck.provider(HttpModule_ProvideReferFriendHttpFactory.create(httpModuleParam, this.provideRestApi3rdPartyProvider));
      this.referFriendPrefsProvider = ReferFriendPrefs_Factory.create(this.applicationProvider);
      this.referFriendRepositoryProvider = DoubleCheck.provider(ReferFriendRepository_Factory.create(this.provideReferFriendHttpProvider, this.referFriendPrefsProvider));
      // Reads referFriendRepositoryProvider and accountRepositoryRefactoredProvider, so both must
      // be assigned above it.
      this.provideReportOrderForRAFUseCasProvider = DoubleCheck.provider(UseCaseModule_ProvideReportOrderForRAFUseCasFactory.create(useCaseModuleParam, this.referFriendRepositoryProvider, this.accountRepositoryRefactoredProvider));
      this.membershipPrefsProvider = MembershipPrefs_Factory.create(this.provideRxSharedPrefsProvider, this.provideSharedPrefsProvider);
      // Takes the legacy accountRepositoryProvider and the RAF use case from the lines above.
      // Moving it higher would pass null providers.
      this.subscriptionRepositoryProvider = DoubleCheck.provider(SubscriptionRepository_Factory.create(this.membershipHttpProvider, this.accountRepositoryProvider, this.provideMembershipPlanGroupsDaoProvider, this.provideMembershipPlanSetsDaoProvider, this.provideMembershipPlansDaoProvider, this.provideMembershipPlanComponentsDaoProvider, this.provideUserMembershipDaoProvider, this.provideMembershipInvitesDaoProvider, this.provideReportOrderForRAFUseCasProvider, this.membershipPrefsProvider, this.accountPrefsProvider, this.paymentPrefsProvider));
      this.providesBundlesDaoProvider = DoubleCheck.provider(DatabaseModule_ProvidesBundlesDaoFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
      this.provideBundlesHttpProvider = DoubleCheck.provider(HttpModule_ProvideBundlesHttpFactory.create(httpModuleParam, this.provideRestApiServiceProvider2));
      this.provideTemplateGroupsDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideTemplateGroupsDaoFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
      this.provideTemplatesDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideTemplatesDaoFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
      this.provideFontsDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideFontsDaoFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
      // Unscoped. The scoped TemplatesRepository on the next line captures one instance of it.
      this.translationsRepositoryProvider = TranslationsRepository_Factory.create(this.provideResourcesProvider, this.provideCmsHttpProvider, this.provideTranslationsProvider);
      this.templatesRepositoryProvider = DoubleCheck.provider(TemplatesRepository_Factory.create(this.provideTemplateGroupsDaoProvider, this.provideTemplatesDaoProvider, this.provideViewportsDaoProvider, this.provideTemplateCaptionsDaoProvider, this.provideFontsDaoProvider, this.provideDownloadManagerProvider, this.provideCmsHttpProvider, this.translationsRepositoryProvider));
      this.provideSpecialPlaceDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideSpecialPlaceDaoFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
      this.provideSpecialPlacesGroupDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideSpecialPlacesGroupDaoFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
      this.specialPlacesRepositoryProvider = DoubleCheck.provider(SpecialPlacesRepository_Factory.create(this.provideSpecialPlaceDaoProvider, this.provideSpecialPlacesGroupDaoProvider));
      this.provideArtWorkDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideArtWorkDaoFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
      this.provideArtWorkGroupDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideArtWorkGroupDaoFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
      // The StorIO resolver comes from the di.modules DatabaseModule (databaseModuleParam), not
      // from modules.database.di. The image content provider on the next line wraps it.
      this.provideStorIOContentResolverProvider = DoubleCheck.provider(DatabaseModule_ProvideStorIOContentResolverFactory.create(databaseModuleParam, this.applicationProvider));
      this.provideImageContentProvider = DoubleCheck.provider(DatabaseModule_ProvideImageContentProviderFactory.create(databaseModuleParam, this.provideStorIOContentResolverProvider));
      this.illustrationsPrefsProvider = IllustrationsPrefs_Factory.create(this.provideRxSharedPrefsProvider, this.provideSharedPrefsProvider);
      this.provideAssetsHttpProvider = DoubleCheck.provider(HttpModule_ProvideAssetsHttpFactory.create(httpModuleParam, this.provideRestApiServiceProvider2));
      // Reads the artwork DAOs, the image content provider, the illustrations prefs and the assets
      // HTTP, which are all assigned just above.
      this.artworkRepositoryProvider = DoubleCheck.provider(ArtworkRepository_Factory.create(this.provideArtWorkDaoProvider, this.provideArtWorkGroupDaoProvider, this.provideTemplatesV2DaoProvider, this.provideImageContentProvider, this.illustrationsPrefsProvider, this.provideAssetsHttpProvider, this.provideDownloadManagerProvider));
      this.provideExperimentHttpProvider = DoubleCheck.provider(HttpModule_ProvideExperimentHttpFactory.create(httpModuleParam, this.provideRestApiServiceProvider2));
      this.provideExperimentsDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideExperimentsDaoFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
      this.experimentsRepositoryProvider = DoubleCheck.provider(ExperimentsRepository_Factory.create(this.provideExperimentHttpProvider, this.provideExperimentsDaoProvider));
      // Needs experimentsRepositoryProvider from the line above, plus postcard prefs, analytics
      // and the download manager.
      this.providePCFlowHowToVideosManagerProvider = DoubleCheck.provider(ManagerModule_ProvidePCFlowHowToVideosManagerFactory.create(managerModuleParam, this.postcardPrefsProvider, this.analyticsRepositoryProvider, this.experimentsRepositoryProvider, this.provideDownloadManagerProvider, this.provideTNAccountManagerProvider));
      this.addOnProductHttpProvider = AddOnProductHttp_Factory.create(this.provideRestApiServiceProvider, this.providesErrorBuilderProvider);
      this.provideAddOnProductSetsDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideAddOnProductSetsDaoFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
      this.provideAddOnProductsDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideAddOnProductsDaoFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
      this.addOnProductsRepositoryProvider = DoubleCheck.provider(AddOnProductsRepository_Factory.create(this.addOnProductHttpProvider, this.provideAddOnProductSetsDaoProvider, this.provideAddOnProductsDaoProvider));
      // Takes only the Rx shared prefs provider, unlike the other prefs wrappers.
      this.addressPrefsProvider = AddressPrefs_Factory.create(this.provideRxSharedPrefsProvider);
      this.addressHttpProvider = AddressHttp_Factory.create(this.provideRestApiServiceProvider, this.providesErrorBuilderProvider);
      this.provideAddressHttpProvider = DoubleCheck.provider(HttpModule_ProvideAddressHttpFactory.create(httpModuleParam, this.provideRestApiServiceProvider2));
      // Both address use cases are built on the modules.network.http AddressHttp, not on the
      // network.managers one.
      this.addressSearchUseCaseProvider = AddressSearchUseCase_Factory.create(this.provideAddressHttpProvider);
      this.addressRetrieveUseCaseProvider = AddressRetrieveUseCase_Factory.create(this.provideAddressHttpProvider);
      // Receives both AddressHttp types and both use cases, so it must come after all four.
      this.addressRepositoryRefactoredProvider = DoubleCheck.provider(AddressRepositoryRefactored_Factory.create(this.provideAddressesDaoProvider, this.addressPrefsProvider, this.addressHttpProvider, this.provideAddressHttpProvider, this.provideTNAccountManagerProvider, this.provideRelationsDaoProvider, this.provideRelationCategoriesDaoProvider, this.addressSearchUseCaseProvider, this.addressRetrieveUseCaseProvider));
      // Reads the scoped address repository and the legacy account repository.
      this.provideSyncAddressesUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideSyncAddressesUseCaseFactory.create(useCaseModuleParam, this.addressRepositoryRefactoredProvider, this.accountRepositoryProvider, this.analyticsSenderProvider));
      this.panelsHttpProvider = PanelsHttp_Factory.create(this.provideRestApiServiceProvider, this.providesErrorBuilderProvider);
      this.providePanelsDaoProvider = DoubleCheck.provider(DatabaseModule_ProvidePanelsDaoFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
      // A scoped home screen repository over an unscoped panels HTTP, so it keeps the single
      // PanelsHttp it gets first.
      this.homeScreenRepositoryProvider = DoubleCheck.provider(HomeScreenRepository_Factory.create(this.panelsHttpProvider, this.providePanelsDaoProvider));
      // Last assignment here. Any wiring that reads blocksHttpProvider has to run after it.
      this.blocksHttpProvider = BlocksHttp_Factory.create(this.provideRestApiServiceProvider, this.providesErrorBuilderProvider);
    }
  }
}
