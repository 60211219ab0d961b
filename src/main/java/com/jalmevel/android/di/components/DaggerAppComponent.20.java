package com.jalmevel.android.di.components;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.work.ListenableWorker;
import com.melvelio.rx.preferences.rx2.Rx2SharedPreferences;
import com.google.common.collect.ImmutableMap;
import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.di.modules.PresenterModule;
import com.jalmevel.android.di.modules.PresenterModule_ProvideMembershipPaywallPresenterFactory;
import com.jalmevel.android.di.modules.PresenterModule_ProvideOrderSummaryPresenterFactory;
import com.jalmevel.android.di.modules.PresenterModule_ProvidePhotoFramePresenterFactory;
import com.jalmevel.android.di.modules.PresenterModule_ProvideProductFrontPresenterFactory;
import com.jalmevel.android.modules.analytics.base.AnalyticsSender;
import com.jalmevel.android.modules.analytics.base.AnalyticsWorker;
import com.jalmevel.android.modules.analytics.base.AnalyticsWorker_AssistedFactory;
import com.jalmevel.android.modules.analytics.base.ChildWorkerFactory;
import com.jalmevel.android.modules.database.daos.AddressesDao;
import com.jalmevel.android.modules.database.daos.CanvasesDao;
import com.jalmevel.android.modules.database.daos.GreetingCardsDao;
import com.jalmevel.android.modules.database.daos.HandwritingStylesDao;
import com.jalmevel.android.modules.database.daos.ImagesDao;
import com.jalmevel.android.modules.database.daos.OrdersDao;
import com.jalmevel.android.modules.database.daos.PhotoFramesDao;
import com.jalmevel.android.modules.database.daos.PostcardsDao;
import com.jalmevel.android.modules.database.daos.ProductOptionsDao;
import com.jalmevel.android.modules.database.daos.ProductsDao;
import com.jalmevel.android.modules.database.daos.RelationCategoriesDao;
import com.jalmevel.android.modules.database.daos.RelationsDao;
import com.jalmevel.android.modules.database.daos.ShipmentMethodsDao;
import com.jalmevel.android.modules.database.daos.TemplateCaptionsDao;
import com.jalmevel.android.modules.database.daos.TemplatesV2Dao;
import com.jalmevel.android.modules.database.daos.ViewportsDao;
import com.jalmevel.android.modules.database.managers.OrdersManager;
import com.jalmevel.android.network.DownloadManager;
import com.jalmevel.android.network.managers.ErrorBuilder;
import com.jalmevel.android.network.managers.OrderHttp;
import com.jalmevel.android.network.managers.PatchBuilder;
import com.jalmevel.android.network.managers.PaymentHttp;
import com.jalmevel.android.network.managers.RestApi;
import com.jalmevel.android.prefs.OrderPrefs;
import com.jalmevel.android.prefs.PaymentPrefs;
import com.jalmevel.android.prefs.PhotoFramePrefs;
import com.jalmevel.android.prefs.PostcardPrefs;
import com.jalmevel.android.prefs.ProductPrefs;
import com.jalmevel.android.repositories.AccountRepositoryRefactored;
import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.DeviceRepository;
import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.repositories.PromotionRepositoryRefactored;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.PhotoFrameRepository;
import com.jalmevel.android.repositories.legacy.PostcardRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;
import com.jalmevel.android.repositories.mapper.order.OrderEntityToEstimateMapper;
import com.jalmevel.android.ui.controls.ControlsBus;
import com.jalmevel.android.ui.history.order_summary.CancelShipmentsManager;
import com.jalmevel.android.ui.history.order_summary.OrderSummaryPresenter;
import com.jalmevel.android.ui.history.order_summary.ResendShipmentManager;
import com.jalmevel.android.ui.history.order_summary.cta_buttons.HistoryCTABus;
import com.jalmevel.android.ui.history.order_summary.edit_product.OrderEditingBus;
import com.jalmevel.android.ui.history.order_summary.shipment_summary.product_front.ProductFrontPresenter;
import com.jalmevel.android.ui.onboarding_v2.OnBoardingV2AnalyticsInteractor;
import com.jalmevel.android.ui.onboarding_v2.navigation.OnBoardingV2Coordinator;
import com.jalmevel.android.ui.order_proposition.POPBus;
import com.jalmevel.android.ui.paywall.MembershipAnalyticsInteractor;
import com.jalmevel.android.ui.paywall.MembershipPaywallPresenter;
import com.jalmevel.android.ui.paywall.premium_bus.PremiumBus;
import com.jalmevel.android.ui.photoframe.PhotoFrameBus;
import com.jalmevel.android.ui.photoframe.PhotoFramePresenter;
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor;
import com.jalmevel.android.ui.productflow.PurchaseAnalyticsInteractor;
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase;
import com.jalmevel.android.use_cases.membership.MembershipPaywallUseCase;
import com.jalmevel.android.use_cases.payments.PayForBundleUseCase;
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentUseCase;
import com.jalmevel.android.use_cases.product_flow.DeterminePromotionBundlePaymentUseCase;
import com.jalmevel.android.use_cases.product_flow.OrderConfirmationUseCase;
import com.jalmevel.android.use_cases.product_flow.PostPaymentUseCase;
import com.jalmevel.android.use_cases.product_flow.RafPopDialogUseCase;
import com.jalmevel.android.use_cases.product_flow.UploadOrderImagesUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.canvas.RemoveCanvasGiftBoxUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.OrderCostCalculationUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.PhotoFramesAboutOrderUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.PostcardAboutOrderUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.ProductCheckoutBlocksUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.ProductCheckoutStringFormatter;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.ProductEstimateUseCase;
import dagger.internal.DaggerGenerated;

