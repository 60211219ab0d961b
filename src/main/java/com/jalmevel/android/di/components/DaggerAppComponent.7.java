package com.jalmevel.android.di.components;

import android.content.Context;
import android.content.res.Resources;
import com.google.common.collect.ImmutableMap;
import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.di.appInitializer.FeatureFlaggingInitializer;
import com.jalmevel.android.di.modules.ManagerModule;
import com.jalmevel.android.di.modules.ManagerModule_ProvideCreditsFormatterFactory;
import com.jalmevel.android.di.modules.ManagerModule_ProvideMembershipFormatterFactory;
import com.jalmevel.android.di.modules.MapperModule;
import com.jalmevel.android.di.modules.MapperModule_ProvidesApiBundleToBundleMapperFactory;
import com.jalmevel.android.di.modules.PresenterModule;
import com.jalmevel.android.di.modules.PresenterModule_ProvideCTAButtonsPresenterFactory;
import com.jalmevel.android.di.modules.PresenterModule_ProvideCanvasPresenterFactory;
import com.jalmevel.android.di.modules.PresenterModule_ProvideConnectedAccountsPresenterFactory;
import com.jalmevel.android.di.modules.PresenterModule_ProvideCreditPurchaseSuccessfulPresenterFactory;
import com.jalmevel.android.di.modules.PresenterModule_ProvideEnvelopeBackPresenterFactory;
import com.jalmevel.android.di.modules.PresenterModule_ProvidesControlsPresenterFactory;
import com.jalmevel.android.di.modules.PresenterModule_ProvidesCreditLedgerPresenterFactory;
import com.jalmevel.android.modules.analytics.base.AnalyticsSender;
import com.jalmevel.android.modules.database.daos.AddressesDao;
import com.jalmevel.android.modules.database.daos.BundlesDao;
import com.jalmevel.android.modules.database.daos.CanvasesDao;
import com.jalmevel.android.modules.network.http.BundlesHttp;
import com.jalmevel.android.modules.network.http.CmsHttp;
import com.jalmevel.android.network.DownloadManager;
import com.jalmevel.android.network.managers.ConfigHttp;
import com.jalmevel.android.network.managers.ErrorBuilder;
import com.jalmevel.android.network.managers.RestApi;
import com.jalmevel.android.prefs.EventReminderPrefs;
import com.jalmevel.android.repositories.AccountRepositoryRefactored;
import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.ArtworkRepository;
import com.jalmevel.android.repositories.DeviceRepository;
import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.GiftRepository;
import com.jalmevel.android.repositories.HomeScreenRepository;
import com.jalmevel.android.repositories.ImageRepositoryRefactored;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.repositories.ReferFriendRepository;
import com.jalmevel.android.repositories.SpecialPlacesRepository;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.CanvasRepository;
import com.jalmevel.android.repositories.legacy.CountryRepository;
import com.jalmevel.android.repositories.legacy.CreditsRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.repositories.legacy.TemplatesRepository;
import com.jalmevel.android.ui.account.credit_logs.CreditLedgerPresenter;
import com.jalmevel.android.ui.account.settings.connected_accounts.ConnectedAccountsPresenter;
import com.jalmevel.android.ui.canvas.CanvasBus;
import com.jalmevel.android.ui.canvas.CanvasPresenter;
import com.jalmevel.android.ui.controls.ControlsBus;
import com.jalmevel.android.ui.controls.ControlsPresenter;
import com.jalmevel.android.ui.credits.CreditsAnalyticsInteractor;
import com.jalmevel.android.ui.credits.formatters.CreditsFormatter;
import com.jalmevel.android.ui.fragments.payment.CreditPurchaseSuccessfulPresenter;
import com.jalmevel.android.ui.history.DraftsAnalyticsInteractor;
import com.jalmevel.android.ui.history.order_summary.cta_buttons.CTAButtonsPresenter;
import com.jalmevel.android.ui.history.order_summary.cta_buttons.HistoryCTABus;
import com.jalmevel.android.ui.history.order_summary.shipment_summary.gc_envelope_back.EnvelopeBackPresenter;
import com.jalmevel.android.ui.order_proposition.POPBus;
import com.jalmevel.android.ui.payment.expired_payment.ExpiredPaymentAnalyticsInteractor;
import com.jalmevel.android.ui.payment.expired_payment.ExpiredPaymentCoordinator;
import com.jalmevel.android.ui.paywall.premium_bus.PremiumBus;
import com.jalmevel.android.ui.postcard.how_to_videos.PCHowToVideosManager;
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase;
import com.jalmevel.android.use_cases.event_reminders.ChristmasEventMarkAsNotDoneUseCase;
import com.jalmevel.android.use_cases.event_reminders.EventReminderMarkAsDoneUseCase;
import com.jalmevel.android.use_cases.gifting.GetGiftsForTagUseCase;
import com.jalmevel.android.use_cases.home.DownloadPanelsUseCase;
import com.jalmevel.android.use_cases.product_content.GetProductContentUseCase;
import com.jalmevel.android.use_cases.product_flow.DeterminePromotionBundlePaymentUseCase;
import com.jalmevel.android.use_cases.product_flow.PromotionEnableUseCase;
import com.jalmevel.android.use_cases.product_flow.UploadOrderImagesUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.CopyOrderUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.GetCurrentOrderWithProductsUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CanvasAboutOrderUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CheckoutAboutOrderUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CheckoutAddSomethingDataUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CheckoutErrorAnalyticsInteractor;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CheckoutGiftsDataUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CheckoutPostageDateUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CheckoutRecipientsUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.CopyGreetingCardOrderUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.GcDefaultMessageUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.CopyPostcardOrderUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.GetPostcardDefaultStamp;
import com.jalmevel.android.use_cases.refer_friend.GetFindReferrerUrlUseCase;
import com.jalmevel.android.use_cases.refer_friend.GetReferrerDashboardUrlUseCase;
import com.jalmevel.android.utils.DebugingAnalyticsInteractor;
import com.jalmevel.android.utils.DeliveryInfoUtil;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

