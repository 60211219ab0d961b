package com.jalmevel.android.di.components;

import android.content.Context;
import android.content.res.Resources;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.core.translation.Translator;
import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.di.appInitializer.AmplifyInitializer;
import com.jalmevel.android.di.appInitializer.AmplitudeInitializer;
import com.jalmevel.android.di.appInitializer.AppInitializer;
import com.jalmevel.android.di.appInitializer.AssetSaverInitializer;
import com.jalmevel.android.di.appInitializer.CalligraphyInitializer;
import com.jalmevel.android.di.appInitializer.CountryDataManagerInitializer;
import com.jalmevel.android.di.appInitializer.FacebookInitalizer;
import com.jalmevel.android.di.appInitializer.FirebaseInitializer;
import com.jalmevel.android.di.appInitializer.FrescoInitializer;
import com.jalmevel.android.di.appInitializer.GenericInitializer;
import com.jalmevel.android.di.appInitializer.GooglePlacesInitializer;
import com.jalmevel.android.di.appInitializer.InstabugInitializer;
import com.jalmevel.android.di.appInitializer.DortatixInitializer;
import com.jalmevel.android.di.appInitializer.RxJavaDebugInitializer;
import com.jalmevel.android.di.appInitializer.StripeInitializer;
import com.jalmevel.android.di.appInitializer.TimberInitializer;
import com.jalmevel.android.di.appInitializer.TnTemplateManagerInitializer;
import com.jalmevel.android.di.appInitializer.XtremePushInitializer;
import com.jalmevel.android.di.appInitializer.ZendeskInitializer;
import com.jalmevel.android.di.modules.AppModule;
import com.jalmevel.android.di.modules.BusModule;
import com.jalmevel.android.di.modules.DatabaseModule;
import com.jalmevel.android.di.modules.InterceptorsModule;
import com.jalmevel.android.di.modules.ManagerModule;
import com.jalmevel.android.di.modules.MapperModule;
import com.jalmevel.android.di.modules.MapperModule_ProvidesApiBlockItemToDbMapperFactory;
import com.jalmevel.android.di.modules.MapperModule_ProvidesApiBlockToDbMapperFactory;
import com.jalmevel.android.di.modules.MapperModule_ProvidesApiProductDisplayInfoToProductDisplayMapperFactory;
import com.jalmevel.android.di.modules.MapperModule_ProvidesApiProductOptionsMapperFactory;
import com.jalmevel.android.di.modules.MapperModule_ProvidesApiProductToDbMapperFactory;
import com.jalmevel.android.di.modules.MapperModule_ProvidesApiTextEditorConfigurationToTextEditorConfigurationMapperFactory;
import com.jalmevel.android.di.modules.MapperModule_ProvidesShipmentMethodApisToShipmentMethodMapperFactory;
import com.jalmevel.android.di.modules.NetworkModule;
import com.jalmevel.android.di.modules.PrefsModule;
import com.jalmevel.android.di.modules.PresenterModule;
import com.jalmevel.android.di.modules.PresenterModule_ProvideShipmentSummaryPresenterFactory;
import com.jalmevel.android.di.modules.PresenterModule_ProvideTimelinePresenterFactory;
import com.jalmevel.android.di.modules.RestApiModule;
import com.jalmevel.android.di.modules.UseCaseModule;
import com.jalmevel.android.modules.analytics.di.AnalyticsModule;
import com.jalmevel.android.modules.database.daos.ShipmentMethodsDao;
import com.jalmevel.android.modules.database.daos.TranslationsDao;
import com.jalmevel.android.modules.network.di.CmsApiModule;
import com.jalmevel.android.modules.network.di.HttpModule;
import com.jalmevel.android.modules.network.di.ThirdPartyApiModule;
import com.jalmevel.android.modules.network.http.CmsHttp;
import com.jalmevel.android.network.DownloadManager;
import com.jalmevel.android.repositories.AccountRepositoryRefactored;
import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.BlocksRepository;
import com.jalmevel.android.repositories.CanvasRepositoryRefactored;
import com.jalmevel.android.repositories.DeviceRepository;
import com.jalmevel.android.repositories.GiftRepository;
import com.jalmevel.android.repositories.GreetingCardRepositoryRefactored;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.PhotoFrameRepositoryRefactored;
import com.jalmevel.android.repositories.PostcardRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.repositories.TranslationsRepository;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.ui.account.credit_logs.CreditLedgerActivity;
import com.jalmevel.android.ui.account.settings.user.SettingsActivityNew;
import com.jalmevel.android.ui.activities.TNBaseActivity;
import com.jalmevel.android.ui.canvas.CanvasActivity;
import com.jalmevel.android.ui.common.confirmation.FlowConfirmationControlsScreen;
import com.jalmevel.android.ui.controls.ControlsFragment;
import com.jalmevel.android.ui.credits.new_credits_screen.AddCreditNewFragment;
import com.jalmevel.android.ui.fragments.imagePicker.grid.ImagePickerItemVH;
import com.jalmevel.android.ui.fragments.payment.CreditPurchaseSuccessfulActivity;
import com.jalmevel.android.ui.history.order_summary.CancelShipmentsManager;
import com.jalmevel.android.ui.history.order_summary.ResendShipmentManager;
import com.jalmevel.android.ui.history.order_summary.cta_buttons.HistoryCTABus;
import com.jalmevel.android.ui.history.order_summary.edit_product.OrderEditingBus;
import com.jalmevel.android.ui.history.order_summary.shipment_summary.ShipmentSummaryPresenter;
import com.jalmevel.android.ui.history.order_summary.shipment_summary.timeline.TimelinePresenter;
import com.jalmevel.android.ui.nested_panels.NestedPanelsActivity;
import com.jalmevel.android.ui.payment.StripeHelper;
import com.jalmevel.android.ui.payment.add.AddPaymentMethodFragment;
import com.jalmevel.android.ui.payment.change.SwitchPaymentMethodFragment;
import com.jalmevel.android.ui.paywall.MembershipPaywallActivity;
import com.jalmevel.android.ui.photoframe.PhotoFrameActivity;
import com.jalmevel.android.ui.referfriend.ReferFriendFragment;
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase;
import com.jalmevel.android.use_cases.blocks.SaveBlocksUseCase;
import com.jalmevel.android.use_cases.blocks.SaveThemesUseCase;
import com.jalmevel.android.use_cases.gifting.ShowGiftFlowUseCase;
import com.jalmevel.android.use_cases.product_content.SaveProductsUseCase;
import com.jalmevel.android.use_cases.product_content.SaveShipmentMethodsUseCase;
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentUseCase;
import com.jalmevel.android.use_cases.product_flow.PostPaymentUseCase;
import com.jalmevel.android.use_cases.product_flow.UploadOrderImagesUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderPostageDateUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.TopUpCalculationUseCase;
import com.jalmevel.android.utils.TermsURLUtil;
import dagger.internal.DaggerGenerated;
import java.util.Set;