import java.util.Map;

import javax.inject.Provider;

/**
 * Builds the application's object graph from the provider fields and the presenter module held in
 * AppComponentImpl.
 */
@DaggerGenerated
public final class DaggerAppComponent {

  /**
   * Every private factory method below calls new or a static module factory, so it returns a fresh
   * object on each call. Only objects taken from a Provider field can be shared, and whether get()
   * repeats an instance depends on that provider. The fields are not final, so each one must be
   * assigned before any factory method runs, or get() throws NullPointerException.
   */
  public static final class AppComponentImpl implements AppComponent {
    private Provider<AccountRepository> accountRepositoryProvider;

    private Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider;

    private Provider<AddressRepositoryRefactored>
        addressRepositoryRefactoredProvider;

    private Provider<AnalyticsRepository> analyticsRepositoryProvider;

    private Provider<AnalyticsSender> analyticsSenderProvider;

    private Provider<AnalyticsWorker_AssistedFactory> analyticsWorker_AssistedFactoryProvider;

    private Provider<DeviceRepository> deviceRepositoryProvider;

    private Provider<ExperimentsRepository> experimentsRepositoryProvider;

    private Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

    private Provider<PaymentRepositoryRefactored>
        paymentRepositoryRefactoredProvider;

    private Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

    private Provider<PromotionRepositoryRefactored> promotionRepositoryRefactoredProvider;

    private Provider<PromotionsRepository> promotionsRepositoryProvider;

    private Provider<AddressesDao> provideAddressesDaoProvider;

    private Provider<CancelShipmentsManager> provideCancelShipmentsManagerProvider;

    private Provider<CanvasesDao> provideCanvasesDaoProvider;

    private Provider<ControlsBus> provideControlBusProvider;

    private Provider<DeterminePaymentUseCase> provideDeterminePaymentUseCaseProvider;

    private Provider<DeterminePromotionBundlePaymentUseCase>
        provideDeterminePromotionBundlePaymentUseCaseProvider;

    private Provider<DownloadManager> provideDownloadManagerProvider;

    private Provider<GetUserCountryUseCase> provideGetUserCountryUseCaseProvider;

    private Provider<GreetingCardsDao> provideGreetingCardsDaoProvider;

    private Provider<HandwritingStylesDao> provideHandwritingStylesDaoProvider;

    private Provider<HistoryCTABus> provideHistoryCTABusProvider;

    private Provider<ImagesDao> provideImagesDaoProvider;

    private Provider<OrdersDao> provideOrdersDaoProvider;

    private Provider<POPBus> providePOPBusProvider;

    /**
     * This PaymentHttp type comes from the modules.network.http package and differs from the
     * network.managers PaymentHttp built by paymentHttp(). PayForBundleUseCase takes this one, and
     * PaymentRepository takes the other.
     */
    private Provider<com.jalmevel.android.modules.network.http.PaymentHttp>
        providePaymentHttpProvider;

    private Provider<PhotoFrameBus> providePhotoFrameBusProvider;

    private Provider<PhotoFramesDao> providePhotoFramesDaoProvider;

    private Provider<PostPaymentUseCase> providePostPaymentUseCaseProvider;

