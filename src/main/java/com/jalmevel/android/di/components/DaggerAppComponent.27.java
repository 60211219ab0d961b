package com.jalmevel.android.di.components;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jalmevel.android.di.builders.ActivityBuilder_GiftingFlowActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_ProductFlowActivity;
import com.jalmevel.android.di.builders.FragmentBuilder_CardPickerFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_CardPickerFragmentV2;
import com.jalmevel.android.di.builders.FragmentBuilder_GiftImageReviewFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_GiftThemePickerFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PaywallV3MainFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ShipmentMethodPickerFragment;
import com.jalmevel.android.graphics.rendering.RenderManager;
import com.jalmevel.android.modules.analytics.base.AnalyticsSender;
import com.jalmevel.android.repositories.AccountRepositoryRefactored;
import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.PostcardRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.repositories.TemplateRepositoryRefactored;
import com.jalmevel.android.repositories.ThemesRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.ui.address_book.christmas_list.ChristmasListAnalyticsInteractor;
import com.jalmevel.android.ui.address_book.event_reminders.EventRemindersAnalyticsInteractor;
import com.jalmevel.android.ui.address_book.event_reminders.EventRemindersHelper;
import com.jalmevel.android.ui.address_book.user_profiles.UserProfileAnalyticsInteractor;
import com.jalmevel.android.ui.gifting.host.view.GiftingFlowActivity;
import com.jalmevel.android.ui.gifting.host.view.GiftingFlowActivity_MembersInjector;
import com.jalmevel.android.ui.gifting.host.viewmodel.GiftingFlowViewModel_Factory;
import com.jalmevel.android.ui.gifting.navigation.GiftingCoordinator;
import com.jalmevel.android.ui.productflow.ProductFlowActivity;
import com.jalmevel.android.ui.productflow.ProductFlowActivity_MembersInjector;
import com.jalmevel.android.ui.productflow.checkout.giftImageReview.view.GiftImageReviewFragment;
import com.jalmevel.android.ui.productflow.checkout.giftImageReview.view.GiftImageReviewFragment_MembersInjector;
import com.jalmevel.android.ui.productflow.checkout.giftImageReview.viewmodel.GiftImageReviewViewModel;
import com.jalmevel.android.ui.productflow.checkout.giftImageReview.viewmodel.GiftImageReviewViewModel_Factory;
import com.jalmevel.android.ui.productflow.checkout.shipmentMethodPicker.view.ShipmentMethodPickerFragment;
import com.jalmevel.android.ui.productflow.checkout.shipmentMethodPicker.view.ShipmentMethodPickerFragment_MembersInjector;
import com.jalmevel.android.ui.productflow.checkout.shipmentMethodPicker.viewmodel.ShipmentMethodPickerViewModel;
import com.jalmevel.android.ui.productflow.checkout.shipmentMethodPicker.viewmodel.ShipmentMethodPickerViewModel_Factory;
import com.jalmevel.android.ui.productflow.navigation.ProductFlowCoordinator;
import com.jalmevel.android.ui.themes.card_type_selector.card_picker.view.CardTypePickerFragment;
import com.jalmevel.android.ui.themes.card_type_selector.card_picker.view.CardTypePickerFragment_MembersInjector;
import com.jalmevel.android.ui.themes.card_type_selector.card_picker_v2.view.CardTypePickerFragmentV2;
import com.jalmevel.android.ui.themes.card_type_selector.card_picker_v2.view.CardTypePickerFragmentV2_MembersInjector;
import com.jalmevel.android.ui.themes.card_type_selector.theme_picker.view.ThemePickerFragment;
import com.jalmevel.android.ui.themes.card_type_selector.theme_picker.view.ThemePickerFragment_MembersInjector;
import com.jalmevel.android.use_cases.event_reminders.EventReminderMarkAsDoneForOrderUseCase;
import com.jalmevel.android.use_cases.greeting_card.GreetingCardRenderImagesUseCase;
import com.jalmevel.android.use_cases.postcard.PostcardRenderImagesUseCase;
import com.jalmevel.android.use_cases.rating.ShowRatingOrderCompleteUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.DeleteOrderUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.OrderBackNextUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.OrderEmptyMessageUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.OrderFrontNextUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.ShowFlowFloatingTooltipUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.GcPackAddressBeforeNextUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.StartGcPackMessageSelectionUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.GetHowToVideoUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.PostcardFlowDestroyUseCase;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

