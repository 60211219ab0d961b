package com.jalmevel.android.di.components;

import android.content.SharedPreferences;
import android.content.res.Resources;
import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.melvelio.rx.preferences.rx2.Rx2SharedPreferences;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.gson.Gson;
import com.pushtorefresh.storio3.contentresolver.StorIOContentResolver;
import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.di.builders.ActivityBuilder_ReferFriendActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_RelationshipPickerActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_SaleActivityA;
import com.jalmevel.android.di.builders.ActivityBuilder_SplashScreenActivity;
import com.jalmevel.android.di.builders.FragmentBuilder_QuickStartProductFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_RatingBottomSheetDialog;
import com.jalmevel.android.di.builders.FragmentBuilder_RatingFeedbackFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_RatingSelectionFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_RelationshipPickerFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ReportErrorFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ScheduledFlowerDeliveryDialog;
import com.jalmevel.android.di.builders.FragmentBuilder_SendToSelfBottomSheetDialog;
import com.jalmevel.android.di.builders.FragmentBuilder_SettingsOptionsFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ShipmentMethodPickerFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_SignInConflictFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_SignUpEmailFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_SignUpNameFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_SignUpPasswordFragment;
import com.jalmevel.android.graphics.rendering.RenderManager;
import com.jalmevel.android.modules.database.daos.BundlesDao;
import com.jalmevel.android.modules.database.daos.PanelsDao;
import com.jalmevel.android.modules.database.daos.PaymentMethodsDao;
import com.jalmevel.android.modules.database.daos.PhotoFramesDao;
import com.jalmevel.android.modules.database.daos.PostcardsDao;
import com.jalmevel.android.modules.database.daos.ProductOptionsDao;
import com.jalmevel.android.modules.database.daos.ProductsDao;
import com.jalmevel.android.modules.database.daos.PromotionsDao;
import com.jalmevel.android.modules.database.daos.RelationCategoriesDao;
import com.jalmevel.android.modules.database.daos.RelationsDao;
import com.jalmevel.android.modules.database.daos.ShipmentMethodsDao;
import com.jalmevel.android.modules.database.daos.SpecialPlaceDao;
import com.jalmevel.android.modules.database.daos.SpecialPlacesGroupDao;
import com.jalmevel.android.modules.database.daos.TemplateCaptionsDao;
import com.jalmevel.android.modules.database.daos.TemplateGroupsDao;
import com.jalmevel.android.modules.database.daos.TemplatesDao;
import com.jalmevel.android.modules.database.daos.TemplatesV2Dao;
import com.jalmevel.android.modules.database.daos.ThemeItemsDao;
import com.jalmevel.android.modules.database.daos.TranslationsDao;
import com.jalmevel.android.modules.database.daos.UserCodesDao;
import com.jalmevel.android.modules.database.daos.UserMembershipDao;
import com.jalmevel.android.modules.database.daos.ViewportsDao;
import com.jalmevel.android.modules.network.api.RestApi3rdParty;
import com.jalmevel.android.modules.network.http.ProductHttp;
import com.jalmevel.android.modules.network.http.ReferFriendHttp;
import com.jalmevel.android.modules.network.http.UserHttp;
import com.jalmevel.android.modules.network.interceptors.CacheInterceptor;
import com.jalmevel.android.network.AddHeadersInterceptor;
import com.jalmevel.android.network.GsonConverter;
import com.jalmevel.android.network.TimeoutInterceptor;
import com.jalmevel.android.network.managers.ErrorBuilder;
import com.jalmevel.android.network.managers.PatchBuilder;
import com.jalmevel.android.network.managers.RestApi;
import com.jalmevel.android.prefs.ReferFriendPrefs;
import com.jalmevel.android.repositories.ReferFriendRepository;
import com.jalmevel.android.repositories.SaleRepository;
import com.jalmevel.android.repositories.SpecialPlacesRepository;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.repositories.mapper.AccountDataToApiUserMapper;
import com.jalmevel.android.repositories.mapper.ApiBundleToBundleMapper;
import com.jalmevel.android.repositories.mapper.ApiCreditLogToCreditLogMapper;
import com.jalmevel.android.repositories.mapper.OrderHistoryDbToUiMapper;
import com.jalmevel.android.repositories.mapper.product.ApiProductDisplayInfoToProductDisplayMapper;
import com.jalmevel.android.repositories.mapper.product.ApiProductOptionsMapper;
import com.jalmevel.android.repositories.mapper.product.ApiProductToDbMapper;
import com.jalmevel.android.repositories.mapper.product.ApiTextEditorConfigurationToTextEditorConfigurationMapper;
import com.jalmevel.android.repositories.mapper.shipment.ShipmentMethodApisToShipmentMethodMapper;
import com.jalmevel.android.ui.account.SignUpConfirmCountryValidator;
import com.jalmevel.android.ui.account.settings.user.SettingsViewModel;
import com.jalmevel.android.ui.address_book.send_to_self.viewmodel.SendToSelfViewModel_AssistedFactory;
import com.jalmevel.android.ui.fragments.imagePicker.ImagePickerBus;
import com.jalmevel.android.ui.history.order_summary.ResendShipmentManager;
import com.jalmevel.android.ui.history.order_summary.edit_product.OrderEditingBus;
import com.jalmevel.android.ui.history.order_summary.report_issue.ReportIssueViewModel;
import com.jalmevel.android.ui.payment.PaymentBus;
import com.jalmevel.android.ui.paywall.premium_bus.PremiumBus;
import com.jalmevel.android.ui.photoframe.PhotoFrameBus;
import com.jalmevel.android.ui.productflow.PurchaseAnalyticsInteractor;
import com.jalmevel.android.ui.promotions.RetentionOfferAnalyticsInteractor;
import com.jalmevel.android.ui.rating.RatingModalAnalyticsInteractor;
import com.jalmevel.android.ui.rating.RatingViewModel;
import com.jalmevel.android.ui.referfriend.RafPopDialogViewModel;
import com.jalmevel.android.ui.referfriend.ReferFriendViewModel;
import com.jalmevel.android.ui.sale.SaleAnalyticsInteractor;
import com.jalmevel.android.ui.sale.SaleViewModel;
import com.jalmevel.android.ui.splash.SplashScreenViewModel;
import com.jalmevel.android.use_cases.account.SyncAddressesUseCase;
import com.jalmevel.android.use_cases.gifting.RefreshGiftsContentCacheUseCase;
import com.jalmevel.android.use_cases.gifting.ShowGiftFlowUseCase;
import com.jalmevel.android.use_cases.help_centre.SearchHelpCentreArticlesUseCase;
import com.jalmevel.android.use_cases.on_boarding.SignInUseCase;
import com.jalmevel.android.use_cases.on_boarding.SignUpUseCase;
import com.jalmevel.android.use_cases.on_boarding.SocialAuthUseCase;
import com.jalmevel.android.use_cases.postcard.PostcardRenderImagesUseCase;
import com.jalmevel.android.use_cases.product_content.SaveProductsUseCase;
import com.jalmevel.android.use_cases.product_content.SaveShipmentMethodsUseCase;
import com.jalmevel.android.use_cases.product_flow.PostPaymentUseCase;
import com.jalmevel.android.use_cases.product_flow.PromotionEnableUseCase;
import com.jalmevel.android.use_cases.product_flow.UploadOrderImagesUseCase;
import com.jalmevel.android.use_cases.rating.ShowRatingPeriodicUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.RemoveMembershipFeaturesUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.StartAddressBookFlowUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.RemoveAutoAddedShipmentMethodUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.RemoveGiftUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.SaveSelectedShipmentMethodUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.SelectPaymentMethodUseCase;
import com.jalmevel.android.use_cases.refer_friend.ReportOrderForRAFUseCase;
import com.jalmevel.android.utils.PostCodeFormatter;
import com.jalmevel.android.utils.TnPhotoFilterProvider;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Entry point of the generated dependency graph for the application. Each binding is held as a
 * Provider field, so an object is built only when something first calls get(), not when the
 * component is created.
 */
