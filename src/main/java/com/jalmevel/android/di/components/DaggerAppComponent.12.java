package com.jalmevel.android.di.components;

import android.content.Context;
import com.jalmevel.android.di.modules.AppModule;
import com.jalmevel.android.di.modules.BusModule;
import com.jalmevel.android.di.modules.BusModule_ProvidePremiumBusFactory;
import com.jalmevel.android.di.modules.DatabaseModule;
import com.jalmevel.android.di.modules.InterceptorsModule;
import com.jalmevel.android.di.modules.ManagerModule;
import com.jalmevel.android.di.modules.ManagerModule_ProvideCreditsFormatterFactory;
import com.jalmevel.android.di.modules.ManagerModule_ProvideDeviceImageHelperFactory;
import com.jalmevel.android.di.modules.ManagerModule_ProvideFamilyPlanFormatterFactory;
import com.jalmevel.android.di.modules.ManagerModule_ProvideMembershipFormatterFactory;
import com.jalmevel.android.di.modules.ManagerModule_ProvideSignUpConfirmCountryValidatorFactory;
import com.jalmevel.android.di.modules.MapperModule;
import com.jalmevel.android.di.modules.MapperModule_ProvidesApiBundleToBundleMapperFactory;
import com.jalmevel.android.di.modules.MapperModule_ProvidesApiProductDisplayInfoToProductDisplayMapperFactory;
import com.jalmevel.android.di.modules.MapperModule_ProvidesApiProductOptionsMapperFactory;
import com.jalmevel.android.di.modules.MapperModule_ProvidesApiProductToDbMapperFactory;
import com.jalmevel.android.di.modules.MapperModule_ProvidesApiTextEditorConfigurationToTextEditorConfigurationMapperFactory;
import com.jalmevel.android.di.modules.MapperModule_ProvidesShipmentMethodApisToShipmentMethodMapperFactory;
import com.jalmevel.android.di.modules.NetworkModule;
import com.jalmevel.android.di.modules.NetworkModule_ProvidesPatchBuilderFactory;
import com.jalmevel.android.di.modules.PrefsModule;
import com.jalmevel.android.di.modules.PresenterModule;
import com.jalmevel.android.di.modules.RestApiModule;
import com.jalmevel.android.di.modules.UseCaseModule;
import com.jalmevel.android.di.modules.UseCaseModule_ProvideCompletePaymentUseCaseFactory;
import com.jalmevel.android.di.modules.UseCaseModule_ProvideDeterminePaymentUseCaseFactory;
import com.jalmevel.android.di.modules.UseCaseModule_ProvideDeterminePromotionBundlePaymentUseCaseFactory;
import com.jalmevel.android.di.modules.UseCaseModule_ProvideGetUserCountryUseCaseFactory;
import com.jalmevel.android.di.modules.UseCaseModule_ProvideGetUserStateUseCaseFactory;
import com.jalmevel.android.modules.analytics.base.AnalyticsSender;
import com.jalmevel.android.modules.analytics.base.AnalyticsWorker_AssistedFactory;
import com.jalmevel.android.modules.analytics.base.AnalyticsWorker_AssistedFactory_Factory;
import com.jalmevel.android.modules.analytics.di.AnalyticsModule;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideBlockDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideBlockItemDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideContentTagsDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideThemeItemsDaoFactory;
import com.jalmevel.android.modules.network.di.CmsApiModule;
import com.jalmevel.android.modules.network.di.HttpModule;
import com.jalmevel.android.modules.network.di.HttpModule_ProvideAnalyticsHttpFactory;
import com.jalmevel.android.modules.network.di.HttpModule_ProvideGiftContentHttpFactory;
import com.jalmevel.android.modules.network.di.HttpModule_ProvideMembershipHttpFactory;
import com.jalmevel.android.modules.network.di.ThirdPartyApiModule;
import com.jalmevel.android.network.managers.AddressHttp;
import com.jalmevel.android.network.managers.BlocksHttp;
import com.jalmevel.android.network.managers.ConfigHttp;
import com.jalmevel.android.prefs.AccountPrefs;
import com.jalmevel.android.prefs.AddressPrefs;
import com.jalmevel.android.prefs.ThemePrefs_Factory;
import com.jalmevel.android.repositories.AccountRepositoryRefactored;
import com.jalmevel.android.repositories.AddOnProductsRepository;
import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.ArtworkRepository;
import com.jalmevel.android.repositories.BlocksRepository;
import com.jalmevel.android.repositories.BlocksRepository_Factory;
import com.jalmevel.android.repositories.DeviceRepository;
import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.GiftRepository;
import com.jalmevel.android.repositories.GiftRepository_Factory;
import com.jalmevel.android.repositories.GreetingCardRepositoryRefactored;
import com.jalmevel.android.repositories.GreetingCardRepositoryRefactored_Factory;
import com.jalmevel.android.repositories.HomeScreenRepository;
import com.jalmevel.android.repositories.ImageRepositoryRefactored;
import com.jalmevel.android.repositories.ImageRepositoryRefactored_Factory;
import com.jalmevel.android.repositories.PromotionRepositoryRefactored_Factory;
import com.jalmevel.android.repositories.SaleRepository_Factory;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored_Factory;
import com.jalmevel.android.repositories.TemplateRepositoryRefactored_Factory;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.repositories.legacy.AddressRepository_Factory;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.CountryRepository;
import com.jalmevel.android.repositories.legacy.CreditsRepository;
import com.jalmevel.android.repositories.legacy.CreditsRepository_Factory;
import com.jalmevel.android.repositories.legacy.GreetingCardRepository;
import com.jalmevel.android.repositories.legacy.GreetingCardRepository_Factory;
import com.jalmevel.android.repositories.legacy.ImageRepository;
import com.jalmevel.android.repositories.legacy.ImageRepository_Factory;
import com.jalmevel.android.repositories.legacy.OrderRepository_Factory;
import com.jalmevel.android.repositories.legacy.payment.BraintreePaymentGateway;
import com.jalmevel.android.repositories.legacy.payment.BraintreePaymentGateway_Factory;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository_Factory;
import com.jalmevel.android.repositories.mapper.gifts.ApiGiftTagToUiMapper_Factory;
import com.jalmevel.android.repositories.mapper.gifts.ApiGiftToUiMapper;
import com.jalmevel.android.repositories.mapper.gifts.ApiGiftToUiMapper_Factory;
import com.jalmevel.android.ui.account.AccountBottomSheetViewModel;
import com.jalmevel.android.ui.account.AccountBottomSheetViewModel_Factory;
import com.jalmevel.android.ui.account.UserSettingsAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.account.settings.user.SettingsViewModel_Factory;
import com.jalmevel.android.ui.address_book.address_form.AddressFormAnalyticsInteractor;
import com.jalmevel.android.ui.address_book.address_form.AddressFormAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.gifting.analytics.GiftingUpSellsAnalyticsInteractor;
import com.jalmevel.android.ui.gifting.analytics.GiftingUpSellsAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.history.DraftsAnalyticsInteractor;
import com.jalmevel.android.ui.history.DraftsAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.history.order_summary.report_issue.ReportIssueViewModel_Factory;
import com.jalmevel.android.ui.incentive_offer.IncentiveOfferViewModel;
import com.jalmevel.android.ui.incentive_offer.IncentiveOfferViewModel_Factory;
import com.jalmevel.android.ui.main.MainScreenAnalyticsInteractor;
import com.jalmevel.android.ui.main.MainScreenAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.main.MainViewModel;
import com.jalmevel.android.ui.main.MainViewModel_Factory;
import com.jalmevel.android.ui.member_tab.MemberTabAnalyticsInteractor;
import com.jalmevel.android.ui.member_tab.MemberTabAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.member_tab.MemberTabViewModel;
import com.jalmevel.android.ui.member_tab.MemberTabViewModel_Factory;
import com.jalmevel.android.ui.onboarding.CountrySelectionViewModel;
import com.jalmevel.android.ui.onboarding.CountrySelectionViewModel_Factory;
import com.jalmevel.android.ui.onboarding.OnBoardingAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.onboarding.OnBoardingViewModel_Factory;
import com.jalmevel.android.ui.panels.PanelsViewModel_Factory;
import com.jalmevel.android.ui.payment.change.SwitchPaymentMethodViewModel_Factory;
import com.jalmevel.android.ui.payment.checkout.CheckoutViewModel;
import com.jalmevel.android.ui.payment.checkout.CheckoutViewModel_Factory;
import com.jalmevel.android.ui.payment.expired_payment.ExpiredPaymentAnalyticsInteractor;
import com.jalmevel.android.ui.payment.expired_payment.ExpiredPaymentAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.payment.manage.ManagePaymentMethodsAnalyticsInteractor;
import com.jalmevel.android.ui.payment.manage.ManagePaymentMethodsAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.paywall.FamilyPlanAnalyticsInteractor;
import com.jalmevel.android.ui.paywall.FamilyPlanAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.paywall.MembershipAnalyticsInteractor;
import com.jalmevel.android.ui.paywall.MembershipAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.paywall.MembershipDiscountAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.FreeTrialPayWallV3AnalyticsInteractor;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.FreeTrialPayWallV3AnalyticsInteractor_Factory;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.UnlimitedPaywallAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.productflow.PurchaseAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.promotions.PromotionAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.promotions.PromotionsViewModel_Factory;
import com.jalmevel.android.ui.referfriend.ReferFriendViewModel_Factory;
import com.jalmevel.android.ui.sale.SaleAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.sale.SaleViewModel_Factory;
import com.jalmevel.android.ui.splash.SplashScreenViewModel_Factory;
import com.jalmevel.android.ui.themes.GCPacksMessageOptionsViewModel;
import com.jalmevel.android.ui.themes.GCPacksMessageOptionsViewModel_Factory;
import com.jalmevel.android.use_cases.content_tags.GetContentTagsUseCase;
import com.jalmevel.android.use_cases.content_tags.GetContentTagsUseCase_Factory;
import com.jalmevel.android.use_cases.gifting.FlowerShopBlocksUseCase;
import com.jalmevel.android.use_cases.gifting.FlowerShopBlocksUseCase_Factory;
import com.jalmevel.android.use_cases.gifting.GetAreGiftsSupportedForSignUpUserUseCase;
import com.jalmevel.android.use_cases.gifting.GetAreGiftsSupportedForSignUpUserUseCase_Factory;
import com.jalmevel.android.use_cases.gifting.GetGiftsForTagUseCase;
import com.jalmevel.android.use_cases.gifting.GetGiftsForTagUseCase_Factory;
import com.jalmevel.android.use_cases.gifting.GiftFlowFormatter;
import com.jalmevel.android.use_cases.gifting.GiftFlowFormatter_Factory;
import com.jalmevel.android.use_cases.home.GetPanelsUseCase;
import com.jalmevel.android.use_cases.home.GetPanelsUseCase_Factory;
import com.jalmevel.android.use_cases.membership.ChangeMembershipUseCase;
import com.jalmevel.android.use_cases.membership.ChangeMembershipUseCase_Factory;
import com.jalmevel.android.use_cases.membership.IncentiveOfferBannerUseCase;
import com.jalmevel.android.use_cases.membership.IncentiveOfferBannerUseCase_Factory;
import com.jalmevel.android.use_cases.membership.IncentiveOfferUseCase;
import com.jalmevel.android.use_cases.membership.IncentiveOfferUseCase_Factory;
import com.jalmevel.android.use_cases.membership.MemberUpgradeOfferBannerUseCase_Factory;
import com.jalmevel.android.use_cases.membership.MembershipCheckoutUseCase_Factory;
import com.jalmevel.android.use_cases.membership.MembershipPaywallUseCase_Factory;
import com.jalmevel.android.use_cases.on_boarding.SignInUseCase_Factory;
import com.jalmevel.android.use_cases.on_boarding.SignUpUseCase_Factory;
import com.jalmevel.android.use_cases.on_boarding.SocialAuthUseCase_Factory;
import com.jalmevel.android.use_cases.payments.MembershipPaymentFailureUIUseCase_Factory;
import com.jalmevel.android.use_cases.payments.PayForBundleUseCase_Factory;
import com.jalmevel.android.use_cases.product_content.GetProductContentUseCase;
import com.jalmevel.android.use_cases.product_content.GetProductContentUseCase_Factory;
import com.jalmevel.android.use_cases.product_content.SaveProductsUseCase_Factory;
import com.jalmevel.android.use_cases.product_content.SaveShipmentMethodsUseCase_Factory;
import com.jalmevel.android.use_cases.rating.ShowRatingPeriodicUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.GetPostcardDefaultStamp;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.GetPostcardDefaultStamp_Factory;
import com.jalmevel.android.use_cases.refer_friend.GetReferrerDashboardUrlUseCase;
import com.jalmevel.android.use_cases.refer_friend.GetReferrerDashboardUrlUseCase_Factory;
import com.jalmevel.android.use_cases.themes.GetThemeUseCase;
import com.jalmevel.android.use_cases.themes.GetThemeUseCase_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Holds the application's object graph. Each field of the inner component is a Provider. Providers
 * wrapped in DoubleCheck hand out one instance for the life of the component; the others build a
 * new object on every get().
 */
