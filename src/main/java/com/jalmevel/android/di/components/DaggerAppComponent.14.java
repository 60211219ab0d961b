package com.jalmevel.android.di.components;

import android.content.Context;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalmevel.android.di.modules.AppModule;
import com.jalmevel.android.di.modules.BusModule;
import com.jalmevel.android.di.modules.DatabaseModule;
import com.jalmevel.android.di.modules.InterceptorsModule;
import com.jalmevel.android.di.modules.ManagerModule;
import com.jalmevel.android.di.modules.ManagerModule_ProvideAddressFormatterFactory;
import com.jalmevel.android.di.modules.ManagerModule_ProvideCreditCardHelperFactory;
import com.jalmevel.android.di.modules.ManagerModule_ProvideCreditCardLogoFactory;
import com.jalmevel.android.di.modules.ManagerModule_ProvideMapBoxMapProviderFactory;
import com.jalmevel.android.di.modules.ManagerModule_ProvideMapFormatterFactory;
import com.jalmevel.android.di.modules.ManagerModule_ProvidePostCodeFormatterFactory;
import com.jalmevel.android.di.modules.MapperModule;
import com.jalmevel.android.di.modules.MapperModule_ProvideCreditBundleDbToUiMapperFactory;
import com.jalmevel.android.di.modules.NetworkModule;
import com.jalmevel.android.di.modules.PrefsModule;
import com.jalmevel.android.di.modules.PresenterModule;
import com.jalmevel.android.di.modules.RestApiModule;
import com.jalmevel.android.di.modules.UseCaseModule;
import com.jalmevel.android.di.modules.UseCaseModule_ProvideRefreshGiftsContentCacheUseCaseFactory;
import com.jalmevel.android.modules.analytics.base.AnalyticsSender;
import com.jalmevel.android.modules.analytics.di.AnalyticsModule;
import com.jalmevel.android.modules.network.di.CmsApiModule;
import com.jalmevel.android.modules.network.di.HttpModule;
import com.jalmevel.android.modules.network.di.HttpModule_ProvideMapHttpFactory;
import com.jalmevel.android.modules.network.di.ThirdPartyApiModule;
import com.jalmevel.android.payment.CardBraintreeHelper_AssistedFactory;
import com.jalmevel.android.payment.CardBraintreeHelper_AssistedFactory_Factory;
import com.jalmevel.android.repositories.AccountRepositoryRefactored;
import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.ArtworkRepository;
import com.jalmevel.android.repositories.CanvasRepositoryRefactored;
import com.jalmevel.android.repositories.CreditsRepositoryRefactored;
import com.jalmevel.android.repositories.DeviceRepository;
import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.MapRepositoryRefactored_Factory;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.repositories.legacy.CanvasRepository;
import com.jalmevel.android.repositories.legacy.CountryRepository;
import com.jalmevel.android.repositories.mapper.gifts.ApiGiftTagToUiMapper_Factory;
import com.jalmevel.android.repositories.mapper.gifts.ApiGiftToUiMapper;
import com.jalmevel.android.repositories.mapper.membership.DbMembershipBenefitsToUnlimitedUiDataMapper;
import com.jalmevel.android.repositories.mapper.membership.DbMembershipBenefitsToUnlimitedUiDataMapper_Factory;
import com.jalmevel.android.repositories.mapper.membership.DbMembershipPlanToUnlimitedUiDataMapper;
import com.jalmevel.android.repositories.mapper.membership.DbMembershipPlanToUnlimitedUiDataMapper_Factory;
import com.jalmevel.android.repositories.mapper.membership.MembershipBenefitsToUnlimitedUiDataMapper_Factory;
import com.jalmevel.android.repositories.mapper.order.OrderEntityToEstimateMapper_Factory;
import com.jalmevel.android.ui.address_book.address_list.container.viewmodel.AddressListContainerViewModel_AssistedFactory;
import com.jalmevel.android.ui.address_book.address_list.container.viewmodel.AddressListContainerViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.address_book.send_to_self.viewmodel.SendToSelfViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.credits.CreditsAnalyticsInteractor;
import com.jalmevel.android.ui.credits.CreditsAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.credits.upsell.view.CreditUpsellFormatter;
import com.jalmevel.android.ui.credits.upsell.view.CreditUpsellFormatter_Factory;
import com.jalmevel.android.ui.gifting.browsing.viewmodel.GiftsViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.gifting.details.viewmodel.GiftDetailsViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.gifting.variants.viewmodel.GiftVariantViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.onboarding_v2.OnBoardingV2AnalyticsInteractor_Factory;
import com.jalmevel.android.ui.onboarding_v2.trial_screen.viewmodel.OnBoardingV2TrialViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.FreeTrialPayWallV3AnalyticsInteractor;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.viewmodel.UnlimitedPaywallViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.productflow.checkout.addCard.viewmodel.AddPaymentMethodViewModel_AssistedFactory;
import com.jalmevel.android.ui.productflow.checkout.addCard.viewmodel.AddPaymentMethodViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.viewmodel.PaymentMethodPickerViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.productflow.checkout.viewmodel.ProductFlowCheckoutViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.productflow.confirmation.view.FlowConfirmationFormatter;
import com.jalmevel.android.ui.productflow.confirmation.view.FlowConfirmationFormatter_Factory;
import com.jalmevel.android.ui.productflow.confirmation.viewmodel.ProductFlowConfirmationViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.productflow.editor.add_image.viewmodel.ProductFlowAddImageViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.productflow.editor.gc_add_message.viewmodel.GreetingCardAddMessageViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.productflow.editor.pc_add_message.viewmodel.PostcardAddMessageViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.productflow.featurepaywall.viewmodel.FeaturePaywallViewModel_AssistedFactory;
import com.jalmevel.android.ui.productflow.featurepaywall.viewmodel.FeaturePaywallViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.productflow.howToVideo.viewmodel.VideoDialogViewModel_AssistedFactory_Factory;
import com.jalmevel.android.use_cases.credits.GetCreditPackUpsellDataUseCase;
import com.jalmevel.android.use_cases.credits.GetCreditPackUpsellDataUseCase_Factory;
import com.jalmevel.android.use_cases.event_reminders.EventReminderMarkAsDoneUseCase;
import com.jalmevel.android.use_cases.event_reminders.EventReminderMarkAsDoneUseCase_Factory;
import com.jalmevel.android.use_cases.gifting.GetAllGiftsUseCase;
import com.jalmevel.android.use_cases.gifting.GetAllGiftsUseCase_Factory;
import com.jalmevel.android.use_cases.gifting.GetGiftSuggestionsUseCase;
import com.jalmevel.android.use_cases.gifting.GetGiftSuggestionsUseCase_Factory;
import com.jalmevel.android.use_cases.gifting.GetGiftTagCategoriesUseCase_Factory;
import com.jalmevel.android.use_cases.gifting.GetGiftTagsUseCase_Factory;
import com.jalmevel.android.use_cases.gifting.GetRecommendedGiftsUseCase_Factory;
import com.jalmevel.android.use_cases.gifting.GiftDetailsBlocksUseCase_Factory;
import com.jalmevel.android.use_cases.gifting.ShowGiftFlowUseCase_Factory;
import com.jalmevel.android.use_cases.membership.GetUnlimitedPaywallDataUseCase_Factory;
import com.jalmevel.android.use_cases.picker.GetArtWorkForCurrentProductUseCase;
import com.jalmevel.android.use_cases.picker.GetArtWorkForCurrentProductUseCase_Factory;
import com.jalmevel.android.use_cases.postcard.PostcardRenderStampUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.AddOrderAddressesCoroutinesUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.AddOrderAddressesCoroutinesUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.CopyOrderUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.CopyOrderUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.CreateOrderImageUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.CreateOrderImageUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.GetCurrentOrderWithProductsUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.GetCurrentOrderWithProductsUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.GetProductConfirmationUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.ImageUploadAndProcessUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.MembershipFeatureEnabledUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.StartAddressBookFlowUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderCaptionsUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderImageUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderMessageFontUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderPostageDateUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderSelectedImageUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderStickerUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.UploadOrderImagesUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.AddSelectedGiftUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.AddSelectedGiftUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CanvasAboutOrderUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CanvasAboutOrderUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CheckoutAboutOrderUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CheckoutAboutOrderUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CheckoutAddSomethingDataUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CheckoutAddSomethingDataUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CheckoutErrorAnalyticsInteractor;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CheckoutErrorAnalyticsInteractor_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CheckoutGiftsDataUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CheckoutGiftsDataUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CheckoutPaymentDataUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CheckoutPaymentDataUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CheckoutPostageDateUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CheckoutPostageDateUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CheckoutRecipientsUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CheckoutRecipientsUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CompleteOrderUseCaseV2;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CompleteOrderUseCaseV2_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.GetBillingAddressUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.GetBillingAddressUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.GetPaymentMethodsUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.GetShipmentMethodsUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.GreetingCardAboutOrderUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.OrderCostCalculationUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.PhotoFramesAboutOrderUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.PostcardAboutOrderUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.ProductCheckoutBlocksUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.ProductCheckoutStringFormatter_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.ProductEstimateUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.RemoveAutoAddedShipmentMethodUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.RemoveGiftUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.SaveSelectedShipmentMethodUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.TopUpCalculationUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.AddUnlimitedEnvelopeCostUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.AddUnlimitedEnvelopeCostUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.CopyGreetingCardOrderUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.CopyGreetingCardOrderUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.GcDefaultMessageUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.GcDefaultMessageUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.UpdateGreetingCardCaptionsUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.UpdateGreetingCardMessageUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.UpdateOrderMessageLayoutUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.CopyPostcardOrderUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.CopyPostcardOrderUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.PostcardMessageRenderUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.PostcardStampRenderUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.UpdatePostcardCaptionsUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.UpdatePostcardMessageUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.UpdatePostcardStampUseCase_Factory;
import com.jalmevel.android.use_cases.refer_friend.GetFindReferrerUrlUseCase;
import com.jalmevel.android.use_cases.refer_friend.GetFindReferrerUrlUseCase_Factory;
import com.jalmevel.android.use_cases.refer_friend.GetReferFriendOfferUrlUseCase_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Root of the application's dependency graph. It holds the component implementation that wires
 * each binding to its dependencies.
 */