/**
 * Holds one injector class per activity or fragment type. Each one reaches app-wide bindings only
 * through the AppComponentImpl it is given, so it adds no state of its own beyond the providers it
 * builds.
 */
@DaggerGenerated
public final class DaggerAppComponent {

  public static final class GiftingFlowActivitySubcomponentImpl implements ActivityBuilder_GiftingFlowActivity.GiftingFlowActivitySubcomponent {
    private final GiftingFlowActivitySubcomponentImpl giftingFlowActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private GiftingFlowActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        GiftingFlowActivity arg0Param) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(GiftingFlowActivity arg0) {
      injectGiftingFlowActivity(arg0);
    }

    /**
     * inject() drops the returned instance. The annotation marks that as expected, so discarding
     * the return value raises no warning.
     */
    @CanIgnoreReturnValue
    private GiftingFlowActivity injectGiftingFlowActivity(GiftingFlowActivity instance) {
      // Sets the dispatching injector first, so fragments hosted by this activity can later be
      // injected through it.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      GiftingFlowActivity_MembersInjector.injectMCoordinator(instance, giftingCoordinator());
      // GiftingFlowViewModel_Factory.create() takes no providers, so this view model pulls nothing
      // from the app graph.
      GiftingFlowActivity_MembersInjector.injectMViewModelProvider(instance, GiftingFlowViewModel_Factory.create());
      return instance;
    }