@DaggerGenerated
public final class DaggerAppComponent {

  /**
   * Implements AppComponent by keeping one Provider per binding. The fields are not final, so each
   * must be assigned before anything reads it. A field that has not been assigned yet is null, and
   * reading it fails with a NullPointerException rather than a missing-binding error.
   */
  public static final class AppComponentImpl implements AppComponent {
    /**
     * Whether get() returns a shared instance or a new one depends on how the binding is scoped.
     * The field type alone does not tell you.
     */
    private Provider<TNAccountManager> provideTNAccountManagerProvider;

    private Provider<ViewportsDao> provideViewportsDaoProvider;

    private Provider<UserCodesDao> provideUserCodesDaoProvider;

    private Provider<TemplateGroupsDao> provideTemplateGroupsDaoProvider;

    private Provider<TemplateCaptionsDao> provideTemplateCaptionsDaoProvider;

    private Provider<ThemeItemsDao> provideThemeItemsDaoProvider;

    /**
     * Two preference bindings sit side by side: the Rx2 wrapper here and plain SharedPreferences
     * further down. Code injected with one type does not receive the other.
     */
    private Provider<Rx2SharedPreferences> provideRxSharedPrefsProvider;

    private Provider<TranslationsDao> provideTranslationsProvider;

    private Provider<ProductsDao> provideProductsDaoProvider;