/**
 * Holds the object graph for the app component. Callers obtain it through its builder and use it
 * only through AppComponent; nothing here is meant to be called by hand.
 */
@DaggerGenerated
public final class DaggerAppComponent {

  /**
   * Wires every dependency in one of two ways. Bindings kept in a Provider field are fetched with
   * get(), so how often they are rebuilt depends on that provider. Bindings built by a private
   * method are constructed anew on every call, and nothing here caches them.
   */
  public static final class AppComponentImpl implements AppComponent {
    
    /**
     * None of these provider fields is final. Each one must be assigned before any method below
     * runs, because calling get() on an unassigned field throws NullPointerException.
     */
    private Provider<AccountRepository> accountRepositoryProvider;
    private Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider;
    private Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;
    private Provider<AnalyticsRepository> analyticsRepositoryProvider;
    private Provider<AnalyticsSender> analyticsSenderProvider;
    private Provider<ArtworkRepository> artworkRepositoryProvider;
    private Provider<DeviceRepository> deviceRepositoryProvider;
    private Provider<ExperimentsRepository> experimentsRepositoryProvider;
    private Provider<GiftRepository> giftRepositoryProvider;
    private Provider<HomeScreenRepository> homeScreenRepositoryProvider;
    private Provider<ImageRepositoryRefactored> imageRepositoryRefactoredProvider;
    private Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;
    private Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;
    private Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;
    private Provider<PromotionsRepository> promotionsRepositoryProvider;
    private Provider<ReferFriendRepository> referFriendRepositoryProvider;
    private Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider;
    private Provider<AddressesDao> provideAddressesDaoProvider;
    private Provider<BundlesHttp> provideBundlesHttpProvider;
    private Provider<CanvasBus> provideCanvasdBusProvider;
    private Provider<CanvasesDao> provideCanvasesDaoProvider;
    private Provider<CmsHttp> provideCmsHttpProvider;
    private Provider<ControlsBus> provideControlBusProvider;
    private Provider<DeliveryInfoUtil> provideDeliveryInfoProvider;
    private Provider<DownloadManager> provideDownloadManagerProvider;
    private Provider<GetUserCountryUseCase> provideGetUserCountryUseCaseProvider;
    private Provider<HistoryCTABus> provideHistoryCTABusProvider;
    private Provider<PCHowToVideosManager> providePCFlowHowToVideosManagerProvider;
    private Provider<POPBus> providePOPBusProvider;
    private Provider<PremiumBus> providePremiumBusProvider;
    private Provider<PromotionEnableUseCase> providePromotionEnableUseCaseProvider;
    private Provider<Resources> provideResourcesProvider;
    private Provider<RestApi> provideRestApiServiceProvider;
    private Provider<TNAccountManager> provideTNAccountManagerProvider;
    private Provider<UploadOrderImagesUseCase> provideUploadOrderImagesUseCaseProvider;
    private Provider<BundlesDao> providesBundlesDaoProvider;
    private Provider<ErrorBuilder> providesErrorBuilderProvider;
    private Provider<SpecialPlacesRepository> specialPlacesRepositoryProvider;
    private Provider<SubscriptionRepository> subscriptionRepositoryProvider;
    private Provider<TemplatesRepository> templatesRepositoryProvider;
    private Provider<DeterminePromotionBundlePaymentUseCase> provideDeterminePromotionBundlePaymentUseCaseProvider;
    /**
     * The modules and the application context are final and are read on every build. The module
     * factories and the prefs constructors receive them as they are, so they must not be null.
     */
    private final MapperModule mapperModule;
    private final ManagerModule managerModule;
    private final PresenterModule presenterModule;
    private final Context application;