@DaggerGenerated
public final class DaggerAppComponent {

    /**
     * Implements AppComponent by wiring providers to one another. Assigning a provider field
     * creates no object yet. Objects are built lazily, on the first get() of a provider that needs
     * them.
     */
    public static final class AppComponentImpl implements AppComponent {
        /**
         * Supplies the Context given to the component as applicationParam. The analytics HTTP
         * client, the device image helper and the refactored image repository below all read it.
         */
        private Provider<Context> applicationProvider;

        private Provider<AccountBottomSheetViewModel> accountBottomSheetViewModelProvider;

        private Provider<AccountPrefs> accountPrefsProvider;

        private Provider<AccountRepository> accountRepositoryProvider;

        private Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider;

        private Provider<AddOnProductsRepository> addOnProductsRepositoryProvider;

        private Provider<AddressFormAnalyticsInteractor> addressFormAnalyticsInteractorProvider;

        private Provider<AddressHttp> addressHttpProvider;

        private Provider<AddressPrefs> addressPrefsProvider;

        private Provider<AddressRepository> addressRepositoryProvider;

        private Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

        private Provider<AnalyticsRepository> analyticsRepositoryProvider;

        private Provider<AnalyticsSender> analyticsSenderProvider;

        private Provider<AnalyticsWorker_AssistedFactory> analyticsWorker_AssistedFactoryProvider;

