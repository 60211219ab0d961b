package com.jalmevel.android.di.components;
import com.google.android.gms.wallet.PaymentsClient;
import com.jalmevel.android.database.managers.ImageContentProvider;
import com.jalmevel.android.di.builders.ActivityBuilder_ProductFlowActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_PromotionsActivity;
import com.jalmevel.android.di.builders.FragmentBuilder_PaymentMethodPickerFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PaywallFaqFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PaywallFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PaywallPanelFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PaywallV3MainFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PfAddInlayControlsFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PfAddInlayFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PhotoPickerFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PostcardAddMapBottomSheetFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PostcardAddMessageFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ProductFlowAddImageFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ProductFlowConfirmationV2Fragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ProductFlowLoadingFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ProductFlowMainFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ProductFlowPickerFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ProductFlowReviewFragment;
import com.jalmevel.android.modules.database.AppDatabase;
import com.jalmevel.android.modules.database.daos.AddOnProductSetsDao;
import com.jalmevel.android.modules.database.daos.AddOnProductsDao;
import com.jalmevel.android.modules.database.daos.AddressesDao;
import com.jalmevel.android.modules.database.daos.ArtWorkDao;
import com.jalmevel.android.modules.database.daos.ArtWorkGroupDao;
import com.jalmevel.android.modules.database.daos.BlockDao;
import com.jalmevel.android.modules.database.daos.BlockItemDao;
import com.jalmevel.android.modules.database.daos.CanvasesDao;
import com.jalmevel.android.modules.database.daos.ContentTagsDao;
import com.jalmevel.android.modules.database.daos.ExperimentsDao;
import com.jalmevel.android.modules.database.daos.FontsDao;
import com.jalmevel.android.modules.database.daos.GreetingCardsDao;
import com.jalmevel.android.modules.database.daos.HandwritingStylesDao;
import com.jalmevel.android.modules.database.daos.ImageFiltersDao;
import com.jalmevel.android.modules.database.daos.ImagesDao;
import com.jalmevel.android.modules.database.daos.MembershipComponentsDao;
import com.jalmevel.android.modules.database.daos.MembershipInvitesDao;
import com.jalmevel.android.modules.database.daos.MembershipPlanGroupsDao;
import com.jalmevel.android.modules.database.daos.MembershipPlanSetsDao;
import com.jalmevel.android.modules.database.daos.MembershipPlansDao;
import com.jalmevel.android.modules.database.daos.OrdersDao;
import com.jalmevel.android.modules.database.daos.OrdersShipmentDao;
import com.jalmevel.android.modules.network.api.CMSApi;
import com.jalmevel.android.modules.network.http.AnalyticsHttp;
import com.jalmevel.android.modules.network.http.AssetsHttp;
import com.jalmevel.android.modules.network.http.BundlesHttp;
import com.jalmevel.android.modules.network.http.CmsHttp;
import com.jalmevel.android.modules.network.http.DeviceHttp;
import com.jalmevel.android.modules.network.http.ExperimentHttp;
import com.jalmevel.android.modules.network.http.FreshDeskHttp;
import com.jalmevel.android.modules.network.http.GiftContentHttp;
import com.jalmevel.android.modules.network.http.MapHttp;
import com.jalmevel.android.network.DownloadManager;
import com.jalmevel.android.network.managers.PanelsHttp;
import com.jalmevel.android.network.managers.PaymentHttp;
import com.jalmevel.android.network.managers.PromotionHttp;
import com.jalmevel.android.payment.PayPalBraintreeHelper_AssistedFactory;
import com.jalmevel.android.prefs.PaymentPrefs;
import com.jalmevel.android.prefs.PhotoFramePrefs;
import com.jalmevel.android.prefs.PostcardPrefs;
import com.jalmevel.android.prefs.ProductPrefs;
import com.jalmevel.android.prefs.PromotionPrefs;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.PhotoFiltersRepository;
import com.jalmevel.android.repositories.PhotoFrameRepositoryRefactored;
import com.jalmevel.android.repositories.PostcardRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.repositories.PromotionRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.PhotoFrameRepository;
import com.jalmevel.android.repositories.legacy.PostcardRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;
import com.jalmevel.android.repositories.mapper.credit.CreditBundleDbToUiMapper;
import com.jalmevel.android.ui.canvas.CanvasBus;
import com.jalmevel.android.ui.controls.ControlsBus;
import com.jalmevel.android.ui.credits.formatters.CreditsFormatter;
import com.jalmevel.android.ui.credits.new_credits_screen.CreditBus;
import com.jalmevel.android.ui.family_plan.FamilyPlanFormatter;
import com.jalmevel.android.ui.history.order_summary.CancelShipmentsManager;
import com.jalmevel.android.ui.history.order_summary.cta_buttons.HistoryCTABus;
import com.jalmevel.android.ui.order_proposition.POPBus;
import com.jalmevel.android.ui.panels.PanelsViewModel;
import com.jalmevel.android.ui.paywall.MembershipFormatter;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.PayWallV3StringFormatter;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.viewmodel.PayWallV3MainViewModel_AssistedFactory;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.panel.viewmodel.PaywallPanelViewModel_AssistedFactory;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.viewmodel.PaywallViewModel_AssistedFactory;
import com.jalmevel.android.ui.postcard.how_to_videos.PCHowToVideosManager;
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor;
import com.jalmevel.android.ui.productflow.ProductFlowViewModel_AssistedFactory;
import com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.viewmodel.PaymentMethodPickerViewModel_AssistedFactory;
import com.jalmevel.android.ui.productflow.checkout.viewmodel.ProductFlowCheckoutViewModel_AssistedFactory;
import com.jalmevel.android.ui.productflow.confirmation.viewmodel.ProductFlowConfirmationViewModel_AssistedFactory;
import com.jalmevel.android.ui.productflow.editor.add_image.viewmodel.ProductFlowAddImageViewModel_AssistedFactory;
import com.jalmevel.android.ui.productflow.editor.pc_add_message.viewmodel.PostcardAddMessageViewModel_AssistedFactory;
import com.jalmevel.android.ui.productflow.main.viewmodel.PhotoCutoutsAnalyticsInteractor;
import com.jalmevel.android.ui.productflow.picker.viewmodel.ProductFlowPickerViewModel_AssistedFactory;
import com.jalmevel.android.ui.promotions.PromotionAnalyticsInteractor;
import com.jalmevel.android.ui.promotions.PromotionsViewModel;
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase;
import com.jalmevel.android.use_cases.account.GetUserStateUseCase;
import com.jalmevel.android.use_cases.payments.PayForBundleUseCase;
import com.jalmevel.android.use_cases.picker.DeviceImageHelper;
import com.jalmevel.android.use_cases.postcard.PostcardRenderStampUseCase;
import com.jalmevel.android.use_cases.product_flow.CompletePaymentUseCase;
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentUseCase;
import com.jalmevel.android.use_cases.product_flow.DeterminePromotionBundlePaymentUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.PhotoFramesAboutOrderUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.PostcardAboutOrderUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.ProductCheckoutBlocksUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.ProductCheckoutStringFormatter;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.ProductEstimateUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.PostcardMessageRenderUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.PostcardStampRenderUseCase;
import com.jalmevel.android.utils.AddressFormatter;
import com.jalmevel.android.utils.DeliveryInfoUtil;
import com.jalmevel.android.utils.MapFormatter;
import com.jalmevel.android.utils.creditcard.CreditCardHelper;
import com.jalmevel.android.utils.creditcard.CreditCardLogo;
import com.jalmevel.android.utils.maps.MapBoxMapProvider;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import okhttp3.Cache;