    private Provider<PostcardsDao> providePostcardsDaoProvider;

    private Provider<PremiumBus> providePremiumBusProvider;

    private Provider<ProductOptionsDao> provideProductOptionsDaoProvider;

    private Provider<ProductsDao> provideProductsDaoProvider;

    private Provider<RelationCategoriesDao> provideRelationCategoriesDaoProvider;

    private Provider<RelationsDao> provideRelationsDaoProvider;

    private Provider<ResendShipmentManager> provideResendShipmentManagerProvider;

    private Provider<RestApi> provideRestApiServiceProvider;

    private Provider<Rx2SharedPreferences> provideRxSharedPrefsProvider;

    private Provider<SharedPreferences> provideSharedPrefsProvider;

    private Provider<ShipmentMethodsDao> provideShipmentMethodsDaoProvider;

    private Provider<TNAccountManager> provideTNAccountManagerProvider;

    private Provider<TemplateCaptionsDao> provideTemplateCaptionsDaoProvider;

    private Provider<TemplatesV2Dao> provideTemplatesV2DaoProvider;

    private Provider<UploadOrderImagesUseCase> provideUploadOrderImagesUseCaseProvider;

    private Provider<ViewportsDao> provideViewportsDaoProvider;

    private Provider<ErrorBuilder> providesErrorBuilderProvider;

    private Provider<OrderEditingBus> providesOrderEditingBusProvider;

    private Provider<PatchBuilder> providesPatchBuilderProvider;

    private Provider<SubscriptionRepository> subscriptionRepositoryProvider;

    private Provider<SubscriptionRepositoryRefactored>
        subscriptionRepositoryRefactoredProvider;

    /**
     * Passed as the first argument to every PresenterModule static factory, so presenters are
     * built through this module instance.
     */
    private final PresenterModule presenterModule;

    /**
     * Handed to ProductCheckoutStringFormatter as its Context.
     */
    private final Context application;

    // Maps each worker class to the factory that builds it.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<
            Class<? extends ListenableWorker>,
            Provider<ChildWorkerFactory>>
        mapOfClassOfAndProviderOfChildWorkerFactory() {
      // The raw Provider cast is needed because Java generics are invariant: a Provider of
      // AnalyticsWorker_AssistedFactory is not a Provider of ChildWorkerFactory. Because the cast
      // is unchecked, a wrong element type would fail only when the value from get() is used.
      // ImmutableMap.of rejects null values, so the provider field must be set first. It also
      // rejects duplicate keys, so each worker class may appear only once.
      return ImmutableMap.<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>of(AnalyticsWorker.class, (Provider) analyticsWorker_AssistedFactoryProvider);
    }

    private MembershipAnalyticsInteractor membershipAnalyticsInteractor() {
      return new MembershipAnalyticsInteractor(
          analyticsSenderProvider.get(),
          subscriptionRepositoryProvider.get(),
          accountRepositoryProvider.get());
    }

    /**
     * One call builds a large tree: paymentRepository() and productRepository() each create new
     * repositories along with their own prefs and HTTP objects. Argument order has to match the
     * module factory's parameter list exactly.
     */
    private MembershipPaywallPresenter membershipPaywallPresenter() {
      return PresenterModule_ProvideMembershipPaywallPresenterFactory.provideMembershipPaywallPresenter(
          presenterModule,
          promotionsRepositoryProvider.get(),
          paymentRepository(),
          provideControlBusProvider.get(),
          provideDeterminePromotionBundlePaymentUseCaseProvider.get(),
          experimentsRepositoryProvider.get(),
          productRepository(),
          analyticsRepositoryProvider.get(),
          subscriptionRepositoryProvider.get(),
          provideDeterminePaymentUseCaseProvider.get(),
          provideGetUserCountryUseCaseProvider.get(),
          providePremiumBusProvider.get(),
          membershipAnalyticsInteractor());
    }

    /**
     * Receives both the refactored and the legacy subscription repository. Their types differ, so
     * swapping them fails at compile time rather than at run time.
     */
    private MembershipPaywallUseCase membershipPaywallUseCase() {
      return new MembershipPaywallUseCase(
          orderRepositoryRefactoredProvider.get(),
          subscriptionRepositoryRefactoredProvider.get(),
          subscriptionRepositoryProvider.get(),
          productRepositoryRefactoredProvider.get(),
          getPostcardDefaultStamp());
    }