import javax.inject.Provider;

/**
 * Holds the component implementation. Only the nested class carries state; this outer class has no
 * fields or methods of its own.
 */
@DaggerGenerated
public final class DaggerAppComponent {

  /**
   * Implements AppComponent by wiring providers and modules. Only the mapper, manager and
   * presenter modules and the application context are kept as fields, because the factory methods
   * below still need them after construction. The other modules are used only while the
   * constructor runs.
   */
  public static final class AppComponentImpl implements AppComponent {
    private final MapperModule mapperModule;

    private final ManagerModule managerModule;

    private final PresenterModule presenterModule;

    private final Context application;

    private Provider<Gson> providesGsonProvider;

    private Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider;

    private Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

    private Provider<CanvasRepositoryRefactored> canvasRepositoryRefactoredProvider;

    private Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryRefactoredProvider;

    private Provider<GiftRepository> giftRepositoryProvider;

    private Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

    private Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

    private Provider<PhotoFrameRepositoryRefactored> photoFrameRepositoryRefactoredProvider;

    private Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider;

    private Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

    private Provider<Resources> provideResourcesProvider;

    private Provider<CmsHttp> provideCmsHttpProvider;

    private Provider<TranslationsDao> provideTranslationsProvider;

    private Provider<DeviceRepository> deviceRepositoryProvider;

    private Provider<BlocksRepository> blocksRepositoryProvider;

