package com.jalmevel.android.di.components;

import android.content.Context;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalmevel.android.di.ViewModelFactory_Factory;
import com.jalmevel.android.di.modules.AppModule;
import com.jalmevel.android.di.modules.BusModule;
import com.jalmevel.android.di.modules.BusModule_ProvideCanvasdBusFactory;
import com.jalmevel.android.di.modules.BusModule_ProvideControlBusFactory;
import com.jalmevel.android.di.modules.BusModule_ProvideCreditBusFactory;
import com.jalmevel.android.di.modules.BusModule_ProvideHistoryCTABusFactory;
import com.jalmevel.android.di.modules.BusModule_ProvidePOPBusFactory;
import com.jalmevel.android.di.modules.BusModule_ProvidePaymentBusFactory;
import com.jalmevel.android.di.modules.BusModule_ProvidePhotoFrameBusFactory;
import com.jalmevel.android.di.modules.BusModule_ProvidesOrderEditingBusFactory;
import com.jalmevel.android.di.modules.DatabaseModule;
import com.jalmevel.android.di.modules.InterceptorsModule;
import com.jalmevel.android.di.modules.ManagerModule;
import com.jalmevel.android.di.modules.ManagerModule_ProvideCancelShipmentsManagerFactory;
import com.jalmevel.android.di.modules.ManagerModule_ProvideDeliveryInfoFactory;
import com.jalmevel.android.di.modules.ManagerModule_ProvideRenderManagerFactory;
import com.jalmevel.android.di.modules.ManagerModule_ProvideResendShipmentManagerFactory;
import com.jalmevel.android.di.modules.ManagerModule_ProvideTnPhotoFilterProviderFactory;
import com.jalmevel.android.di.modules.MapperModule;
import com.jalmevel.android.di.modules.MapperModule_ProvidesOrderHistoryDbToUiMapperFactory;
import com.jalmevel.android.di.modules.NetworkModule;
import com.jalmevel.android.di.modules.PrefsModule;
import com.jalmevel.android.di.modules.PresenterModule;
import com.jalmevel.android.di.modules.RestApiModule;
import com.jalmevel.android.di.modules.UseCaseModule;
import com.jalmevel.android.di.modules.UseCaseModule_ProvidePostPaymentUseCaseFactory;
import com.jalmevel.android.di.modules.UseCaseModule_ProvidePromotionEnableUseCaseFactory;
import com.jalmevel.android.di.modules.UseCaseModule_ProvideUploadOrderImagesUseCaseFactory;
import com.jalmevel.android.modules.analytics.base.AnalyticsSender;
import com.jalmevel.android.modules.analytics.di.AnalyticsModule;
import com.jalmevel.android.modules.network.di.CmsApiModule;
import com.jalmevel.android.modules.network.di.HttpModule;
import com.jalmevel.android.modules.network.di.HttpModule_ProvideFreshDeskHttpFactory;
import com.jalmevel.android.modules.network.di.ThirdPartyApiModule;
import com.jalmevel.android.payment.GPayBraintreeHelper_AssistedFactory;
import com.jalmevel.android.payment.GPayBraintreeHelper_AssistedFactory_Factory;
import com.jalmevel.android.payment.PayPalBraintreeHelper_AssistedFactory_Factory;
import com.jalmevel.android.prefs.EventReminderPrefs;
import com.jalmevel.android.prefs.EventReminderPrefs_Factory;
import com.jalmevel.android.repositories.AccountRepositoryRefactored;
import com.jalmevel.android.repositories.AddOnProductsRepository;
import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.ArtworkRepository;
import com.jalmevel.android.repositories.BlocksRepository;
import com.jalmevel.android.repositories.CanvasRepositoryRefactored;
import com.jalmevel.android.repositories.CanvasRepositoryRefactored_Factory;
import com.jalmevel.android.repositories.CreditsRepositoryRefactored;
import com.jalmevel.android.repositories.CreditsRepositoryRefactored_Factory;
import com.jalmevel.android.repositories.DeviceRepository;
import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.HelpCentreRepository_Factory;
import com.jalmevel.android.repositories.PhotoFrameRepositoryRefactored_Factory;
import com.jalmevel.android.repositories.PostcardRepositoryRefactored_Factory;
import com.jalmevel.android.repositories.TextGeneratorRepository_Factory;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.CanvasRepository;
import com.jalmevel.android.repositories.legacy.CanvasRepository_Factory;
import com.jalmevel.android.repositories.legacy.HandwritingRepository_Factory;
import com.jalmevel.android.repositories.legacy.PhotoFrameRepository_Factory;
import com.jalmevel.android.repositories.legacy.PostcardRepository_Factory;
import com.jalmevel.android.ui.account.AccountBottomSheetViewModel;
import com.jalmevel.android.ui.account.settings.user.SettingsViewModel;
import com.jalmevel.android.ui.address_book.address_search.AddressSearchViewModel_Factory;
import com.jalmevel.android.ui.address_book.address_search.viewmodel.AddressSearchViewModel;
import com.jalmevel.android.ui.address_book.relationship_picker.add_relationship.viewmodel.AddRelationshipViewModel;
import com.jalmevel.android.ui.address_book.relationship_picker.add_relationship.viewmodel.AddRelationshipViewModel_Factory;
import com.jalmevel.android.ui.blocks.BlocksViewModel;
import com.jalmevel.android.ui.blocks.BlocksViewModel_Factory;
import com.jalmevel.android.ui.blocks.tag_search.TagSearchAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.blocks.tag_search.TagSearchViewModel;
import com.jalmevel.android.ui.blocks.tag_search.TagSearchViewModel_Factory;
import com.jalmevel.android.ui.blocks.tags_list.TagsListViewModel;
import com.jalmevel.android.ui.blocks.tags_list.TagsListViewModel_Factory;
import com.jalmevel.android.ui.dev_tools.DevToolsViewModel;
import com.jalmevel.android.ui.dev_tools.DevToolsViewModel_Factory;
import com.jalmevel.android.ui.family_plan.account.FamilyAccountViewModel;
import com.jalmevel.android.ui.family_plan.account.FamilyAccountViewModel_Factory;
import com.jalmevel.android.ui.family_plan.edit.EditBottomSheetViewModel;
import com.jalmevel.android.ui.family_plan.edit.EditBottomSheetViewModel_Factory;
import com.jalmevel.android.ui.family_plan.invite.InviteViewModel;
import com.jalmevel.android.ui.family_plan.invite.InviteViewModel_Factory;
import com.jalmevel.android.ui.family_plan.paywall.FamilyPlansPaywallViewModel;
import com.jalmevel.android.ui.family_plan.paywall.FamilyPlansPaywallViewModel_Factory;
import com.jalmevel.android.ui.family_plan.recipient.FamilyRecipientViewModel;
import com.jalmevel.android.ui.family_plan.recipient.FamilyRecipientViewModel_Factory;
import com.jalmevel.android.ui.gifting_membership.MembershipGiftingViewModel;
import com.jalmevel.android.ui.gifting_membership.MembershipGiftingViewModel_Factory;
import com.jalmevel.android.ui.gifting_membership.recipient.MembershipGiftingRecipientViewModel;
import com.jalmevel.android.ui.gifting_membership.recipient.MembershipGiftingRecipientViewModel_Factory;
import com.jalmevel.android.ui.help_centre.HelpCentreAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.help_centre.HelpCentreMainViewModel;
import com.jalmevel.android.ui.help_centre.HelpCentreMainViewModel_Factory;
import com.jalmevel.android.ui.help_centre.contact.ContactUsViewModel;
import com.jalmevel.android.ui.help_centre.contact.ContactUsViewModel_Factory;
import com.jalmevel.android.ui.history.history_tab.HistoryTabViewModel;
import com.jalmevel.android.ui.history.history_tab.HistoryTabViewModel_Factory;
import com.jalmevel.android.ui.history.order_summary.report_issue.ReportIssueViewModel;
import com.jalmevel.android.ui.incentive_offer.IncentiveOfferViewModel;
import com.jalmevel.android.ui.main.MainViewModel;
import com.jalmevel.android.ui.main.missing_name.MissingNameViewModel;
import com.jalmevel.android.ui.main.missing_name.MissingNameViewModel_Factory;
import com.jalmevel.android.ui.member_tab.MemberTabViewModel;
import com.jalmevel.android.ui.nested_panels.NestedPanelsViewModel;
import com.jalmevel.android.ui.nested_panels.NestedPanelsViewModel_Factory;
import com.jalmevel.android.ui.onboarding.CountrySelectionViewModel;
import com.jalmevel.android.ui.onboarding.OnBoardingViewModel;
import com.jalmevel.android.ui.onboarding_v2.OnBoardingV2StringFormatter_Factory;
import com.jalmevel.android.ui.onboarding_v2.container.view_model.OnBoardingV2ActivityViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.panels.PanelsViewModel;
import com.jalmevel.android.ui.payment.change.SwitchPaymentMethodViewModel;
import com.jalmevel.android.ui.payment.checkout.CheckoutViewModel;
import com.jalmevel.android.ui.payment.checkoutV2.CheckoutViewModelV2_AssistedFactory;
import com.jalmevel.android.ui.payment.checkoutV2.CheckoutViewModelV2_AssistedFactory_Factory;
import com.jalmevel.android.ui.payment.expired_payment.ExpiredPaymentAnalyticsInteractor;
import com.jalmevel.android.ui.payment.expired_payment.ExpiredPaymentViewModel;
import com.jalmevel.android.ui.payment.expired_payment.ExpiredPaymentViewModel_Factory;
import com.jalmevel.android.ui.paywall.FamilyPlanAnalyticsInteractor;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v2.FreeTrialPayWallV2AnalyticsInteractor;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v2.FreeTrialPayWallV2AnalyticsInteractor_Factory;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v2.FreeTrialPaywallV2ViewModel;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v2.FreeTrialPaywallV2ViewModel_Factory;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.FreeTrialPayWallV3AnalyticsInteractor;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.PayWallV3StringFormatter_Factory;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.discount.viewmodel.DiscountedPaywallViewModel_AssistedFactory;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.discount.viewmodel.DiscountedPaywallViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.panel.viewmodel.PaywallPanelViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.viewmodel.PaywallViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.paywall.membership_discount.MembershipDiscountViewModel;
import com.jalmevel.android.ui.paywall.membership_discount.MembershipDiscountViewModel_Factory;
import com.jalmevel.android.ui.productflow.main.viewmodel.PhotoCutoutsAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.promotions.MembershipPromotionViewModel;
import com.jalmevel.android.ui.promotions.MembershipPromotionViewModel_Factory;
import com.jalmevel.android.ui.promotions.PromotionsViewModel;
import com.jalmevel.android.ui.promotions.RetentionOfferAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.rating.RatingModalAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.rating.RatingViewModel;
import com.jalmevel.android.ui.rating.RatingViewModel_Factory;
import com.jalmevel.android.ui.referfriend.RafPopDialogViewModel;
import com.jalmevel.android.ui.referfriend.RafPopDialogViewModel_Factory;
import com.jalmevel.android.ui.referfriend.ReferFriendViewModel;
import com.jalmevel.android.ui.sale.SaleViewModel;
import com.jalmevel.android.ui.splash.SplashScreenViewModel;
import com.jalmevel.android.ui.text_editors.text_editor.TextEditorViewModel;
import com.jalmevel.android.ui.text_editors.text_editor.TextEditorViewModel_Factory;
import com.jalmevel.android.ui.themes.GCPacksMessageOptionsViewModel;
import com.jalmevel.android.ui.themes.ThemesViewModel;
import com.jalmevel.android.ui.themes.ThemesViewModel_Factory;
import com.jalmevel.android.ui.themes.card_type_selector.host.viewmodel.CardSelectorHostViewModel;
import com.jalmevel.android.ui.themes.card_type_selector.host.viewmodel.CardSelectorHostViewModel_Factory;
import com.jalmevel.android.use_cases.blocks.EventBannerDismissUseCase;
import com.jalmevel.android.use_cases.blocks.EventBannerDismissUseCase_Factory;
import com.jalmevel.android.use_cases.blocks.GetArtworkRecommenderThemesBlockUseCase;
import com.jalmevel.android.use_cases.blocks.GetArtworkRecommenderThemesBlockUseCase_Factory;
import com.jalmevel.android.use_cases.blocks.GetBannersLocallyUseCase;
import com.jalmevel.android.use_cases.blocks.GetBannersLocallyUseCase_Factory;
import com.jalmevel.android.use_cases.blocks.GetEventBannerUseCase;
import com.jalmevel.android.use_cases.blocks.GetEventBannerUseCase_Factory;
import com.jalmevel.android.use_cases.blocks.GetHomeScreenBlocksUseCase;
import com.jalmevel.android.use_cases.blocks.GetHomeScreenBlocksUseCase_Factory;
import com.jalmevel.android.use_cases.blocks.GetHomescreenTagsUseCase;
import com.jalmevel.android.use_cases.blocks.GetHomescreenTagsUseCase_Factory;
import com.jalmevel.android.use_cases.blocks.GetInfoBannerUseCase_Factory;
import com.jalmevel.android.use_cases.blocks.GetSaleBannerUseCase_Factory;
import com.jalmevel.android.use_cases.blocks.GetTagsPanelBlockUseCase_Factory;
import com.jalmevel.android.use_cases.content_tags.GetContentTagsUseCase;
import com.jalmevel.android.use_cases.help_centre.GetHelpCentreFolderArticlesUseCase;
import com.jalmevel.android.use_cases.help_centre.GetHelpCentreFolderArticlesUseCase_Factory;
import com.jalmevel.android.use_cases.help_centre.GetHelpCentreFoldersUseCase;
import com.jalmevel.android.use_cases.help_centre.GetHelpCentreFoldersUseCase_Factory;
import com.jalmevel.android.use_cases.help_centre.SearchHelpCentreArticlesUseCase_Factory;
import com.jalmevel.android.use_cases.history.CancelOrderUseCase;
import com.jalmevel.android.use_cases.history.CancelOrderUseCase_Factory;
import com.jalmevel.android.use_cases.history.CancelProductShipmentUseCase;
import com.jalmevel.android.use_cases.history.CancelProductShipmentUseCase_Factory;
import com.jalmevel.android.use_cases.history.GetDraftsHistoryDataUseCase;
import com.jalmevel.android.use_cases.history.GetDraftsHistoryDataUseCase_Factory;
import com.jalmevel.android.use_cases.history.GetHistoryDataUpdatesUseCase;
import com.jalmevel.android.use_cases.history.GetHistoryDataUpdatesUseCase_Factory;
import com.jalmevel.android.use_cases.history.GetHistoryDataUseCase;
import com.jalmevel.android.use_cases.history.GetHistoryDataUseCase_Factory;
import com.jalmevel.android.use_cases.history.HideHistoryOrderUseCase_Factory;
import com.jalmevel.android.use_cases.history.OrderHistoryChangesObserveUseCase_Factory;
import com.jalmevel.android.use_cases.membership.ChangeMembershipUseCase;
import com.jalmevel.android.use_cases.membership.GetUsedPremiumFeaturesUseCase_Factory;
import com.jalmevel.android.use_cases.membership.JoinMembershipUseCase_Factory;
import com.jalmevel.android.use_cases.membership.MembershipCostCalculationUseCase_Factory;
import com.jalmevel.android.use_cases.membership.MembershipPaymentUseCase_Factory;
import com.jalmevel.android.use_cases.payments.GetStripePaymentMethodSetupTokenUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.SelectPaymentMethodUseCase_Factory;
import com.jalmevel.android.use_cases.themes.GetThemeProductsUseCase_Factory;
import com.jalmevel.android.use_cases.themes.GetThemesPagingDataUseCase_Factory;
import com.jalmevel.android.use_cases.themes.ThemesPickerDataSource_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;