    private Provider<ProductOptionsDao> provideProductOptionsDaoProvider;

    private Provider<PaymentMethodsDao> providePaymentMethodsDaoProvider;

    private Provider<ShipmentMethodsDao> provideShipmentMethodsDaoProvider;

    private Provider<UserMembershipDao> provideUserMembershipDaoProvider;

    private Provider<RelationCategoriesDao> provideRelationCategoriesDaoProvider;

    private Provider<RelationsDao> provideRelationsDaoProvider;

    /**
     * The Gson instance is shared through this provider. A change to its configuration affects
     * every consumer that takes Gson from the graph.
     */
    private Provider<Gson> providesGsonProvider;

    private Provider<ErrorBuilder> providesErrorBuilderProvider;

    /**
     * This is com.jalmevel.android.network.managers.RestApi. provideRestApiServiceProvider2 holds
     * the different type com.jalmevel.android.modules.network.api.RestApi. The second one must
     * stay fully qualified because both simple names are RestApi.
     */
    private Provider<RestApi> provideRestApiServiceProvider;

    private Provider<SaveProductsUseCase> saveProductsUseCaseProvider;

    private Provider<SaveShipmentMethodsUseCase> saveShipmentMethodsUseCaseProvider;

    private Provider<ApiProductOptionsMapper> providesApiProductOptionsMapperProvider;

    private Provider<RefreshGiftsContentCacheUseCase> provideRefreshGiftsContentCacheUseCaseProvider;

    private Provider<TnPhotoFilterProvider> provideTnPhotoFilterProvider;

    private Provider<PostcardRenderImagesUseCase> providePostcardRenderUseCaseProvider;

    private Provider<RenderManager> provideRenderManagerProvider;

    private Provider<PostcardsDao> providePostcardsDaoProvider;

    private Provider<SignUpUseCase> signUpUseCaseProvider;

    /**
     * This client is only for third-party calls. It is kept apart from the REST and CMS clients so
     * that their interceptors and timeouts do not apply here.
     */
    private Provider<OkHttpClient> provideThirdPartyApiOkHttpClientProvider;

    /**
     * Several Retrofit providers exist: third-party here, two for the REST API, and one for the
     * CMS API. Because the type is the same, injection sites must name the right binding to get
     * the matching base client.
     */
    private Provider<Retrofit> providesRetrofitThirdPartyApiProvider;

    private Provider<RestApi3rdParty> provideRestApi3rdPartyProvider;

    private Provider<ApiProductToDbMapper> providesApiProductToDbMapperProvider;

    private Provider<ApiTextEditorConfigurationToTextEditorConfigurationMapper> providesApiTextEditorConfigurationToTextEditorConfigurationMapperProvider;

    private Provider<ApiProductDisplayInfoToProductDisplayMapper> providesApiProductDisplayInfoToProductDisplayMapperProvider;