    private Provider<DownloadManager> provideDownloadManagerProvider;

    private Provider<TNAccountManager> provideTNAccountManagerProvider;

    private Provider<DeterminePaymentUseCase> provideDeterminePaymentUseCaseProvider;

    private Provider<UploadOrderImagesUseCase> provideUploadOrderImagesUseCaseProvider;

    private Provider<PostPaymentUseCase> providePostPaymentUseCaseProvider;

    private Provider<OrderEditingBus> providesOrderEditingBusProvider;

    private Provider<AnalyticsRepository> analyticsRepositoryProvider;

    private Provider<GetUserCountryUseCase> provideGetUserCountryUseCaseProvider;

    private Provider<AccountRepository> accountRepositoryProvider;

    private Provider<CancelShipmentsManager> provideCancelShipmentsManagerProvider;

    private Provider<HistoryCTABus> provideHistoryCTABusProvider;

    private Provider<ResendShipmentManager> provideResendShipmentManagerProvider;

    private Provider<ShipmentMethodsDao> provideShipmentMethodsDaoProvider;

    /**
     * The constructor is private, so an instance exists only after all seven initialize steps have
     * run. Two NetworkModule, RestApiModule, InterceptorsModule and DatabaseModule types from
     * different packages arrive side by side. The fully qualified ones are the "Param2" arguments,
     * so swapping two of them by position gives a type error rather than a silent mix-up.
     */
    private AppComponentImpl(PrefsModule prefsModuleParam, AppModule appModuleParam,
        NetworkModule networkModuleParam, RestApiModule restApiModuleParam,
        ThirdPartyApiModule thirdPartyApiModuleParam, InterceptorsModule interceptorsModuleParam,
        com.jalmevel.android.modules.network.di.NetworkModule networkModuleParam2,
        com.jalmevel.android.modules.network.di.RestApiModule restApiModuleParam2,
        CmsApiModule cmsApiModuleParam, HttpModule httpModuleParam,
        com.jalmevel.android.modules.network.di.InterceptorsModule interceptorsModuleParam2,
        DatabaseModule databaseModuleParam, PresenterModule presenterModuleParam,
        UseCaseModule useCaseModuleParam, BusModule busModuleParam, ManagerModule managerModuleParam,
        com.jalmevel.android.modules.database.di.DatabaseModule databaseModuleParam2,
        MapperModule mapperModuleParam, AnalyticsModule analyticsModuleParam, Context applicationParam) {
      // The final fields are set before any initialize step runs. Anything those steps read from
      // them is therefore already assigned. Until the steps finish, every Provider field is still
      // null.
      this.mapperModule = mapperModuleParam;
      this.managerModule = managerModuleParam;
      this.presenterModule = presenterModuleParam;
      this.application = applicationParam;
      // The steps run strictly in order, each receiving the same modules. Moving a provider's
      // setup to a later step than one that reads it would leave a null provider captured.
      initialize(prefsModuleParam, appModuleParam, networkModuleParam, restApiModuleParam, thirdPartyApiModuleParam, interceptorsModuleParam, networkModuleParam2, restApiModuleParam2, cmsApiModuleParam, httpModuleParam, interceptorsModuleParam2, databaseModuleParam, presenterModuleParam, useCaseModuleParam, busModuleParam, managerModuleParam, databaseModuleParam2, mapperModuleParam, analyticsModuleParam, applicationParam);
      initialize2(prefsModuleParam, appModuleParam, networkModuleParam, restApiModuleParam, thirdPartyApiModuleParam, interceptorsModuleParam, networkModuleParam2, restApiModuleParam2, cmsApiModuleParam, httpModuleParam, interceptorsModuleParam2, databaseModuleParam, presenterModuleParam, useCaseModuleParam, busModuleParam, managerModuleParam, databaseModuleParam2, mapperModuleParam, analyticsModuleParam, applicationParam);
      initialize3(prefsModuleParam, appModuleParam, networkModuleParam, restApiModuleParam, thirdPartyApiModuleParam, interceptorsModuleParam, networkModuleParam2, restApiModuleParam2, cmsApiModuleParam, httpModuleParam, interceptorsModuleParam2, databaseModuleParam, presenterModuleParam, useCaseModuleParam, busModuleParam, managerModuleParam, databaseModuleParam2, mapperModuleParam, analyticsModuleParam, applicationParam);
      initialize4(prefsModuleParam, appModuleParam, networkModuleParam, restApiModuleParam, thirdPartyApiModuleParam, interceptorsModuleParam, networkModuleParam2, restApiModuleParam2, cmsApiModuleParam, httpModuleParam, interceptorsModuleParam2, databaseModuleParam, presenterModuleParam, useCaseModuleParam, busModuleParam, managerModuleParam, databaseModuleParam2, mapperModuleParam, analyticsModuleParam, applicationParam);
      initialize5(prefsModuleParam, appModuleParam, networkModuleParam, restApiModuleParam, thirdPartyApiModuleParam, interceptorsModuleParam, networkModuleParam2, restApiModuleParam2, cmsApiModuleParam, httpModuleParam, interceptorsModuleParam2, databaseModuleParam, presenterModuleParam, useCaseModuleParam, busModuleParam, managerModuleParam, databaseModuleParam2, mapperModuleParam, analyticsModuleParam, applicationParam);
      initialize6(prefsModuleParam, appModuleParam, networkModuleParam, restApiModuleParam, thirdPartyApiModuleParam, interceptorsModuleParam, networkModuleParam2, restApiModuleParam2, cmsApiModuleParam, httpModuleParam, interceptorsModuleParam2, databaseModuleParam, presenterModuleParam, useCaseModuleParam, busModuleParam, managerModuleParam, databaseModuleParam2, mapperModuleParam, analyticsModuleParam, applicationParam);
      initialize7(prefsModuleParam, appModuleParam, networkModuleParam, restApiModuleParam, thirdPartyApiModuleParam, interceptorsModuleParam, networkModuleParam2, restApiModuleParam2, cmsApiModuleParam, httpModuleParam, interceptorsModuleParam2, databaseModuleParam, presenterModuleParam, useCaseModuleParam, busModuleParam, managerModuleParam, databaseModuleParam2, mapperModuleParam, analyticsModuleParam, applicationParam);
    }