        private Provider<ApiGiftToUiMapper> apiGiftToUiMapperProvider;

        private Provider<ArtworkRepository> artworkRepositoryProvider;

        private Provider<BlocksHttp> blocksHttpProvider;

        private Provider<BlocksRepository> blocksRepositoryProvider;

        private Provider<BraintreePaymentGateway> braintreePaymentGatewayProvider;

        private Provider<ChangeMembershipUseCase> changeMembershipUseCaseProvider;

        private Provider<CheckoutViewModel> checkoutViewModelProvider;

        private Provider<ConfigHttp> configHttpProvider;

        private Provider<CountryRepository> countryRepositoryProvider;

        private Provider<CountrySelectionViewModel> countrySelectionViewModelProvider;

        private Provider<CreditsRepository> creditsRepositoryProvider;

        private Provider<DeviceRepository> deviceRepositoryProvider;

        private Provider<DraftsAnalyticsInteractor> draftsAnalyticsInteractorProvider;

        private Provider<ExperimentsRepository> experimentsRepositoryProvider;

        private Provider<ExpiredPaymentAnalyticsInteractor> expiredPaymentAnalyticsInteractorProvider;

        private Provider<FamilyPlanAnalyticsInteractor> familyPlanAnalyticsInteractorProvider;

        private Provider<FlowerShopBlocksUseCase> flowerShopBlocksUseCaseProvider;

        private Provider<FreeTrialPayWallV3AnalyticsInteractor> freeTrialPayWallV3AnalyticsInteractorProvider;

        private Provider<GCPacksMessageOptionsViewModel> gCPacksMessageOptionsViewModelProvider;

        private Provider<GetAreGiftsSupportedForSignUpUserUseCase> getAreGiftsSupportedForSignUpUserUseCaseProvider;

        private Provider<GetContentTagsUseCase> getContentTagsUseCaseProvider;

        private Provider<GetGiftsForTagUseCase> getGiftsForTagUseCaseProvider;

        private Provider<GetPanelsUseCase> getPanelsUseCaseProvider;

        private Provider<GetPostcardDefaultStamp> getPostcardDefaultStampProvider;

        private Provider<GetProductContentUseCase> getProductContentUseCaseProvider;

        private Provider<GetReferrerDashboardUrlUseCase> getReferrerDashboardUrlUseCaseProvider;

        private Provider<GetThemeUseCase> getThemeUseCaseProvider;

        private Provider<GiftFlowFormatter> giftFlowFormatterProvider;

        private Provider<GiftRepository> giftRepositoryProvider;

        private Provider<GiftingUpSellsAnalyticsInteractor> giftingUpSellsAnalyticsInteractorProvider;

        private Provider<GreetingCardRepository> greetingCardRepositoryProvider;

        private Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryRefactoredProvider;

        private Provider<HomeScreenRepository> homeScreenRepositoryProvider;

        private Provider<ImageRepository> imageRepositoryProvider;

        private Provider<ImageRepositoryRefactored> imageRepositoryRefactoredProvider;

        private Provider<IncentiveOfferBannerUseCase> incentiveOfferBannerUseCaseProvider;

        private Provider<IncentiveOfferUseCase> incentiveOfferUseCaseProvider;

        private Provider<IncentiveOfferViewModel> incentiveOfferViewModelProvider;

        private Provider<MainScreenAnalyticsInteractor> mainScreenAnalyticsInteractorProvider;

        private Provider<MainViewModel> mainViewModelProvider;