    /**
     * Arguments are evaluated left to right. The repository helpers, such as orderRepository() and
     * productRepository(), build new instances before the later providers are asked for theirs.
     */
    private CTAButtonsPresenter cTAButtonsPresenter() {
      return PresenterModule_ProvideCTAButtonsPresenterFactory.provideCTAButtonsPresenter(presenterModule, orderRepository(), productRepository(), artworkRepositoryProvider.get(), imageRepository(), subscriptionRepositoryProvider.get(), providePromotionEnableUseCaseProvider.get(), promotionsRepositoryProvider.get(), analyticsRepositoryProvider.get(), provideHistoryCTABusProvider.get());
    }

    private CanvasAboutOrderUseCase canvasAboutOrderUseCase() {
      return new CanvasAboutOrderUseCase(orderRepositoryRefactoredProvider.get());
    }

    /**
     * This is the widest graph in the component. Each call constructs a new CreditsRepository,
     * CanvasRepository and several use cases, and each of those builds its own dependencies. For
     * example, creditsRepository() builds a GetProductContentUseCase, which in turn builds a
     * ConfigHttp. To make a presenter share one instance with another consumer, give that binding
     * a Provider field instead of a factory method.
     */
    private CanvasPresenter canvasPresenter() {
      return PresenterModule_ProvideCanvasPresenterFactory.provideCanvasPresenter(presenterModule, creditsRepository(), productRepository(), promotionsRepositoryProvider.get(), orderRepository(), analyticsRepositoryProvider.get(), paymentRepository(), subscriptionRepositoryProvider.get(), imageRepository(), addressRepository(), provideDeterminePromotionBundlePaymentUseCaseProvider.get(), provideGetUserCountryUseCaseProvider.get(), orderConfirmationUseCase(), provideUploadOrderImagesUseCaseProvider.get(), canvasRepository(), provideDownloadManagerProvider.get(), provideCanvasdBusProvider.get(), providePOPBusProvider.get(), provideControlBusProvider.get(), rafPopDialogUseCase(), productCheckoutBlocksUseCase(), addCanvasGiftBoxUseCase(), removeCanvasGiftBoxUseCase(), paymentRepositoryRefactoredProvider.get(), providePremiumBusProvider.get());
    }