    /**
     * Each call builds a new use case and a new SaveThemesUseCase, and asks the module for fresh
     * block mappers. Nothing is cached here. Whether the repository is shared depends on how its
     * provider is scoped.
     */
    private SaveBlocksUseCase saveBlocksUseCase() {
      return new SaveBlocksUseCase(blocksRepositoryProvider.get(), saveThemesUseCase(), MapperModule_ProvidesApiBlockToDbMapperFactory.providesApiBlockToDbMapper(mapperModule), MapperModule_ProvidesApiBlockItemToDbMapperFactory.providesApiBlockItemToDbMapper(mapperModule));
    }

    /**
     * A separate instance from the one nested inside saveBlocksUseCase(). The two never share
     * state through this method.
     */
    private SaveThemesUseCase saveThemesUseCase() {
      return new SaveThemesUseCase(blocksRepositoryProvider.get());
    }

    private SaveShipmentMethodsUseCase saveShipmentMethodsUseCase() {
      return new SaveShipmentMethodsUseCase(MapperModule_ProvidesShipmentMethodApisToShipmentMethodMapperFactory.providesShipmentMethodApisToShipmentMethodMapper(mapperModule), provideShipmentMethodsDaoProvider.get());
    }

    private SaveProductsUseCase saveProductsUseCase() {
      // The argument order must match the SaveProductsUseCase constructor. Several arguments share
      // provider-based types, so a reorder among same-typed values would still compile.
      return new SaveProductsUseCase(productRepositoryRefactoredProvider.get(), MapperModule_ProvidesApiProductToDbMapperFactory.providesApiProductToDbMapper(mapperModule), MapperModule_ProvidesApiProductDisplayInfoToProductDisplayMapperFactory.providesApiProductDisplayInfoToProductDisplayMapper(mapperModule), MapperModule_ProvidesApiProductOptionsMapperFactory.providesApiProductOptionsMapper(mapperModule), MapperModule_ProvidesApiTextEditorConfigurationToTextEditorConfigurationMapperFactory.providesApiTextEditorConfigurationToTextEditorConfigurationMapper(mapperModule), providesGsonProvider.get(), provideDownloadManagerProvider.get(), provideTNAccountManagerProvider.get(), countryRepository());
    }

