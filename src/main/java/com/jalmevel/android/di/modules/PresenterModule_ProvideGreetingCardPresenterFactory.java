/*
 * Supplies GreetingCardPresenter instances to Dagger by holding one PresenterModule plus 34
 * javax.inject Providers, one for each dependency the module's provideGreetingCardPresenter method
 * takes. Building the factory, directly or through create, only stores these references, and no
 * dependency is resolved until get() runs. Each get() pulls one value from every provider in a
 * fixed order and hands them, with the module, to the static provideGreetingCardPresenter, which
 * calls the module and rejects a null result. The field list, the three long parameter lists and
 * both call sites must keep the same order, because every value travels by position from its
 * provider to its module argument.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.graphics.rendering.RenderManager;
import com.jalmevel.android.network.DownloadManager;
import com.jalmevel.android.repositories.AccountRepository;
import com.jalmevel.android.repositories.AddressRepository;
import com.jalmevel.android.repositories.AnalyticsRepository;
import com.jalmevel.android.repositories.ChallengeRepository;
import com.jalmevel.android.repositories.CreditsRepository;
import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.GreetingCardRepository;
import com.jalmevel.android.repositories.HandwritingRepository;
import com.jalmevel.android.repositories.ImageRepository;
import com.jalmevel.android.repositories.OrderRepository;
import com.jalmevel.android.repositories.ProductRepository;
import com.jalmevel.android.repositories.PromotionsRepository;
import com.jalmevel.android.repositories.SubscriptionRepository;
import com.jalmevel.android.repositories.TemplatesRepository;
import com.jalmevel.android.repositories.ThemesRepository;
import com.jalmevel.android.repositories.payment.PaymentRepository;
import com.jalmevel.android.ui.controls.ControlsBus;
import com.jalmevel.android.ui.greetingcard.GreetingCardBus;
import com.jalmevel.android.ui.greetingcard.GreetingCardPresenter;
import com.jalmevel.android.ui.order_proposition.POPBus;
import com.jalmevel.android.ui.paywall.premium_bus.PremiumBus;
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase;
import com.jalmevel.android.use_cases.product_flow.CompleteOrderUseCase;
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentUseCase;
import com.jalmevel.android.use_cases.product_flow.DeterminePromotionBundlePaymentUseCase;
import com.jalmevel.android.use_cases.product_flow.OrderConfirmationUseCase;
import com.jalmevel.android.use_cases.product_flow.PostPaymentUseCase;
import com.jalmevel.android.use_cases.product_flow.PromotionEnableUseCase;
import com.jalmevel.android.use_cases.product_flow.RafPopDialogUseCase;
import com.jalmevel.android.use_cases.product_flow.UploadOrderImagesUseCase;
import com.jalmevel.android.use_cases.rating.ShowRatingOrderCompleteUseCase;
import com.jalmevel.android.use_cases.surveys.OrderCompletionSurveyUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements dagger.internal.Factory, so the graph can use it wherever a
 * Provider<GreetingCardPresenter> is needed. It keeps no presenter of its own. Whether repeated
 * get() calls yield the same presenter or a new one is decided by the module method, not by
 * anything in this class.
 */
public final class PresenterModule_ProvideGreetingCardPresenterFactory implements Factory<GreetingCardPresenter> {
  /**
   * Receives every resolved dependency on each get() call. It is passed into the static helper as
   * its first argument, named instance there, and is the only object that actually builds the
   * presenter.
   */
  private final PresenterModule module;

  /**
   * First of 34 provider fields. Each is final, set once in the constructor and read only in
   * get(), whose argument list follows the order in which these fields are declared.
   */
  private final Provider<CreditsRepository> creditsRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<TemplatesRepository> templatesRepositoryProvider;

  private final Provider<GreetingCardRepository> greetingCardRepositoryProvider;

  private final Provider<HandwritingRepository> handwritingRepositoryProvider;

  private final Provider<ThemesRepository> themesRepositoryProvider;

  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<PromotionEnableUseCase> promotionEnableUseCaseProvider;

  private final Provider<DeterminePaymentUseCase> determinePaymentUseCaseProvider;

  private final Provider<DeterminePromotionBundlePaymentUseCase> determinePromotionBundlePaymentUseCaseProvider;

  private final Provider<PostPaymentUseCase> postPaymentUseCaseProvider;

  private final Provider<CompleteOrderUseCase> completeOrderUseCaseProvider;

  private final Provider<OrderConfirmationUseCase> orderConfirmationUseCaseProvider;