    private Provider<AccountDataToApiUserMapper> providesAccountDataToApiUserMapperProvider;

    /**
     * This is one of two REST API Retrofit providers. It is a separate binding from
     * providesRetrofitRestApiProvider2, so the two may be built from different clients.
     */
    private Provider<Retrofit> providesRetrofitRestApiProvider;

    /**
     * Typed as the modules.network.api RestApi, distinct from provideRestApiServiceProvider above.
     * Swapping the two does not compile at the injection site.
     */
    private Provider<com.jalmevel.android.modules.network.api.RestApi> provideRestApiServiceProvider2;

    private Provider<UserHttp> provideUserHttpProvider;

    private Provider<SignInUseCase> signInUseCaseProvider;

    private Provider<SyncAddressesUseCase> provideSyncAddressesUseCaseProvider;

    private Provider<GoogleSignInClient> providesGoogleSignInClientProvider;

    private Provider<SocialAuthUseCase> socialAuthUseCaseProvider;

    private Provider<PaymentBus> providePaymentBusProvider;

    /**
     * PaymentHttp is written fully qualified here instead of being imported.
     */
    private Provider<com.jalmevel.android.modules.network.http.PaymentHttp> providePaymentHttpProvider;

    private Provider<PostPaymentUseCase> providePostPaymentUseCaseProvider;

    private Provider<PanelsDao> providePanelsDaoProvider;

    private Provider<Resources> provideResourcesProvider;

    /**
     * These are the modules.network.interceptors versions of AddHeadersInterceptor and
     * TimeoutInterceptor. The com.jalmevel.android.network versions are separate bindings, held
     * in providesAddHeadersInterceptorProvider and providesTimeoutInterceptorProvider. Editing one
     * class leaves the other unchanged.
     */
    private Provider<com.jalmevel.android.modules.network.interceptors.AddHeadersInterceptor> providesAddHeadersInterceptorProvider2;

    private Provider<com.jalmevel.android.modules.network.interceptors.TimeoutInterceptor> providesTimeoutInterceptorProvider2;

    private Provider<CacheInterceptor> providesCacheInterceptorProvider;

    /**
     * Supplies an OkHttpClient.Builder rather than a finished client. Whatever receives it can
     * still add interceptors or settings before calling build().
     */
    private Provider<OkHttpClient.Builder> providesRestApiOkHttpBuilderProvider;

    private Provider<Retrofit> providesRetrofitRestApiProvider2;

    private Provider<ReferFriendHttp> provideReferFriendHttpProvider;

    private Provider<ReportOrderForRAFUseCase> provideReportOrderForRAFUseCasProvider;

    private Provider<ApiBundleToBundleMapper> providesApiBundleToBundleMapperProvider;

    private Provider<BundlesDao> providesBundlesDaoProvider;

    private Provider<ApiCreditLogToCreditLogMapper> providesApiCreditLogToCreditLogMapperProvider;

    private Provider<ProductHttp> provideProductHttpProvider;

    /**
     * This is com.jalmevel.android.network.TimeoutInterceptor, not the
     * modules.network.interceptors class held in providesTimeoutInterceptorProvider2.
     */
    private Provider<TimeoutInterceptor> providesTimeoutInterceptorProvider;

    /**
     * Builder for the CMS client. providesCmsApiOkHttpClientProvider holds the finished
     * OkHttpClient.
     */
    private Provider<OkHttpClient.Builder> providesCmsApiOkHttpBuilderProvider;

    private Provider<PremiumBus> providePremiumBusProvider;

    private Provider<SharedPreferences> provideSharedPrefsProvider;

    private Provider<PromotionEnableUseCase> providePromotionEnableUseCaseProvider;

    private Provider<PromotionsDao> providePromotionsDaoProvider;

    private Provider<ShowGiftFlowUseCase> showGiftFlowUseCaseProvider;

    private Provider<PostCodeFormatter> providePostCodeFormatterProvider;

    private Provider<GsonConverter> providesGsonConverterProvider;

    private Provider<OkHttpClient> providesCmsApiOkHttpClientProvider;