/**
 * The outer class is final and only nests AppComponentImpl, which carries the AppComponent
 * contract.
 */
@DaggerGenerated
public final class DaggerAppComponent {

  /**
   * Every dependency here is held as a javax.inject.Provider rather than as an instance. A
   * consumer calls get() when it needs the object, so construction can be deferred and bindings
   * can refer to each other. Per javax.inject, get() may hand back a fresh instance or a shared
   * one depending on the binding's scope, so callers must not assume either.
   */
  public static final class AppComponentImpl implements AppComponent {
    /**
     * None of these fields is final or initialised at its declaration. Each stays null until
     * assigned, and calling get() on one before then throws NullPointerException. Anything that
     * reads a provider must run after all of them are set.
     */
    private Provider<Cache> provideCacheProvider;

    private Provider<POPBus> providePOPBusProvider;

    private Provider<AppDatabase> provideAppDatabaseProvider;

    private Provider<CMSApi> provideCmsApiServiceProvider;

    /**
     * This type is written fully qualified instead of imported. Switching to the simple name needs
     * a matching import from the network.http package.
     */
    private Provider<com.jalmevel.android.modules.network.http.MembershipHttp> provideMembershipHttpProvider;

    private Provider<PromotionHttp> promotionHttpProvider;

    private Provider<PaymentPrefs> paymentPrefsProvider;

    /**
     * PaymentRepository and PaymentRepositoryRefactored are separate types in separate packages,
     * so both bindings live side by side. Moving a consumer from one to the other means reading a
     * different provider field.
     */
    private Provider<PaymentRepository> paymentRepositoryProvider;