    /**
     * Returns a new coordinator per call. Each injected GiftingFlowActivity gets its own
     * coordinator, backed by the app component's theme products use case.
     */
    private GiftingCoordinator giftingCoordinator() {
      return new GiftingCoordinator(appComponentImpl.getThemeProductsUseCase());
    }
  }

  /**
   * Keeps one view model provider per subcomponent instance, created in initialize(), alongside
   * the shared app component reference.
   */
  public static final class GiftImageReviewFragmentSubcomponentImpl implements FragmentBuilder_GiftImageReviewFragment.GiftImageReviewFragmentSubcomponent {
    private final GiftImageReviewFragmentSubcomponentImpl giftImageReviewFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<GiftImageReviewViewModel> giftImageReviewViewModelProvider;

    private GiftImageReviewFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        GiftImageReviewFragment arg0Param) {
      this.appComponentImpl = appComponentImpl;

      initialize(arg0Param);

    }

    /**
     * Called once, from the constructor, before inject() can run. The provider field is therefore
     * non-null whenever injectGiftImageReviewFragment reads it.
     */
    private void initialize(final GiftImageReviewFragment arg0Param) {
      // The view model depends only on the refactored order repository provider. Each get() on
      // this factory builds a new GiftImageReviewViewModel.
      this.giftImageReviewViewModelProvider = GiftImageReviewViewModel_Factory.create(appComponentImpl.orderRepositoryRefactoredProvider);
    }

    @Override
    public void inject(GiftImageReviewFragment arg0) {
      injectGiftImageReviewFragment(arg0);
    }

    @CanIgnoreReturnValue
    private GiftImageReviewFragment injectGiftImageReviewFragment(GiftImageReviewFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      GiftImageReviewFragment_MembersInjector.injectViewModelProvider(instance, giftImageReviewViewModelProvider);
      return instance;
    }
  }

  /**
   * Carries no providers of its own. Everything the fragment receives comes straight from the app
   * component.
   */
  public static final class ThemePickerFragmentSubcomponentImpl implements FragmentBuilder_GiftThemePickerFragment.ThemePickerFragmentSubcomponent {
    private final ThemePickerFragmentSubcomponentImpl themePickerFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ThemePickerFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ThemePickerFragment arg0Param) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(ThemePickerFragment arg0) {
      injectThemePickerFragment(arg0);
    }

    @CanIgnoreReturnValue
    private ThemePickerFragment injectThemePickerFragment(ThemePickerFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Passes the app-wide assisted factory provider. The view model gets its runtime arguments
      // when the fragment calls the factory, not at injection time.
      ThemePickerFragment_MembersInjector.injectViewModelProvider(instance, appComponentImpl.themePickerViewModel_AssistedFactoryProvider);
      return instance;
    }
  }

  public static final class CardTypePickerFragmentV2SubcomponentImpl implements FragmentBuilder_CardPickerFragmentV2.CardTypePickerFragmentV2Subcomponent {
    private final CardTypePickerFragmentV2SubcomponentImpl cardTypePickerFragmentV2SubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private CardTypePickerFragmentV2SubcomponentImpl(AppComponentImpl appComponentImpl,
        CardTypePickerFragmentV2 arg0Param) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(CardTypePickerFragmentV2 arg0) {
      injectCardTypePickerFragmentV2(arg0);
    }

    @CanIgnoreReturnValue
    private CardTypePickerFragmentV2 injectCardTypePickerFragmentV2(CardTypePickerFragmentV2 instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Same assisted factory pattern as the theme picker. The V2 fragment uses its own factory
      // provider, distinct from the one for CardTypePickerFragment.
      CardTypePickerFragmentV2_MembersInjector.injectViewModelProvider(instance, appComponentImpl.cardTypePickerViewModelV2_AssistedFactoryProvider);
      return instance;
    }
  }

  public static final class CardTypePickerFragmentSubcomponentImpl implements FragmentBuilder_CardPickerFragment.CardTypePickerFragmentSubcomponent {
    private final CardTypePickerFragmentSubcomponentImpl cardTypePickerFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private CardTypePickerFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        CardTypePickerFragment arg0Param) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(CardTypePickerFragment arg0) {
      injectCardTypePickerFragment(arg0);
    }

    @CanIgnoreReturnValue
    private CardTypePickerFragment injectCardTypePickerFragment(CardTypePickerFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Uses the non-V2 assisted factory provider. Swapping it with the V2 provider would hand the
      // fragment a view model factory of the wrong type.
      CardTypePickerFragment_MembersInjector.injectViewModelProvider(instance, appComponentImpl.cardTypePickerViewModel_AssistedFactoryProvider);
      return instance;
    }
  }

  /**
   * Unlike the other fragment injectors, this one assigns only the view model provider. No
   * dispatching AndroidInjector is set on the fragment.
   */
  public static final class ShipmentMethodPickerFragmentSubcomponentImpl implements FragmentBuilder_ShipmentMethodPickerFragment.ShipmentMethodPickerFragmentSubcomponent {
    private final ShipmentMethodPickerFragmentSubcomponentImpl shipmentMethodPickerFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<ShipmentMethodPickerViewModel> shipmentMethodPickerViewModelProvider;

    private ShipmentMethodPickerFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ShipmentMethodPickerFragment arg0Param) {
      this.appComponentImpl = appComponentImpl;

      initialize(arg0Param);

    }

    /**
     * Runs once, from the constructor. All five use case and formatter providers come from the app
     * component, so the view model provider here just passes them through.
     */
    private void initialize(final ShipmentMethodPickerFragment arg0Param) {
      this.shipmentMethodPickerViewModelProvider = ShipmentMethodPickerViewModel_Factory.create(appComponentImpl.getShipmentMethodsUseCaseProvider, appComponentImpl.saveSelectedShipmentMethodUseCaseProvider, appComponentImpl.checkoutRecipientsUseCaseProvider, appComponentImpl.productFlowAnalyticsInteractorProvider, appComponentImpl.productCheckoutStringFormatterProvider);
    }

    @Override
    public void inject(ShipmentMethodPickerFragment arg0) {
      injectShipmentMethodPickerFragment(arg0);
    }

    @CanIgnoreReturnValue
    private ShipmentMethodPickerFragment injectShipmentMethodPickerFragment(ShipmentMethodPickerFragment instance) {
      // The fragment gets the provider, not a view model. Each get() goes through
      // ShipmentMethodPickerViewModel_Factory, which is not wrapped in a caching provider here.
      ShipmentMethodPickerFragment_MembersInjector.injectViewModelProvider(instance, shipmentMethodPickerViewModelProvider);
      return instance;
    }
  }

  /**
   * Holds only the app component reference. Every helper method below constructs its result on
   * demand and caches nothing.
   */
  public static final class ProductFlowActivitySubcomponentImpl implements ActivityBuilder_ProductFlowActivity.ProductFlowActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private ProductFlowActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        ProductFlowActivity arg0Param) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(ProductFlowActivity arg0) {
      injectProductFlowActivity(arg0);
    }

    /**
     * Takes its order and greeting card repositories from app component methods rather than
     * providers, so each call may build them anew. The template repository and render manager come
     * through providers.
     */
    private GreetingCardRenderImagesUseCase greetingCardRenderImagesUseCase() {
      return new GreetingCardRenderImagesUseCase(appComponentImpl.orderRepository(), appComponentImpl.greetingCardRepository(), (TemplateRepositoryRefactored) appComponentImpl.templateRepositoryRefactoredProvider.get(), (RenderManager) appComponentImpl.provideRenderManagerProvider.get());
    }

    private OrderFrontNextUseCase orderFrontNextUseCase() {
      return new OrderFrontNextUseCase((OrderRepositoryRefactored) appComponentImpl.orderRepositoryRefactoredProvider.get(), (ThemesRepositoryRefactored) appComponentImpl.themesRepositoryRefactoredProvider.get());
    }

    private OrderBackNextUseCase orderBackNextUseCase() {
      return new OrderBackNextUseCase((OrderRepositoryRefactored) appComponentImpl.orderRepositoryRefactoredProvider.get(), (ProductRepositoryRefactored) appComponentImpl.productRepositoryRefactoredProvider.get(), (AddressRepositoryRefactored) appComponentImpl.addressRepositoryRefactoredProvider.get());
    }

    private ShowFlowFloatingTooltipUseCase showFlowFloatingTooltipUseCase() {
      return new ShowFlowFloatingTooltipUseCase((ProductRepositoryRefactored) appComponentImpl.productRepositoryRefactoredProvider.get());
    }

    private GetHowToVideoUseCase getHowToVideoUseCase() {
      return new GetHowToVideoUseCase((PostcardRepositoryRefactored) appComponentImpl.postcardRepositoryRefactoredProvider.get());
    }

    private PostcardFlowDestroyUseCase postcardFlowDestroyUseCase() {
      return new PostcardFlowDestroyUseCase((PostcardRepositoryRefactored) appComponentImpl.postcardRepositoryRefactoredProvider.get(), (AddressRepositoryRefactored) appComponentImpl.addressRepositoryRefactoredProvider.get());
    }

    private DeleteOrderUseCase deleteOrderUseCase() {
      return new DeleteOrderUseCase((OrderRepositoryRefactored) appComponentImpl.orderRepositoryRefactoredProvider.get());
    }

    private ShowRatingOrderCompleteUseCase showRatingOrderCompleteUseCase() {
      // Mixes the legacy AccountRepository with appComponentImpl.orderRepository(). Switching
      // either one to its refactored counterpart changes the constructor signature this line must
      // match.
      return new ShowRatingOrderCompleteUseCase((AccountRepository) appComponentImpl.accountRepositoryProvider.get(), appComponentImpl.orderRepository());
    }

    private StartGcPackMessageSelectionUseCase startGcPackMessageSelectionUseCase() {
      return new StartGcPackMessageSelectionUseCase((OrderRepositoryRefactored) appComponentImpl.orderRepositoryRefactoredProvider.get());
    }

    private GcPackAddressBeforeNextUseCase gcPackAddressBeforeNextUseCase() {
      return new GcPackAddressBeforeNextUseCase((AddressRepositoryRefactored) appComponentImpl.addressRepositoryRefactoredProvider.get(), appComponentImpl.addOrderAddressesCoroutinesUseCase());
    }

    private OrderEmptyMessageUseCase orderEmptyMessageUseCase() {
      return new OrderEmptyMessageUseCase((OrderRepositoryRefactored) appComponentImpl.orderRepositoryRefactoredProvider.get());
    }

    private ChristmasListAnalyticsInteractor christmasListAnalyticsInteractor() {
      return new ChristmasListAnalyticsInteractor((AnalyticsSender) appComponentImpl.analyticsSenderProvider.get());
    }

    private EventRemindersAnalyticsInteractor eventRemindersAnalyticsInteractor() {
      return new EventRemindersAnalyticsInteractor((AnalyticsSender) appComponentImpl.analyticsSenderProvider.get(), (AccountRepository) appComponentImpl.accountRepositoryProvider.get(), (SubscriptionRepository) appComponentImpl.subscriptionRepositoryProvider.get());
    }

    /**
     * Every call creates fresh ChristmasListAnalyticsInteractor and
     * EventRemindersAnalyticsInteractor instances. Only the repository and prefs arguments come
     * from the app component.
     */
    private EventRemindersHelper eventRemindersHelper() {
      return new EventRemindersHelper((AddressRepositoryRefactored) appComponentImpl.addressRepositoryRefactoredProvider.get(), christmasListAnalyticsInteractor(), appComponentImpl.eventReminderPrefs(), (SubscriptionRepository) appComponentImpl.subscriptionRepositoryProvider.get(), eventRemindersAnalyticsInteractor());
    }

    /**
     * Builds its own EventRemindersHelper rather than taking one from the caller. It never shares
     * state with any helper passed elsewhere in the same graph.
     */
    private EventReminderMarkAsDoneForOrderUseCase eventReminderMarkAsDoneForOrderUseCase() {
      return new EventReminderMarkAsDoneForOrderUseCase(appComponentImpl.eventReminderMarkAsDoneUseCase(), eventRemindersHelper());
    }

    private UserProfileAnalyticsInteractor userProfileAnalyticsInteractor() {
      return new UserProfileAnalyticsInteractor((AnalyticsSender) appComponentImpl.analyticsSenderProvider.get());
    }

    /**
     * Builds a new coordinator, along with every use case and interactor below it that comes from
     * this class, on each call. The argument order must match the ProductFlowCoordinator
     * constructor exactly, because several arguments share a type family (legacy and refactored
     * repositories).
     */
    private ProductFlowCoordinator productFlowCoordinator() {
      // eventRemindersHelper() is called here directly and again inside
      // eventReminderMarkAsDoneForOrderUseCase(). The coordinator therefore receives two separate
      // EventRemindersHelper instances, each with its own analytics interactors, not one shared
      // helper.
      return new ProductFlowCoordinator(appComponentImpl.membershipPaywallUseCase(), appComponentImpl.productFlowAnalyticsInteractor(), (OrderRepositoryRefactored) appComponentImpl.orderRepositoryRefactoredProvider.get(), (GoogleSignInClient) appComponentImpl.providesGoogleSignInClientProvider.get(), (PostcardRenderImagesUseCase) appComponentImpl.providePostcardRenderUseCaseProvider.get(), greetingCardRenderImagesUseCase(), orderFrontNextUseCase(), orderBackNextUseCase(), showFlowFloatingTooltipUseCase(), getHowToVideoUseCase(), (ProductRepositoryRefactored) appComponentImpl.productRepositoryRefactoredProvider.get(), (AccountRepositoryRefactored) appComponentImpl.accountRepositoryRefactoredProvider.get(), postcardFlowDestroyUseCase(), deleteOrderUseCase(), showRatingOrderCompleteUseCase(), (SubscriptionRepository) appComponentImpl.subscriptionRepositoryProvider.get(), (SubscriptionRepositoryRefactored) appComponentImpl.subscriptionRepositoryRefactoredProvider.get(), appComponentImpl.getUsedPremiumFeaturesUseCase(), startGcPackMessageSelectionUseCase(), gcPackAddressBeforeNextUseCase(), appComponentImpl.showGiftFlowUseCase(), (PromotionsRepository) appComponentImpl.promotionsRepositoryProvider.get(), (ExperimentsRepository) appComponentImpl.experimentsRepositoryProvider.get(), orderEmptyMessageUseCase(), (PaymentRepositoryRefactored) appComponentImpl.paymentRepositoryRefactoredProvider.get(), appComponentImpl.draftsAnalyticsInteractor(), userProfileAnalyticsInteractor(), eventRemindersHelper(), eventReminderMarkAsDoneForOrderUseCase(), christmasEventMarkAsDoneForOrderUseCase(), eventRemindersAnalyticsInteractor(), appComponentImpl.mainScreenAnalyticsInteractor(), (ThemesRepositoryRefactored) appComponentImpl.themesRepositoryRefactoredProvider.get(), appComponentImpl.stripeHelper());
    }

    /**
     * Order matters only as far as the members injector applies it. The dispatching injector, the
     * coordinator and the view model factory are each set once per inject() call.
     */
    @CanIgnoreReturnValue
    private ProductFlowActivity injectProductFlowActivity(ProductFlowActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // A new coordinator, with its full dependency tree, is built for every injected
      // ProductFlowActivity. Nothing here reuses one across activity instances.
      ProductFlowActivity_MembersInjector.injectProductFlowCoordinator(instance, productFlowCoordinator());
      // The view model arrives as an assisted factory provider shared at app level, while the
      // coordinator above is per activity.
      ProductFlowActivity_MembersInjector.injectViewModelProvider(instance, appComponentImpl.productFlowViewModel_AssistedFactoryProvider);
      return instance;
    }
  }

  /**
   * Declares only the self and app component references; the class defines no injection methods.
   */
  public static final class PayWallV3MainFragmentSubcomponentImpl implements FragmentBuilder_PaywallV3MainFragment.PayWallV3MainFragmentSubcomponent {
    private final PayWallV3MainFragmentSubcomponentImpl payWallV3MainFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;
  }
}