    /**
     * canvasPresenter() also asks for orderRepository(), productRepository() and imageRepository()
     * directly. The instances it receives are separate objects from the ones built here for the
     * CanvasRepository.
     */
    private CanvasRepository canvasRepository() {
      return new CanvasRepository(provideTNAccountManagerProvider.get(), orderPrefs(), productRepository(), imageRepository(), orderRepository(), provideCanvasesDaoProvider.get(), provideAddressesDaoProvider.get());
    }

    private CheckoutAboutOrderUseCase checkoutAboutOrderUseCase() {
      // The four per-product about-order use cases are built fresh for this instance. Each
      // checkout use case therefore gets its own set of them.
      return new CheckoutAboutOrderUseCase(orderRepositoryRefactoredProvider.get(), postcardAboutOrderUseCase(), greetingCardAboutOrderUseCase(), canvasAboutOrderUseCase(), photoFramesAboutOrderUseCase());
    }

    private CheckoutAddSomethingDataUseCase checkoutAddSomethingDataUseCase() {
      // The membership formatter comes from a module method called inline, so every
      // CheckoutAddSomethingDataUseCase receives a new formatter. checkoutGiftsDataUseCase() calls
      // showGiftFlowUseCase() separately, so the two use cases do not share the object returned
      // here.
      return new CheckoutAddSomethingDataUseCase(accountRepositoryRefactoredProvider.get(), paymentRepositoryRefactoredProvider.get(), subscriptionRepositoryProvider.get(), orderRepositoryRefactoredProvider.get(), giftRepositoryProvider.get(), subscriptionRepositoryRefactoredProvider.get(), incentiveOfferBannerUseCase(), ManagerModule_ProvideMembershipFormatterFactory.provideMembershipFormatter(managerModule), showGiftFlowUseCase(), membershipPaywallUseCase());
    }

    private CheckoutErrorAnalyticsInteractor checkoutErrorAnalyticsInteractor() {
      return new CheckoutErrorAnalyticsInteractor(analyticsSenderProvider.get());
    }

    private CheckoutGiftsDataUseCase checkoutGiftsDataUseCase() {
      return new CheckoutGiftsDataUseCase(giftRepositoryProvider.get(), paymentRepositoryRefactoredProvider.get(), getGiftsForTagUseCase(), showGiftFlowUseCase());
    }

    private CheckoutPostageDateUseCase checkoutPostageDateUseCase() {
      return new CheckoutPostageDateUseCase(provideDeliveryInfoProvider.get(), getShipmentMethodsUseCase(), getCurrentOrderWithProductsUseCase(), giftRepositoryProvider.get(), updateOrderPostageDateUseCase());
    }

    private CheckoutRecipientsUseCase checkoutRecipientsUseCase() {
      return new CheckoutRecipientsUseCase(orderRepositoryRefactoredProvider.get());
    }

    private ChristmasEventMarkAsNotDoneUseCase christmasEventMarkAsNotDoneUseCase() {
      // The address repository reaches this use case twice: once directly and once inside
      // eventReminderMarkAsDoneUseCase(). Both come from addressRepositoryRefactoredProvider, so
      // whether they are the same object depends on that provider alone.
      return new ChristmasEventMarkAsNotDoneUseCase(addressRepositoryRefactoredProvider.get(), eventReminderMarkAsDoneUseCase());
    }

    private ConfigHttp configHttp() {
      // A new ConfigHttp is built on every call. It wraps whatever RestApi and ErrorBuilder the
      // providers return at that moment.
      return new ConfigHttp(provideRestApiServiceProvider.get(), providesErrorBuilderProvider.get());
    }

    private ConnectedAccountsPresenter connectedAccountsPresenter() {
      return PresenterModule_ProvideConnectedAccountsPresenterFactory.provideConnectedAccountsPresenter(presenterModule, accountRepositoryProvider.get(), artworkRepositoryProvider.get(), analyticsRepositoryProvider.get());
    }