    // ImmutableSet.of takes the first six initializers directly and the rest as an array.
    private Set<AppInitializer> setOfAppInitializer() {
      // ImmutableSet keeps the order in which elements are listed, so consumers iterating the set
      // meet the initializers in exactly this order. It rejects null elements with a
      // NullPointerException, so an initializer factory returning null fails here. Duplicates by
      // equals keep only the first occurrence. Every call builds new initializer instances, and
      // the factory calls read their providers each time.
      return ImmutableSet.of(bugsnagInitializer(), new CalligraphyInitializer(), new FacebookInitalizer(), new FirebaseInitializer(), new FrescoInitializer(), new GooglePlacesInitializer(), new AppInitializer[]{googlePayInitializer(), new AmplitudeInitializer(), new TimberInitializer(), new CountryDataManagerInitializer(), new TnTemplateManagerInitializer(), new RxJavaDebugInitializer(), new AssetSaverInitializer(), appsFlyerInitializer(), new GenericInitializer(), zendeskInitializer(), new AmplifyInitializer(), new InstabugInitializer(), xtremePushInitializer(), new DortatixInitializer(), featureFlaggingInitializer(), new StripeInitializer()});
    }

    private ShipmentSummaryPresenter shipmentSummaryPresenter() {
      // The presenter mixes the older repositories from factory methods with the refactored ones
      // from providers, for orders and products alike. Both kinds are passed deliberately as
      // separate arguments. Their positions must follow provideShipmentSummaryPresenter's
      // parameter list, with presenterModule first as the receiver.
      return PresenterModule_ProvideShipmentSummaryPresenterFactory.provideShipmentSummaryPresenter(presenterModule, deviceRepositoryProvider.get(), addressRepository(), productRepository(), orderRepository(), orderRepositoryRefactoredProvider.get(), productRepositoryRefactoredProvider.get(), greetingCardRepository(), photoFrameRepository(), provideHistoryCTABusProvider.get(), provideCancelShipmentsManagerProvider.get(), provideResendShipmentManagerProvider.get(), postcardRepository(), paymentRepository(), analyticsRepositoryProvider.get(), provideUploadOrderImagesUseCaseProvider.get(), providePostPaymentUseCaseProvider.get(), provideDeterminePaymentUseCaseProvider.get(), orderConfirmationUseCase(), accountRepositoryProvider.get(), providesOrderEditingBusProvider.get(), historyAnalyticsInteractor());
    }

    private ShowGiftFlowUseCase showGiftFlowUseCase() {
      // checkoutRecipientsUseCase() is built anew on each call, while the repositories and the
      // country use case come from providers.
      return new ShowGiftFlowUseCase(orderRepositoryRefactoredProvider.get(), addressRepositoryRefactoredProvider.get(), provideGetUserCountryUseCaseProvider.get(), checkoutRecipientsUseCase(), giftRepositoryProvider.get());
    }

    private StripeHelper stripeHelper() {
      // StripeHelper gets its account and payment repositories at construction. Later provider
      // changes do not reach an existing helper.
      return new StripeHelper(accountRepositoryRefactoredProvider.get(), paymentRepositoryRefactoredProvider.get());
    }

    private TimelinePresenter timelinePresenter() {
      // Receives both the older and the refactored order repository, in that order.
      return PresenterModule_ProvideTimelinePresenterFactory.provideTimelinePresenter(presenterModule, orderRepository(), orderRepositoryRefactoredProvider.get());
    }

    private TopUpCalculationUseCase topUpCalculationUseCase() {
      return new TopUpCalculationUseCase(orderRepositoryRefactoredProvider.get(), accountRepositoryRefactoredProvider.get());
    }

    private TranslationsRepository translationsRepository() {
      // Each call creates a new TranslationsRepository. Callers that expect one shared in-memory
      // state must keep their own reference.
      return new TranslationsRepository(provideResourcesProvider.get(), provideCmsHttpProvider.get(), provideTranslationsProvider.get());
    }