    private Provider<PhotoFramePrefs> photoFramePrefsProvider;

    private Provider<PhotoFrameRepository> photoFrameRepositoryProvider;

    private Provider<ProductPrefs> productPrefsProvider;

    private Provider<ProductRepository> productRepositoryProvider;

    private Provider<PromotionPrefs> promotionPrefsProvider;

    private Provider<PromotionsRepository> promotionsRepositoryProvider;

    /**
     * PromotionRepositoryRefactored sits next to PromotionsRepository from the legacy package. The
     * two names differ by more than the suffix, so search by type rather than by name.
     */
    private Provider<PromotionRepositoryRefactored> promotionRepositoryRefactoredProvider;

    private Provider<ProductEstimateUseCase> productEstimateUseCaseProvider;

    private Provider<DeterminePaymentUseCase> provideDeterminePaymentUseCaseProvider;

    private Provider<DeterminePromotionBundlePaymentUseCase> provideDeterminePromotionBundlePaymentUseCaseProvider;

    private Provider<ProductCheckoutStringFormatter> productCheckoutStringFormatterProvider;

    private Provider<MembershipFormatter> provideMembershipFormatterProvider;

    private Provider<FreshDeskHttp> provideFreshDeskHttpProvider;

    private Provider<AnalyticsHttp> provideAnalyticsHttpProvider;

    private Provider<BundlesHttp> provideBundlesHttpProvider;

    private Provider<CreditBundleDbToUiMapper> provideCreditBundleDbToUiMapperProvider;

    private Provider<CreditsFormatter> provideCreditsFormatterProvider;

    /**
     * Whether the components using a bus share one instance is decided by that binding's scope,
     * not by this field.
     */
    private Provider<CreditBus> provideCreditBusProvider;

    private Provider<GetUserCountryUseCase> provideGetUserCountryUseCaseProvider;

    private Provider<GetUserStateUseCase> provideGetUserStateUseCaseProvider;

    private Provider<PayForBundleUseCase> payForBundleUseCaseProvider;

    private Provider<DeviceImageHelper> provideDeviceImageHelperProvider;

    private Provider<CancelShipmentsManager> provideCancelShipmentsManagerProvider;

    private Provider<HistoryCTABus> provideHistoryCTABusProvider;

    private Provider<PhotoFrameRepositoryRefactored> photoFrameRepositoryRefactoredProvider;

    private Provider<PostcardAboutOrderUseCase> postcardAboutOrderUseCaseProvider;

    private Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

    private Provider<PhotoFramesAboutOrderUseCase> photoFramesAboutOrderUseCaseProvider;

    private Provider<DownloadManager> provideDownloadManagerProvider;

    private Provider<PanelsHttp> panelsHttpProvider;

    /**
     * Assisted factories are provided instead of the view models themselves. A view model is
     * created by calling the factory with runtime arguments alongside the injected ones.
     */
    private Provider<ProductFlowCheckoutViewModel_AssistedFactory> productFlowCheckoutViewModel_AssistedFactoryProvider;

    /**
     * This provider yields a subcomponent Factory for the activity, not the activity's
     * dependencies. Each factory call builds a separate child graph.
     */
    private Provider<ActivityBuilder_ProductFlowActivity.ProductFlowActivitySubcomponent.Factory> productFlowActivitySubcomponentFactoryProvider;

    private Provider<PayPalBraintreeHelper_AssistedFactory> payPalBraintreeHelper_AssistedFactoryProvider;

    private Provider<PayWallV3MainViewModel_AssistedFactory> payWallV3MainViewModel_AssistedFactoryProvider;

    private Provider<ProductFlowAddImageViewModel_AssistedFactory> productFlowAddImageViewModel_AssistedFactoryProvider;

    private Provider<FragmentBuilder_ProductFlowLoadingFragment.ProductFlowLoadingFragmentSubcomponent.Factory> productFlowLoadingFragmentSubcomponentFactoryProvider;

    private Provider<ProductCheckoutBlocksUseCase> productCheckoutBlocksUseCaseProvider;

    private Provider<PostcardRepository> postcardRepositoryProvider;

    private Provider<PostcardAddMessageViewModel_AssistedFactory> postcardAddMessageViewModel_AssistedFactoryProvider;

    private Provider<PostcardMessageRenderUseCase> postcardMessageRenderUseCaseProvider;

    private Provider<PostcardStampRenderUseCase> postcardStampRenderUseCaseProvider;