    private ControlsPresenter controlsPresenter() {
      return PresenterModule_ProvidesControlsPresenterFactory.providesControlsPresenter(presenterModule, templatesRepositoryProvider.get(), productRepository(), orderRepository(), promotionsRepositoryProvider.get(), postcardRepository(), greetingCardRepository(), handwritingRepository(), analyticsRepositoryProvider.get(), subscriptionRepositoryProvider.get(), provideControlBusProvider.get(), imageRepository(), experimentsRepositoryProvider.get());
    }

    private CopyGreetingCardOrderUseCase copyGreetingCardOrderUseCase() {
      return new CopyGreetingCardOrderUseCase(orderRepositoryRefactoredProvider.get(), imageRepositoryRefactoredProvider.get());
    }

    private CopyOrderUseCase copyOrderUseCase() {
      // The postcard and greeting card copy use cases are built fresh for each CopyOrderUseCase.
      // All three take the same orderRepositoryRefactoredProvider.
      return new CopyOrderUseCase(orderRepositoryRefactoredProvider.get(), copyPostcardOrderUseCase(), copyGreetingCardOrderUseCase());
    }

    private CopyPostcardOrderUseCase copyPostcardOrderUseCase() {
      return new CopyPostcardOrderUseCase(orderRepositoryRefactoredProvider.get(), imageRepositoryRefactoredProvider.get());
    }

    private CountryRepository countryRepository() {
      // Takes accountPrefs() from a new call, so each CountryRepository gets its own prefs
      // wrapper.
      return new CountryRepository(accountPrefs());
    }

    private CreditLedgerPresenter creditLedgerPresenter() {
      return PresenterModule_ProvidesCreditLedgerPresenterFactory.providesCreditLedgerPresenter(presenterModule, accountRepositoryProvider.get(), orderRepository(), creditsRepository(), analyticsRepositoryProvider.get(), creditsAnalyticsInteractor());
    }

    private CreditPurchaseSuccessfulPresenter creditPurchaseSuccessfulPresenter() {
      return PresenterModule_ProvideCreditPurchaseSuccessfulPresenterFactory.provideCreditPurchaseSuccessfulPresenter(presenterModule, provideTNAccountManagerProvider.get(), analyticsRepositoryProvider.get(), creditsRepository(), paymentRepository(), subscriptionRepositoryProvider.get());
    }

    private CreditsAnalyticsInteractor creditsAnalyticsInteractor() {
      return new CreditsAnalyticsInteractor(analyticsSenderProvider.get(), orderRepositoryRefactoredProvider.get(), productRepositoryRefactoredProvider.get());
    }

    private CreditsFormatter creditsFormatter() {
      // Called through the module with resources from the provider. A change of configuration is
      // reflected only in formatters built after provideResourcesProvider returns the new
      // Resources.
      return ManagerModule_ProvideCreditsFormatterFactory.provideCreditsFormatter(managerModule, provideResourcesProvider.get(), provideTNAccountManagerProvider.get());
    }

    private CreditsRepository creditsRepository() {
      // The bundle mapper comes from MapperModule on each call and is not shared between
      // CreditsRepository instances. Building this repository also builds the full
      // GetProductContentUseCase chain.
      return new CreditsRepository(provideTNAccountManagerProvider.get(), accountRepositoryProvider.get(), accountPrefs(), paymentPrefs(), providesBundlesDaoProvider.get(), provideBundlesHttpProvider.get(), MapperModule_ProvidesApiBundleToBundleMapperFactory.providesApiBundleToBundleMapper(mapperModule), getProductContentUseCase());
    }

    private DebugingAnalyticsInteractor debugingAnalyticsInteractor() {
      return new DebugingAnalyticsInteractor(analyticsSenderProvider.get());
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second map holds injector factories keyed by class name, and it is always empty here.
      // Only entries keyed by Class in the first map can dispatch, so a type missing from that map
      // cannot be injected through this injector.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private DownloadPanelsUseCase downloadPanelsUseCase() {
      return new DownloadPanelsUseCase(homeScreenRepositoryProvider.get(), provideDownloadManagerProvider.get());
    }

