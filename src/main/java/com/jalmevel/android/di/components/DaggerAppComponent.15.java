package com.jalmevel.android.di.components;

import android.content.Context;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jalmevel.android.di.modules.AppModule;
import com.jalmevel.android.di.modules.BusModule;
import com.jalmevel.android.di.modules.BusModule_ProvidesImagePickerBusFactory;
import com.jalmevel.android.di.modules.DatabaseModule;
import com.jalmevel.android.di.modules.InterceptorsModule;
import com.jalmevel.android.di.modules.ManagerModule;
import com.jalmevel.android.di.modules.ManagerModule_ProvidesGoogleSignInClientFactory;
import com.jalmevel.android.di.modules.MapperModule;
import com.jalmevel.android.di.modules.NetworkModule;
import com.jalmevel.android.di.modules.PrefsModule;
import com.jalmevel.android.di.modules.PresenterModule;
import com.jalmevel.android.di.modules.RestApiModule;
import com.jalmevel.android.di.modules.UseCaseModule;
import com.jalmevel.android.di.modules.UseCaseModule_ProvidePostcardRenderUseCaseFactory;
import com.jalmevel.android.modules.analytics.base.AnalyticsSender;
import com.jalmevel.android.modules.analytics.di.AnalyticsModule;
import com.jalmevel.android.modules.network.di.CmsApiModule;
import com.jalmevel.android.modules.network.di.HttpModule;
import com.jalmevel.android.modules.network.di.ThirdPartyApiModule;
import com.jalmevel.android.prefs.HandwritingPrefs;
import com.jalmevel.android.prefs.HandwritingPrefs_Factory;
import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.ArtworkRepository;
import com.jalmevel.android.repositories.BlocksRepository;
import com.jalmevel.android.repositories.CanvasRepositoryRefactored;
import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.GreetingCardRepositoryRefactored;
import com.jalmevel.android.repositories.HandwritingRepositoryRefactored;
import com.jalmevel.android.repositories.HandwritingRepositoryRefactored_Factory;
import com.jalmevel.android.repositories.ImageRepositoryRefactored;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.PhotoFrameRepositoryRefactored;
import com.jalmevel.android.repositories.PostcardRepositoryRefactored;
import com.jalmevel.android.repositories.ThemesRepositoryRefactored_Factory;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.PostcardRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.ui.address_book.events_calendar.EventsCalendarAnalyticsInteractor;
import com.jalmevel.android.ui.address_book.events_calendar.EventsCalendarAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.address_book.events_calendar.container.viewmodel.EventsCalendarActivityViewModel_AssistedFactory;
import com.jalmevel.android.ui.address_book.events_calendar.container.viewmodel.EventsCalendarActivityViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.credits.new_credits_screen.AddCreditNewFragment;
import com.jalmevel.android.ui.credits.new_credits_screen.AddCreditNewFragment_MembersInjector;
import com.jalmevel.android.ui.main.MainScreenAnalyticsInteractor;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.FreeTrialPayWallV3AnalyticsInteractor;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.PayWallV3StringFormatter;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.viewmodel.PayWallV3MainViewModel_AssistedFactory;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.viewmodel.PayWallV3MainViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor;
import com.jalmevel.android.ui.productflow.ProductFlowViewModel_AssistedFactory;
import com.jalmevel.android.ui.productflow.ProductFlowViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.productflow.picker.viewmodel.ProductFlowPickerViewModel_AssistedFactory;
import com.jalmevel.android.ui.productflow.picker.viewmodel.ProductFlowPickerViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.themes.card_type_selector.analytics.CardSelectorAnalyticsInteractor;
import com.jalmevel.android.ui.themes.card_type_selector.analytics.CardSelectorAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.themes.card_type_selector.card_picker.viewmodel.CardTypePickerViewModel_AssistedFactory;
import com.jalmevel.android.ui.themes.card_type_selector.card_picker.viewmodel.CardTypePickerViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.themes.card_type_selector.card_picker_v2.viewmodel.CardTypePickerViewModelV2_AssistedFactory;
import com.jalmevel.android.ui.themes.card_type_selector.card_picker_v2.viewmodel.CardTypePickerViewModelV2_AssistedFactory_Factory;
import com.jalmevel.android.ui.themes.card_type_selector.theme_picker.viewmodel.ThemePickerViewModel_AssistedFactory_Factory;
import com.jalmevel.android.use_cases.blocks.GetTagsPanelBlockUseCase;
import com.jalmevel.android.use_cases.credits.GetCreditPackUpsellDataUseCase;
import com.jalmevel.android.use_cases.gifting.GetGiftTagCategoriesUseCase;
import com.jalmevel.android.use_cases.membership.GetTrialPaywallDataUseCase;
import com.jalmevel.android.use_cases.membership.GetTrialPaywallDataUseCase_Factory;
import com.jalmevel.android.use_cases.picker.GetArtWorkForCurrentProductUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.CreateOrderCoroutineUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.CreateOrderCoroutineUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.CreateOrderImageUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.LoadExistingOrderUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.LoadExistingOrderUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.RemoveMembershipFeaturesUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.AddSelectedGiftUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.GetShipmentMethodsUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.ProductCheckoutStringFormatter;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.UpdateSelectedShipmentMethodCostUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.AddUnlimitedEnvelopeCostUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.CreateGreetingCardOrderCoroutineUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.CreateGreetingCardOrderCoroutineUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.GcDefaultMessageUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.CreatePostcardOrderCoroutineUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.CreatePostcardOrderCoroutineUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.CreatePostcardStampUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.CreatePostcardStampUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.GetPostcardDefaultStamp;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.PostcardStampRenderUseCase;
import com.jalmevel.android.use_cases.themes.GiftThemePickerBlocksUseCase;
import com.jalmevel.android.use_cases.themes.GiftThemePickerBlocksUseCase_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Dagger component class; the object graph lives in the nested AppComponentImpl, which implements
 * AppComponent.
 */