    private Provider<PostcardRenderStampUseCase> postcardRenderStampUseCaseProvider;

    private Provider<PaymentMethodPickerViewModel_AssistedFactory> paymentMethodPickerViewModel_AssistedFactoryProvider;

    private Provider<DeviceHttp> provideDeviceHttpProvider;

    private Provider<PostcardPrefs> postcardPrefsProvider;

    private Provider<PaywallViewModel_AssistedFactory> paywallViewModel_AssistedFactoryProvider;

    /**
     * The field name mentions MembershipPlanComponents, but the provided type is
     * MembershipComponentsDao. Match by type when tracing this binding.
     */
    private Provider<MembershipComponentsDao> provideMembershipPlanComponentsDaoProvider;

    /**
     * The field name lacks the usual Provider suffix because the provided type is already named
     * ImageContentProvider. get() returns an ImageContentProvider.
     */
    private Provider<ImageContentProvider> provideImageContentProvider;

    private Provider<PhotoFiltersRepository> photoFiltersRepositoryProvider;

    private Provider<PaywallPanelViewModel_AssistedFactory> paywallPanelViewModel_AssistedFactoryProvider;

    private Provider<CreditCardHelper> provideCreditCardHelperProvider;

    private Provider<CreditCardLogo> provideCreditCardLogoProvider;

    /**
     * PanelsViewModel is provided directly rather than through an assisted factory, so it is
     * obtained with get() and no runtime arguments.
     */
    private Provider<PanelsViewModel> panelsViewModelProvider;

    private Provider<PaymentHttp> paymentHttpProvider;

    private Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

    private Provider<CompletePaymentUseCase> provideCompletePaymentUseCaseProvider;

    private Provider<ArtWorkDao> provideArtWorkDaoProvider;

    private Provider<ArtWorkGroupDao> provideArtWorkGroupDaoProvider;

    private Provider<OrdersDao> provideOrdersDaoProvider;

    private Provider<CmsHttp> provideCmsHttpProvider;

    private Provider<FragmentBuilder_PaywallFragment.PaywallFragmentSubcomponent.Factory> paywallFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_PaymentMethodPickerFragment.PaymentMethodPickerFragmentSubcomponent.Factory> paymentMethodPickerFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_ProductFlowAddImageFragment.ProductFlowAddImageFragmentSubcomponent.Factory> productFlowAddImageFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_ProductFlowMainFragment.ProductFlowMainFragmentSubcomponent.Factory> productFlowMainFragmentSubcomponentFactoryProvider;

    private Provider<ProductFlowPickerViewModel_AssistedFactory> productFlowPickerViewModel_AssistedFactoryProvider;

    private Provider<FragmentBuilder_PostcardAddMapBottomSheetFragment.PostcardAddMapBottomSheetFragmentSubcomponent.Factory> postcardAddMapBottomSheetFragmentSubcomponentFactoryProvider;

    private Provider<MapFormatter> provideMapFormatterProvider;

    private Provider<ImagesDao> provideImagesDaoProvider;

    private Provider<FragmentBuilder_PostcardAddMessageFragment.PostcardAddMessageFragmentSubcomponent.Factory> postcardAddMessageFragmentSubcomponentFactoryProvider;

    /**
     * The builder is named after ProductFlowReviewFragment, while the nested subcomponent and this
     * field are named for a checkout fragment. Both names refer to the same binding.
     */
    private Provider<FragmentBuilder_ProductFlowReviewFragment.ProductFlowCheckoutFragmentSubcomponent.Factory> productFlowCheckoutFragmentSubcomponentFactoryProvider;

    private Provider<CanvasesDao> provideCanvasesDaoProvider;

    private Provider<BlockDao> provideBlockDaoProvider;

    private Provider<BlockItemDao> provideBlockItemDaoProvider;

    private Provider<FontsDao> provideFontsDaoProvider;

    private Provider<HandwritingStylesDao> provideHandwritingStylesDaoProvider;

    private Provider<ImageFiltersDao> provideImageFiltersDaoProvider;

    /**
     * AddressHttp is written fully qualified, like MembershipHttp. It comes from the
     * modules.network.http package.
     */
    private Provider<com.jalmevel.android.modules.network.http.AddressHttp> provideAddressHttpProvider;

    private Provider<AddressFormatter> provideAddressFormatterProvider;

    private Provider<CanvasBus> provideCanvasdBusProvider;

    private Provider<FragmentBuilder_PhotoPickerFragment.PhotoPickerFragmentSubcomponent.Factory> photoPickerFragmentSubcomponentFactoryProvider;