  private final Provider<UploadOrderImagesUseCase> uploadOrderImagesUseCaseProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<GetUserCountryUseCase> userCountryUseCaseProvider;

  private final Provider<GreetingCardBus> greetingCardBusProvider;

  /**
   * Its value reaches the module under the parameter name grossbyEventBus in the static helper.
   * Only the name differs; the declared type is still POPBus, and the position matches this
   * field's place in the list.
   */
  private final Provider<POPBus> popBusProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<RenderManager> renderManagerProvider;

  private final Provider<ControlsBus> controlsBusProvider;

  private final Provider<TNAccountManager> tnAccountManagerProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  private final Provider<ChallengeRepository> challengeRepositoryProvider;

  private final Provider<RafPopDialogUseCase> rafPopDialogUseCaseProvider;

  private final Provider<PremiumBus> premiumBusProvider;

  private final Provider<OrderCompletionSurveyUseCase> orderCompletionSurveyUseCaseProvider;

  /**
   * Last provider, and the last argument everywhere. A new dependency has to be added at the same
   * position in six places: as a field, as a constructor parameter and assignment, as a create
   * parameter and forwarded argument, as a get() lookup, and as a static-helper parameter.
   */
  private final Provider<ShowRatingOrderCompleteUseCase> ratingOrderCompleteUseCaseProvider;

  /**
   * Stores the module and the providers without calling any of them and without null checks. A
   * null provider would therefore surface only as a NullPointerException when get() reaches its
   * .get() call. Creating the factory triggers none of the dependencies' own construction or side
   * effects, so it can happen long before a presenter is first requested.
   */
  public PresenterModule_ProvideGreetingCardPresenterFactory(
      PresenterModule module,
      Provider<CreditsRepository> creditsRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<TemplatesRepository> templatesRepositoryProvider,
      Provider<GreetingCardRepository> greetingCardRepositoryProvider,
      Provider<HandwritingRepository> handwritingRepositoryProvider,
      Provider<ThemesRepository> themesRepositoryProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<PromotionEnableUseCase> promotionEnableUseCaseProvider,
      Provider<DeterminePaymentUseCase> determinePaymentUseCaseProvider,
      Provider<DeterminePromotionBundlePaymentUseCase> determinePromotionBundlePaymentUseCaseProvider,
      Provider<PostPaymentUseCase> postPaymentUseCaseProvider,
      Provider<CompleteOrderUseCase> completeOrderUseCaseProvider,
      Provider<OrderConfirmationUseCase> orderConfirmationUseCaseProvider,
      Provider<UploadOrderImagesUseCase> uploadOrderImagesUseCaseProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<GetUserCountryUseCase> userCountryUseCaseProvider,
      Provider<GreetingCardBus> greetingCardBusProvider,
      Provider<POPBus> popBusProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<RenderManager> renderManagerProvider,
      Provider<ControlsBus> controlsBusProvider,
      Provider<TNAccountManager> tnAccountManagerProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<RafPopDialogUseCase> rafPopDialogUseCaseProvider,
      Provider<PremiumBus> premiumBusProvider,
      Provider<OrderCompletionSurveyUseCase> orderCompletionSurveyUseCaseProvider,
      Provider<ShowRatingOrderCompleteUseCase> ratingOrderCompleteUseCaseProvider) {
    // The assignments mirror the parameter order one to one. Leaving one out would not compile,
    // because every field is a blank final that must be assigned here.
    this.module = module;
    this.creditsRepositoryProvider = creditsRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.templatesRepositoryProvider = templatesRepositoryProvider;
    this.greetingCardRepositoryProvider = greetingCardRepositoryProvider;
    this.handwritingRepositoryProvider = handwritingRepositoryProvider;
    this.themesRepositoryProvider = themesRepositoryProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.promotionEnableUseCaseProvider = promotionEnableUseCaseProvider;
    this.determinePaymentUseCaseProvider = determinePaymentUseCaseProvider;
    this.determinePromotionBundlePaymentUseCaseProvider = determinePromotionBundlePaymentUseCaseProvider;
    this.postPaymentUseCaseProvider = postPaymentUseCaseProvider;
    this.completeOrderUseCaseProvider = completeOrderUseCaseProvider;
    this.orderConfirmationUseCaseProvider = orderConfirmationUseCaseProvider;
    this.uploadOrderImagesUseCaseProvider = uploadOrderImagesUseCaseProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.userCountryUseCaseProvider = userCountryUseCaseProvider;
    this.greetingCardBusProvider = greetingCardBusProvider;
    this.popBusProvider = popBusProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.renderManagerProvider = renderManagerProvider;
    this.controlsBusProvider = controlsBusProvider;
    this.tnAccountManagerProvider = tnAccountManagerProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.challengeRepositoryProvider = challengeRepositoryProvider;
    this.rafPopDialogUseCaseProvider = rafPopDialogUseCaseProvider;
    this.premiumBusProvider = premiumBusProvider;
    this.orderCompletionSurveyUseCaseProvider = orderCompletionSurveyUseCaseProvider;
    this.ratingOrderCompleteUseCaseProvider = ratingOrderCompleteUseCaseProvider;
  }