@DaggerGenerated
public final class DaggerAppComponent {

  /**
   * Holds one Provider per binding. The fields are not final because they are assigned in
   * initialize7 rather than in a constructor. A Provider wrapped in DoubleCheck hands out one
   * instance for the life of this component, built lazily on the first get() and locked so
   * concurrent first calls still build only one. An unwrapped factory builds a new object on every
   * get().
   */
  public static final class AppComponentImpl implements AppComponent {
    private Provider<AccountRepository> accountRepositoryProvider;

    private Provider<AddSelectedGiftUseCase> addSelectedGiftUseCaseProvider;

    private Provider<AddUnlimitedEnvelopeCostUseCase> addUnlimitedEnvelopeCostUseCaseProvider;

    private Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

    private Provider<AnalyticsSender> analyticsSenderProvider;

    private Provider<Context> applicationProvider;

    private Provider<ArtworkRepository> artworkRepositoryProvider;

    private Provider<BlocksRepository> blocksRepositoryProvider;

    private Provider<CanvasRepositoryRefactored> canvasRepositoryRefactoredProvider;

    private Provider<CardSelectorAnalyticsInteractor> cardSelectorAnalyticsInteractorProvider;

    private Provider<CardTypePickerViewModelV2_AssistedFactory> cardTypePickerViewModelV2_AssistedFactoryProvider;

    private Provider<CardTypePickerViewModel_AssistedFactory> cardTypePickerViewModel_AssistedFactoryProvider;

    private Provider<CreateGreetingCardOrderCoroutineUseCase> createGreetingCardOrderCoroutineUseCaseProvider;

    private Provider<CreateOrderCoroutineUseCase> createOrderCoroutineUseCaseProvider;

    private Provider<CreateOrderImageUseCase> createOrderImageUseCaseProvider;

    private Provider<CreatePostcardOrderCoroutineUseCase> createPostcardOrderCoroutineUseCaseProvider;

    private Provider<CreatePostcardStampUseCase> createPostcardStampUseCaseProvider;

    private Provider<EventsCalendarActivityViewModel_AssistedFactory> eventsCalendarActivityViewModel_AssistedFactoryProvider;

    private Provider<EventsCalendarAnalyticsInteractor> eventsCalendarAnalyticsInteractorProvider;

    private Provider<ExperimentsRepository> experimentsRepositoryProvider;

    private Provider<FreeTrialPayWallV3AnalyticsInteractor> freeTrialPayWallV3AnalyticsInteractorProvider;