    /**
     * As with the image content provider, the type name already ends in Provider. get() returns a
     * MapBoxMapProvider instance.
     */
    private Provider<MapBoxMapProvider> provideMapBoxMapProvider;

    private Provider<MapHttp> provideMapHttpProvider;

    private Provider<GreetingCardsDao> provideGreetingCardsDaoProvider;

    private Provider<ControlsBus> provideControlBusProvider;

    private Provider<FragmentBuilder_PaywallPanelFragment.PaywallPanelFragmentSubcomponent.Factory> paywallPanelFragmentSubcomponentFactoryProvider;

    private Provider<ProductFlowAnalyticsInteractor> productFlowAnalyticsInteractorProvider;

    private Provider<PCHowToVideosManager> providePCFlowHowToVideosManagerProvider;

    private Provider<PhotoCutoutsAnalyticsInteractor> photoCutoutsAnalyticsInteractorProvider;

    private Provider<AddressesDao> provideAddressesDaoProvider;

    private Provider<ExperimentsDao> provideExperimentsDaoProvider;

    private Provider<PayWallV3StringFormatter> payWallV3StringFormatterProvider;

    /**
     * PromotionsViewModel is bound directly, unlike the product flow and paywall view models,
     * which go through assisted factories.
     */
    private Provider<PromotionsViewModel> promotionsViewModelProvider;

    private Provider<PromotionAnalyticsInteractor> promotionAnalyticsInteractorProvider;

    private Provider<ActivityBuilder_PromotionsActivity.PromotionsActivitySubcomponent.Factory> promotionsActivitySubcomponentFactoryProvider;

    private Provider<FragmentBuilder_PaywallFaqFragment.PaywallFaqFragmentSubcomponent.Factory> paywallFaqFragmentSubcomponentFactoryProvider;

    /**
     * PaymentsClient is also imported above. The fully qualified form names the same type, so
     * either spelling compiles.
     */
    private Provider<com.google.android.gms.wallet.PaymentsClient> provideGPayClientProvider;

    private Provider<FamilyPlanFormatter> provideFamilyPlanFormatterProvider;

    /**
     * BraintreePaymentGateway comes from the payment.gateway package and is referenced fully
     * qualified, not imported.
     */
    private Provider<com.jalmevel.android.payment.gateway.BraintreePaymentGateway> provideBraintreePaymentGatewayProvider;

    private Provider<ContentTagsDao> provideContentTagsDaoProvider;

    private Provider<GiftContentHttp> provideGiftContentHttpProvider;

    private Provider<ExperimentHttp> provideExperimentHttpProvider;

    private Provider<AssetsHttp> provideAssetsHttpProvider;

    private Provider<AddOnProductsDao> provideAddOnProductsDaoProvider;

    private Provider<AddOnProductSetsDao> provideAddOnProductSetsDaoProvider;

    private Provider<MembershipPlansDao> provideMembershipPlansDaoProvider;

    private Provider<MembershipPlanSetsDao> provideMembershipPlanSetsDaoProvider;

    private Provider<MembershipPlanGroupsDao> provideMembershipPlanGroupsDaoProvider;

    private Provider<MembershipInvitesDao> provideMembershipInvitesDaoProvider;

    private Provider<FragmentBuilder_ProductFlowConfirmationV2Fragment.ProductFlowConfirmationV2FragmentSubcomponent.Factory> productFlowConfirmationV2FragmentSubcomponentFactoryProvider;

    private Provider<ProductFlowConfirmationViewModel_AssistedFactory> productFlowConfirmationViewModel_AssistedFactoryProvider;

    private Provider<DeliveryInfoUtil> provideDeliveryInfoProvider;

    private Provider<ProductFlowViewModel_AssistedFactory> productFlowViewModel_AssistedFactoryProvider;

    private Provider<OrdersShipmentDao> provideOrdersShipmentDaoProvider;

    private Provider<FragmentBuilder_PaywallV3MainFragment.PayWallV3MainFragmentSubcomponent.Factory> payWallV3MainFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_PfAddInlayControlsFragment.PFAddInlayControlsFragmentSubcomponent.Factory> pFAddInlayControlsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_PfAddInlayFragment.PFAddInlayFragmentSubcomponent.Factory> pFAddInlayFragmentSubcomponentFactoryProvider;

    /**
     * PostcardRepositoryRefactored and the legacy PostcardRepository are distinct bindings.
     * Changing one does not affect consumers of the other.
     */
    private Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider;

    private Provider<FragmentBuilder_ProductFlowPickerFragment.ProductFlowPickerFragmentSubcomponent.Factory> productFlowPickerFragmentSubcomponentFactoryProvider;
  }
}