    private OnBoardingV2AnalyticsInteractor onBoardingV2AnalyticsInteractor() {
      return new OnBoardingV2AnalyticsInteractor(analyticsSenderProvider.get());
    }

    /**
     * Builds a new OnBoardingV2AnalyticsInteractor for each coordinator.
     */
    private OnBoardingV2Coordinator onBoardingV2Coordinator() {
      return new OnBoardingV2Coordinator(
          promotionsRepositoryProvider.get(),
          experimentsRepositoryProvider.get(),
          addressRepositoryRefactoredProvider.get(),
          onBoardingV2AnalyticsInteractor());
    }

    /**
     * Calls orderRepository(), so each use case gets its own OrderRepository rather than sharing
     * one with its caller.
     */
    private OrderConfirmationUseCase orderConfirmationUseCase() {
      return new OrderConfirmationUseCase(promotionsRepositoryProvider.get(), orderRepository());
    }

    /**
     * productEstimateUseCase() builds its own ProductFlowAnalyticsInteractor, and
     * productFlowAnalyticsInteractor() is also called directly here. One
     * OrderCostCalculationUseCase therefore holds two separate interactor instances.
     */
    private OrderCostCalculationUseCase orderCostCalculationUseCase() {
      return new OrderCostCalculationUseCase(
          productRepositoryRefactoredProvider.get(),
          orderRepositoryRefactoredProvider.get(),
          productEstimateUseCase(),
          topUpCalculationUseCase(),
          paymentRepositoryRefactoredProvider.get(),
          accountRepositoryRefactoredProvider.get(),
          subscriptionRepositoryRefactoredProvider.get(),
          promotionRepositoryRefactoredProvider.get(),
          productFlowAnalyticsInteractor());
    }

    private OrderEntityToEstimateMapper orderEntityToEstimateMapper() {
      return new OrderEntityToEstimateMapper(paymentRepositoryRefactoredProvider.get());
    }

    /**
     * OrderHttp and PaymentHttp are built from the same RestApi and ErrorBuilder providers, in the
     * same argument order.
     */
    private OrderHttp orderHttp() {
      return new OrderHttp(provideRestApiServiceProvider.get(), providesErrorBuilderProvider.get());
    }

    private OrderPrefs orderPrefs() {
      return new OrderPrefs(provideRxSharedPrefsProvider.get());
    }

    /**
     * Each call creates a new OrderPrefs, OrderHttp and OrdersManager. Objects built from separate
     * calls do not share these three.
     */
    private OrderRepository orderRepository() {
      return new OrderRepository(
          orderPrefs(),
          orderHttp(),
          analyticsRepositoryProvider.get(),
          imageRepository(),
          ordersManager());
    }

    /**
     * OrderRepository is built four times for one presenter. It is created directly, and again
     * inside photoFrameRepository(), postcardRepository() and orderConfirmationUseCase(). The
     * legacy repository and the refactored one from orderRepositoryRefactoredProvider are both
     * passed, as separate parameters.
     */
    private OrderSummaryPresenter orderSummaryPresenter() {
      return PresenterModule_ProvideOrderSummaryPresenterFactory.provideOrderSummaryPresenter(
          presenterModule,
          addressRepository(),
          productRepository(),
          orderRepository(),
          orderRepositoryRefactoredProvider.get(),
          photoFrameRepository(),
          provideHistoryCTABusProvider.get(),
          provideCancelShipmentsManagerProvider.get(),
          provideResendShipmentManagerProvider.get(),
          postcardRepository(),
          paymentRepository(),
          analyticsRepositoryProvider.get(),
          providePostPaymentUseCaseProvider.get(),
          provideUploadOrderImagesUseCaseProvider.get(),
          provideDeterminePaymentUseCaseProvider.get(),
          orderConfirmationUseCase(),
          accountRepositoryProvider.get(),
          providesOrderEditingBusProvider.get());
    }

    /**
     * The fourteen DAOs are passed by position, and several of them are also handed out directly
     * elsewhere. Reordering arguments of different types breaks compilation, but the order still
     * has to follow the OrdersManager constructor.
     */
    private OrdersManager ordersManager() {
      return new OrdersManager(
          provideOrdersDaoProvider.get(),
          providePostcardsDaoProvider.get(),
          provideGreetingCardsDaoProvider.get(),
          provideCanvasesDaoProvider.get(),
          providePhotoFramesDaoProvider.get(),
          provideImagesDaoProvider.get(),
          provideHandwritingStylesDaoProvider.get(),
          provideAddressesDaoProvider.get(),
          provideTemplatesV2DaoProvider.get(),
          provideTemplateCaptionsDaoProvider.get(),
          provideViewportsDaoProvider.get(),
          provideProductOptionsDaoProvider.get(),
          provideRelationsDaoProvider.get(),
          provideRelationCategoriesDaoProvider.get());
    }