    private Provider<GcDefaultMessageUseCase> gcDefaultMessageUseCaseProvider;

    private Provider<GetArtWorkForCurrentProductUseCase> getArtWorkForCurrentProductUseCaseProvider;

    private Provider<GetCreditPackUpsellDataUseCase> getCreditPackUpsellDataUseCaseProvider;

    private Provider<GetGiftTagCategoriesUseCase> getGiftTagCategoriesUseCaseProvider;

    private Provider<GetPostcardDefaultStamp> getPostcardDefaultStampProvider;

    private Provider<GetShipmentMethodsUseCase> getShipmentMethodsUseCaseProvider;

    private Provider<GetTagsPanelBlockUseCase> getTagsPanelBlockUseCaseProvider;

    private Provider<GetTrialPaywallDataUseCase> getTrialPaywallDataUseCaseProvider;

    private Provider<GiftThemePickerBlocksUseCase> giftThemePickerBlocksUseCaseProvider;

    private Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryRefactoredProvider;

    private Provider<HandwritingPrefs> handwritingPrefsProvider;

    private Provider<HandwritingRepositoryRefactored> handwritingRepositoryRefactoredProvider;

    private Provider<ImageRepositoryRefactored> imageRepositoryRefactoredProvider;

    private Provider<LoadExistingOrderUseCase> loadExistingOrderUseCaseProvider;

    private Provider<MainScreenAnalyticsInteractor> mainScreenAnalyticsInteractorProvider;

    private Provider<OrderRepository> orderRepositoryProvider;

    private Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

    private Provider<PayWallV3MainViewModel_AssistedFactory> payWallV3MainViewModel_AssistedFactoryProvider;

    private Provider<PayWallV3StringFormatter> payWallV3StringFormatterProvider;

    private Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

    private Provider<PhotoFrameRepositoryRefactored> photoFrameRepositoryRefactoredProvider;

    private Provider<PostcardRepository> postcardRepositoryProvider;

    private Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider;

    private Provider<PostcardStampRenderUseCase> postcardStampRenderUseCaseProvider;

    private Provider<ProductCheckoutStringFormatter> productCheckoutStringFormatterProvider;

    private Provider<ProductFlowAnalyticsInteractor> productFlowAnalyticsInteractorProvider;

    private Provider<ProductFlowPickerViewModel_AssistedFactory> productFlowPickerViewModel_AssistedFactoryProvider;

    private Provider<ProductFlowViewModel_AssistedFactory> productFlowViewModel_AssistedFactoryProvider;

    private Provider<PromotionsRepository> promotionsRepositoryProvider;