        private Provider<ManagePaymentMethodsAnalyticsInteractor> managePaymentMethodsAnalyticsInteractorProvider;

        private Provider<MemberTabAnalyticsInteractor> memberTabAnalyticsInteractorProvider;

        private Provider<MemberTabViewModel> memberTabViewModelProvider;

        private Provider<MembershipAnalyticsInteractor> membershipAnalyticsInteractorProvider;

        /**
         * Wires a later part of the graph. Every provider field read here must already be assigned
         * when this runs, for example provideAppDatabaseProvider, provideRxSharedPrefsProvider and
         * provideTNAccountManagerProvider. A factory's create copies the field's current value, so
         * a field that is still null at that moment stays null inside the factory, and the failure
         * only shows on the first get(). The same rule fixes the order of the statements inside
         * this method.
         */
        private void initialize4(final PrefsModule prefsModuleParam,
                final AppModule appModuleParam, final NetworkModule networkModuleParam,
                final RestApiModule restApiModuleParam,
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
                final MapperModule mapperModuleParam,
                final AnalyticsModule analyticsModuleParam,
                final Context applicationParam) {
            // The four DAOs are scoped, so each is taken from the database once and then reused.
            // All four go through provideAppDatabaseProvider, so they share whatever database that
            // provider returns.
            this.provideContentTagsDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideContentTagsDaoFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
            this.provideBlockDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideBlockDaoFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
            this.provideBlockItemDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideBlockItemDaoFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
            this.provideThemeItemsDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideThemeItemsDaoFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
            // Unscoped, so every get() wraps the shared preference source in a new ThemePrefs. It
            // must be assigned before the next line, which captures it.
            this.themePrefsProvider = ThemePrefs_Factory.create(this.provideRxSharedPrefsProvider);
            // Reads the four DAO providers and themePrefsProvider assigned just above.
            // getContentTagsUseCaseProvider and getThemeUseCaseProvider capture this field further
            // down, so moving this line below them would hand them null.
            this.blocksRepositoryProvider = DoubleCheck.provider(BlocksRepository_Factory.create(this.blocksHttpProvider, this.provideContentTagsDaoProvider, this.provideBlockDaoProvider, this.provideBlockItemDaoProvider, this.provideThemeItemsDaoProvider, this.themePrefsProvider));
            this.provideAnalyticsHttpProvider = DoubleCheck.provider(HttpModule_ProvideAnalyticsHttpFactory.create(httpModuleParam, this.provideRestApiServiceProvider2, this.userPrefsProvider, this.applicationProvider));
            // The graph supplies only Gson and the analytics HTTP client to this factory. The
            // analytics HTTP provider must be assigned on the line before.
            this.analyticsWorker_AssistedFactoryProvider = AnalyticsWorker_AssistedFactory_Factory.create(this.providesGsonProvider, this.provideAnalyticsHttpProvider);
            this.provideDeviceImageHelperProvider = DoubleCheck.provider(ManagerModule_ProvideDeviceImageHelperFactory.create(managerModuleParam, this.applicationProvider));
            // Depends on the device image helper assigned one line above. The template repository
            // on the next line depends on this provider in turn, so these three lines keep this
            // order.
            this.imageRepositoryRefactoredProvider = DoubleCheck.provider(ImageRepositoryRefactored_Factory.create(this.applicationProvider, this.provideImagesDaoProvider, this.provideDeviceImageHelperProvider, this.provideDownloadManagerProvider));
            this.templateRepositoryRefactoredProvider = DoubleCheck.provider(TemplateRepositoryRefactored_Factory.create(this.provideTemplatesV2DaoProvider, this.imageRepositoryRefactoredProvider, this.provideTemplateGroupsDaoProvider, this.provideDownloadManagerProvider));
            // Scoped, so every consumer of the patch builder gets the same instance.
            this.providesPatchBuilderProvider = DoubleCheck.provider(NetworkModule_ProvidesPatchBuilderFactory.create(networkModuleParam));
            // Unscoped use cases like this one are rebuilt on each get(), so every view model that
            // asks for one gets its own.
            this.signInUseCaseProvider = SignInUseCase_Factory.create(this.accountRepositoryProvider, this.analyticsRepositoryProvider);
            // Providers from MapperModule are unscoped, and each get() calls the module method
            // again. The mappers on these lines feed saveProductsUseCaseProvider and
            // creditsRepositoryProvider, so they must be assigned before those.
            this.providesApiBundleToBundleMapperProvider = MapperModule_ProvidesApiBundleToBundleMapperFactory.create(mapperModuleParam);
            this.providesApiProductToDbMapperProvider = MapperModule_ProvidesApiProductToDbMapperFactory.create(mapperModuleParam);
            this.providesApiProductDisplayInfoToProductDisplayMapperProvider = MapperModule_ProvidesApiProductDisplayInfoToProductDisplayMapperFactory.create(mapperModuleParam);
            this.providesApiProductOptionsMapperProvider = MapperModule_ProvidesApiProductOptionsMapperFactory.create(mapperModuleParam);
            this.providesApiTextEditorConfigurationToTextEditorConfigurationMapperProvider = MapperModule_ProvidesApiTextEditorConfigurationToTextEditorConfigurationMapperFactory.create(mapperModuleParam);
            this.saveProductsUseCaseProvider = SaveProductsUseCase_Factory.create(this.productRepositoryRefactoredProvider, this.providesApiProductToDbMapperProvider, this.providesApiProductDisplayInfoToProductDisplayMapperProvider, this.providesApiProductOptionsMapperProvider, this.providesApiTextEditorConfigurationToTextEditorConfigurationMapperProvider, this.providesGsonProvider, this.provideDownloadManagerProvider, this.provideTNAccountManagerProvider, this.countryRepositoryProvider);
            // The shipment mapper provider is assigned inside the argument list. Java evaluates
            // that assignment first, so the use case receives the same provider that ends up in
            // the field.
            this.saveShipmentMethodsUseCaseProvider = SaveShipmentMethodsUseCase_Factory.create(this.providesShipmentMethodApisToShipmentMethodMapperProvider = MapperModule_ProvidesShipmentMethodApisToShipmentMethodMapperFactory.create(mapperModuleParam), this.provideShipmentMethodsDaoProvider);
            // Order matters along this chain. The save-products and save-shipment use cases feed
            // this one, which feeds creditsRepositoryProvider, then signUpUseCaseProvider, then
            // onBoardingViewModelProvider. Moving any link below the one that reads it leaves a
            // null in that factory.
            this.getProductContentUseCaseProvider = GetProductContentUseCase_Factory.create(this.productRepositoryRefactoredProvider, this.saveProductsUseCaseProvider, this.saveShipmentMethodsUseCaseProvider, this.provideCmsHttpProvider, this.configHttpProvider, this.provideDownloadManagerProvider, this.templatesRepositoryProvider, this.specialPlacesRepositoryProvider, this.artworkRepositoryProvider, this.providePCFlowHowToVideosManagerProvider);
            // Unscoped, so each consumer gets its own CreditsRepository. Only what its scoped
            // dependencies hold is shared between those instances.
            this.creditsRepositoryProvider = CreditsRepository_Factory.create(this.provideTNAccountManagerProvider, this.accountRepositoryProvider, this.accountPrefsProvider, this.paymentPrefsProvider, this.providesBundlesDaoProvider, this.provideBundlesHttpProvider, this.providesApiBundleToBundleMapperProvider, this.getProductContentUseCaseProvider);
            this.promotionAnalyticsInteractorProvider = PromotionAnalyticsInteractor_Factory.create(this.analyticsSenderProvider);
            this.onBoardingAnalyticsInteractorProvider = OnBoardingAnalyticsInteractor_Factory.create(this.analyticsSenderProvider);
            this.signUpUseCaseProvider = SignUpUseCase_Factory.create(this.accountRepositoryProvider, this.accountRepositoryRefactoredProvider, this.analyticsRepositoryProvider, this.promotionsRepositoryProvider, this.creditsRepositoryProvider, this.subscriptionRepositoryProvider, this.experimentsRepositoryProvider, this.promotionAnalyticsInteractorProvider, this.onBoardingAnalyticsInteractorProvider);
            this.socialAuthUseCaseProvider = SocialAuthUseCase_Factory.create(this.accountRepositoryProvider);
            // The gift content and membership HTTP clients both build on
            // provideRestApiServiceProvider2 and are scoped, so one client of each kind serves the
            // whole component.
            this.provideGiftContentHttpProvider = DoubleCheck.provider(HttpModule_ProvideGiftContentHttpFactory.create(httpModuleParam, this.provideRestApiServiceProvider2));
            // Scoped. One gift repository is shared by the sign-up gift check, the gifts-for-tag
            // use case, the flower shop blocks and the up-sell analytics below.
            this.giftRepositoryProvider = DoubleCheck.provider(GiftRepository_Factory.create(this.provideGiftContentHttpProvider, this.provideTNAccountManagerProvider));
            // Scoped. The single cached instance keeps the repositories it received on its first
            // get() for the life of the component.
            this.provideGetUserCountryUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideGetUserCountryUseCaseFactory.create(useCaseModuleParam, this.countryRepositoryProvider, this.accountRepositoryProvider, this.provideTNAccountManagerProvider));
            this.getAreGiftsSupportedForSignUpUserUseCaseProvider = GetAreGiftsSupportedForSignUpUserUseCase_Factory.create(this.giftRepositoryProvider, this.provideGetUserCountryUseCaseProvider);
            this.provideMembershipHttpProvider = DoubleCheck.provider(HttpModule_ProvideMembershipHttpFactory.create(httpModuleParam, this.provideRestApiServiceProvider2));
            this.subscriptionRepositoryRefactoredProvider = DoubleCheck.provider(SubscriptionRepositoryRefactored_Factory.create(this.membershipPrefsProvider, this.provideMembershipHttpProvider, this.provideUserMembershipDaoProvider, this.provideMembershipPlanComponentsDaoProvider, this.provideMembershipPlanGroupsDaoProvider, this.provideMembershipPlanSetsDaoProvider, this.provideMembershipPlansDaoProvider, this.paymentPrefsProvider));
            this.braintreePaymentGatewayProvider = BraintreePaymentGateway_Factory.create(this.paymentPrefsProvider, this.paymentHttpProvider);
            // Unscoped and built over the unscoped Braintree gateway. Every get() makes a new
            // PaymentRepository together with a new gateway.
            this.paymentRepositoryProvider = PaymentRepository_Factory.create(this.paymentHttpProvider, this.configHttpProvider, this.accountPrefsProvider, this.paymentPrefsProvider, this.braintreePaymentGatewayProvider, this.paymentRepositoryRefactoredProvider);
            this.greetingCardRepositoryRefactoredProvider = DoubleCheck.provider(GreetingCardRepositoryRefactored_Factory.create(this.provideGreetingCardsDaoProvider));
            // View model providers in this method are unscoped, so each get() builds a fresh view
            // model along with fresh copies of its unscoped dependencies. Only the
            // DoubleCheck-wrapped dependencies are shared between screens.
            this.onBoardingViewModelProvider = OnBoardingViewModel_Factory.create(this.signInUseCaseProvider, this.signUpUseCaseProvider, this.socialAuthUseCaseProvider, this.getAreGiftsSupportedForSignUpUserUseCaseProvider, this.subscriptionRepositoryProvider, this.subscriptionRepositoryRefactoredProvider, this.accountRepositoryProvider, this.accountRepositoryRefactoredProvider, this.analyticsRepositoryProvider, this.productRepositoryProvider, this.experimentsRepositoryProvider, this.homeScreenRepositoryProvider, this.creditsRepositoryProvider, this.paymentRepositoryProvider, this.greetingCardRepositoryRefactoredProvider, this.giftRepositoryProvider, this.onBoardingAnalyticsInteractorProvider);
            // Scoped sale repository. It must be assigned before saleViewModelProvider, which
            // captures it three lines down.
            this.saleRepositoryProvider = DoubleCheck.provider(SaleRepository_Factory.create(this.provideCmsHttpProvider, this.countryRepositoryProvider, this.accountRepositoryProvider, this.provideTNAccountManagerProvider));
            this.purchaseAnalyticsInteractorProvider = PurchaseAnalyticsInteractor_Factory.create(this.analyticsSenderProvider);
            this.saleAnalyticsInteractorProvider = SaleAnalyticsInteractor_Factory.create(this.analyticsSenderProvider);
            this.saleViewModelProvider = SaleViewModel_Factory.create(this.saleRepositoryProvider, this.creditsRepositoryProvider, this.paymentRepositoryProvider, this.subscriptionRepositoryProvider, this.analyticsRepositoryProvider, this.purchaseAnalyticsInteractorProvider, this.saleAnalyticsInteractorProvider);
            this.userSettingsAnalyticsInteractorProvider = UserSettingsAnalyticsInteractor_Factory.create(this.analyticsSenderProvider);
            this.settingsViewModelProvider = SettingsViewModel_Factory.create(this.accountRepositoryProvider, this.artworkRepositoryProvider, this.analyticsRepositoryProvider, this.provideTNAccountManagerProvider, this.userSettingsAnalyticsInteractorProvider);
            this.membershipAnalyticsInteractorProvider = MembershipAnalyticsInteractor_Factory.create(this.analyticsSenderProvider, this.subscriptionRepositoryProvider, this.accountRepositoryProvider);
            this.incentiveOfferViewModelProvider = IncentiveOfferViewModel_Factory.create(this.subscriptionRepositoryProvider, this.accountRepositoryProvider, this.promotionsRepositoryProvider, this.paymentRepositoryProvider, this.analyticsRepositoryProvider, this.membershipAnalyticsInteractorProvider);
            this.gCPacksMessageOptionsViewModelProvider = GCPacksMessageOptionsViewModel_Factory.create(this.analyticsRepositoryProvider);
            // Unscoped module provision, so the module creates a new validator on every get().
            this.provideSignUpConfirmCountryValidatorProvider = ManagerModule_ProvideSignUpConfirmCountryValidatorFactory.create(managerModuleParam);
            this.provideGetUserStateUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideGetUserStateUseCaseFactory.create(useCaseModuleParam, this.countryRepositoryProvider));
            this.addressFormAnalyticsInteractorProvider = AddressFormAnalyticsInteractor_Factory.create(this.analyticsSenderProvider);
            this.countrySelectionViewModelProvider = CountrySelectionViewModel_Factory.create(this.provideGetUserCountryUseCaseProvider, this.provideSignUpConfirmCountryValidatorProvider, this.provideGetUserStateUseCaseProvider, this.countryRepositoryProvider, this.analyticsRepositoryProvider, this.experimentsRepositoryProvider, this.provideTNAccountManagerProvider, this.addressFormAnalyticsInteractorProvider);
            // Must come before orderRepositoryProvider, which captures it on the next line.
            this.imageRepositoryProvider = ImageRepository_Factory.create(this.provideImageContentProvider, this.provideImagesDaoProvider);
            // The report-issue view model, the legacy greeting card repository, the rating use
            // case, the main view model and the checkout path all capture this provider. It
            // therefore has to stay above all of them.
            this.orderRepositoryProvider = OrderRepository_Factory.create(this.orderPrefsProvider, this.orderHttpProvider, this.analyticsRepositoryProvider, this.imageRepositoryProvider, this.ordersManagerProvider);
            this.reportIssueViewModelProvider = ReportIssueViewModel_Factory.create(this.orderRepositoryProvider, this.analyticsRepositoryProvider);
            this.incentiveOfferUseCaseProvider = IncentiveOfferUseCase_Factory.create(this.subscriptionRepositoryProvider, this.accountRepositoryProvider);
            this.addressRepositoryProvider = AddressRepository_Factory.create(this.addressHttpProvider, this.provideAddressesDaoProvider, this.addressPrefsProvider, this.provideRelationCategoriesDaoProvider, this.provideRelationsDaoProvider);
            this.greetingCardRepositoryProvider = GreetingCardRepository_Factory.create(this.provideGreetingCardsDaoProvider, this.orderRepositoryProvider, this.provideAddressesDaoProvider);
            this.showRatingPeriodicUseCaseProvider = ShowRatingPeriodicUseCase_Factory.create(this.accountRepositoryProvider, this.orderRepositoryProvider);
            this.membershipPaymentFailureUIUseCaseProvider = MembershipPaymentFailureUIUseCase_Factory.create(this.subscriptionRepositoryProvider, this.experimentsRepositoryProvider, this.accountRepositoryProvider, this.paymentRepositoryRefactoredProvider);
            // Reads blocksRepositoryProvider, so this line must stay below the point where that
            // field is assigned.
            this.getContentTagsUseCaseProvider = GetContentTagsUseCase_Factory.create(this.blocksRepositoryProvider);
            this.mainScreenAnalyticsInteractorProvider = MainScreenAnalyticsInteractor_Factory.create(this.analyticsSenderProvider);
            this.managePaymentMethodsAnalyticsInteractorProvider = ManagePaymentMethodsAnalyticsInteractor_Factory.create(this.analyticsSenderProvider);
            this.draftsAnalyticsInteractorProvider = DraftsAnalyticsInteractor_Factory.create(this.analyticsSenderProvider);
            this.giftFlowFormatterProvider = GiftFlowFormatter_Factory.create(this.provideTNAccountManagerProvider);
            // The tag mapper factory is created inline and kept in no field, so it is reachable
            // only through the gift mapper.
            this.apiGiftToUiMapperProvider = ApiGiftToUiMapper_Factory.create(ApiGiftTagToUiMapper_Factory.create(), this.giftFlowFormatterProvider);
            // Must precede flowerShopBlocksUseCaseProvider, which receives this provider as well
            // as the gift mapper.
            this.getGiftsForTagUseCaseProvider = GetGiftsForTagUseCase_Factory.create(this.giftRepositoryProvider, this.apiGiftToUiMapperProvider, this.orderRepositoryRefactoredProvider);
            this.flowerShopBlocksUseCaseProvider = FlowerShopBlocksUseCase_Factory.create(this.giftRepositoryProvider, this.getGiftsForTagUseCaseProvider, this.apiGiftToUiMapperProvider);
            this.giftingUpSellsAnalyticsInteractorProvider = GiftingUpSellsAnalyticsInteractor_Factory.create(this.analyticsSenderProvider, this.giftRepositoryProvider);
            this.familyPlanAnalyticsInteractorProvider = FamilyPlanAnalyticsInteractor_Factory.create(this.analyticsSenderProvider);
            this.getReferrerDashboardUrlUseCaseProvider = GetReferrerDashboardUrlUseCase_Factory.create(this.referFriendRepositoryProvider, this.accountRepositoryRefactoredProvider);
            // Feeds membershipPaywallUseCaseProvider on the next line.
            this.getPostcardDefaultStampProvider = GetPostcardDefaultStamp_Factory.create(this.productRepositoryRefactoredProvider, this.artworkRepositoryProvider);
            // Shared by the main view model and the account bottom sheet view model. Both capture
            // it below, so it must be assigned before them.
            this.membershipPaywallUseCaseProvider = MembershipPaywallUseCase_Factory.create(this.orderRepositoryRefactoredProvider, this.subscriptionRepositoryRefactoredProvider, this.subscriptionRepositoryProvider, this.productRepositoryRefactoredProvider, this.getPostcardDefaultStampProvider);
            this.getThemeUseCaseProvider = GetThemeUseCase_Factory.create(this.blocksRepositoryProvider, this.artworkRepositoryProvider);
            // Every argument must already be assigned at this point. That includes the gift,
            // paywall, theme and referrer providers wired just above, because this factory copies
            // all of them at once.
            this.mainViewModelProvider = MainViewModel_Factory.create(this.subscriptionRepositoryProvider, this.orderRepositoryProvider, this.orderRepositoryRefactoredProvider, this.promotionsRepositoryProvider, this.incentiveOfferUseCaseProvider, this.analyticsRepositoryProvider, this.productRepositoryProvider, this.addOnProductsRepositoryProvider, this.creditsRepositoryProvider, this.addressRepositoryProvider, this.addressRepositoryRefactoredProvider, this.greetingCardRepositoryProvider, this.blocksRepositoryProvider, this.accountRepositoryProvider, this.showRatingPeriodicUseCaseProvider, this.membershipPaymentFailureUIUseCaseProvider, this.getContentTagsUseCaseProvider, this.mainScreenAnalyticsInteractorProvider, this.managePaymentMethodsAnalyticsInteractorProvider, this.draftsAnalyticsInteractorProvider, this.subscriptionRepositoryRefactoredProvider, this.flowerShopBlocksUseCaseProvider, this.giftingUpSellsAnalyticsInteractorProvider, this.familyPlanAnalyticsInteractorProvider, this.getReferrerDashboardUrlUseCaseProvider, this.membershipPaywallUseCaseProvider, this.getThemeUseCaseProvider, this.paymentRepositoryRefactoredProvider);
            this.getPanelsUseCaseProvider = GetPanelsUseCase_Factory.create(this.homeScreenRepositoryProvider, this.promotionsRepositoryProvider);
            this.memberUpgradeOfferBannerUseCaseProvider = MemberUpgradeOfferBannerUseCase_Factory.create(this.subscriptionRepositoryProvider, this.accountRepositoryProvider);
            this.provideMembershipFormatterProvider = ManagerModule_ProvideMembershipFormatterFactory.create(managerModuleParam);
            this.membershipDiscountAnalyticsInteractorProvider = MembershipDiscountAnalyticsInteractor_Factory.create(this.analyticsSenderProvider);
            this.panelsViewModelProvider = PanelsViewModel_Factory.create(this.getPanelsUseCaseProvider, this.memberUpgradeOfferBannerUseCaseProvider, this.subscriptionRepositoryProvider, this.provideMembershipFormatterProvider, this.promotionsRepositoryProvider, this.analyticsRepositoryProvider, this.membershipDiscountAnalyticsInteractorProvider);
            this.freeTrialPayWallV3AnalyticsInteractorProvider = FreeTrialPayWallV3AnalyticsInteractor_Factory.create(this.analyticsSenderProvider, this.accountRepositoryProvider, this.subscriptionRepositoryProvider);
            // Scoped but fed by unscoped repositories. The one cached use case keeps the
            // repository instances it received on its first get() for the life of the component,
            // while other consumers receive new ones.
            this.provideDeterminePaymentUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideDeterminePaymentUseCaseFactory.create(useCaseModuleParam, this.creditsRepositoryProvider, this.paymentRepositoryProvider, this.analyticsRepositoryProvider, this.promotionsRepositoryProvider, this.productRepositoryProvider, this.subscriptionRepositoryProvider, this.experimentsRepositoryProvider, this.orderRepositoryProvider));
            // Reuses getProductContentUseCaseProvider from above, and must precede
            // membershipCheckoutUseCaseProvider, which captures it.
            this.changeMembershipUseCaseProvider = ChangeMembershipUseCase_Factory.create(this.subscriptionRepositoryRefactoredProvider, this.accountRepositoryRefactoredProvider, this.getProductContentUseCaseProvider, this.paymentPrefsProvider);
            this.membershipCheckoutUseCaseProvider = MembershipCheckoutUseCase_Factory.create(this.subscriptionRepositoryProvider, this.accountRepositoryProvider, this.promotionsRepositoryProvider, this.changeMembershipUseCaseProvider);
            // Unscoped, but it is read here only by the scoped complete-payment provider. In that
            // path a single PayForBundleUseCase ends up held for the life of the component.
            this.payForBundleUseCaseProvider = PayForBundleUseCase_Factory.create(this.paymentRepositoryProvider, this.paymentRepositoryRefactoredProvider, this.paymentPrefsProvider, this.providePaymentHttpProvider);
            // Scoped, so the payment-bundle use case and the repositories captured on its first
            // get() stay fixed for the life of the component.
            this.provideCompletePaymentUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideCompletePaymentUseCaseFactory.create(useCaseModuleParam, this.analyticsRepositoryProvider, this.accountRepositoryProvider, this.accountRepositoryRefactoredProvider, this.provideReportOrderForRAFUseCasProvider, this.payForBundleUseCaseProvider));
            this.provideFamilyPlanFormatterProvider = ManagerModule_ProvideFamilyPlanFormatterFactory.create(managerModuleParam);
            this.incentiveOfferBannerUseCaseProvider = IncentiveOfferBannerUseCase_Factory.create(this.subscriptionRepositoryProvider);
            // Scoped. Like the other payment use cases, it keeps the payment and promotion
            // repositories from its first get().
            this.provideDeterminePromotionBundlePaymentUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideDeterminePromotionBundlePaymentUseCaseFactory.create(useCaseModuleParam, this.paymentRepositoryProvider, this.promotionsRepositoryProvider));
            this.expiredPaymentAnalyticsInteractorProvider = ExpiredPaymentAnalyticsInteractor_Factory.create(this.analyticsSenderProvider);
            // Captures the three scoped payment use cases and the banner use cases, so it must
            // stay below all of them.
            this.checkoutViewModelProvider = CheckoutViewModel_Factory.create(this.productRepositoryProvider, this.analyticsRepositoryProvider, this.freeTrialPayWallV3AnalyticsInteractorProvider, this.paymentRepositoryProvider, this.subscriptionRepositoryProvider, this.experimentsRepositoryProvider, this.provideDeterminePaymentUseCaseProvider, this.membershipCheckoutUseCaseProvider, this.provideCompletePaymentUseCaseProvider, this.provideMembershipFormatterProvider, this.provideFamilyPlanFormatterProvider, this.incentiveOfferBannerUseCaseProvider, this.memberUpgradeOfferBannerUseCaseProvider, this.incentiveOfferUseCaseProvider, this.promotionsRepositoryProvider, this.orderRepositoryProvider, this.provideDeterminePromotionBundlePaymentUseCaseProvider, this.addOnProductsRepositoryProvider, this.expiredPaymentAnalyticsInteractorProvider, this.purchaseAnalyticsInteractorProvider);
            this.switchPaymentMethodViewModelProvider = SwitchPaymentMethodViewModel_Factory.create(this.paymentRepositoryProvider, this.subscriptionRepositoryProvider, this.experimentsRepositoryProvider);
            this.provideCreditsFormatterProvider = ManagerModule_ProvideCreditsFormatterFactory.create(managerModuleParam, this.provideResourcesProvider, this.provideTNAccountManagerProvider);
            // Scoped, so there is one bus per component. Everything given this provider posts to
            // and listens on the same bus.
            this.providePremiumBusProvider = DoubleCheck.provider(BusModule_ProvidePremiumBusFactory.create(busModuleParam));
            this.unlimitedPaywallAnalyticsInteractorProvider = UnlimitedPaywallAnalyticsInteractor_Factory.create(this.analyticsSenderProvider, this.accountRepositoryRefactoredProvider);
            this.memberTabAnalyticsInteractorProvider = MemberTabAnalyticsInteractor_Factory.create(this.analyticsSenderProvider);
            // Reads the credits formatter and premium bus assigned just above, together with the
            // scoped user-country use case.
            this.memberTabViewModelProvider = MemberTabViewModel_Factory.create(this.experimentsRepositoryProvider, this.paymentRepositoryProvider, this.accountRepositoryProvider, this.creditsRepositoryProvider, this.subscriptionRepositoryProvider, this.subscriptionRepositoryRefactoredProvider, this.provideGetUserCountryUseCaseProvider, this.provideMembershipFormatterProvider, this.provideCreditsFormatterProvider, this.analyticsRepositoryProvider, this.providePremiumBusProvider, this.unlimitedPaywallAnalyticsInteractorProvider, this.memberTabAnalyticsInteractorProvider);
            // Scoped promotion repository. It must be assigned before the splash screen view model
            // on the next line captures it.
            this.promotionRepositoryRefactoredProvider = DoubleCheck.provider(PromotionRepositoryRefactored_Factory.create(this.promotionPrefsProvider, this.providePromotionsDaoProvider, this.provideUserCodesDaoProvider, this.promotionHttpProvider));
            this.splashScreenViewModelProvider = SplashScreenViewModel_Factory.create(this.deviceRepositoryProvider, this.accountRepositoryProvider, this.analyticsRepositoryProvider, this.experimentsRepositoryProvider, this.subscriptionRepositoryProvider, this.onBoardingAnalyticsInteractorProvider, this.promotionRepositoryRefactoredProvider);
            this.referFriendViewModelProvider = ReferFriendViewModel_Factory.create(this.promotionsRepositoryProvider, this.analyticsRepositoryProvider, this.subscriptionRepositoryProvider, this.accountRepositoryProvider);
            // Captures getReferrerDashboardUrlUseCaseProvider and
            // membershipPaywallUseCaseProvider, which are assigned earlier in this method.
            this.accountBottomSheetViewModelProvider = AccountBottomSheetViewModel_Factory.create(this.subscriptionRepositoryProvider, this.accountRepositoryProvider, this.creditsRepositoryProvider, this.orderRepositoryProvider, this.getReferrerDashboardUrlUseCaseProvider, this.membershipPaywallUseCaseProvider);
            // Shares getProductContentUseCaseProvider with creditsRepositoryProvider and
            // changeMembershipUseCaseProvider. The provider is unscoped, so each of these
            // consumers builds its own use case from it.
            this.promotionsViewModelProvider = PromotionsViewModel_Factory.create(this.accountRepositoryProvider, this.promotionsRepositoryProvider, this.analyticsRepositoryProvider, this.getProductContentUseCaseProvider, this.subscriptionRepositoryProvider, this.creditsRepositoryProvider, this.promotionAnalyticsInteractorProvider);
        }
    }
}
