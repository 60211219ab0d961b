package com.jalmevel.android.di.components;

import android.content.Context;
import android.content.SharedPreferences;
import com.melvelio.rx.preferences.rx2.Rx2SharedPreferences;
import com.jalmevel.android.AppAnalyticsInteractor;
import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.di.ViewModelFactory;
import com.jalmevel.android.di.appInitializer.AppInitializers;
import com.jalmevel.android.di.appInitializer.AppsFlyerInitializer;
import com.jalmevel.android.di.appInitializer.BugsnagInitializer;
import com.jalmevel.android.di.builders.ActivityBuilder_TNPalette2021;
import com.jalmevel.android.di.builders.ActivityBuilder_TagSearchActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_TagsListActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_ThemesActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_UserProfileActivity;
import com.jalmevel.android.di.builders.FragmentBuilder_GiftThemePickerFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_SwitchPaymentMethodFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_TextEditorFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ThemesFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_UnlimitedPaywallFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_UserProfileFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_VideoDialogFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_YourChristmasListFragment;
import com.jalmevel.android.di.modules.ManagerModule;
import com.jalmevel.android.di.modules.ManagerModule_ProvideActivityStarterManagerFactory;
import com.jalmevel.android.di.modules.MapperModule;
import com.jalmevel.android.di.modules.PresenterModule;
import com.jalmevel.android.di.modules.PresenterModule_ProvidesAddCreditNewPresenterFactory;
import com.jalmevel.android.modules.analytics.base.AnalyticsSender;
import com.jalmevel.android.modules.analytics.base.AnalyticsWorkerFactory;
import com.jalmevel.android.modules.database.daos.AddressesDao;
import com.jalmevel.android.modules.database.daos.CanvasesDao;
import com.jalmevel.android.modules.database.daos.RelationCategoriesDao;
import com.jalmevel.android.modules.database.daos.RelationsDao;
import com.jalmevel.android.modules.network.prefs.TokenPrefs;
import com.jalmevel.android.modules.network.prefs.UserPrefs;
import com.jalmevel.android.network.DownloadManager;
import com.jalmevel.android.network.managers.AddressHttp;
import com.jalmevel.android.network.managers.ErrorBuilder;
import com.jalmevel.android.network.managers.RestApi;
import com.jalmevel.android.prefs.AccountPrefs;
import com.jalmevel.android.prefs.AddressPrefs;
import com.jalmevel.android.prefs.ThemePrefs;
import com.jalmevel.android.repositories.AccountRepositoryRefactored;
import com.jalmevel.android.repositories.AddOnProductsRepository;
import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.CanvasRepositoryRefactored;
import com.jalmevel.android.repositories.DeviceRepository;
import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.GreetingCardRepositoryRefactored;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.PhotoFrameRepositoryRefactored;
import com.jalmevel.android.repositories.PostcardRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.repositories.TemplateRepositoryRefactored;
import com.jalmevel.android.repositories.TextGeneratorRepository;
import com.jalmevel.android.repositories.ThemesRepositoryRefactored;
import com.jalmevel.android.repositories.TranslationsRepository;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.repositories.legacy.TemplatesRepository;
import com.jalmevel.android.repositories.legacy.payment.BraintreePaymentGateway;
import com.jalmevel.android.repositories.mapper.gifts.ApiGiftTagToUiMapper;
import com.jalmevel.android.repositories.mapper.gifts.ApiGiftToUiMapper;
import com.jalmevel.android.ui.account.UserSettingsAnalyticsInteractor;
import com.jalmevel.android.ui.activities.ActivityStarterManager;
import com.jalmevel.android.ui.blocks.tag_search.TagSearchAnalyticsInteractor;
import com.jalmevel.android.ui.blocks.tag_search.TagSearchViewModel;
import com.jalmevel.android.ui.blocks.tags_list.TagsListViewModel;
import com.jalmevel.android.ui.credits.new_credits_screen.AddCreditNewPresenter;
import com.jalmevel.android.ui.credits.new_credits_screen.CreditBus;
import com.jalmevel.android.ui.payment.PaymentBus;
import com.jalmevel.android.ui.payment.add.AddPaymentMethodPresenter;
import com.jalmevel.android.ui.payment.change.SwitchPaymentMethodViewModel;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.UnlimitedPaywallAnalyticsInteractor;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.viewmodel.UnlimitedPaywallViewModel_AssistedFactory;
import com.jalmevel.android.ui.productflow.howToVideo.viewmodel.VideoDialogViewModel_AssistedFactory;
import com.jalmevel.android.ui.text_editors.text_editor.TextEditorViewModel;
import com.jalmevel.android.ui.themes.ThemesViewModel;
import com.jalmevel.android.ui.themes.card_type_selector.theme_picker.viewmodel.ThemePickerViewModel_AssistedFactory;
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase;
import com.jalmevel.android.use_cases.membership.BrightbackCancellationOfferUseCase;
import com.jalmevel.android.use_cases.product_flow.CompletePaymentUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.AddOrderAddressesCoroutinesUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderCaptionsUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderImageUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderMessageFontUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderPostageDateUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderSelectedImageUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderStickerUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.canvas.AddCanvasGiftBoxUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.TopUpCalculationUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.UpdateSelectedShipmentMethodCostUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.UpdateGreetingCardCaptionsUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.UpdateGreetingCardMessageUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.UpdateOrderMessageLayoutUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.UpdatePostcardCaptionsUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.UpdatePostcardMessageUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.UpdatePostcardStampUseCase;
import com.jalmevel.android.use_cases.themes.ThemesPickerDataSource;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerAppComponent {
  /**
   * The component implementation. Each dependency comes either from a Provider field or from a
   * private method that assembles the object from other dependencies each time it is called.
   * Nothing built by those private methods is cached on the instance.
   */
  public static final class AppComponentImpl implements AppComponent {
    /**
     * A final reference to this same instance, fixed at construction. It can never point at a
     * different component.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * None of the Provider fields below is final or given a value where it is declared. Each must
     * be assigned before any method in this class calls get() on it, or that get() throws
     * NullPointerException. Whether a field hands out one shared instance or a new one per call
     * depends on the provider assigned to it, not on anything in these methods.
     */
    private Provider<Rx2SharedPreferences> provideRxSharedPrefsProvider;

    private Provider<SharedPreferences> provideSharedPrefsProvider;

    private Provider<AccountRepository> accountRepositoryProvider;

    private Provider<AnalyticsSender> analyticsSenderProvider;

    private Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider;

    private Provider<AddOnProductsRepository> addOnProductsRepositoryProvider;

    private Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

    private Provider<AnalyticsRepository> analyticsRepositoryProvider;

    private Provider<CanvasRepositoryRefactored> canvasRepositoryRefactoredProvider;

    private Provider<DeviceRepository> deviceRepositoryProvider;

    private Provider<ExperimentsRepository> experimentsRepositoryProvider;

    private Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryRefactoredProvider;

    private Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

    private Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

    private Provider<PhotoFrameRepositoryRefactored> photoFrameRepositoryRefactoredProvider;

    private Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider;

    private Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

    private Provider<PromotionsRepository> promotionsRepositoryProvider;

    private Provider<AddressesDao> provideAddressesDaoProvider;

    private Provider<CanvasesDao> provideCanvasesDaoProvider;

    private Provider<CreditBus> provideCreditBusProvider;

    private Provider<PaymentBus> providePaymentBusProvider;

    private Provider<RelationCategoriesDao> provideRelationCategoriesDaoProvider;

    private Provider<RelationsDao> provideRelationsDaoProvider;

    private Provider<SubscriptionRepository> subscriptionRepositoryProvider;

    private Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider;

    private Provider<TemplatesRepository> templatesRepositoryProvider;

    private Provider<FragmentBuilder_TextEditorFragment.TextEditorFragmentSubcomponent.Factory> textEditorFragmentSubcomponentFactoryProvider;

    private Provider<TemplateRepositoryRefactored> templateRepositoryRefactoredProvider;

    private Provider<TextGeneratorRepository> textGeneratorRepositoryProvider;

    private Provider<FragmentBuilder_ThemesFragment.ThemesFragmentSubcomponent.Factory> themesFragmentSubcomponentFactoryProvider;

    private Provider<ThemesRepositoryRefactored> themesRepositoryRefactoredProvider;

    private Provider<ThemePrefs> themePrefsProvider;

    private Provider<TokenPrefs> tokenPrefsProvider;

    private Provider<TNAccountManager> provideTNAccountManagerProvider;

    private Provider<TranslationsRepository> translationsRepositoryProvider;

    private Provider<RestApi> provideRestApiServiceProvider;

    private Provider<ErrorBuilder> providesErrorBuilderProvider;

    private Provider<ActivityBuilder_TNPalette2021.TNPalette2021Subcomponent.Factory> tNPalette2021SubcomponentFactoryProvider;

    private Provider<ActivityBuilder_TagSearchActivity.TagSearchActivitySubcomponent.Factory> tagSearchActivitySubcomponentFactoryProvider;

    private Provider<TagSearchAnalyticsInteractor> tagSearchAnalyticsInteractorProvider;

    private Provider<TagSearchViewModel> tagSearchViewModelProvider;

    private Provider<ActivityBuilder_TagsListActivity.TagsListActivitySubcomponent.Factory> tagsListActivitySubcomponentFactoryProvider;

    private Provider<TagsListViewModel> tagsListViewModelProvider;

    private Provider<com.jalmevel.android.use_cases.refactored_product_flow.UploadOrderImagesUseCase> uploadOrderImagesUseCaseProvider;

    private Provider<UpdateOrderImageUseCase> updateOrderImageUseCaseProvider;

    private Provider<UpdateOrderPostageDateUseCase> updateOrderPostageDateUseCaseProvider;

    private Provider<UpdateOrderMessageFontUseCase> updateOrderMessageFontUseCaseProvider;

    private Provider<UpdateGreetingCardCaptionsUseCase> updateGreetingCardCaptionsUseCaseProvider;

    private Provider<UpdateGreetingCardMessageUseCase> updateGreetingCardMessageUseCaseProvider;

    private Provider<UpdateOrderMessageLayoutUseCase> updateOrderMessageLayoutUseCaseProvider;

    private Provider<UpdateOrderStickerUseCase> updateOrderStickerUseCaseProvider;

    private Provider<UpdateOrderCaptionsUseCase> updateOrderCaptionsUseCaseProvider;

    private Provider<UpdatePostcardMessageUseCase> updatePostcardMessageUseCaseProvider;

    private Provider<UpdatePostcardCaptionsUseCase> updatePostcardCaptionsUseCaseProvider;

    private Provider<UpdatePostcardStampUseCase> updatePostcardStampUseCaseProvider;

    private Provider<UpdateOrderSelectedImageUseCase> updateOrderSelectedImageUseCaseProvider;

    private Provider<TopUpCalculationUseCase> topUpCalculationUseCaseProvider;

    private Provider<UpdateSelectedShipmentMethodCostUseCase> updateSelectedShipmentMethodCostUseCaseProvider;

    private Provider<FragmentBuilder_SwitchPaymentMethodFragment.SwitchPaymentMethodFragmentSubcomponent.Factory> switchPaymentMethodFragmentSubcomponentFactoryProvider;

    private Provider<SwitchPaymentMethodViewModel> switchPaymentMethodViewModelProvider;

    private Provider<UserPrefs> userPrefsProvider;

    private Provider<UserSettingsAnalyticsInteractor> userSettingsAnalyticsInteractorProvider;

    private Provider<FragmentBuilder_UserProfileFragment.UserProfileFragmentSubcomponent.Factory> userProfileFragmentSubcomponentFactoryProvider;

    private Provider<ActivityBuilder_UserProfileActivity.UserProfileActivitySubcomponent.Factory> userProfileActivitySubcomponentFactoryProvider;

    private Provider<FragmentBuilder_YourChristmasListFragment.YourChristmasListFragmentSubcomponent.Factory> yourChristmasListFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_VideoDialogFragment.VideoDialogFragmentSubcomponent.Factory> videoDialogFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_GiftThemePickerFragment.ThemePickerFragmentSubcomponent.Factory> themePickerFragmentSubcomponentFactoryProvider;

    private Provider<ThemePickerViewModel_AssistedFactory> themePickerViewModel_AssistedFactoryProvider;

    private Provider<ThemesPickerDataSource> themesPickerDataSourceProvider;

    private Provider<ActivityBuilder_ThemesActivity.ThemesActivitySubcomponent.Factory> themesActivitySubcomponentFactoryProvider;

    private Provider<ThemesViewModel> themesViewModelProvider;

    private Provider<VideoDialogViewModel_AssistedFactory> videoDialogViewModel_AssistedFactoryProvider;

    private Provider<TextEditorViewModel> textEditorViewModelProvider;

    private Provider<GetUserCountryUseCase> provideGetUserCountryUseCaseProvider;

    private Provider<FragmentBuilder_UnlimitedPaywallFragment.UnlimitedPaywallFragmentSubcomponent.Factory> unlimitedPaywallFragmentSubcomponentFactoryProvider;

    private Provider<CompletePaymentUseCase> provideCompletePaymentUseCaseProvider;

    private Provider<DownloadManager> provideDownloadManagerProvider;

    private Provider<UnlimitedPaywallViewModel_AssistedFactory> unlimitedPaywallViewModel_AssistedFactoryProvider;

    private Provider<UnlimitedPaywallAnalyticsInteractor> unlimitedPaywallAnalyticsInteractorProvider;

    private Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * The module fields are final and set once. presenterModule and managerModule are passed as
     * the first argument to the static factory methods below, so the module instance decides what
     * those factories return.
     */
    private final MapperModule mapperModule;

    private final ManagerModule managerModule;

    private final PresenterModule presenterModule;

    private final Context application;

    /**
     * Unlike a Provider field, this method holds no reference between calls. Every call constructs
     * a new AccountPrefs, so two dependents get distinct objects backed by the same two preference
     * providers. The same applies to every private method below that calls new directly.
     */
    private AccountPrefs accountPrefs() {
      return new AccountPrefs(provideRxSharedPrefsProvider.get(), provideSharedPrefsProvider.get());
    }

    /**
     * Java evaluates arguments left to right, so the dependencies are obtained in exactly this
     * order. If one of them throws, the later ones are never requested and no presenter is
     * returned. The argument order has to follow the parameter order of
     * providesAddCreditNewPresenter. Nothing is kept here between calls.
     */
    private AddCreditNewPresenter addCreditNewPresenter() {
      return PresenterModule_ProvidesAddCreditNewPresenterFactory.providesAddCreditNewPresenter(presenterModule, creditsRepository(), accountRepositoryProvider.get(), paymentRepository(), paymentRepositoryRefactoredProvider.get(), analyticsRepositoryProvider.get(), productRepository(), countryRepository(), provideCreditBusProvider.get(), provideTNAccountManagerProvider.get(), subscriptionRepositoryProvider.get(), promotionsRepositoryProvider.get(), creditsAnalyticsInteractor(), membershipPaywallUseCase());
    }

    /**
     * The default-message use case is obtained per call. The seven repositories come from
     * providers in the order the constructor expects.
     */
    private AddOrderAddressesCoroutinesUseCase addOrderAddressesCoroutinesUseCase() {
      return new AddOrderAddressesCoroutinesUseCase(orderRepositoryRefactoredProvider.get(), postcardRepositoryRefactoredProvider.get(), productRepositoryRefactoredProvider.get(), greetingCardRepositoryRefactoredProvider.get(), canvasRepositoryRefactoredProvider.get(), photoFrameRepositoryRefactoredProvider.get(), addressRepositoryRefactoredProvider.get(), gcDefaultMessageUseCase());
    }

    /**
     * The manager module's factory receives the module and eight dependencies in this order. Its
     * result is returned as is, and nothing is cached here, so each call asks the module again.
     */
    private ActivityStarterManager activityStarterManager() {
      return ManagerModule_ProvideActivityStarterManagerFactory.provideActivityStarterManager(managerModule, productRepository(), orderRepository(), imageRepository(), provideDownloadManagerProvider.get(), handwritingRepository(), templatesRepositoryProvider.get(), copyOrderUseCase(), photoFrameRepository());
    }

    /**
     * Besides the repositories, this use case takes the canvases DAO directly. The string
     * formatter is obtained through productCheckoutStringFormatter() on every call.
     */
    private AddCanvasGiftBoxUseCase addCanvasGiftBoxUseCase() {
      return new AddCanvasGiftBoxUseCase(orderRepositoryRefactoredProvider.get(), productRepositoryRefactoredProvider.get(), provideCanvasesDaoProvider.get(), paymentRepositoryRefactoredProvider.get(), productCheckoutStringFormatter(), accountRepositoryRefactoredProvider.get());
    }

    /**
     * Eighteen dependencies are gathered on every call and a new presenter is constructed each
     * time. They are fetched left to right, so the payment-completion use case is requested last,
     * after every repository and analytics interactor before it.
     */
    private AddPaymentMethodPresenter addPaymentMethodPresenter() {
      return new AddPaymentMethodPresenter(paymentRepository(), paymentRepositoryRefactoredProvider.get(), subscriptionRepositoryProvider.get(), productRepository(), promotionsRepositoryProvider.get(), provideTNAccountManagerProvider.get(), analyticsRepositoryProvider.get(), providePaymentBusProvider.get(), accountRepositoryProvider.get(), addressRepository(), countryRepository(), addOnProductsRepositoryProvider.get(), experimentsRepositoryProvider.get(), expiredPaymentAnalyticsInteractor(), productFlowAnalyticsInteractor(), membershipAnalyticsInteractor(), purchaseAnalyticsInteractor(), provideCompletePaymentUseCaseProvider.get());
    }

    /**
     * A new AddressHttp per call. The REST API and error builder come through their providers, so
     * sharing between instances depends on those providers.
     */
    private AddressHttp addressHttp() {
      return new AddressHttp(provideRestApiServiceProvider.get(), providesErrorBuilderProvider.get());
    }

    /**
     * Address prefs need only the Rx preferences wrapper, not the plain SharedPreferences
     * provider.
     */
    private AddressPrefs addressPrefs() {
      return new AddressPrefs(provideRxSharedPrefsProvider.get());
    }

    /**
     * Each call builds a fresh AddressHttp and AddressPrefs for the new repository. Two
     * repositories from separate calls therefore share only what the three DAO providers hand out.
     */
    private AddressRepository addressRepository() {
      return new AddressRepository(addressHttp(), provideAddressesDaoProvider.get(), addressPrefs(), provideRelationCategoriesDaoProvider.get(), provideRelationsDaoProvider.get());
    }

    /**
     * The map of child worker factories is obtained again on every call and handed to a new
     * AnalyticsWorkerFactory.
     */
    private AnalyticsWorkerFactory analyticsWorkerFactory() {
      return new AnalyticsWorkerFactory(mapOfClassOfAndProviderOfChildWorkerFactory());
    }

    /**
     * The tag mapper is created inline, so every ApiGiftToUiMapper owns its own
     * ApiGiftTagToUiMapper instead of sharing one. The formatter comes from giftFlowFormatter() on
     * each call.
     */
    private ApiGiftToUiMapper apiGiftToUiMapper() {
      return new ApiGiftToUiMapper(new ApiGiftTagToUiMapper(), giftFlowFormatter());
    }

    /**
     * A new interactor per call over the analytics sender from its provider.
     */
    private AppAnalyticsInteractor appAnalyticsInteractor() {
      return new AppAnalyticsInteractor(analyticsSenderProvider.get());
    }

    /**
     * Wraps whatever set setOfAppInitializer() returns on this call. Two calls yield two
     * AppInitializers, each over its own set result.
     */
    private AppInitializers appInitializers() {
      return new AppInitializers(setOfAppInitializer());
    }

    /**
     * A new initializer per call, reading the account and device repositories through their
     * providers at construction time.
     */
    private AppsFlyerInitializer appsFlyerInitializer() {
      return new AppsFlyerInitializer(accountRepositoryProvider.get(), deviceRepositoryProvider.get());
    }

    /**
     * The gateway is built from payment prefs and payment HTTP obtained on this call. A second
     * call produces a second gateway.
     */
    private BraintreePaymentGateway braintreePaymentGateway() {
      return new BraintreePaymentGateway(paymentPrefs(), paymentHttp());
    }

    /**
     * The cancellation-offer use case combines legacy and refactored subscription repositories.
     * They are fetched in this order with the user-country use case and the credits repository
     * between them.
     */
    private BrightbackCancellationOfferUseCase brightbackCancellationOfferUseCase() {
      return new BrightbackCancellationOfferUseCase(subscriptionRepositoryProvider.get(), provideTNAccountManagerProvider.get(), provideGetUserCountryUseCaseProvider.get(), creditsRepository(), accountRepositoryProvider.get(), subscriptionRepositoryRefactoredProvider.get());
    }

    /**
     * A new initializer per call. It only needs the account manager, fetched from its provider
     * when this method runs.
     */
    private BugsnagInitializer bugsnagInitializer() {
      return new BugsnagInitializer(provideTNAccountManagerProvider.get());
    }
  }
}