  /**
   * Each call resolves all 34 dependencies again from their providers and then builds through the
   * module. Nothing computed here is kept between calls, so two get() calls make 68 provider
   * lookups and two module calls.
   */
  @Override
  public GreetingCardPresenter get() {
    // Java evaluates arguments left to right, so providers are consulted in declaration order,
    // credits first and rating last. If one throws, the later providers are never called and the
    // module method is never reached. For example, if the handwriting provider, the tenth in the
    // list, throws, the first nine lookups have already completed and the remaining 24 are
    // skipped. Any side effects from those nine lookups still happen even though no presenter
    // results.
    return provideGreetingCardPresenter(module, creditsRepositoryProvider.get(), productRepositoryProvider.get(), promotionsRepositoryProvider.get(), orderRepositoryProvider.get(), analyticsRepositoryProvider.get(), paymentRepositoryProvider.get(), subscriptionRepositoryProvider.get(), templatesRepositoryProvider.get(), greetingCardRepositoryProvider.get(), handwritingRepositoryProvider.get(), themesRepositoryProvider.get(), imageRepositoryProvider.get(), promotionEnableUseCaseProvider.get(), determinePaymentUseCaseProvider.get(), determinePromotionBundlePaymentUseCaseProvider.get(), postPaymentUseCaseProvider.get(), completeOrderUseCaseProvider.get(), orderConfirmationUseCaseProvider.get(), uploadOrderImagesUseCaseProvider.get(), accountRepositoryProvider.get(), userCountryUseCaseProvider.get(), greetingCardBusProvider.get(), popBusProvider.get(), addressRepositoryProvider.get(), downloadManagerProvider.get(), renderManagerProvider.get(), controlsBusProvider.get(), tnAccountManagerProvider.get(), experimentsRepositoryProvider.get(), challengeRepositoryProvider.get(), rafPopDialogUseCaseProvider.get(), premiumBusProvider.get(), orderCompletionSurveyUseCaseProvider.get(), ratingOrderCompleteUseCaseProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It adds no validation, caching or reordering
   * and forwards the same 35 arguments, module first, in the same order.
   */
  public static PresenterModule_ProvideGreetingCardPresenterFactory create(
      PresenterModule module,
      Provider<CreditsRepository> creditsRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<TemplatesRepository> templatesRepositoryProvider,
      Provider<GreetingCardRepository> greetingCardRepositoryProvider,
      Provider<HandwritingRepository> handwritingRepositoryProvider,
      Provider<ThemesRepository> themesRepositoryProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<PromotionEnableUseCase> promotionEnableUseCaseProvider,
      Provider<DeterminePaymentUseCase> determinePaymentUseCaseProvider,
      Provider<DeterminePromotionBundlePaymentUseCase> determinePromotionBundlePaymentUseCaseProvider,
      Provider<PostPaymentUseCase> postPaymentUseCaseProvider,
      Provider<CompleteOrderUseCase> completeOrderUseCaseProvider,
      Provider<OrderConfirmationUseCase> orderConfirmationUseCaseProvider,
      Provider<UploadOrderImagesUseCase> uploadOrderImagesUseCaseProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<GetUserCountryUseCase> userCountryUseCaseProvider,
      Provider<GreetingCardBus> greetingCardBusProvider,
      Provider<POPBus> popBusProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<RenderManager> renderManagerProvider,
      Provider<ControlsBus> controlsBusProvider,
      Provider<TNAccountManager> tnAccountManagerProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<RafPopDialogUseCase> rafPopDialogUseCaseProvider,
      Provider<PremiumBus> premiumBusProvider,
      Provider<OrderCompletionSurveyUseCase> orderCompletionSurveyUseCaseProvider,
      Provider<ShowRatingOrderCompleteUseCase> ratingOrderCompleteUseCaseProvider) {
    // Each call returns a distinct factory. Two factories built from the same providers share
    // those provider objects, and whatever the providers share, but have no state of their own in
    // common.
    return new PresenterModule_ProvideGreetingCardPresenterFactory(module, creditsRepositoryProvider, productRepositoryProvider, promotionsRepositoryProvider, orderRepositoryProvider, analyticsRepositoryProvider, paymentRepositoryProvider, subscriptionRepositoryProvider, templatesRepositoryProvider, greetingCardRepositoryProvider, handwritingRepositoryProvider, themesRepositoryProvider, imageRepositoryProvider, promotionEnableUseCaseProvider, determinePaymentUseCaseProvider, determinePromotionBundlePaymentUseCaseProvider, postPaymentUseCaseProvider, completeOrderUseCaseProvider, orderConfirmationUseCaseProvider, uploadOrderImagesUseCaseProvider, accountRepositoryProvider, userCountryUseCaseProvider, greetingCardBusProvider, popBusProvider, addressRepositoryProvider, downloadManagerProvider, renderManagerProvider, controlsBusProvider, tnAccountManagerProvider, experimentsRepositoryProvider, challengeRepositoryProvider, rafPopDialogUseCaseProvider, premiumBusProvider, orderCompletionSurveyUseCaseProvider, ratingOrderCompleteUseCaseProvider);
  }

  /**
   * Takes dependency objects that are already resolved rather than providers, so it does no
   * lookups itself. Callers that already hold the instances can build a presenter through the
   * module with the same null check that get() applies. The parameter names only loosely follow
   * the field names, for example promoRepo for the promotions value and subsRepository for the
   * subscription value, so matching is by position and type. Each of the 34 dependency parameters
   * has its own declared type, so swapping two arguments fails to compile unless those types are
   * related.
   */
  public static GreetingCardPresenter provideGreetingCardPresenter(
      PresenterModule instance, CreditsRepository creditsRepository, ProductRepository productRepository, PromotionsRepository promoRepo, OrderRepository orderRepository, AnalyticsRepository analyticsRepository, PaymentRepository paymentRepository, SubscriptionRepository subsRepository, TemplatesRepository templatesRepo, GreetingCardRepository greetingCardRepo, HandwritingRepository handwritingRepo, ThemesRepository themesRepository, ImageRepository imageRepository, PromotionEnableUseCase promotionEnableUseCase, DeterminePaymentUseCase determinePaymentUseCase, DeterminePromotionBundlePaymentUseCase determinePromotionBundlePaymentUseCase, PostPaymentUseCase postPaymentUseCase, CompleteOrderUseCase completeOrderUseCase, OrderConfirmationUseCase orderConfirmationUseCase, UploadOrderImagesUseCase uploadOrderImagesUseCase, AccountRepository accountRepository, GetUserCountryUseCase userCountryUseCase, GreetingCardBus greetingCardBus, POPBus grossbyEventBus, AddressRepository addressRepository, DownloadManager downloadManager, RenderManager renderManager, ControlsBus controlsBus, TNAccountManager tnAccountManager, ExperimentsRepository experimentsRepository, ChallengeRepository challengeRepository, RafPopDialogUseCase rafPopDialogUseCase, PremiumBus premiumBus, OrderCompletionSurveyUseCase orderCompletionSurveyUseCase, ShowRatingOrderCompleteUseCase ratingOrderCompleteUseCase) {
    // Preconditions.checkNotNull throws a NullPointerException carrying the given message if the
    // module returns null. This means get() never hands a null presenter to the graph. A non-null
    // presenter is returned unchanged, with no wrapping or copying.
    return Preconditions.checkNotNull(instance.provideGreetingCardPresenter(creditsRepository, productRepository, promoRepo, orderRepository, analyticsRepository, paymentRepository, subsRepository, templatesRepo, greetingCardRepo, handwritingRepo, themesRepository, imageRepository, promotionEnableUseCase, determinePaymentUseCase, determinePromotionBundlePaymentUseCase, postPaymentUseCase, completeOrderUseCase, orderConfirmationUseCase, uploadOrderImagesUseCase, accountRepository, userCountryUseCase, greetingCardBus, grossbyEventBus, addressRepository, downloadManager, renderManager, controlsBus, tnAccountManager, experimentsRepository, challengeRepository, rafPopDialogUseCase, premiumBus, orderCompletionSurveyUseCase, ratingOrderCompleteUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