@DaggerGenerated
public final class DaggerAppComponent {

    /**
     * Keeps one Provider field per binding. A field must be assigned before any later create(...)
     * call passes it on. Each create(...) reads the field's current value, so a provider passed in
     * while still unassigned stays null inside that factory.
     */
    public static final class AppComponentImpl implements AppComponent {
        /**
         * Each field stays null until its initialize step assigns it. The fields are never
         * reassigned after that.
         */
        private Provider<AccountRepository> accountRepositoryProvider;
        private Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider;
        private Provider<AddOrderAddressesCoroutinesUseCase> addOrderAddressesCoroutinesUseCaseProvider;
        private Provider<AddPaymentMethodViewModel_AssistedFactory> addPaymentMethodViewModel_AssistedFactoryProvider;
        private Provider<AddSelectedGiftUseCase> addSelectedGiftUseCaseProvider;
        private Provider<AddUnlimitedEnvelopeCostUseCase> addUnlimitedEnvelopeCostUseCaseProvider;
        private Provider<AddressListContainerViewModel_AssistedFactory> addressListContainerViewModel_AssistedFactoryProvider;
        private Provider<AddressRepository> addressRepositoryProvider;
        private Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;
        private Provider<AnalyticsSender> analyticsSenderProvider;
        private Provider<ApiGiftToUiMapper> apiGiftToUiMapperProvider;
        private Provider<Context> applicationProvider;
        private Provider<ArtworkRepository> artworkRepositoryProvider;
        private Provider<CanvasAboutOrderUseCase> canvasAboutOrderUseCaseProvider;
        private Provider<CanvasRepository> canvasRepositoryProvider;
        private Provider<CanvasRepositoryRefactored> canvasRepositoryRefactoredProvider;
        private Provider<CardBraintreeHelper_AssistedFactory> cardBraintreeHelper_AssistedFactoryProvider;
        private Provider<CheckoutAboutOrderUseCase> checkoutAboutOrderUseCaseProvider;
        private Provider<CheckoutAddSomethingDataUseCase> checkoutAddSomethingDataUseCaseProvider;
        private Provider<CheckoutErrorAnalyticsInteractor> checkoutErrorAnalyticsInteractorProvider;
        private Provider<CheckoutGiftsDataUseCase> checkoutGiftsDataUseCaseProvider;
        private Provider<CheckoutPaymentDataUseCase> checkoutPaymentDataUseCaseProvider;
        private Provider<CheckoutPostageDateUseCase> checkoutPostageDateUseCaseProvider;
        private Provider<CheckoutRecipientsUseCase> checkoutRecipientsUseCaseProvider;
        private Provider<CompleteOrderUseCaseV2> completeOrderUseCaseV2Provider;
        private Provider<CopyGreetingCardOrderUseCase> copyGreetingCardOrderUseCaseProvider;
        private Provider<CopyOrderUseCase> copyOrderUseCaseProvider;
        private Provider<CopyPostcardOrderUseCase> copyPostcardOrderUseCaseProvider;
        private Provider<CountryRepository> countryRepositoryProvider;
        private Provider<CreateOrderImageUseCase> createOrderImageUseCaseProvider;
        private Provider<CreditUpsellFormatter> creditUpsellFormatterProvider;
        private Provider<CreditsAnalyticsInteractor> creditsAnalyticsInteractorProvider;
        private Provider<CreditsRepositoryRefactored> creditsRepositoryRefactoredProvider;
        private Provider<DbMembershipBenefitsToUnlimitedUiDataMapper> dbMembershipBenefitsToUnlimitedUiDataMapperProvider;
        private Provider<DbMembershipPlanToUnlimitedUiDataMapper> dbMembershipPlanToUnlimitedUiDataMapperProvider;
        private Provider<DeviceRepository> deviceRepositoryProvider;
        private Provider<EventReminderMarkAsDoneUseCase> eventReminderMarkAsDoneUseCaseProvider;
        private Provider<ExperimentsRepository> experimentsRepositoryProvider;
        private Provider<FeaturePaywallViewModel_AssistedFactory> featurePaywallViewModel_AssistedFactoryProvider;
        private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
        private Provider<FlowConfirmationFormatter> flowConfirmationFormatterProvider;
        private Provider<FreeTrialPayWallV3AnalyticsInteractor> freeTrialPayWallV3AnalyticsInteractorProvider;
        private Provider<GcDefaultMessageUseCase> gcDefaultMessageUseCaseProvider;
        private Provider<GetAllGiftsUseCase> getAllGiftsUseCaseProvider;
        private Provider<GetArtWorkForCurrentProductUseCase> getArtWorkForCurrentProductUseCaseProvider;
        private Provider<GetBillingAddressUseCase> getBillingAddressUseCaseProvider;
        private Provider<GetCreditPackUpsellDataUseCase> getCreditPackUpsellDataUseCaseProvider;
        private Provider<GetCurrentOrderWithProductsUseCase> getCurrentOrderWithProductsUseCaseProvider;
        private Provider<GetFindReferrerUrlUseCase> getFindReferrerUrlUseCaseProvider;
        private Provider<GetGiftSuggestionsUseCase> getGiftSuggestionsUseCaseProvider;