    /**
     * Takes the legacy PaymentRepository, built fresh here, together with the refactored one from
     * its provider.
     */
    private PayForBundleUseCase payForBundleUseCase() {
      return new PayForBundleUseCase(
          paymentRepository(),
          paymentRepositoryRefactoredProvider.get(),
          paymentPrefs(),
          providePaymentHttpProvider.get());
    }

    private PaymentHttp paymentHttp() {
      return new PaymentHttp(provideRestApiServiceProvider.get(), providesErrorBuilderProvider.get());
    }

    /**
     * PaymentPrefs, PhotoFramePrefs, PostcardPrefs and ProductPrefs all take the same pair, the
     * reactive wrapper first and the plain SharedPreferences second.
     */
    private PaymentPrefs paymentPrefs() {
      return new PaymentPrefs(provideRxSharedPrefsProvider.get(), provideSharedPrefsProvider.get());
    }

    /**
     * Each call creates a new PaymentHttp and PaymentPrefs. It also wraps the refactored payment
     * repository taken from its provider.
     */
    private PaymentRepository paymentRepository() {
      return new PaymentRepository(
          paymentHttp(),
          configHttp(),
          accountPrefs(),
          paymentPrefs(),
          braintreePaymentGateway(),
          paymentRepositoryRefactoredProvider.get());
    }

    private PhotoFramePrefs photoFramePrefs() {
      return new PhotoFramePrefs(provideRxSharedPrefsProvider.get(), provideSharedPrefsProvider.get());
    }

    /**
     * At least four separate OrderRepository instances are created for one presenter. They come
     * from the direct argument, orderConfirmationUseCase(), photoFrameRepository() and
     * rafPopDialogUseCase(). addressRepository() and productRepository() are likewise built only
     * for this presenter.
     */
    private PhotoFramePresenter photoFramePresenter() {
      return PresenterModule_ProvidePhotoFramePresenterFactory.providePhotoFramePresenter(
          presenterModule,
          productRepository(),
          promotionsRepositoryProvider.get(),
          orderRepository(),
          analyticsRepositoryProvider.get(),
          paymentRepository(),
          subscriptionRepositoryProvider.get(),
          provideUploadOrderImagesUseCaseProvider.get(),
          provideDeterminePromotionBundlePaymentUseCaseProvider.get(),
          orderConfirmationUseCase(),
          providePhotoFrameBusProvider.get(),
          provideControlBusProvider.get(),
          photoFrameRepository(),
          addressRepository(),
          rafPopDialogUseCase(),
          productCheckoutBlocksUseCase(),
          paymentRepositoryRefactoredProvider.get(),
          providePOPBusProvider.get(),
          providePremiumBusProvider.get());
    }

    /**
     * Builds its own OrderHttp, and the OrderRepository passed alongside it builds another one.
     * The two are separate instances.
     */
    private PhotoFrameRepository photoFrameRepository() {
      return new PhotoFrameRepository(
          providePhotoFramesDaoProvider.get(),
          provideAddressesDaoProvider.get(),
          orderHttp(),
          provideDownloadManagerProvider.get(),
          providesPatchBuilderProvider.get(),
          imageRepository(),
          orderRepository());
    }

    private PhotoFramesAboutOrderUseCase photoFramesAboutOrderUseCase() {
      return new PhotoFramesAboutOrderUseCase(orderRepositoryRefactoredProvider.get());
    }

    /**
     * PostcardAboutOrderUseCase and MembershipPaywallUseCase each take the value returned by
     * getPostcardDefaultStamp() at construction time.
     */
    private PostcardAboutOrderUseCase postcardAboutOrderUseCase() {
      return new PostcardAboutOrderUseCase(
          orderRepositoryRefactoredProvider.get(),
          getPostcardDefaultStamp(),
          productRepositoryRefactoredProvider.get());
    }

    private PostcardPrefs postcardPrefs() {
      return new PostcardPrefs(provideRxSharedPrefsProvider.get(), provideSharedPrefsProvider.get());
    }

