/*
 * Builds ProductFlowCoordinator objects by holding one javax.inject.Provider for each collaborator
 * the coordinator needs. The providers are stored once, through the constructor or create, and
 * none is used until get is called. Each get asks every provider for an instance, in field order,
 * and passes the 35 results to newInstance, which calls the coordinator's constructor. newInstance
 * can also be called on its own with ready-made objects, bypassing the providers. The only state
 * is the set of final provider references, so one factory can serve repeated get calls, and each
 * call returns a new coordinator.
 */
package com.jalmevel.android.ui.productflow.navigation;

import com.jalmevel.android.repositories.AccountRepositoryRefactored;
import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.repositories.ThemesRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.ui.FeatureNavigation;
import com.jalmevel.android.ui.address_book.event_reminders.EventRemindersAnalyticsInteractor;
import com.jalmevel.android.ui.address_book.event_reminders.EventRemindersHelper;
import com.jalmevel.android.ui.address_book.user_profiles.UserProfileAnalyticsInteractor;
import com.jalmevel.android.ui.history.DraftsAnalyticsInteractor;
import com.jalmevel.android.ui.main.MainScreenAnalyticsInteractor;
import com.jalmevel.android.ui.payment.StripeHelper;
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor;
import com.jalmevel.android.use_cases.event_reminders.ChristmasEventMarkAsDoneForOrderUseCase;
import com.jalmevel.android.use_cases.event_reminders.EventReminderMarkAsDoneForOrderUseCase;
import com.jalmevel.android.use_cases.gifting.ShowGiftFlowUseCase;
import com.jalmevel.android.use_cases.greeting_card.GreetingCardRenderImagesUseCase;
import com.jalmevel.android.use_cases.membership.GetUsedPremiumFeaturesUseCase;
import com.jalmevel.android.use_cases.membership.MembershipPaywallUseCase;
import com.jalmevel.android.use_cases.postcard.PostcardRenderImagesUseCase;
import com.jalmevel.android.use_cases.rating.ShowRatingOrderCompleteUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.DeleteOrderUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.OrderBackNextUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.OrderEmptyMessageUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.OrderFrontNextUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.ProductFlowStringFormatter;
import com.jalmevel.android.use_cases.refactored_product_flow.ShowFlowFloatingTooltipUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.GcPackAddressBeforeNextUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.StartGcPackMessageSelectionUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.GetHowToVideoUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.PostcardFlowDestroyUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, which extends Provider, so this object can be passed wherever a
 * Provider<ProductFlowCoordinator> is expected. The scope marker names no scope, and get calls
 * newInstance every time, so this factory caches nothing. Any reuse of a coordinator must come
 * from whatever wraps the factory. The class and all its fields are final, so the wiring fixed at
 * construction cannot change afterwards.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductFlowCoordinator_Factory implements Factory<ProductFlowCoordinator> {
  // Providers for the 35 constructor arguments, declared in the same order as the coordinator's
  // parameters, and get reads them in this order. Adding a dependency needs a field, a constructor
  // parameter, a create parameter, a newInstance parameter and an argument in each of the three
  // calls, all at the same position.
  private final Provider<MembershipPaywallUseCase> membershipPaywallUseCaseProvider;

  // The product flow's analytics interactor is second in the order. The drafts, user profile,
  // event reminders and main screen analytics interactors come later, each with its own provider,
  // so each is resolved on its own.
  private final Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider;

  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  // The postcard and greeting card render use cases have separate types and separate providers, so
  // each is obtained by its own get call and placed in its own argument slot.
  private final Provider<PostcardRenderImagesUseCase> renderPostcardImagesUseCaseProvider;

  private final Provider<GreetingCardRenderImagesUseCase> renderGreetingCardImagesUseCaseProvider;

  private final Provider<OrderFrontNextUseCase> orderFrontNextUseCaseProvider;

  private final Provider<OrderBackNextUseCase> orderBackNextUseCaseProvider;

  private final Provider<ShowFlowFloatingTooltipUseCase> showFlowFloatingTooltipUseCaseProvider;

  private final Provider<GetHowToVideoUseCase> getHowToVideoUseCaseProvider;

  private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

  private final Provider<PostcardFlowDestroyUseCase> postcardFlowDestroyUseCaseProvider;

  private final Provider<DeleteOrderUseCase> deleteOrderUseCaseProvider;

  private final Provider<ShowRatingOrderCompleteUseCase> ratingOrderCompleteUseCaseProvider;

  // Both the legacy SubscriptionRepository and SubscriptionRepositoryRefactored are supplied. They
  // are declared types from different packages, each resolved through its own provider, and they
  // sit side by side in every parameter list.
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider;

  private final Provider<GetUsedPremiumFeaturesUseCase> getUsedPremiumFeaturesUseCaseProvider;

  // The two Gc pack use cases are adjacent here and in each parameter list, which keeps the
  // positional order the same across the constructor, create, get and newInstance.
  private final Provider<StartGcPackMessageSelectionUseCase> startGcPackMessageSelectionUseCaseProvider;

  private final Provider<GcPackAddressBeforeNextUseCase> gcPackAddressBeforeNextUseCaseProvider;

  private final Provider<ShowGiftFlowUseCase> showGiftFlowUseCaseProvider;

  // ExperimentsRepository is obtained on each get like the rest. This factory reads no value from
  // it or from any other dependency, and it never branches on one.
  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  private final Provider<OrderEmptyMessageUseCase> orderEmptyMessageUseCaseProvider;

  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  private final Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider;

  private final Provider<DraftsAnalyticsInteractor> draftsAnalyticsInteractorProvider;

  private final Provider<UserProfileAnalyticsInteractor> userProfileAnalyticsInteractorProvider;

  private final Provider<EventRemindersHelper> eventRemindersHelperProvider;

  // The general event reminder use case and the Christmas one are held apart. Each is passed in
  // its own position, right after the instance from eventRemindersHelperProvider.
  private final Provider<EventReminderMarkAsDoneForOrderUseCase> eventReminderUseCaseProvider;

  private final Provider<ChristmasEventMarkAsDoneForOrderUseCase> christmasEventUseCaseProvider;

  private final Provider<EventRemindersAnalyticsInteractor> eventRemindersAnalyticsInteractorProvider;

  private final Provider<MainScreenAnalyticsInteractor> mainScreenAnalyticsInteractorProvider;

  private final Provider<ThemesRepositoryRefactored> themesRepositoryProvider;

  private final Provider<StripeHelper> stripeHelperProvider;

  // FeatureNavigation is requested from its provider on each get. A provider that creates new
  // objects gives each coordinator its own navigation instance, while one that returns a held
  // instance shares it across coordinators.
  private final Provider<FeatureNavigation> featureNavigationProvider;

  private final Provider<ProductFlowStringFormatter> formatterProvider;

  // Last provider. Its instance becomes the final argument of the coordinator constructor inside
  // newInstance.
  private final Provider<AddressRepositoryRefactored> addressRepositoryProvider;

  // Stores the 35 providers without calling any of them, so building the factory creates no
  // dependency objects and cannot fail because of them; resolution waits until get. No argument is
  // checked for null. A null provider is noticed only when get dereferences it and throws
  // NullPointerException.
  public ProductFlowCoordinator_Factory(
      Provider<MembershipPaywallUseCase> membershipPaywallUseCaseProvider,
      Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<PostcardRenderImagesUseCase> renderPostcardImagesUseCaseProvider,
      Provider<GreetingCardRenderImagesUseCase> renderGreetingCardImagesUseCaseProvider,
      Provider<OrderFrontNextUseCase> orderFrontNextUseCaseProvider,
      Provider<OrderBackNextUseCase> orderBackNextUseCaseProvider,
      Provider<ShowFlowFloatingTooltipUseCase> showFlowFloatingTooltipUseCaseProvider,
      Provider<GetHowToVideoUseCase> getHowToVideoUseCaseProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<PostcardFlowDestroyUseCase> postcardFlowDestroyUseCaseProvider,
      Provider<DeleteOrderUseCase> deleteOrderUseCaseProvider,
      Provider<ShowRatingOrderCompleteUseCase> ratingOrderCompleteUseCaseProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<GetUsedPremiumFeaturesUseCase> getUsedPremiumFeaturesUseCaseProvider,
      Provider<StartGcPackMessageSelectionUseCase> startGcPackMessageSelectionUseCaseProvider,
      Provider<GcPackAddressBeforeNextUseCase> gcPackAddressBeforeNextUseCaseProvider,
      Provider<ShowGiftFlowUseCase> showGiftFlowUseCaseProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<OrderEmptyMessageUseCase> orderEmptyMessageUseCaseProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider,
      Provider<DraftsAnalyticsInteractor> draftsAnalyticsInteractorProvider,
      Provider<UserProfileAnalyticsInteractor> userProfileAnalyticsInteractorProvider,
      Provider<EventRemindersHelper> eventRemindersHelperProvider,
      Provider<EventReminderMarkAsDoneForOrderUseCase> eventReminderUseCaseProvider,
      Provider<ChristmasEventMarkAsDoneForOrderUseCase> christmasEventUseCaseProvider,
      Provider<EventRemindersAnalyticsInteractor> eventRemindersAnalyticsInteractorProvider,
      Provider<MainScreenAnalyticsInteractor> mainScreenAnalyticsInteractorProvider,
      Provider<ThemesRepositoryRefactored> themesRepositoryProvider,
      Provider<StripeHelper> stripeHelperProvider,
      Provider<FeatureNavigation> featureNavigationProvider,
      Provider<ProductFlowStringFormatter> formatterProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryProvider) {
    // Each assignment copies one parameter into the field of the same name. Because every field is
    // final, leaving one out stops the class from compiling, which keeps the provider set
    // complete.
    this.membershipPaywallUseCaseProvider = membershipPaywallUseCaseProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.renderPostcardImagesUseCaseProvider = renderPostcardImagesUseCaseProvider;
    this.renderGreetingCardImagesUseCaseProvider = renderGreetingCardImagesUseCaseProvider;
    this.orderFrontNextUseCaseProvider = orderFrontNextUseCaseProvider;
    this.orderBackNextUseCaseProvider = orderBackNextUseCaseProvider;
    this.showFlowFloatingTooltipUseCaseProvider = showFlowFloatingTooltipUseCaseProvider;
    this.getHowToVideoUseCaseProvider = getHowToVideoUseCaseProvider;
    this.productRepositoryRefactoredProvider = productRepositoryRefactoredProvider;
    this.postcardFlowDestroyUseCaseProvider = postcardFlowDestroyUseCaseProvider;
    this.deleteOrderUseCaseProvider = deleteOrderUseCaseProvider;
    this.ratingOrderCompleteUseCaseProvider = ratingOrderCompleteUseCaseProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.subscriptionRepositoryRefactoredProvider = subscriptionRepositoryRefactoredProvider;
    this.getUsedPremiumFeaturesUseCaseProvider = getUsedPremiumFeaturesUseCaseProvider;
    this.startGcPackMessageSelectionUseCaseProvider = startGcPackMessageSelectionUseCaseProvider;
    this.gcPackAddressBeforeNextUseCaseProvider = gcPackAddressBeforeNextUseCaseProvider;
    this.showGiftFlowUseCaseProvider = showGiftFlowUseCaseProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.orderEmptyMessageUseCaseProvider = orderEmptyMessageUseCaseProvider;
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
    this.accountRepositoryRefactoredProvider = accountRepositoryRefactoredProvider;
    this.draftsAnalyticsInteractorProvider = draftsAnalyticsInteractorProvider;
    this.userProfileAnalyticsInteractorProvider = userProfileAnalyticsInteractorProvider;
    this.eventRemindersHelperProvider = eventRemindersHelperProvider;
    this.eventReminderUseCaseProvider = eventReminderUseCaseProvider;
    this.christmasEventUseCaseProvider = christmasEventUseCaseProvider;
    this.eventRemindersAnalyticsInteractorProvider = eventRemindersAnalyticsInteractorProvider;
    this.mainScreenAnalyticsInteractorProvider = mainScreenAnalyticsInteractorProvider;
    this.themesRepositoryProvider = themesRepositoryProvider;
    this.stripeHelperProvider = stripeHelperProvider;
    this.featureNavigationProvider = featureNavigationProvider;
    this.formatterProvider = formatterProvider;
    // Last assignment. After it the factory is fully wired and get may be called any number of
    // times.
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  // Produces a new coordinator on every call, using a freshly requested set of dependencies.
  @Override
  public ProductFlowCoordinator get() {
    // Java evaluates arguments left to right, so the providers are asked in field order, from
    // membershipPaywallUseCaseProvider to addressRepositoryProvider. If, for example, the tenth
    // provider throws, the first nine instances have already been obtained, the remaining 25 are
    // never requested and no coordinator is returned. Whether two calls share a dependency such as
    // OrderRepositoryRefactored depends on that provider, but the coordinator is always a new
    // object.
    return newInstance(membershipPaywallUseCaseProvider.get(), analyticsInteractorProvider.get(), orderRepositoryRefactoredProvider.get(), renderPostcardImagesUseCaseProvider.get(), renderGreetingCardImagesUseCaseProvider.get(), orderFrontNextUseCaseProvider.get(), orderBackNextUseCaseProvider.get(), showFlowFloatingTooltipUseCaseProvider.get(), getHowToVideoUseCaseProvider.get(), productRepositoryRefactoredProvider.get(), postcardFlowDestroyUseCaseProvider.get(), deleteOrderUseCaseProvider.get(), ratingOrderCompleteUseCaseProvider.get(), subscriptionRepositoryProvider.get(), subscriptionRepositoryRefactoredProvider.get(), getUsedPremiumFeaturesUseCaseProvider.get(), startGcPackMessageSelectionUseCaseProvider.get(), gcPackAddressBeforeNextUseCaseProvider.get(), showGiftFlowUseCaseProvider.get(), experimentsRepositoryProvider.get(), orderEmptyMessageUseCaseProvider.get(), paymentRepositoryRefactoredProvider.get(), accountRepositoryRefactoredProvider.get(), draftsAnalyticsInteractorProvider.get(), userProfileAnalyticsInteractorProvider.get(), eventRemindersHelperProvider.get(), eventReminderUseCaseProvider.get(), christmasEventUseCaseProvider.get(), eventRemindersAnalyticsInteractorProvider.get(), mainScreenAnalyticsInteractorProvider.get(), themesRepositoryProvider.get(), stripeHelperProvider.get(), featureNavigationProvider.get(), formatterProvider.get(), addressRepositoryProvider.get());
  }

  // Static alternative to the constructor that takes the same 35 providers in the same order.
  // Callers can obtain the factory this way without invoking the constructor themselves.
  public static ProductFlowCoordinator_Factory create(
      Provider<MembershipPaywallUseCase> membershipPaywallUseCaseProvider,
      Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<PostcardRenderImagesUseCase> renderPostcardImagesUseCaseProvider,
      Provider<GreetingCardRenderImagesUseCase> renderGreetingCardImagesUseCaseProvider,
      Provider<OrderFrontNextUseCase> orderFrontNextUseCaseProvider,
      Provider<OrderBackNextUseCase> orderBackNextUseCaseProvider,
      Provider<ShowFlowFloatingTooltipUseCase> showFlowFloatingTooltipUseCaseProvider,
      Provider<GetHowToVideoUseCase> getHowToVideoUseCaseProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<PostcardFlowDestroyUseCase> postcardFlowDestroyUseCaseProvider,
      Provider<DeleteOrderUseCase> deleteOrderUseCaseProvider,
      Provider<ShowRatingOrderCompleteUseCase> ratingOrderCompleteUseCaseProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<GetUsedPremiumFeaturesUseCase> getUsedPremiumFeaturesUseCaseProvider,
      Provider<StartGcPackMessageSelectionUseCase> startGcPackMessageSelectionUseCaseProvider,
      Provider<GcPackAddressBeforeNextUseCase> gcPackAddressBeforeNextUseCaseProvider,
      Provider<ShowGiftFlowUseCase> showGiftFlowUseCaseProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<OrderEmptyMessageUseCase> orderEmptyMessageUseCaseProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider,
      Provider<DraftsAnalyticsInteractor> draftsAnalyticsInteractorProvider,
      Provider<UserProfileAnalyticsInteractor> userProfileAnalyticsInteractorProvider,
      Provider<EventRemindersHelper> eventRemindersHelperProvider,
      Provider<EventReminderMarkAsDoneForOrderUseCase> eventReminderUseCaseProvider,
      Provider<ChristmasEventMarkAsDoneForOrderUseCase> christmasEventUseCaseProvider,
      Provider<EventRemindersAnalyticsInteractor> eventRemindersAnalyticsInteractorProvider,
      Provider<MainScreenAnalyticsInteractor> mainScreenAnalyticsInteractorProvider,
      Provider<ThemesRepositoryRefactored> themesRepositoryProvider,
      Provider<StripeHelper> stripeHelperProvider,
      Provider<FeatureNavigation> featureNavigationProvider,
      Provider<ProductFlowStringFormatter> formatterProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryProvider) {
    // Passes every argument through unchanged and in order. No provider is invoked here, so create
    // costs no more than the constructor and cannot fail on a dependency.
    return new ProductFlowCoordinator_Factory(membershipPaywallUseCaseProvider, analyticsInteractorProvider, orderRepositoryRefactoredProvider, renderPostcardImagesUseCaseProvider, renderGreetingCardImagesUseCaseProvider, orderFrontNextUseCaseProvider, orderBackNextUseCaseProvider, showFlowFloatingTooltipUseCaseProvider, getHowToVideoUseCaseProvider, productRepositoryRefactoredProvider, postcardFlowDestroyUseCaseProvider, deleteOrderUseCaseProvider, ratingOrderCompleteUseCaseProvider, subscriptionRepositoryProvider, subscriptionRepositoryRefactoredProvider, getUsedPremiumFeaturesUseCaseProvider, startGcPackMessageSelectionUseCaseProvider, gcPackAddressBeforeNextUseCaseProvider, showGiftFlowUseCaseProvider, experimentsRepositoryProvider, orderEmptyMessageUseCaseProvider, paymentRepositoryRefactoredProvider, accountRepositoryRefactoredProvider, draftsAnalyticsInteractorProvider, userProfileAnalyticsInteractorProvider, eventRemindersHelperProvider, eventReminderUseCaseProvider, christmasEventUseCaseProvider, eventRemindersAnalyticsInteractorProvider, mainScreenAnalyticsInteractorProvider, themesRepositoryProvider, stripeHelperProvider, featureNavigationProvider, formatterProvider, addressRepositoryProvider);
  }

  // Builds a coordinator from objects that are already resolved, with no providers involved; get
  // takes this same path once it has its instances. Arguments map by position onto the coordinator
  // constructor. The compiler checks each argument's type, but not whether the intended object is
  // in each slot.
  public static ProductFlowCoordinator newInstance(MembershipPaywallUseCase membershipPaywallUseCase,
      ProductFlowAnalyticsInteractor analyticsInteractor,
      OrderRepositoryRefactored orderRepositoryRefactored,
      PostcardRenderImagesUseCase renderPostcardImagesUseCase,
      GreetingCardRenderImagesUseCase renderGreetingCardImagesUseCase,
      OrderFrontNextUseCase orderFrontNextUseCase, OrderBackNextUseCase orderBackNextUseCase,
      ShowFlowFloatingTooltipUseCase showFlowFloatingTooltipUseCase,
      GetHowToVideoUseCase getHowToVideoUseCase,
      ProductRepositoryRefactored productRepositoryRefactored,
      PostcardFlowDestroyUseCase postcardFlowDestroyUseCase, DeleteOrderUseCase deleteOrderUseCase,
      ShowRatingOrderCompleteUseCase ratingOrderCompleteUseCase,
      SubscriptionRepository subscriptionRepository,
      SubscriptionRepositoryRefactored subscriptionRepositoryRefactored,
      GetUsedPremiumFeaturesUseCase getUsedPremiumFeaturesUseCase,
      StartGcPackMessageSelectionUseCase startGcPackMessageSelectionUseCase,
      GcPackAddressBeforeNextUseCase gcPackAddressBeforeNextUseCase,
      ShowGiftFlowUseCase showGiftFlowUseCase, ExperimentsRepository experimentsRepository,
      OrderEmptyMessageUseCase orderEmptyMessageUseCase,
      PaymentRepositoryRefactored paymentRepositoryRefactored,
      AccountRepositoryRefactored accountRepositoryRefactored,
      DraftsAnalyticsInteractor draftsAnalyticsInteractor,
      UserProfileAnalyticsInteractor userProfileAnalyticsInteractor,
      EventRemindersHelper eventRemindersHelper,
      EventReminderMarkAsDoneForOrderUseCase eventReminderUseCase,
      ChristmasEventMarkAsDoneForOrderUseCase christmasEventUseCase,
      EventRemindersAnalyticsInteractor eventRemindersAnalyticsInteractor,
      MainScreenAnalyticsInteractor mainScreenAnalyticsInteractor,
      ThemesRepositoryRefactored themesRepository, StripeHelper stripeHelper,
      FeatureNavigation featureNavigation, ProductFlowStringFormatter formatter,
      AddressRepositoryRefactored addressRepository) {
    // Calls the coordinator constructor directly with the 35 references in the order received.
    // Nothing is cached or validated here, so a null argument reaches the coordinator as is, and
    // each call yields a distinct coordinator even when given the same objects.
    return new ProductFlowCoordinator(membershipPaywallUseCase, analyticsInteractor, orderRepositoryRefactored, renderPostcardImagesUseCase, renderGreetingCardImagesUseCase, orderFrontNextUseCase, orderBackNextUseCase, showFlowFloatingTooltipUseCase, getHowToVideoUseCase, productRepositoryRefactored, postcardFlowDestroyUseCase, deleteOrderUseCase, ratingOrderCompleteUseCase, subscriptionRepository, subscriptionRepositoryRefactored, getUsedPremiumFeaturesUseCase, startGcPackMessageSelectionUseCase, gcPackAddressBeforeNextUseCase, showGiftFlowUseCase, experimentsRepository, orderEmptyMessageUseCase, paymentRepositoryRefactored, accountRepositoryRefactored, draftsAnalyticsInteractor, userProfileAnalyticsInteractor, eventRemindersHelper, eventReminderUseCase, christmasEventUseCase, eventRemindersAnalyticsInteractor, mainScreenAnalyticsInteractor, themesRepository, stripeHelper, featureNavigation, formatter, addressRepository);
  }
}