    private DraftsAnalyticsInteractor draftsAnalyticsInteractor() {
      return new DraftsAnalyticsInteractor(analyticsSenderProvider.get());
    }

    private EnvelopeBackPresenter envelopeBackPresenter() {
      return PresenterModule_ProvideEnvelopeBackPresenterFactory.provideEnvelopeBackPresenter(presenterModule, orderRepository(), productRepository());
    }

    private EventReminderMarkAsDoneUseCase eventReminderMarkAsDoneUseCase() {
      return new EventReminderMarkAsDoneUseCase(addressRepositoryRefactoredProvider.get());
    }

    private EventReminderPrefs eventReminderPrefs() {
      // Receives the application context rather than an activity, so the prefs object does not
      // keep a reference to any screen. A new EventReminderPrefs is built on each call.
      return new EventReminderPrefs(application);
    }

    private ExpiredPaymentAnalyticsInteractor expiredPaymentAnalyticsInteractor() {
      return new ExpiredPaymentAnalyticsInteractor(analyticsSenderProvider.get());
    }

    private ExpiredPaymentCoordinator expiredPaymentCoordinator() {
      // Wraps the result of a fresh stripeHelper() call. Two coordinators built from separate
      // calls do not share a helper through this method.
      return new ExpiredPaymentCoordinator(stripeHelper());
    }

    private FeatureFlaggingInitializer featureFlaggingInitializer() {
      // Reads the device and account repositories from their providers at construction time. Any
      // later replacement of those bindings does not reach an initializer that has already been
      // built.
      return new FeatureFlaggingInitializer(deviceRepositoryProvider.get(), accountRepositoryRefactoredProvider.get());
    }

    private GcDefaultMessageUseCase gcDefaultMessageUseCase() {
      return new GcDefaultMessageUseCase(productRepositoryRefactoredProvider.get());
    }

    private GetCurrentOrderWithProductsUseCase getCurrentOrderWithProductsUseCase() {
      return new GetCurrentOrderWithProductsUseCase(productRepositoryRefactoredProvider.get(), orderRepositoryRefactoredProvider.get());
    }

    private GetFindReferrerUrlUseCase getFindReferrerUrlUseCase() {
      return new GetFindReferrerUrlUseCase(referFriendRepositoryProvider.get(), accountRepositoryRefactoredProvider.get());
    }

    private GetGiftsForTagUseCase getGiftsForTagUseCase() {
      // The gift mapper is built fresh on each call. The order repository is passed so that gifts
      // can be resolved against the current order.
      return new GetGiftsForTagUseCase(giftRepositoryProvider.get(), apiGiftToUiMapper(), orderRepositoryRefactoredProvider.get());
    }

    private GetPostcardDefaultStamp getPostcardDefaultStamp() {
      return new GetPostcardDefaultStamp(productRepositoryRefactoredProvider.get(), artworkRepositoryProvider.get());
    }

    private GetProductContentUseCase getProductContentUseCase() {
      // This is the deepest chain in the component: it builds two save use cases and a ConfigHttp,
      // then reads seven providers. It is reached from creditsRepository(), which
      // canvasPresenter(), creditLedgerPresenter() and creditPurchaseSuccessfulPresenter() call,
      // so each of those presenters pays for the full chain.
      return new GetProductContentUseCase(productRepositoryRefactoredProvider.get(), saveProductsUseCase(), saveShipmentMethodsUseCase(), provideCmsHttpProvider.get(), configHttp(), provideDownloadManagerProvider.get(), templatesRepositoryProvider.get(), specialPlacesRepositoryProvider.get(), artworkRepositoryProvider.get(), providePCFlowHowToVideosManagerProvider.get());
    }

    private GetReferrerDashboardUrlUseCase getReferrerDashboardUrlUseCase() {
      return new GetReferrerDashboardUrlUseCase(referFriendRepositoryProvider.get(), accountRepositoryRefactoredProvider.get());
    }
  }
}