    /**
     * The postcards DAO comes from the same provider that OrdersManager and ProductRepository use.
     */
    private PostcardRepository postcardRepository() {
      return new PostcardRepository(providePostcardsDaoProvider.get(), orderRepository());
    }

    /**
     * Every nested use case is built new for this object. orderCostCalculationUseCase() alone
     * creates a product estimate use case and two analytics interactors.
     */
    private ProductCheckoutBlocksUseCase productCheckoutBlocksUseCase() {
      return new ProductCheckoutBlocksUseCase(
          accountRepositoryRefactoredProvider.get(),
          paymentRepositoryRefactoredProvider.get(),
          orderRepositoryRefactoredProvider.get(),
          orderCostCalculationUseCase(),
          provideGetUserCountryUseCaseProvider.get(),
          checkoutAboutOrderUseCase(),
          checkoutPostageDateUseCase(),
          checkoutRecipientsUseCase(),
          checkoutAddSomethingDataUseCase(),
          checkoutGiftsDataUseCase(),
          productCheckoutStringFormatter(),
          deviceRepositoryProvider.get(),
          experimentsRepositoryProvider.get(),
          subscriptionRepositoryRefactoredProvider.get(),
          getFindReferrerUrlUseCase());
    }

    /**
     * Takes both the legacy and the refactored subscription repository, plus the application
     * Context for formatting.
     */
    private ProductCheckoutStringFormatter productCheckoutStringFormatter() {
      return new ProductCheckoutStringFormatter(
          application,
          provideTNAccountManagerProvider.get(),
          subscriptionRepositoryProvider.get(),
          subscriptionRepositoryRefactoredProvider.get());
    }

    /**
     * Takes the legacy AccountRepository from accountRepositoryProvider, not the refactored one
     * used by OrderCostCalculationUseCase.
     */
    private ProductEstimateUseCase productEstimateUseCase() {
      return new ProductEstimateUseCase(
          orderRepositoryRefactoredProvider.get(),
          paymentRepositoryRefactoredProvider.get(),
          accountRepositoryProvider.get(),
          orderEntityToEstimateMapper(),
          uploadOrderImagesUseCase(),
          getStripePaymentMethodSetupTokenUseCase(),
          checkoutErrorAnalyticsInteractor(),
          productFlowAnalyticsInteractor());
    }

    private ProductFlowAnalyticsInteractor productFlowAnalyticsInteractor() {
      return new ProductFlowAnalyticsInteractor(
          analyticsSenderProvider.get(),
          orderRepositoryRefactoredProvider.get(),
          productRepositoryRefactoredProvider.get());
    }

    private ProductFrontPresenter productFrontPresenter() {
      return PresenterModule_ProvideProductFrontPresenterFactory.provideProductFrontPresenter(
          presenterModule,
          orderRepository(),
          orderRepositoryRefactoredProvider.get());
    }

    private ProductPrefs productPrefs() {
      return new ProductPrefs(provideRxSharedPrefsProvider.get(), provideSharedPrefsProvider.get());
    }

    /**
     * The prefs arguments are built new on each call, while the DAO arguments come from providers.
     * Its first argument is the orders DAO, not the products DAO.
     */
    private ProductRepository productRepository() {
      return new ProductRepository(
          provideOrdersDaoProvider.get(),
          photoFramePrefs(),
          productPrefs(),
          postcardPrefs(),
          greetingCardPrefs(),
          provideProductsDaoProvider.get(),
          provideProductOptionsDaoProvider.get(),
          provideShipmentMethodsDaoProvider.get());
    }

    private PurchaseAnalyticsInteractor purchaseAnalyticsInteractor() {
      return new PurchaseAnalyticsInteractor(analyticsSenderProvider.get());
    }

    /**
     * Gets a new OrderRepository, separate from the one held by the presenter that uses this use
     * case.
     */
    private RafPopDialogUseCase rafPopDialogUseCase() {
      return new RafPopDialogUseCase(orderRepository(), subscriptionRepositoryProvider.get());
    }

    /**
     * The canvases DAO is passed directly here, in addition to whatever canvasRepository() uses.
     */
    private RemoveCanvasGiftBoxUseCase removeCanvasGiftBoxUseCase() {
      return new RemoveCanvasGiftBoxUseCase(
          orderRepositoryRefactoredProvider.get(),
          canvasRepository(),
          paymentRepositoryRefactoredProvider.get(),
          provideCanvasesDaoProvider.get());
    }
  }
}