    /**
     * Each create() call below captures the Provider objects it is passed at that moment, not the
     * fields. So every field passed in must already be assigned when that line runs, whether
     * earlier in this method or before it is called. Passing one that is still null leaves a
     * factory that fails on its first get(). When reordering, keep each assignment above its first
     * use. For example, handwritingPrefsProvider must precede the handwriting repository,
     * createPostcardStampUseCaseProvider must precede both of its consumers, and the order use
     * cases must precede productFlowViewModel_AssistedFactoryProvider. The fully qualified
     * parameter types keep apart modules that share a simple name with the imported ones, such as
     * the two NetworkModule types.
     */
    private void initialize7(final PrefsModule prefsModule, final AppModule appModule,
        final NetworkModule networkModule, final RestApiModule restApiModule,
        final ThirdPartyApiModule thirdPartyApiModule, final InterceptorsModule interceptorsModule,
        final com.jalmevel.android.modules.network.di.NetworkModule networkModule2,
        final com.jalmevel.android.modules.network.di.RestApiModule restApiModule2,
        final CmsApiModule cmsApiModule, final HttpModule httpModule,
        final com.jalmevel.android.modules.network.di.InterceptorsModule interceptorsModule2,
        final DatabaseModule databaseModule,
        final PresenterModule presenterModule, final UseCaseModule useCaseModule,
        final BusModule busModule, final ManagerModule managerModule,
        final com.jalmevel.android.modules.database.di.DatabaseModule databaseModule2,
        final MapperModule mapperModule,
        final AnalyticsModule analyticsModule, final Context applicationParam) {
      // Assisted factories receive Providers rather than instances. Their dependencies are
      // therefore resolved each time a view model is created, not here.
      this.productFlowPickerViewModel_AssistedFactoryProvider = ProductFlowPickerViewModel_AssistedFactory_Factory.create(getArtWorkForCurrentProductUseCaseProvider, createOrderImageUseCaseProvider, accountRepositoryProvider, updatePostcardStampUseCaseProvider, productFlowAnalyticsInteractorProvider, productRepositoryRefactoredProvider);
      // Scoped, so every consumer shares one repository built over the theme items DAO.
      this.themesRepositoryRefactoredProvider = DoubleCheck.provider(ThemesRepositoryRefactored_Factory.create(provideThemeItemsDaoProvider));
      // Not scoped. Each get() returns a new HandwritingPrefs over the same shared-prefs provider.
      this.handwritingPrefsProvider = HandwritingPrefs_Factory.create(provideRxSharedPrefsProvider);
      // Because DoubleCheck calls the inner factory only once, the single repository instance
      // holds a single HandwritingPrefs, even though that binding is unscoped.
      this.handwritingRepositoryRefactoredProvider = DoubleCheck.provider(HandwritingRepositoryRefactored_Factory.create(provideHandwritingStylesDaoProvider, handwritingPrefsProvider));
      // Scoped, so every injection site gets the same bus. With one bus per consumer, events
      // posted on one would never reach subscribers of another.
      this.providesImagePickerBusProvider = DoubleCheck.provider(BusModule_ProvidesImagePickerBusFactory.create(busModule));
      this.getTrialPaywallDataUseCaseProvider = GetTrialPaywallDataUseCase_Factory.create(subscriptionRepositoryRefactoredProvider);
      this.payWallV3MainViewModel_AssistedFactoryProvider = PayWallV3MainViewModel_AssistedFactory_Factory.create(accountRepositoryProvider, freeTrialPayWallV3AnalyticsInteractorProvider, experimentsRepositoryProvider, provideGetUserCountryUseCaseProvider, payWallV3StringFormatterProvider, provideMembershipFormatterProvider, promotionRepositoryRefactoredProvider, getTrialPaywallDataUseCaseProvider);
      // Both card type picker factories take the same three providers. Changing one binding's
      // dependencies does not change the other's.
      this.cardTypePickerViewModel_AssistedFactoryProvider = CardTypePickerViewModel_AssistedFactory_Factory.create(promotionsRepositoryProvider, blocksRepositoryProvider, mainScreenAnalyticsInteractorProvider);
      this.cardTypePickerViewModelV2_AssistedFactoryProvider = CardTypePickerViewModelV2_AssistedFactory_Factory.create(promotionsRepositoryProvider, blocksRepositoryProvider, mainScreenAnalyticsInteractorProvider);
      this.giftThemePickerBlocksUseCaseProvider = GiftThemePickerBlocksUseCase_Factory.create(blocksRepositoryProvider, templatesRepositoryProvider, getGiftTagCategoriesUseCaseProvider, getTagsPanelBlockUseCaseProvider);
      this.cardSelectorAnalyticsInteractorProvider = CardSelectorAnalyticsInteractor_Factory.create(analyticsSenderProvider);
      this.themePickerViewModel_AssistedFactoryProvider = ThemePickerViewModel_AssistedFactory_Factory.create(giftThemePickerBlocksUseCaseProvider, cardSelectorAnalyticsInteractorProvider);
      // Scoped and built from the application Context. One sign-in client is shared for the whole
      // component and is not tied to any single screen.
      this.providesGoogleSignInClientProvider = DoubleCheck.provider(ManagerModule_ProvidesGoogleSignInClientFactory.create(managerModule, applicationProvider));
      // Scoped. The module method runs at most once, on the first get(), with the postcard and
      // order repositories it is handed then.
      this.providePostcardRenderUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvidePostcardRenderUseCaseFactory.create(useCaseModule, postcardRepositoryProvider, orderRepositoryProvider));
      this.createPostcardStampUseCaseProvider = CreatePostcardStampUseCase_Factory.create(artworkRepositoryProvider, imageRepositoryRefactoredProvider, getPostcardDefaultStampProvider);
      this.removeMembershipFeaturesUseCaseProvider = RemoveMembershipFeaturesUseCase_Factory.create(productRepositoryRefactoredProvider, orderRepositoryRefactoredProvider, imageRepositoryRefactoredProvider, templateRepositoryRefactoredProvider, postcardRepositoryRefactoredProvider, greetingCardRepositoryRefactoredProvider, canvasRepositoryRefactoredProvider, photoFrameRepositoryRefactoredProvider, createPostcardStampUseCaseProvider, postcardStampRenderUseCaseProvider);
      this.updateSelectedShipmentMethodCostUseCaseProvider = UpdateSelectedShipmentMethodCostUseCase_Factory.create(productCheckoutStringFormatterProvider, getShipmentMethodsUseCaseProvider, paymentRepositoryRefactoredProvider, orderRepositoryRefactoredProvider);
      this.loadExistingOrderUseCaseProvider = LoadExistingOrderUseCase_Factory.create(orderRepositoryRefactoredProvider, updateSelectedShipmentMethodCostUseCaseProvider, removeGiftUseCaseProvider);
      this.createPostcardOrderCoroutineUseCaseProvider = CreatePostcardOrderCoroutineUseCase_Factory.create(productRepositoryRefactoredProvider, templateRepositoryRefactoredProvider, handwritingRepositoryRefactoredProvider, createPostcardStampUseCaseProvider, addressRepositoryRefactoredProvider, artworkRepositoryProvider, imageRepositoryRefactoredProvider);
      this.createGreetingCardOrderCoroutineUseCaseProvider = CreateGreetingCardOrderCoroutineUseCase_Factory.create(productRepositoryRefactoredProvider, templateRepositoryRefactoredProvider, handwritingRepositoryRefactoredProvider, addressRepositoryRefactoredProvider, gcDefaultMessageUseCaseProvider, subscriptionRepositoryRefactoredProvider, artworkRepositoryProvider, imageRepositoryRefactoredProvider);
      this.createOrderCoroutineUseCaseProvider = CreateOrderCoroutineUseCase_Factory.create(promotionRepositoryRefactoredProvider, productRepositoryRefactoredProvider, addressRepositoryRefactoredProvider, orderRepositoryRefactoredProvider, createPostcardOrderCoroutineUseCaseProvider, createGreetingCardOrderCoroutineUseCaseProvider, addSelectedGiftUseCaseProvider, getCreditPackUpsellDataUseCaseProvider, paymentRepositoryRefactoredProvider, artworkRepositoryProvider);
      // Last of the product flow chain. It captures the membership-removal, existing-order and
      // combined order providers assigned above, so it has to stay after all three.
      this.productFlowViewModel_AssistedFactoryProvider = ProductFlowViewModel_AssistedFactory_Factory.create(productRepositoryRefactoredProvider, removeMembershipFeaturesUseCaseProvider, loadExistingOrderUseCaseProvider, addressRepositoryRefactoredProvider, createOrderCoroutineUseCaseProvider, addUnlimitedEnvelopeCostUseCaseProvider, paymentRepositoryRefactoredProvider);
      this.eventsCalendarAnalyticsInteractorProvider = EventsCalendarAnalyticsInteractor_Factory.create(analyticsSenderProvider);
      this.eventsCalendarActivityViewModel_AssistedFactoryProvider = EventsCalendarActivityViewModel_AssistedFactory_Factory.create(eventsCalendarAnalyticsInteractorProvider);
    }

    /**
     * Field injection into a fragment the framework has already constructed. The same instance is
     * returned, so callers may ignore the result. The fragment must not read these fields before
     * this runs.
     */
    @CanIgnoreReturnValue
    private AddCreditNewFragment injectAddCreditNewFragment(AddCreditNewFragment instance) {
      // get() runs once per injection. Whether the fragment shares its repository with other
      // consumers depends on how paymentRepositoryRefactoredProvider is bound, not on this method.
      AddCreditNewFragment_MembersInjector.injectPaymentRepository(instance, paymentRepositoryRefactoredProvider.get());
      // Called on every injection, so each injected fragment gets the presenter that
      // addCreditNewPresenter() returns at that moment.
      AddCreditNewFragment_MembersInjector.injectPresenter(instance, addCreditNewPresenter());
      AddCreditNewFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }
}