    private Provider<AddHeadersInterceptor> providesAddHeadersInterceptorProvider;

    /**
     * The type here is OkHttpClient, not OkHttpClient.Builder. Code that needs the builder must
     * use providesRestApiOkHttpBuilderProvider instead.
     */
    private Provider<OkHttpClient> providesRestApiOkHttpBuilderProvider2;

    private Provider<OkHttpClient> providesRestApiOkHttpClientProvider;

    /**
     * ChuckerInterceptor records HTTP traffic for inspection. It only affects the clients that add
     * it.
     */
    private Provider<ChuckerInterceptor> providesChuckerInterceptorProvider;

    private Provider<Retrofit> providesRetrofitCmsApiProvider;

    private Provider<ShipmentMethodApisToShipmentMethodMapper> providesShipmentMethodApisToShipmentMethodMapperProvider;

    /**
     * This factory is for RxJava 1; provideRxJava2CallAdpaterFactoryProvider below is for RxJava
     * 2. A Retrofit interface must be built with the factory that matches the Rx type its methods
     * return, or Retrofit cannot create a call adapter for them.
     */
    private Provider<RxJavaCallAdapterFactory> provideRxJavaCallAdpaterFactoryProvider;

    private Provider<PatchBuilder> providesPatchBuilderProvider;

    private Provider<TemplatesDao> provideTemplatesDaoProvider;

    private Provider<TemplatesV2Dao> provideTemplatesV2DaoProvider;

    private Provider<StorIOContentResolver> provideStorIOContentResolverProvider;

    private Provider<ImagePickerBus> providesImagePickerBusProvider;

    private Provider<OrderHistoryDbToUiMapper> providesOrderHistoryDbToUiMapperProvider;

    private Provider<OrderEditingBus> providesOrderEditingBusProvider;

    private Provider<ResendShipmentManager> provideResendShipmentManagerProvider;

    /**
     * The ViewModel is held behind a Provider. When the binding is unscoped, each get() can
     * produce a new ViewModel.
     */
    private Provider<ReportIssueViewModel> reportIssueViewModelProvider;

    private Provider<RemoveMembershipFeaturesUseCase> removeMembershipFeaturesUseCaseProvider;

    private Provider<StartAddressBookFlowUseCase> startAddressBookFlowUseCaseProvider;

    private Provider<SelectPaymentMethodUseCase> selectPaymentMethodUseCaseProvider;

    private Provider<RemoveAutoAddedShipmentMethodUseCase> removeAutoAddedShipmentMethodUseCaseProvider;

    private Provider<SaveSelectedShipmentMethodUseCase> saveSelectedShipmentMethodUseCaseProvider;

    /**
     * Each subcomponent factory creates a new subcomponent for every fragment or activity instance
     * it injects. Per-screen objects therefore do not outlive that screen's injection.
     */
    private Provider<FragmentBuilder_QuickStartProductFragment.QuickStartProductFragmentSubcomponent.Factory> quickStartProductFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_RelationshipPickerFragment.RelationshipPickerFragmentSubcomponent.Factory> relationshipPickerFragmentSubcomponentFactoryProvider;

    private Provider<ActivityBuilder_RelationshipPickerActivity.RelationshipPickerActivitySubcomponent.Factory> relationshipPickerActivitySubcomponentFactoryProvider;

    private Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider;

    private Provider<RetentionOfferAnalyticsInteractor> retentionOfferAnalyticsInteractorProvider;

    private Provider<SignUpConfirmCountryValidator> provideSignUpConfirmCountryValidatorProvider;

    private Provider<FragmentBuilder_SignInConflictFragment.SignInConflictFragmentSubcomponent.Factory> signInConflictFragmentSubcomponentFactoryProvider;

    private Provider<ReferFriendPrefs> referFriendPrefsProvider;

    private Provider<SpecialPlaceDao> provideSpecialPlaceDaoProvider;

    private Provider<SpecialPlacesGroupDao> provideSpecialPlacesGroupDaoProvider;

    private Provider<SpecialPlacesRepository> specialPlacesRepositoryProvider;

    private Provider<ReferFriendRepository> referFriendRepositoryProvider;