    private UpdateOrderPostageDateUseCase updateOrderPostageDateUseCase() {
      return new UpdateOrderPostageDateUseCase(orderRepositoryRefactoredProvider.get(), postcardRepositoryRefactoredProvider.get(), greetingCardRepositoryRefactoredProvider.get(), canvasRepositoryRefactoredProvider.get(), photoFrameRepositoryRefactoredProvider.get());
    }

    /**
     * Fully qualified because UploadOrderImagesUseCase from product_flow is also imported. The
     * provider field for that type holds the other class, not this one.
     */
    private com.jalmevel.android.use_cases.refactored_product_flow.UploadOrderImagesUseCase uploadOrderImagesUseCase() {
      return new com.jalmevel.android.use_cases.refactored_product_flow.UploadOrderImagesUseCase(orderRepositoryRefactoredProvider.get(), postcardRepositoryRefactoredProvider.get(), greetingCardRepositoryRefactoredProvider.get(), photoFrameRepository(), canvasRepository());
    }

    private XtremePushInitializer xtremePushInitializer() {
      // Reads the account repository when the initializer set is built, not when the initializer
      // later runs.
      return new XtremePushInitializer(accountRepositoryRefactoredProvider.get(), debugingAnalyticsInteractor());
    }

    private ZendeskInitializer zendeskInitializer() {
      // Captures the account manager instance available when the initializer set is built.
      return new ZendeskInitializer(provideTNAccountManagerProvider.get());
    }

    /**
     * Empty body: Translator receives nothing from this component. Calling it is a no-op.
     */
    @Override
    public void inject(Translator manager) {
    }

    /**
     * Empty body, so an AnalyticsRepository passed here is left unchanged.
     */
    @Override
    public void inject(AnalyticsRepository repo) {
    }

    /**
     * Empty body; the screen receives no members here.
     */
    @Override
    public void inject(FlowConfirmationControlsScreen screen) {
    }

    /**
     * Empty body. View holders can call it freely, since it allocates nothing.
     */
    @Override
    public void inject(ImagePickerItemVH viewHolder) {
    }

    @Override
    public void inject(ApplicationController applicationController) {
      // Delegates to the member-injection helper, which fills the controller's injectable fields
      // from this component.
      injectApplicationController(applicationController);
    }

    @Override
    public void inject(SettingsActivityNew activity) {
      injectSettingsActivityNew(activity);
    }

    @Override
    public void inject(CanvasActivity activity) {
      injectCanvasActivity(activity);
    }

    @Override
    public void inject(PhotoFrameActivity activity) {
      injectPhotoFrameActivity(activity);
    }

    @Override
    public void inject(CreditLedgerActivity activity) {
      injectCreditLedgerActivity(activity);
    }

    @Override
    public void inject(ReferFriendFragment fragment) {
      injectReferFriendFragment(fragment);
    }

    @Override
    public void inject(AddCreditNewFragment fragment) {
      injectAddCreditNewFragment(fragment);
    }

    @Override
    public void inject(NestedPanelsActivity activity) {
      injectNestedPanelsActivity(activity);
    }

    @Override
    public void inject(ControlsFragment fragment) {
      injectControlsFragment(fragment);
    }

    @Override
    public void inject(TermsURLUtil util) {
      injectTermsURLUtil(util);
    }

    @Override
    public void inject(AddPaymentMethodFragment screen) {
      injectAddPaymentMethodFragment(screen);
    }

    @Override
    public void inject(SwitchPaymentMethodFragment fragment) {
      injectSwitchPaymentMethodFragment(fragment);
    }

    /**
     * Java chooses among the inject overloads by the argument's declared type at compile time. A
     * reference typed as TNBaseActivity lands here even when the object is a subclass that has its
     * own overload above.
     */
    @Override
    public void inject(TNBaseActivity activity) {
      // Fills only what the TNBaseActivity helper sets. Fields that a subclass declares are
      // reached only through that subclass's own overload.
      injectTNBaseActivity(activity);
    }

    @Override
    public void inject(CreditPurchaseSuccessfulActivity activity) {
      injectCreditPurchaseSuccessfulActivity(activity);
    }

    @Override
    public void inject(MembershipPaywallActivity activity) {
      // Like the other activity overloads, this must be called with the activity's concrete type
      // to get its specific members.
      injectMembershipPaywallActivity(activity);
    }
  }
}