import javax.inject.Provider;

/**
 * Wires the application's bindings into one component. Providers wrapped in DoubleCheck return one
 * shared instance per component, and all others build a new object on every get().
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent {

    // Holds one Provider field per binding. The initialize steps assign each field once, and later
    // steps read fields that earlier steps assigned.
    public static final class AppComponentImpl implements AppComponent {
        private Provider<AccountBottomSheetViewModel> accountBottomSheetViewModelProvider;
        private Provider<AccountRepository> accountRepositoryProvider;
        private Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider;
        private Provider<AddOnProductsRepository> addOnProductsRepositoryProvider;
        private Provider<AddRelationshipViewModel> addRelationshipViewModelProvider;
        private Provider<AddressRepository> addressRepositoryProvider;
        private Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;
        private Provider<AddressSearchViewModel> addressSearchViewModelProvider;
        private Provider<AnalyticsRepository> analyticsRepositoryProvider;
        private Provider<AnalyticsSender> analyticsSenderProvider;
        /**
         * The application Context, exposed as a provider. It feeds EventReminderPrefs, the history
         * mapper, delivery info, the photo filter provider and the paywall string formatter.
         */
        private Provider<Context> applicationProvider;
        private Provider<ArtworkRepository> artworkRepositoryProvider;
        private Provider<BlocksRepository> blocksRepositoryProvider;
        private Provider<BlocksViewModel> blocksViewModelProvider;
        private Provider<CancelOrderUseCase> cancelOrderUseCaseProvider;
        private Provider<CancelProductShipmentUseCase> cancelProductShipmentUseCaseProvider;
        private Provider<CanvasRepository> canvasRepositoryProvider;
        private Provider<CanvasRepositoryRefactored> canvasRepositoryRefactoredProvider;
        private Provider<ChangeMembershipUseCase> changeMembershipUseCaseProvider;
        private Provider<CheckoutViewModel> checkoutViewModelProvider;
        private Provider<CheckoutViewModelV2_AssistedFactory> checkoutViewModelV2_AssistedFactoryProvider;
        private Provider<ContactUsViewModel> contactUsViewModelProvider;
        private Provider<CountrySelectionViewModel> countrySelectionViewModelProvider;
        private Provider<CreditsRepositoryRefactored> creditsRepositoryRefactoredProvider;
        private Provider<DevToolsViewModel> devToolsViewModelProvider;
        private Provider<DeviceRepository> deviceRepositoryProvider;
        private Provider<DiscountedPaywallViewModel_AssistedFactory> discountedPaywallViewModel_AssistedFactoryProvider;
        private Provider<EditBottomSheetViewModel> editBottomSheetViewModelProvider;
        private Provider<EventBannerDismissUseCase> eventBannerDismissUseCaseProvider;
        private Provider<EventReminderPrefs> eventReminderPrefsProvider;
        private Provider<ExperimentsRepository> experimentsRepositoryProvider;
        private Provider<ExpiredPaymentAnalyticsInteractor> expiredPaymentAnalyticsInteractorProvider;
        private Provider<ExpiredPaymentViewModel> expiredPaymentViewModelProvider;
        private Provider<FamilyAccountViewModel> familyAccountViewModelProvider;
        private Provider<FamilyPlanAnalyticsInteractor> familyPlanAnalyticsInteractorProvider;
        private Provider<FamilyPlansPaywallViewModel> familyPlansPaywallViewModelProvider;
        private Provider<FamilyRecipientViewModel> familyRecipientViewModelProvider;
        private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
        private Provider<FreeTrialPayWallV2AnalyticsInteractor> freeTrialPayWallV2AnalyticsInteractorProvider;
        private Provider<FreeTrialPayWallV3AnalyticsInteractor> freeTrialPayWallV3AnalyticsInteractorProvider;
        private Provider<FreeTrialPaywallV2ViewModel> freeTrialPaywallV2ViewModelProvider;
        private Provider<GCPacksMessageOptionsViewModel> gCPacksMessageOptionsViewModelProvider;
        private Provider<GPayBraintreeHelper_AssistedFactory> gPayBraintreeHelper_AssistedFactoryProvider;
        private Provider<GetArtworkRecommenderThemesBlockUseCase> getArtworkRecommenderThemesBlockUseCaseProvider;
        private Provider<GetBannersLocallyUseCase> getBannersLocallyUseCaseProvider;
        private Provider<GetContentTagsUseCase> getContentTagsUseCaseProvider;
        private Provider<GetDraftsHistoryDataUseCase> getDraftsHistoryDataUseCaseProvider;
        private Provider<GetEventBannerUseCase> getEventBannerUseCaseProvider;
        private Provider<GetHelpCentreFolderArticlesUseCase> getHelpCentreFolderArticlesUseCaseProvider;
        private Provider<GetHelpCentreFoldersUseCase> getHelpCentreFoldersUseCaseProvider;
        private Provider<GetHistoryDataUpdatesUseCase> getHistoryDataUpdatesUseCaseProvider;
        private Provider<GetHistoryDataUseCase> getHistoryDataUseCaseProvider;
        private Provider<GetHomeScreenBlocksUseCase> getHomeScreenBlocksUseCaseProvider;
        private Provider<GetHomescreenTagsUseCase> getHomescreenTagsUseCaseProvider;

        /**
         * Sets up one slice of the component's providers in a fixed order. A provider passed to a
         * factory is read at the moment that factory is created, so a field must be assigned
         * before any line that uses it. Moving a line above the line that assigns one of its
         * inputs hands that factory a null field. Many module parameters are not used in this
         * slice. Four module types share a simple name across two packages (NetworkModule,
         * RestApiModule, InterceptorsModule, DatabaseModule). The ones from
         * com.jalmevel.android.modules.* carry the "Param2" suffix and their fully qualified
         * type.
         */
        private void initialize5(final PrefsModule prefsModuleParam, final AppModule appModuleParam,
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
            // The retention-offer analytics interactor must exist before the membership promotion
            // ViewModel on the next line captures it.
            this.retentionOfferAnalyticsInteractorProvider = RetentionOfferAnalyticsInteractor_Factory.create(analyticsSenderProvider);
            this.membershipPromotionViewModelProvider = MembershipPromotionViewModel_Factory.create(promotionsRepositoryProvider, analyticsRepositoryProvider, paymentRepositoryProvider, subscriptionRepositoryProvider, retentionOfferAnalyticsInteractorProvider);
            this.nestedPanelsViewModelProvider = NestedPanelsViewModel_Factory.create(homeScreenRepositoryProvider, promotionsRepositoryProvider, analyticsRepositoryProvider, provideGetUserCountryUseCaseProvider, getPanelsUseCaseProvider);
            this.rafPopDialogViewModelProvider = RafPopDialogViewModel_Factory.create(promotionsRepositoryProvider, analyticsRepositoryProvider, subscriptionRepositoryProvider, accountRepositoryProvider);
            this.handwritingRepositoryProvider = HandwritingRepository_Factory.create(provideHandwritingStylesDaoProvider);
            this.postcardRepositoryProvider = PostcardRepository_Factory.create(providePostcardsDaoProvider, orderRepositoryProvider);
            this.textEditorViewModelProvider = TextEditorViewModel_Factory.create(productRepositoryProvider, handwritingRepositoryProvider, orderRepositoryProvider, postcardRepositoryProvider, productFlowAnalyticsInteractorProvider);
            // Buses are scoped, so every get() returns the same bus instance and all injected
            // users of a bus share it. Wrapping a bus without DoubleCheck would give each consumer
            // a separate bus.
            this.providePaymentBusProvider = DoubleCheck.provider(BusModule_ProvidePaymentBusFactory.create(busModuleParam));
            this.provideControlBusProvider = DoubleCheck.provider(BusModule_ProvideControlBusFactory.create(busModuleParam));
            this.freeTrialPayWallV2AnalyticsInteractorProvider = FreeTrialPayWallV2AnalyticsInteractor_Factory.create(analyticsSenderProvider, accountRepositoryProvider, subscriptionRepositoryProvider);
            this.freeTrialPaywallV2ViewModelProvider = FreeTrialPaywallV2ViewModel_Factory.create(subscriptionRepositoryProvider, provideDeterminePaymentUseCaseProvider, experimentsRepositoryProvider, providePaymentBusProvider, accountRepositoryProvider, promotionsRepositoryProvider, paymentRepositoryProvider, analyticsRepositoryProvider, provideControlBusProvider, provideDeterminePromotionBundlePaymentUseCaseProvider, providePremiumBusProvider, freeTrialPayWallV2AnalyticsInteractorProvider, membershipAnalyticsInteractorProvider);
            this.membershipDiscountViewModelProvider = MembershipDiscountViewModel_Factory.create(experimentsRepositoryProvider, subscriptionRepositoryProvider, provideMembershipFormatterProvider, analyticsRepositoryProvider, membershipAnalyticsInteractorProvider, membershipDiscountAnalyticsInteractorProvider);
            this.membershipGiftingViewModelProvider = MembershipGiftingViewModel_Factory.create(addOnProductsRepositoryProvider, analyticsRepositoryProvider, membershipGiftingAnalyticsInteractorProvider);
            this.membershipGiftingRecipientViewModelProvider = MembershipGiftingRecipientViewModel_Factory.create(promotionsRepositoryProvider, subscriptionRepositoryProvider, accountRepositoryProvider);
            // Scoped. The help centre HTTP client is built once from the third-party REST API
            // provider and shared by the help centre repository below.
            this.provideFreshDeskHttpProvider = DoubleCheck.provider(HttpModule_ProvideFreshDeskHttpFactory.create(httpModuleParam, provideRestApi3rdPartyProvider));
            this.helpCentreRepositoryProvider = DoubleCheck.provider(HelpCentreRepository_Factory.create(provideTNAccountManagerProvider, subscriptionRepositoryRefactoredProvider, provideFreshDeskHttpProvider));
            this.getHelpCentreFoldersUseCaseProvider = GetHelpCentreFoldersUseCase_Factory.create(helpCentreRepositoryProvider);
            this.getHelpCentreFolderArticlesUseCaseProvider = GetHelpCentreFolderArticlesUseCase_Factory.create(helpCentreRepositoryProvider);
            this.searchHelpCentreArticlesUseCaseProvider = SearchHelpCentreArticlesUseCase_Factory.create(helpCentreRepositoryProvider);
            // One interactor provider serves both the help centre main screen and the contact
            // screen.
            this.helpCentreAnalyticsInteractorProvider = HelpCentreAnalyticsInteractor_Factory.create(analyticsSenderProvider);
            this.helpCentreMainViewModelProvider = HelpCentreMainViewModel_Factory.create(getHelpCentreFoldersUseCaseProvider, getHelpCentreFolderArticlesUseCaseProvider, searchHelpCentreArticlesUseCaseProvider, helpCentreAnalyticsInteractorProvider);
            this.contactUsViewModelProvider = ContactUsViewModel_Factory.create(accountRepositoryProvider, subscriptionRepositoryRefactoredProvider, helpCentreRepositoryProvider, helpCentreAnalyticsInteractorProvider);
            this.devToolsViewModelProvider = DevToolsViewModel_Factory.create(experimentsRepositoryProvider, deviceRepositoryProvider);
            this.familyPlansPaywallViewModelProvider = FamilyPlansPaywallViewModel_Factory.create(subscriptionRepositoryProvider, analyticsRepositoryProvider, membershipAnalyticsInteractorProvider, familyPlanAnalyticsInteractorProvider);
            this.inviteViewModelProvider = InviteViewModel_Factory.create(subscriptionRepositoryProvider, analyticsRepositoryProvider, familyPlanAnalyticsInteractorProvider);
            this.familyRecipientViewModelProvider = FamilyRecipientViewModel_Factory.create(subscriptionRepositoryProvider, analyticsRepositoryProvider, provideMembershipFormatterProvider, familyPlanAnalyticsInteractorProvider);
            this.familyAccountViewModelProvider = FamilyAccountViewModel_Factory.create(subscriptionRepositoryProvider, accountRepositoryProvider, analyticsRepositoryProvider, familyPlanAnalyticsInteractorProvider);
            this.editBottomSheetViewModelProvider = EditBottomSheetViewModel_Factory.create(subscriptionRepositoryProvider, analyticsRepositoryProvider, familyPlanAnalyticsInteractorProvider);
            // This ViewModel takes both the legacy and the refactored address repositories.
            this.addRelationshipViewModelProvider = AddRelationshipViewModel_Factory.create(addressRepositoryProvider, addressRepositoryRefactoredProvider, analyticsRepositoryProvider);
            this.getArtworkRecommenderThemesBlockUseCaseProvider = GetArtworkRecommenderThemesBlockUseCase_Factory.create(artworkRepositoryProvider, blocksRepositoryProvider);
            this.getSaleBannerUseCaseProvider = GetSaleBannerUseCase_Factory.create(accountRepositoryProvider);
            this.eventReminderPrefsProvider = EventReminderPrefs_Factory.create(applicationProvider);
            this.getEventBannerUseCaseProvider = GetEventBannerUseCase_Factory.create(addressRepositoryRefactoredProvider, eventReminderPrefsProvider);
            this.getInfoBannerUseCaseProvider = GetInfoBannerUseCase_Factory.create(accountRepositoryProvider);
            this.getBannersLocallyUseCaseProvider = GetBannersLocallyUseCase_Factory.create(subscriptionRepositoryProvider, promotionsRepositoryProvider, provideMembershipFormatterProvider, memberUpgradeOfferBannerUseCaseProvider, getSaleBannerUseCaseProvider, getEventBannerUseCaseProvider, getInfoBannerUseCaseProvider, accountRepositoryProvider);
            this.providesOrderHistoryDbToUiMapperProvider = MapperModule_ProvidesOrderHistoryDbToUiMapperFactory.create(mapperModuleParam, applicationProvider);
            this.getDraftsHistoryDataUseCaseProvider = GetDraftsHistoryDataUseCase_Factory.create(orderRepositoryRefactoredProvider, providesOrderHistoryDbToUiMapperProvider);
            // Needs the artwork recommender, banners and drafts use cases assigned above it. Its
            // content tags and panels inputs must already be assigned when this line runs.
            this.getHomeScreenBlocksUseCaseProvider = GetHomeScreenBlocksUseCase_Factory.create(blocksRepositoryProvider, getArtworkRecommenderThemesBlockUseCaseProvider, getPanelsUseCaseProvider, templatesRepositoryProvider, artworkRepositoryProvider, getContentTagsUseCaseProvider, getBannersLocallyUseCaseProvider, getDraftsHistoryDataUseCaseProvider, subscriptionRepositoryRefactoredProvider, accountRepositoryRefactoredProvider);
            this.eventBannerDismissUseCaseProvider = EventBannerDismissUseCase_Factory.create(eventReminderPrefsProvider);
            this.tagSearchAnalyticsInteractorProvider = TagSearchAnalyticsInteractor_Factory.create(analyticsSenderProvider);
            // Reuses the tag-search analytics interactor from the line above and the
            // banner-dismiss and drafts use cases. All of them must be assigned before this line.
            this.blocksViewModelProvider = BlocksViewModel_Factory.create(getHomeScreenBlocksUseCaseProvider, analyticsRepositoryProvider, subscriptionRepositoryProvider, addressRepositoryRefactoredProvider, memberUpgradeOfferBannerUseCaseProvider, getContentTagsUseCaseProvider, eventBannerDismissUseCaseProvider, getDraftsHistoryDataUseCaseProvider, orderRepositoryRefactoredProvider, mainScreenAnalyticsInteractorProvider, tagSearchAnalyticsInteractorProvider, membershipDiscountAnalyticsInteractorProvider, membershipPaywallUseCaseProvider);
            this.getThemeProductsUseCaseProvider = GetThemeProductsUseCase_Factory.create(provideGetUserCountryUseCaseProvider, productRepositoryProvider, productRepositoryRefactoredProvider);
            // The data source must be assigned before the paging use case on the next line wraps
            // it.
            this.themesPickerDataSourceProvider = ThemesPickerDataSource_Factory.create(artworkRepositoryProvider, templatesRepositoryProvider);
            this.getThemesPagingDataUseCaseProvider = GetThemesPagingDataUseCase_Factory.create(themesPickerDataSourceProvider);
            // Must be assigned before the themes ViewModel on the next line.
            this.photoCutoutsAnalyticsInteractorProvider = PhotoCutoutsAnalyticsInteractor_Factory.create(analyticsSenderProvider);
            this.themesViewModelProvider = ThemesViewModel_Factory.create(blocksRepositoryProvider, analyticsRepositoryProvider, addressRepositoryRefactoredProvider, getThemeProductsUseCaseProvider, getThemesPagingDataUseCaseProvider, promotionsRepositoryProvider, mainScreenAnalyticsInteractorProvider, photoCutoutsAnalyticsInteractorProvider);
            this.getHomescreenTagsUseCaseProvider = GetHomescreenTagsUseCase_Factory.create(getContentTagsUseCaseProvider, blocksRepositoryProvider);
            this.tagSearchViewModelProvider = TagSearchViewModel_Factory.create(getHomescreenTagsUseCaseProvider, getContentTagsUseCaseProvider, analyticsRepositoryProvider, tagSearchAnalyticsInteractorProvider);
            this.getTagsPanelBlockUseCaseProvider = GetTagsPanelBlockUseCase_Factory.create(blocksRepositoryProvider, getContentTagsUseCaseProvider);
            this.tagsListViewModelProvider = TagsListViewModel_Factory.create(getTagsPanelBlockUseCaseProvider, mainScreenAnalyticsInteractorProvider);
            // Must be assigned before the rating ViewModel on the next line.
            this.ratingModalAnalyticsInteractorProvider = RatingModalAnalyticsInteractor_Factory.create(analyticsSenderProvider);
            this.ratingViewModelProvider = RatingViewModel_Factory.create(accountRepositoryProvider, subscriptionRepositoryProvider, helpCentreRepositoryProvider, ratingModalAnalyticsInteractorProvider);
            this.getHistoryDataUseCaseProvider = GetHistoryDataUseCase_Factory.create(orderRepositoryRefactoredProvider, productRepositoryRefactoredProvider, addressRepositoryRefactoredProvider, providesOrderHistoryDbToUiMapperProvider);
            this.orderHistoryChangesObserveUseCaseProvider = OrderHistoryChangesObserveUseCase_Factory.create(orderRepositoryRefactoredProvider, productRepositoryRefactoredProvider, addressRepositoryRefactoredProvider, providesOrderHistoryDbToUiMapperProvider);
            this.postcardRepositoryRefactoredProvider = DoubleCheck.provider(PostcardRepositoryRefactored_Factory.create(providePostcardsDaoProvider, postcardPrefsProvider));
            this.canvasRepositoryRefactoredProvider = DoubleCheck.provider(CanvasRepositoryRefactored_Factory.create(provideCanvasesDaoProvider));
            this.photoFrameRepositoryRefactoredProvider = DoubleCheck.provider(PhotoFrameRepositoryRefactored_Factory.create(providePhotoFramesDaoProvider));
            // Cancelling a shipment and hiding an order receive the same five repository
            // providers. The four refactored product repositories among them are scoped, so both
            // use cases work on the same repository instances.
            this.cancelProductShipmentUseCaseProvider = CancelProductShipmentUseCase_Factory.create(orderRepositoryRefactoredProvider, postcardRepositoryRefactoredProvider, greetingCardRepositoryRefactoredProvider, canvasRepositoryRefactoredProvider, photoFrameRepositoryRefactoredProvider);
            this.hideHistoryOrderUseCaseProvider = HideHistoryOrderUseCase_Factory.create(orderRepositoryRefactoredProvider, postcardRepositoryRefactoredProvider, greetingCardRepositoryRefactoredProvider, canvasRepositoryRefactoredProvider, photoFrameRepositoryRefactoredProvider);
            // Needs the cancel-shipment and hide-order use cases, so both must be assigned above.
            // Each get() builds a new CancelOrderUseCase with new instances of those two use
            // cases, because none of the three is scoped.
            this.cancelOrderUseCaseProvider = CancelOrderUseCase_Factory.create(orderRepositoryRefactoredProvider, cancelProductShipmentUseCaseProvider, hideHistoryOrderUseCaseProvider);
            this.getHistoryDataUpdatesUseCaseProvider = GetHistoryDataUpdatesUseCase_Factory.create(ordersManagerProvider, orderRepositoryRefactoredProvider, addressRepositoryRefactoredProvider, productRepositoryRefactoredProvider);
            this.historyTabViewModelProvider = HistoryTabViewModel_Factory.create(orderRepositoryRefactoredProvider, getHistoryDataUseCaseProvider, orderHistoryChangesObserveUseCaseProvider, cancelOrderUseCaseProvider, getHistoryDataUpdatesUseCaseProvider, accountRepositoryProvider, analyticsRepositoryProvider);
            this.expiredPaymentViewModelProvider = ExpiredPaymentViewModel_Factory.create(analyticsRepositoryProvider, accountRepositoryProvider, subscriptionRepositoryProvider, expiredPaymentAnalyticsInteractorProvider);
            this.missingNameViewModelProvider = MissingNameViewModel_Factory.create(accountRepositoryRefactoredProvider);
            // ViewModel class to provider map handed to the ViewModelFactory
            MapProviderFactory.Builder viewModelProviders = MapProviderFactory.builder(43);
            // Values are providers, not instances. A ViewModel is built only when the factory
            // looks up its class, and unscoped entries build a new ViewModel on each lookup. Keys
            // are Class objects, so each ViewModel class can have only one entry.
            this.mapOfClassOfAndProviderOfViewModelProvider = viewModelProviders
                    .put(com.jalmevel.android.ui.address_book.address_search.AddressSearchViewModel.class, AddressSearchViewModel_Factory.create())
                    .put(OnBoardingViewModel.class, onBoardingViewModelProvider)
                    .put(SaleViewModel.class, saleViewModelProvider)
                    .put(SettingsViewModel.class, settingsViewModelProvider)
                    .put(IncentiveOfferViewModel.class, incentiveOfferViewModelProvider)
                    .put(GCPacksMessageOptionsViewModel.class, gCPacksMessageOptionsViewModelProvider)
                    .put(CountrySelectionViewModel.class, countrySelectionViewModelProvider)
                    .put(ReportIssueViewModel.class, reportIssueViewModelProvider)
                    .put(MainViewModel.class, mainViewModelProvider)
                    .put(PanelsViewModel.class, panelsViewModelProvider)
                    .put(CheckoutViewModel.class, checkoutViewModelProvider)
                    .put(SwitchPaymentMethodViewModel.class, switchPaymentMethodViewModelProvider)
                    .put(MemberTabViewModel.class, memberTabViewModelProvider)
                    .put(SplashScreenViewModel.class, splashScreenViewModelProvider)
                    .put(ReferFriendViewModel.class, referFriendViewModelProvider)
                    .put(AccountBottomSheetViewModel.class, accountBottomSheetViewModelProvider)
                    .put(PromotionsViewModel.class, promotionsViewModelProvider)
                    .put(MembershipPromotionViewModel.class, membershipPromotionViewModelProvider)
                    .put(NestedPanelsViewModel.class, nestedPanelsViewModelProvider)
                    .put(RafPopDialogViewModel.class, rafPopDialogViewModelProvider)
                    .put(TextEditorViewModel.class, textEditorViewModelProvider)
                    .put(FreeTrialPaywallV2ViewModel.class, freeTrialPaywallV2ViewModelProvider)
                    .put(MembershipDiscountViewModel.class, membershipDiscountViewModelProvider)
                    .put(MembershipGiftingViewModel.class, membershipGiftingViewModelProvider)
                    .put(MembershipGiftingRecipientViewModel.class, membershipGiftingRecipientViewModelProvider)
                    .put(HelpCentreMainViewModel.class, helpCentreMainViewModelProvider)
                    .put(ContactUsViewModel.class, contactUsViewModelProvider)
                    .put(DevToolsViewModel.class, devToolsViewModelProvider)
                    .put(FamilyPlansPaywallViewModel.class, familyPlansPaywallViewModelProvider)
                    .put(InviteViewModel.class, inviteViewModelProvider)
                    .put(FamilyRecipientViewModel.class, familyRecipientViewModelProvider)
                    .put(FamilyAccountViewModel.class, familyAccountViewModelProvider)
                    .put(EditBottomSheetViewModel.class, editBottomSheetViewModelProvider)
                    .put(AddRelationshipViewModel.class, addRelationshipViewModelProvider)
                    .put(BlocksViewModel.class, blocksViewModelProvider)
                    .put(ThemesViewModel.class, themesViewModelProvider)
                    .put(TagSearchViewModel.class, tagSearchViewModelProvider)
                    .put(TagsListViewModel.class, tagsListViewModelProvider)
                    .put(RatingViewModel.class, ratingViewModelProvider)
                    .put(HistoryTabViewModel.class, historyTabViewModelProvider)
                    .put(ExpiredPaymentViewModel.class, expiredPaymentViewModelProvider)
                    .put(CardSelectorHostViewModel.class, CardSelectorHostViewModel_Factory.create())
                    .put(MissingNameViewModel.class, missingNameViewModelProvider)
                    .build();
            // Scoped, so every consumer of the ViewModel factory shares one instance backed by the
            // map built just above. The map must exist first.
            this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
            this.canvasRepositoryProvider = CanvasRepository_Factory.create(provideTNAccountManagerProvider, orderPrefsProvider, productRepositoryProvider, imageRepositoryProvider, orderRepositoryProvider, provideCanvasesDaoProvider, provideAddressesDaoProvider);
            this.photoFrameRepositoryProvider = PhotoFrameRepository_Factory.create(providePhotoFramesDaoProvider, provideAddressesDaoProvider, orderHttpProvider, provideDownloadManagerProvider, providesPatchBuilderProvider, imageRepositoryProvider, orderRepositoryProvider);
            this.provideRenderManagerProvider = DoubleCheck.provider(ManagerModule_ProvideRenderManagerFactory.create(managerModuleParam));
            // Scoped, so the repositories and render manager it receives are resolved once and
            // reused for the component's lifetime. It needs canvasRepositoryProvider and
            // photoFrameRepositoryProvider, which are set in the two lines above.
            this.provideUploadOrderImagesUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideUploadOrderImagesUseCaseFactory.create(useCaseModuleParam, orderRepositoryProvider, postcardRepositoryProvider, greetingCardRepositoryProvider, canvasRepositoryProvider, photoFrameRepositoryProvider, provideRenderManagerProvider, analyticsRepositoryProvider));
            this.provideCanvasdBusProvider = DoubleCheck.provider(BusModule_ProvideCanvasdBusFactory.create(busModuleParam));
            this.providePOPBusProvider = DoubleCheck.provider(BusModule_ProvidePOPBusFactory.create(busModuleParam));
            this.provideDeliveryInfoProvider = DoubleCheck.provider(ManagerModule_ProvideDeliveryInfoFactory.create(managerModuleParam, applicationProvider));
            this.providePhotoFrameBusProvider = DoubleCheck.provider(BusModule_ProvidePhotoFrameBusFactory.create(busModuleParam));
            this.provideCreditBusProvider = DoubleCheck.provider(BusModule_ProvideCreditBusFactory.create(busModuleParam));
            // Scoped. A single credits repository instance is built from the bundles HTTP client
            // and bundles DAO.
            this.creditsRepositoryRefactoredProvider = DoubleCheck.provider(CreditsRepositoryRefactored_Factory.create(provideBundlesHttpProvider, providesBundlesDaoProvider));
            this.provideHistoryCTABusProvider = DoubleCheck.provider(BusModule_ProvideHistoryCTABusFactory.create(busModuleParam));
            // The cancel-shipments manager and the resend-shipment manager take the same seven
            // repositories in the same order, and both are scoped singletons. Each resolves its
            // own legacy repository instances because those repositories are unscoped.
            this.provideCancelShipmentsManagerProvider = DoubleCheck.provider(ManagerModule_ProvideCancelShipmentsManagerFactory.create(managerModuleParam, productRepositoryProvider, photoFrameRepositoryProvider, orderRepositoryProvider, addressRepositoryProvider, postcardRepositoryProvider, greetingCardRepositoryProvider, canvasRepositoryProvider));
            this.provideResendShipmentManagerProvider = DoubleCheck.provider(ManagerModule_ProvideResendShipmentManagerFactory.create(managerModuleParam, productRepositoryProvider, photoFrameRepositoryProvider, orderRepositoryProvider, addressRepositoryProvider, postcardRepositoryProvider, greetingCardRepositoryProvider, canvasRepositoryProvider));
            this.providePostPaymentUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvidePostPaymentUseCaseFactory.create(useCaseModuleParam, promotionsRepositoryProvider));
            this.providesOrderEditingBusProvider = DoubleCheck.provider(BusModule_ProvidesOrderEditingBusFactory.create(busModuleParam));
            this.providePromotionEnableUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvidePromotionEnableUseCaseFactory.create(useCaseModuleParam, promotionsRepositoryProvider, productRepositoryProvider));
            this.addressSearchViewModelProvider = com.jalmevel.android.ui.address_book.address_search.viewmodel.AddressSearchViewModel_Factory.create(addressRepositoryRefactoredProvider);
            // The formatter reads resources and must be assigned before the onboarding assisted
            // factory on the next line.
            this.onBoardingV2StringFormatterProvider = OnBoardingV2StringFormatter_Factory.create(provideResourcesProvider);
            this.onBoardingV2ActivityViewModel_AssistedFactoryProvider = OnBoardingV2ActivityViewModel_AssistedFactory_Factory.create(onBoardingV2StringFormatterProvider);
            this.provideTnPhotoFilterProvider = DoubleCheck.provider(ManagerModule_ProvideTnPhotoFilterProviderFactory.create(managerModuleParam, applicationProvider));
            this.getStripePaymentMethodSetupTokenUseCaseProvider = GetStripePaymentMethodSetupTokenUseCase_Factory.create(paymentRepositoryRefactoredProvider);
            // This assisted factory takes twenty-one providers. Each must already be assigned
            // here, including getStripePaymentMethodSetupTokenUseCaseProvider from the line above.
            // Runtime arguments are supplied later when the factory creates the ViewModel, not
            // here.
            this.checkoutViewModelV2_AssistedFactoryProvider = CheckoutViewModelV2_AssistedFactory_Factory.create(productRepositoryProvider, analyticsRepositoryProvider, freeTrialPayWallV3AnalyticsInteractorProvider, paymentRepositoryProvider, paymentRepositoryRefactoredProvider, subscriptionRepositoryProvider, subscriptionRepositoryRefactoredProvider, provideDeterminePaymentUseCaseProvider, membershipCheckoutUseCaseProvider, provideCompletePaymentUseCaseProvider, provideMembershipFormatterProvider, provideFamilyPlanFormatterProvider, incentiveOfferBannerUseCaseProvider, memberUpgradeOfferBannerUseCaseProvider, incentiveOfferUseCaseProvider, promotionsRepositoryProvider, provideDeterminePromotionBundlePaymentUseCaseProvider, expiredPaymentAnalyticsInteractorProvider, purchaseAnalyticsInteractorProvider, getStripePaymentMethodSetupTokenUseCaseProvider, paymentPrefsProvider);
            this.joinMembershipUseCaseProvider = JoinMembershipUseCase_Factory.create(subscriptionRepositoryRefactoredProvider, subscriptionRepositoryProvider, accountRepositoryRefactoredProvider, getProductContentUseCaseProvider, provideReportOrderForRAFUseCasProvider, paymentRepositoryRefactoredProvider);
            this.membershipPaymentUseCaseProvider = MembershipPaymentUseCase_Factory.create(paymentRepositoryRefactoredProvider, joinMembershipUseCaseProvider, changeMembershipUseCaseProvider, firebaseAnalyticsProvider);
            this.membershipCostCalculationUseCaseProvider = MembershipCostCalculationUseCase_Factory.create(subscriptionRepositoryRefactoredProvider, paymentRepositoryRefactoredProvider, accountRepositoryRefactoredProvider, experimentsRepositoryProvider, paymentPrefsProvider);
            this.payWallV3StringFormatterProvider = PayWallV3StringFormatter_Factory.create(applicationProvider, provideTNAccountManagerProvider, subscriptionRepositoryRefactoredProvider);
            this.selectPaymentMethodUseCaseProvider = SelectPaymentMethodUseCase_Factory.create(paymentRepositoryRefactoredProvider);
            this.paywallPanelViewModel_AssistedFactoryProvider = PaywallPanelViewModel_AssistedFactory_Factory.create(accountRepositoryRefactoredProvider, membershipPaymentUseCaseProvider, paymentRepositoryRefactoredProvider, membershipCostCalculationUseCaseProvider, payWallV3StringFormatterProvider, freeTrialPayWallV3AnalyticsInteractorProvider, subscriptionRepositoryRefactoredProvider, productRepositoryRefactoredProvider, getStripePaymentMethodSetupTokenUseCaseProvider, selectPaymentMethodUseCaseProvider, paymentRepositoryProvider);
            // Both payment helper assisted factories are unscoped and depend only on the
            // refactored payment repository. Runtime arguments come in when the helper is created.
            this.payPalBraintreeHelper_AssistedFactoryProvider = PayPalBraintreeHelper_AssistedFactory_Factory.create(paymentRepositoryRefactoredProvider);
            this.gPayBraintreeHelper_AssistedFactoryProvider = GPayBraintreeHelper_AssistedFactory_Factory.create(paymentRepositoryRefactoredProvider);
            this.getUsedPremiumFeaturesUseCaseProvider = GetUsedPremiumFeaturesUseCase_Factory.create(orderRepositoryRefactoredProvider, subscriptionRepositoryRefactoredProvider, productRepositoryRefactoredProvider, getPostcardDefaultStampProvider);
            this.paywallViewModel_AssistedFactoryProvider = PaywallViewModel_AssistedFactory_Factory.create(subscriptionRepositoryRefactoredProvider, getUsedPremiumFeaturesUseCaseProvider, payWallV3StringFormatterProvider, freeTrialPayWallV3AnalyticsInteractorProvider);
            this.discountedPaywallViewModel_AssistedFactoryProvider = DiscountedPaywallViewModel_AssistedFactory_Factory.create(membershipPaymentUseCaseProvider, membershipCostCalculationUseCaseProvider, paymentRepositoryRefactoredProvider, payWallV3StringFormatterProvider, subscriptionRepositoryRefactoredProvider, freeTrialPayWallV3AnalyticsInteractorProvider, getUsedPremiumFeaturesUseCaseProvider, productRepositoryRefactoredProvider);
            // Scoped. The text generator repository is built once from the CMS HTTP provider.
            this.textGeneratorRepositoryProvider = DoubleCheck.provider(TextGeneratorRepository_Factory.create(provideCmsHttpProvider));
        }
    }
}