    private Provider<RafPopDialogViewModel> rafPopDialogViewModelProvider;

    private Provider<ShowRatingPeriodicUseCase> showRatingPeriodicUseCaseProvider;

    private Provider<RatingModalAnalyticsInteractor> ratingModalAnalyticsInteractorProvider;

    private Provider<RatingViewModel> ratingViewModelProvider;

    private Provider<RemoveGiftUseCase> removeGiftUseCaseProvider;

    private Provider<FragmentBuilder_ShipmentMethodPickerFragment.ShipmentMethodPickerFragmentSubcomponent.Factory> shipmentMethodPickerFragmentSubcomponentFactoryProvider;

    private Provider<SplashScreenViewModel> splashScreenViewModelProvider;

    private Provider<ActivityBuilder_SplashScreenActivity.SplashScreenActivitySubcomponent.Factory> splashScreenActivitySubcomponentFactoryProvider;

    /**
     * The refactored and legacy subscription repositories are distinct bindings, so both can be
     * injected at the same time. A change made to one is not seen through the other.
     */
    private Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider;

    private Provider<SubscriptionRepository> subscriptionRepositoryProvider;

    private Provider<SaleRepository> saleRepositoryProvider;

    private Provider<SaleViewModel> saleViewModelProvider;

    private Provider<SaleAnalyticsInteractor> saleAnalyticsInteractorProvider;

    private Provider<ActivityBuilder_SaleActivityA.SaleActivitySubcomponent.Factory> saleActivitySubcomponentFactoryProvider;

    private Provider<SearchHelpCentreArticlesUseCase> searchHelpCentreArticlesUseCaseProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<FragmentBuilder_SettingsOptionsFragment.SettingsOptionsFragmentSubcomponent.Factory> settingsOptionsFragmentSubcomponentFactoryProvider;

    private Provider<ReferFriendViewModel> referFriendViewModelProvider;

    private Provider<ActivityBuilder_ReferFriendActivity.ReferFriendActivitySubcomponent.Factory> referFriendActivitySubcomponentFactoryProvider;

    /**
     * Assisted factory: values known only at runtime are passed to its create method, and the
     * remaining dependencies come from this graph. Use it instead of injecting SendToSelfViewModel
     * directly.
     */
    private Provider<SendToSelfViewModel_AssistedFactory> sendToSelfViewModel_AssistedFactoryProvider;

    private Provider<FragmentBuilder_ScheduledFlowerDeliveryDialog.ScheduledFlowerDeliveryDialogSubcomponent.Factory> scheduledFlowerDeliveryDialogSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_SendToSelfBottomSheetDialog.SendToSelfBottomSheetDialogSubcomponent.Factory> sendToSelfBottomSheetDialogSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_RatingFeedbackFragment.RatingFeedbackFragmentSubcomponent.Factory> ratingFeedbackFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_RatingSelectionFragment.RatingSelectionFragmentSubcomponent.Factory> ratingSelectionFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_RatingBottomSheetDialog.RatingBottomSheetDialogSubcomponent.Factory> ratingBottomSheetDialogSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_ReportErrorFragment.ReportErrorFragmentSubcomponent.Factory> reportErrorFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_SignUpEmailFragment.SignUpEmailFragmentSubcomponent.Factory> signUpEmailFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_SignUpNameFragment.SignUpNameFragmentSubcomponent.Factory> signUpNameFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_SignUpPasswordFragment.SignUpPasswordFragmentSubcomponent.Factory> signUpPasswordFragmentSubcomponentFactoryProvider;

    private Provider<PhotoFrameBus> providePhotoFrameBusProvider;

    private Provider<PhotoFramesDao> providePhotoFramesDaoProvider;

    /**
     * This is the RxJava 2 call adapter factory. See provideRxJavaCallAdpaterFactoryProvider for
     * the RxJava 1 counterpart.
     */
    private Provider<RxJava2CallAdapterFactory> provideRxJava2CallAdpaterFactoryProvider;

    private Provider<UploadOrderImagesUseCase> provideUploadOrderImagesUseCaseProvider;
  }
}