        /**
         * One step of the component's setup. It reads many provider fields it does not assign
         * here. Those fields (for example payWallV3StringFormatterProvider,
         * orderRepositoryRefactoredProvider and giftRepositoryProvider) must already be set when
         * this runs. The Param2 arguments carry same-named modules from the
         * com.jalmevel.android.modules.* packages; the fully qualified types tell them apart. Of
         * all the modules passed in, this step reads only managerModuleParam, mapperModuleParam,
         * useCaseModuleParam and httpModuleParam.
         */
        private void initialize6(final PrefsModule prefsModuleParam, final AppModule appModuleParam,
                final NetworkModule networkModuleParam, final RestApiModule restApiModuleParam,
                final ThirdPartyApiModule thirdPartyApiModuleParam, final InterceptorsModule interceptorsModuleParam,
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
            this.dbMembershipPlanToUnlimitedUiDataMapperProvider = DbMembershipPlanToUnlimitedUiDataMapper_Factory.create(payWallV3StringFormatterProvider);
            this.dbMembershipBenefitsToUnlimitedUiDataMapperProvider = DbMembershipBenefitsToUnlimitedUiDataMapper_Factory.create(payWallV3StringFormatterProvider);
            this.membershipBenefitsToUnlimitedUiDataMapperProvider = MembershipBenefitsToUnlimitedUiDataMapper_Factory.create(payWallV3StringFormatterProvider);
            // Uses the three mapper providers assigned just above, so this line cannot move before
            // them.
            this.getUnlimitedPaywallDataUseCaseProvider = GetUnlimitedPaywallDataUseCase_Factory.create(subscriptionRepositoryRefactoredProvider,
                    dbMembershipPlanToUnlimitedUiDataMapperProvider,
                    dbMembershipBenefitsToUnlimitedUiDataMapperProvider, membershipBenefitsToUnlimitedUiDataMapperProvider);
            // Reads getUnlimitedPaywallDataUseCaseProvider, which is only set on the line above.
            // The cost-calculation, payment and analytics providers must come from an earlier
            // step.
            this.featurePaywallViewModel_AssistedFactoryProvider = FeaturePaywallViewModel_AssistedFactory_Factory.create(unlimitedPaywallAnalyticsInteractorProvider,
                    paymentRepositoryRefactoredProvider, getUnlimitedPaywallDataUseCaseProvider, membershipCostCalculationUseCaseProvider,
                    membershipPaymentUseCaseProvider, payWallV3StringFormatterProvider);
            // Shares the same paywall-data provider as the feature paywall. It is not wrapped in
            // DoubleCheck, so nothing here makes the two view models share one instance.
            this.unlimitedPaywallViewModel_AssistedFactoryProvider = UnlimitedPaywallViewModel_AssistedFactory_Factory.create(unlimitedPaywallAnalyticsInteractorProvider,
                    membershipCostCalculationUseCaseProvider, paymentRepositoryRefactoredProvider,
                    getUnlimitedPaywallDataUseCaseProvider, membershipPaymentUseCaseProvider,
                    payWallV3StringFormatterProvider, subscriptionRepositoryRefactoredProvider);
            // The credit bundle mapper on the next line depends on this formatter, so this
            // assignment must come first.
            this.creditUpsellFormatterProvider = CreditUpsellFormatter_Factory.create(provideTNAccountManagerProvider);
            this.provideCreditBundleDbToUiMapperProvider = MapperModule_ProvideCreditBundleDbToUiMapperFactory.create(mapperModuleParam,
                    creditUpsellFormatterProvider);
            // The onboarding trial view model factory below takes this interactor, so it is
            // assigned first.
            this.onBoardingV2AnalyticsInteractorProvider = OnBoardingV2AnalyticsInteractor_Factory.create(analyticsSenderProvider);
            this.onBoardingV2TrialViewModel_AssistedFactoryProvider = OnBoardingV2TrialViewModel_AssistedFactory_Factory.create(onBoardingV2StringFormatterProvider,
                    subscriptionRepositoryProvider, experimentsRepositoryProvider, onBoardingV2AnalyticsInteractorProvider);
            // The address list container is wired to the legacy AddressRepository, not
            // AddressRepositoryRefactored.
            this.addressListContainerViewModel_AssistedFactoryProvider = AddressListContainerViewModel_AssistedFactory_Factory.create(addressRepositoryProvider,
                    provideTNAccountManagerProvider);
            // Reads addressRepositoryRefactoredProvider, which is set before this step. Nothing
            // below in this step uses this provider.
            this.eventReminderMarkAsDoneUseCaseProvider = EventReminderMarkAsDoneUseCase_Factory.create(addressRepositoryRefactoredProvider);
            this.giftVariantViewModel_AssistedFactoryProvider = GiftVariantViewModel_AssistedFactory_Factory.create(giftingUpSellsAnalyticsInteractorProvider);
            this.giftDetailsBlocksUseCaseProvider = GiftDetailsBlocksUseCase_Factory.create(giftFlowFormatterProvider,
                    giftRepositoryProvider);
            this.getGiftSuggestionsUseCaseProvider = GetGiftSuggestionsUseCase_Factory.create(giftRepositoryProvider,
                    orderRepositoryRefactoredProvider, apiGiftToUiMapperProvider);
            // Needs giftDetailsBlocksUseCaseProvider and getGiftSuggestionsUseCaseProvider from
            // the lines above. Gift formatter and upsell analytics come from an earlier step.
            this.giftDetailsViewModel_AssistedFactoryProvider = GiftDetailsViewModel_AssistedFactory_Factory.create(paymentRepositoryRefactoredProvider,
                    giftDetailsBlocksUseCaseProvider, getGiftSuggestionsUseCaseProvider, giftingUpSellsAnalyticsInteractorProvider,
                    giftFlowFormatterProvider);
            this.getAllGiftsUseCaseProvider = GetAllGiftsUseCase_Factory.create(giftRepositoryProvider,
                    paymentRepositoryRefactoredProvider, apiGiftToUiMapperProvider, orderRepositoryRefactoredProvider);
            // The tag mapper factory takes no dependencies, so it is created inline here and not
            // stored in a field. Only this use case receives it.
            this.getGiftTagsUseCaseProvider = GetGiftTagsUseCase_Factory.create(giftRepositoryProvider,
                    ApiGiftTagToUiMapper_Factory.create(), orderRepositoryRefactoredProvider);
            this.getGiftTagCategoriesUseCaseProvider = GetGiftTagCategoriesUseCase_Factory.create(giftRepositoryProvider,
                    getGiftTagsUseCaseProvider);
            this.getRecommendedGiftsUseCaseProvider = GetRecommendedGiftsUseCase_Factory.create(orderRepositoryRefactoredProvider,
                    accountRepositoryRefactoredProvider, artworkRepositoryProvider, subscriptionRepositoryProvider,
                    giftRepositoryProvider, apiGiftToUiMapperProvider);
            this.giftsViewModel_AssistedFactoryProvider = GiftsViewModel_AssistedFactory_Factory.create(getAllGiftsUseCaseProvider,
                    giftingUpSellsAnalyticsInteractorProvider, productRepositoryRefactoredProvider,
                    giftFlowFormatterProvider, giftRepositoryProvider, getGiftTagsUseCaseProvider,
                    getGiftTagCategoriesUseCaseProvider, paymentRepositoryRefactoredProvider, getRecommendedGiftsUseCaseProvider,
                    getGiftsForTagUseCaseProvider);
            // DoubleCheck caches the first formatter built. After that the component hands out one
            // instance for its lifetime, even across threads.
            this.provideAddressFormatterProvider = DoubleCheck.provider(ManagerModule_ProvideAddressFormatterFactory.create(managerModuleParam));
            this.sendToSelfViewModel_AssistedFactoryProvider = SendToSelfViewModel_AssistedFactory_Factory.create(addressRepositoryRefactoredProvider);
            // Assisted factory: the injected repositories are wired here. Callers supply the
            // remaining arguments when they create the helper.
            this.cardBraintreeHelper_AssistedFactoryProvider = CardBraintreeHelper_AssistedFactory_Factory.create(paymentRepositoryRefactoredProvider,
                    accountRepositoryRefactoredProvider, countryRepositoryProvider);
            this.provideCreditCardHelperProvider = DoubleCheck.provider(ManagerModule_ProvideCreditCardHelperFactory.create(managerModuleParam));
            this.provideCreditCardLogoProvider = DoubleCheck.provider(ManagerModule_ProvideCreditCardLogoFactory.create(managerModuleParam));
            // The postcode formatter is built with the application Context provider. The cached
            // instance keeps that reference for the component's lifetime.
            this.providePostCodeFormatterProvider = DoubleCheck.provider(ManagerModule_ProvidePostCodeFormatterFactory.create(managerModuleParam,
                    applicationProvider));
            this.getBillingAddressUseCaseProvider = GetBillingAddressUseCase_Factory.create(paymentRepositoryRefactoredProvider,
                    addressRepositoryRefactoredProvider);
            // Reads the three scoped manager providers and the billing address use case assigned
            // just above. provideGetUserCountryUseCaseProvider comes from an earlier step.
            this.addPaymentMethodViewModel_AssistedFactoryProvider = AddPaymentMethodViewModel_AssistedFactory_Factory.create(provideCreditCardHelperProvider,
                    provideCreditCardLogoProvider, paymentRepositoryRefactoredProvider,
                    provideGetUserCountryUseCaseProvider, providePostCodeFormatterProvider, getBillingAddressUseCaseProvider,
                    managePaymentMethodsAnalyticsInteractorProvider);
            // Must precede the payment method picker factory on the next line, which takes it as
            // its first argument.
            this.getPaymentMethodsUseCaseProvider = GetPaymentMethodsUseCase_Factory.create(paymentRepositoryRefactoredProvider);
            this.paymentMethodPickerViewModel_AssistedFactoryProvider = PaymentMethodPickerViewModel_AssistedFactory_Factory.create(getPaymentMethodsUseCaseProvider,
                    selectPaymentMethodUseCaseProvider, paymentRepositoryRefactoredProvider,
                    freeTrialPayWallV3AnalyticsInteractorProvider);
            // Video dialog only needs products and flow analytics, both set before this step.
            this.videoDialogViewModel_AssistedFactoryProvider = VideoDialogViewModel_AssistedFactory_Factory.create(productRepositoryRefactoredProvider,
                    productFlowAnalyticsInteractorProvider);
            this.provideMapBoxMapProvider = DoubleCheck.provider(ManagerModule_ProvideMapBoxMapProviderFactory.create(managerModuleParam));
            // The map HTTP client is built from the CMS API service provider, which must be set
            // before this step. DoubleCheck makes the client a single shared instance.
            this.provideMapHttpProvider = DoubleCheck.provider(HttpModule_ProvideMapHttpFactory.create(httpModuleParam,
                    provideCmsApiServiceProvider));
            // Scoped: one map repository instance is shared app-wide. It is built from order prefs
            // plus the two scoped map providers above.
            this.mapRepositoryRefactoredProvider = DoubleCheck.provider(MapRepositoryRefactored_Factory.create(orderPrefsProvider,
                    provideMapBoxMapProvider, provideMapHttpProvider));
            // Also takes the application Context and is cached once via DoubleCheck.
            this.provideMapFormatterProvider = DoubleCheck.provider(ManagerModule_ProvideMapFormatterFactory.create(managerModuleParam,
                    applicationProvider));
            this.updateGreetingCardMessageUseCaseProvider = UpdateGreetingCardMessageUseCase_Factory.create(orderRepositoryRefactoredProvider,
                    greetingCardRepositoryRefactoredProvider);
            this.updateOrderMessageFontUseCaseProvider = UpdateOrderMessageFontUseCase_Factory.create(orderRepositoryRefactoredProvider,
                    greetingCardRepositoryRefactoredProvider);
            this.updateOrderMessageLayoutUseCaseProvider = UpdateOrderMessageLayoutUseCase_Factory.create(orderRepositoryRefactoredProvider,
                    productRepositoryRefactoredProvider, greetingCardRepositoryRefactoredProvider);
            // Used by the gift flow use case on the next line and later by the checkout blocks and
            // checkout view model. It must be assigned before all three.
            this.checkoutRecipientsUseCaseProvider = CheckoutRecipientsUseCase_Factory.create(orderRepositoryRefactoredProvider);
            this.showGiftFlowUseCaseProvider = ShowGiftFlowUseCase_Factory.create(orderRepositoryRefactoredProvider,
                    addressRepositoryRefactoredProvider, provideGetUserCountryUseCaseProvider, checkoutRecipientsUseCaseProvider,
                    giftRepositoryProvider);
            this.provideRefreshGiftsContentCacheUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideRefreshGiftsContentCacheUseCaseFactory.create(useCaseModuleParam,
                    getRecommendedGiftsUseCaseProvider, getGiftTagsUseCaseProvider, showGiftFlowUseCaseProvider));
            this.greetingCardAddMessageViewModel_AssistedFactoryProvider = GreetingCardAddMessageViewModel_AssistedFactory_Factory.create(orderRepositoryRefactoredProvider,
                    productRepositoryRefactoredProvider, addressRepositoryRefactoredProvider,
                    updateGreetingCardMessageUseCaseProvider, updateOrderMessageFontUseCaseProvider,
                    updateOrderMessageLayoutUseCaseProvider, greetingCardRepositoryRefactoredProvider,
                    provideRefreshGiftsContentCacheUseCaseProvider);
            this.copyPostcardOrderUseCaseProvider = CopyPostcardOrderUseCase_Factory.create(orderRepositoryRefactoredProvider,
                    imageRepositoryRefactoredProvider);
            this.copyGreetingCardOrderUseCaseProvider = CopyGreetingCardOrderUseCase_Factory.create(orderRepositoryRefactoredProvider,
                    imageRepositoryRefactoredProvider);
            // Dispatches through the two product-specific copy use cases assigned just above.
            this.copyOrderUseCaseProvider = CopyOrderUseCase_Factory.create(orderRepositoryRefactoredProvider,
                    copyPostcardOrderUseCaseProvider, copyGreetingCardOrderUseCaseProvider);
            this.flowConfirmationFormatterProvider = FlowConfirmationFormatter_Factory.create(provideResourcesProvider,
                    accountRepositoryRefactoredProvider, subscriptionRepositoryRefactoredProvider);
            this.orderEntityToEstimateMapperProvider = OrderEntityToEstimateMapper_Factory.create(paymentRepositoryRefactoredProvider);
            this.uploadOrderImagesUseCaseProvider = UploadOrderImagesUseCase_Factory.create(orderRepositoryRefactoredProvider,
                    postcardRepositoryRefactoredProvider, greetingCardRepositoryRefactoredProvider,
                    photoFrameRepositoryProvider, canvasRepositoryProvider);
            this.checkoutErrorAnalyticsInteractorProvider = CheckoutErrorAnalyticsInteractor_Factory.create(analyticsSenderProvider);
            this.productEstimateUseCaseProvider = ProductEstimateUseCase_Factory.create(orderRepositoryRefactoredProvider,
                    paymentRepositoryRefactoredProvider, accountRepositoryProvider, orderEntityToEstimateMapperProvider,
                    uploadOrderImagesUseCaseProvider, getStripePaymentMethodSetupTokenUseCaseProvider,
                    checkoutErrorAnalyticsInteractorProvider, productFlowAnalyticsInteractorProvider);
            // The top-up calculation and the estimate are both inputs to the order cost
            // calculation that follows.
            this.topUpCalculationUseCaseProvider = TopUpCalculationUseCase_Factory.create(orderRepositoryRefactoredProvider,
                    accountRepositoryRefactoredProvider);
            this.orderCostCalculationUseCaseProvider = OrderCostCalculationUseCase_Factory.create(productRepositoryRefactoredProvider,
                    orderRepositoryRefactoredProvider, productEstimateUseCaseProvider, topUpCalculationUseCaseProvider,
                    paymentRepositoryRefactoredProvider, accountRepositoryRefactoredProvider,
                    subscriptionRepositoryRefactoredProvider, promotionRepositoryRefactoredProvider,
                    productFlowAnalyticsInteractorProvider);
            this.postcardAboutOrderUseCaseProvider = PostcardAboutOrderUseCase_Factory.create(orderRepositoryRefactoredProvider,
                    getPostcardDefaultStampProvider, productRepositoryRefactoredProvider);
            this.greetingCardAboutOrderUseCaseProvider = GreetingCardAboutOrderUseCase_Factory.create(orderRepositoryRefactoredProvider);
            this.canvasAboutOrderUseCaseProvider = CanvasAboutOrderUseCase_Factory.create(orderRepositoryRefactoredProvider);
            this.photoFramesAboutOrderUseCaseProvider = PhotoFramesAboutOrderUseCase_Factory.create(orderRepositoryRefactoredProvider);
            // Combines the postcard, greeting card, canvas and photo frame "about order" use cases
            // assigned above.
            this.checkoutAboutOrderUseCaseProvider = CheckoutAboutOrderUseCase_Factory.create(orderRepositoryRefactoredProvider,
                    postcardAboutOrderUseCaseProvider, greetingCardAboutOrderUseCaseProvider,
                    canvasAboutOrderUseCaseProvider, photoFramesAboutOrderUseCaseProvider);
            this.getShipmentMethodsUseCaseProvider = GetShipmentMethodsUseCase_Factory.create(productRepositoryRefactoredProvider,
                    orderRepositoryRefactoredProvider, addressRepositoryRefactoredProvider);
            this.getCurrentOrderWithProductsUseCaseProvider = GetCurrentOrderWithProductsUseCase_Factory.create(productRepositoryRefactoredProvider,
                    orderRepositoryRefactoredProvider);
            // Uses the refactored canvas and photo frame repositories.
            this.updateOrderPostageDateUseCaseProvider = UpdateOrderPostageDateUseCase_Factory.create(orderRepositoryRefactoredProvider,
                    postcardRepositoryRefactoredProvider, greetingCardRepositoryRefactoredProvider,
                    canvasRepositoryRefactoredProvider, photoFrameRepositoryRefactoredProvider);
            // Reads the three providers assigned just above. The delivery info provider comes from
            // an earlier step.
            this.checkoutPostageDateUseCaseProvider = CheckoutPostageDateUseCase_Factory.create(provideDeliveryInfoProvider,
                    getShipmentMethodsUseCaseProvider, getCurrentOrderWithProductsUseCaseProvider,
                    giftRepositoryProvider, updateOrderPostageDateUseCaseProvider);
            this.checkoutAddSomethingDataUseCaseProvider = CheckoutAddSomethingDataUseCase_Factory.create(accountRepositoryRefactoredProvider,
                    paymentRepositoryRefactoredProvider, subscriptionRepositoryProvider,
                    orderRepositoryRefactoredProvider, giftRepositoryProvider, subscriptionRepositoryRefactoredProvider,
                    incentiveOfferBannerUseCaseProvider, provideMembershipFormatterProvider,
                    showGiftFlowUseCaseProvider, membershipPaywallUseCaseProvider);
            this.checkoutGiftsDataUseCaseProvider = CheckoutGiftsDataUseCase_Factory.create(giftRepositoryProvider,
                    paymentRepositoryRefactoredProvider, getGiftsForTagUseCaseProvider, showGiftFlowUseCaseProvider);
            this.productCheckoutStringFormatterProvider = ProductCheckoutStringFormatter_Factory.create(applicationProvider,
                    provideTNAccountManagerProvider, subscriptionRepositoryProvider,
                    subscriptionRepositoryRefactoredProvider);
            // The referrer URL use case is the last input the checkout blocks use case needs, so
            // it comes right before it.
            this.getFindReferrerUrlUseCaseProvider = GetFindReferrerUrlUseCase_Factory.create(referFriendRepositoryProvider,
                    accountRepositoryRefactoredProvider);
            // Aggregates most of the checkout use cases above. All fifteen providers must already
            // be set. Arguments are matched by position, so their order must follow the factory's
            // create signature.
            this.productCheckoutBlocksUseCaseProvider = ProductCheckoutBlocksUseCase_Factory.create(accountRepositoryRefactoredProvider,
                    paymentRepositoryRefactoredProvider, orderRepositoryRefactoredProvider,
                    orderCostCalculationUseCaseProvider, provideGetUserCountryUseCaseProvider,
                    checkoutAboutOrderUseCaseProvider, checkoutPostageDateUseCaseProvider,
                    checkoutRecipientsUseCaseProvider, checkoutAddSomethingDataUseCaseProvider,
                    checkoutGiftsDataUseCaseProvider, productCheckoutStringFormatterProvider, deviceRepositoryProvider,
                    experimentsRepositoryProvider, subscriptionRepositoryRefactoredProvider, getFindReferrerUrlUseCaseProvider);
            this.getProductConfirmationUseCaseProvider = GetProductConfirmationUseCase_Factory.create(flowConfirmationFormatterProvider,
                    subscriptionRepositoryProvider, promotionRepositoryRefactoredProvider, productCheckoutBlocksUseCaseProvider,
                    orderRepositoryRefactoredProvider);
            this.getReferFriendOfferUrlUseCaseProvider = GetReferFriendOfferUrlUseCase_Factory.create(referFriendRepositoryProvider,
                    accountRepositoryRefactoredProvider);
            this.productFlowConfirmationViewModel_AssistedFactoryProvider = ProductFlowConfirmationViewModel_AssistedFactory_Factory.create(orderRepositoryRefactoredProvider,
                    referFriendRepositoryProvider, copyOrderUseCaseProvider, getProductConfirmationUseCaseProvider,
                    getReferFriendOfferUrlUseCaseProvider, accountRepositoryRefactoredProvider);
            this.startAddressBookFlowUseCaseProvider = StartAddressBookFlowUseCase_Factory.create(productRepositoryRefactoredProvider);
            // Wired to both the legacy and the refactored payment repositories.
            this.checkoutPaymentDataUseCaseProvider = CheckoutPaymentDataUseCase_Factory.create(paymentRepositoryProvider,
                    paymentRepositoryRefactoredProvider, subscriptionRepositoryProvider);
            // The default greeting card message use case is an input to the add-addresses use case
            // on the next line.
            this.gcDefaultMessageUseCaseProvider = GcDefaultMessageUseCase_Factory.create(productRepositoryRefactoredProvider);
            this.addOrderAddressesCoroutinesUseCaseProvider = AddOrderAddressesCoroutinesUseCase_Factory.create(orderRepositoryRefactoredProvider,
                    postcardRepositoryRefactoredProvider, productRepositoryRefactoredProvider,
                    greetingCardRepositoryRefactoredProvider, canvasRepositoryRefactoredProvider,
                    photoFrameRepositoryRefactoredProvider, addressRepositoryRefactoredProvider, gcDefaultMessageUseCaseProvider);
            this.creditsAnalyticsInteractorProvider = CreditsAnalyticsInteractor_Factory.create(analyticsSenderProvider,
                    orderRepositoryRefactoredProvider, productRepositoryRefactoredProvider);
            this.saveSelectedShipmentMethodUseCaseProvider = SaveSelectedShipmentMethodUseCase_Factory.create(orderRepositoryRefactoredProvider,
                    productRepositoryRefactoredProvider);
            this.removeAutoAddedShipmentMethodUseCaseProvider = RemoveAutoAddedShipmentMethodUseCase_Factory.create(saveSelectedShipmentMethodUseCaseProvider,
                    paymentRepositoryRefactoredProvider);
            this.removeGiftUseCaseProvider = RemoveGiftUseCase_Factory.create(orderRepositoryRefactoredProvider,
                    removeAutoAddedShipmentMethodUseCaseProvider, paymentRepositoryRefactoredProvider);
            this.addSelectedGiftUseCaseProvider = AddSelectedGiftUseCase_Factory.create(orderRepositoryRefactoredProvider,
                    paymentRepositoryRefactoredProvider, getShipmentMethodsUseCaseProvider,
                    saveSelectedShipmentMethodUseCaseProvider, productCheckoutStringFormatterProvider,
                    accountRepositoryRefactoredProvider);
            // The credit pack upsell data feeds the checkout view model.
            this.getCreditPackUpsellDataUseCaseProvider = GetCreditPackUpsellDataUseCase_Factory.create(creditsRepositoryRefactoredProvider,
                    provideCreditsFormatterProvider);
            this.completeOrderUseCaseV2Provider = CompleteOrderUseCaseV2_Factory.create(orderCostCalculationUseCaseProvider,
                    paymentRepositoryRefactoredProvider, orderRepositoryRefactoredProvider,
                    addressRepositoryRefactoredProvider, postcardRepositoryRefactoredProvider,
                    greetingCardRepositoryRefactoredProvider, canvasRepositoryRefactoredProvider,
                    photoFrameRepositoryRefactoredProvider, accountRepositoryRefactoredProvider,
                    checkoutErrorAnalyticsInteractorProvider, productFlowAnalyticsInteractorProvider,
                    giftingUpSellsAnalyticsInteractorProvider, purchaseAnalyticsInteractorProvider,
                    getReferFriendOfferUrlUseCaseProvider);
            // The envelope cost use case is the last new input the checkout view model needs.
            this.addUnlimitedEnvelopeCostUseCaseProvider = AddUnlimitedEnvelopeCostUseCase_Factory.create(orderRepositoryRefactoredProvider,
                    greetingCardRepositoryRefactoredProvider, productRepositoryRefactoredProvider,
                    subscriptionRepositoryRefactoredProvider);
            // Takes 28 providers by position. Every one must be set by this point. Swapping two
            // arguments of the same Provider type would still compile but wire the wrong
            // dependency.
            this.productFlowCheckoutViewModel_AssistedFactoryProvider = ProductFlowCheckoutViewModel_AssistedFactory_Factory.create(productCheckoutStringFormatterProvider,
                    giftFlowFormatterProvider, orderRepositoryRefactoredProvider, productCheckoutBlocksUseCaseProvider,
                    startAddressBookFlowUseCaseProvider, checkoutPaymentDataUseCaseProvider,
                    addOrderAddressesCoroutinesUseCaseProvider, paymentRepositoryRefactoredProvider,
                    checkoutPostageDateUseCaseProvider, getCurrentOrderWithProductsUseCaseProvider,
                    checkoutRecipientsUseCaseProvider, updateOrderPostageDateUseCaseProvider,
                    productFlowAnalyticsInteractorProvider, creditsAnalyticsInteractorProvider,
                    incentiveOfferUseCaseProvider, addressRepositoryRefactoredProvider,
                    saveSelectedShipmentMethodUseCaseProvider, removeGiftUseCaseProvider,
                    addSelectedGiftUseCaseProvider, giftingUpSellsAnalyticsInteractorProvider,
                    getCreditPackUpsellDataUseCaseProvider, giftRepositoryProvider, accountRepositoryRefactoredProvider,
                    subscriptionRepositoryRefactoredProvider, completeOrderUseCaseV2Provider,
                    addUnlimitedEnvelopeCostUseCaseProvider, firebaseAnalyticsProvider,
                    getStripePaymentMethodSetupTokenUseCaseProvider);
            this.updateOrderImageUseCaseProvider = UpdateOrderImageUseCase_Factory.create(imageRepositoryRefactoredProvider);
            this.postcardRenderStampUseCaseProvider = PostcardRenderStampUseCase_Factory.create(orderRepositoryProvider,
                    postcardRepositoryProvider, provideRenderManagerProvider);
            this.postcardStampRenderUseCaseProvider = PostcardStampRenderUseCase_Factory.create(orderRepositoryRefactoredProvider,
                    postcardRenderStampUseCaseProvider);
            // Renders the message through the same render manager provider as the stamp.
            this.postcardMessageRenderUseCaseProvider = PostcardMessageRenderUseCase_Factory.create(orderRepositoryRefactoredProvider,
                    postcardRepositoryRefactoredProvider, provideRenderManagerProvider);
            this.updatePostcardMessageUseCaseProvider = UpdatePostcardMessageUseCase_Factory.create(postcardRepositoryRefactoredProvider,
                    orderRepositoryRefactoredProvider);
            // Membership feature check reads only the legacy subscription repository.
            this.membershipFeatureEnabledUseCaseProvider = MembershipFeatureEnabledUseCase_Factory.create(subscriptionRepositoryProvider);
            this.postcardAddMessageViewModel_AssistedFactoryProvider = PostcardAddMessageViewModel_AssistedFactory_Factory.create(productRepositoryRefactoredProvider,
                    orderRepositoryRefactoredProvider, postcardRepositoryRefactoredProvider,
                    updateOrderImageUseCaseProvider, postcardStampRenderUseCaseProvider,
                    postcardMessageRenderUseCaseProvider, updatePostcardMessageUseCaseProvider,
                    startAddressBookFlowUseCaseProvider, membershipFeatureEnabledUseCaseProvider,
                    addressRepositoryRefactoredProvider, provideRefreshGiftsContentCacheUseCaseProvider,
                    productFlowAnalyticsInteractorProvider);
            this.updateOrderSelectedImageUseCaseProvider = UpdateOrderSelectedImageUseCase_Factory.create(orderRepositoryRefactoredProvider,
                    imageRepositoryRefactoredProvider);
            this.updateOrderStickerUseCaseProvider = UpdateOrderStickerUseCase_Factory.create(orderRepositoryRefactoredProvider,
                    imageRepositoryRefactoredProvider, productFlowAnalyticsInteractorProvider);
            this.updatePostcardCaptionsUseCaseProvider = UpdatePostcardCaptionsUseCase_Factory.create(orderRepositoryRefactoredProvider,
                    postcardRepositoryRefactoredProvider);
            this.updateGreetingCardCaptionsUseCaseProvider = UpdateGreetingCardCaptionsUseCase_Factory.create(orderRepositoryRefactoredProvider,
                    greetingCardRepositoryRefactoredProvider);
            // Dispatches to the postcard and greeting card caption use cases assigned just above.
            this.updateOrderCaptionsUseCaseProvider = UpdateOrderCaptionsUseCase_Factory.create(orderRepositoryRefactoredProvider,
                    updatePostcardCaptionsUseCaseProvider, updateGreetingCardCaptionsUseCaseProvider);
            this.createOrderImageUseCaseProvider = CreateOrderImageUseCase_Factory.create(orderRepositoryRefactoredProvider,
                    imageRepositoryRefactoredProvider, productFlowAnalyticsInteractorProvider,
                    postcardRepositoryRefactoredProvider, greetingCardRepositoryRefactoredProvider);
            // Combines the order repository with the download manager provider set before this
            // step.
            this.imageUploadAndProcessUseCaseProvider = ImageUploadAndProcessUseCase_Factory.create(orderRepositoryRefactoredProvider,
                    provideDownloadManagerProvider);
            this.productFlowAddImageViewModel_AssistedFactoryProvider = ProductFlowAddImageViewModel_AssistedFactory_Factory.create(productRepositoryRefactoredProvider,
                    orderRepositoryRefactoredProvider, updateOrderImageUseCaseProvider,
                    updateOrderSelectedImageUseCaseProvider, updateOrderStickerUseCaseProvider,
                    updateOrderCaptionsUseCaseProvider, createOrderImageUseCaseProvider, imageUploadAndProcessUseCaseProvider,
                    photoCutoutsAnalyticsInteractorProvider);
            // Built from the product, artwork and image repositories. It does not depend on any
            // provider assigned earlier in this step.
            this.getArtWorkForCurrentProductUseCaseProvider = GetArtWorkForCurrentProductUseCase_Factory.create(productRepositoryRefactoredProvider,
                    artworkRepositoryProvider, imageRepositoryRefactoredProvider);
            this.updatePostcardStampUseCaseProvider = UpdatePostcardStampUseCase_Factory.create(createOrderImageUseCaseProvider,
                    postcardRepositoryRefactoredProvider, orderRepositoryRefactoredProvider,
                    productFlowAnalyticsInteractorProvider, postcardStampRenderUseCaseProvider);
        }
    }
}
