/*
 * Builds a MembershipPaywallPresenter for Dagger from a PresenterModule and twelve Providers, one
 * for each parameter of the module's provideMembershipPaywallPresenter method. The graph calls
 * create once to wire the providers in. Each later get() pulls one value from every provider and
 * passes them, with the module, to the static provideMembershipPaywallPresenter, which calls the
 * module method and rejects a null result. All fields are final and set once in the constructor,
 * so an instance holds no changing state between calls.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;
import com.jalmevel.android.ui.controls.ControlsBus;
import com.jalmevel.android.ui.paywall.MembershipAnalyticsInteractor;
import com.jalmevel.android.ui.paywall.MembershipPaywallPresenter;
import com.jalmevel.android.ui.paywall.premium_bus.PremiumBus;
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase;
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentUseCase;
import com.jalmevel.android.use_cases.product_flow.DeterminePromotionBundlePaymentUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Implementing Dagger's Factory also makes this class a Provider, so the graph can pass it to
 * other factories wherever a Provider<MembershipPaywallPresenter> is expected.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PresenterModule_ProvideMembershipPaywallPresenterFactory implements Factory<MembershipPaywallPresenter> {
  // The module whose provideMembershipPaywallPresenter does the real construction; it is handed to
  // the static helper on each get() rather than called from the constructor.
  private final PresenterModule module;

  // Dependencies are held as Providers rather than instances, so nothing is resolved when the
  // factory is built; each value is fetched only when get() runs.
  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<ControlsBus> controlsBusProvider;

  private final Provider<DeterminePromotionBundlePaymentUseCase> determinePromotionBundlePaymentUseCaseProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<DeterminePaymentUseCase> determinePaymentUseCaseProvider;

  private final Provider<GetUserCountryUseCase> userCountryUseCaseProvider;

  private final Provider<PremiumBus> premiumBusProvider;

  private final Provider<MembershipAnalyticsInteractor> analyticsInteractorProvider;

  public PresenterModule_ProvideMembershipPaywallPresenterFactory(PresenterModule module,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<ControlsBus> controlsBusProvider,
      Provider<DeterminePromotionBundlePaymentUseCase> determinePromotionBundlePaymentUseCaseProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<DeterminePaymentUseCase> determinePaymentUseCaseProvider,
      Provider<GetUserCountryUseCase> userCountryUseCaseProvider,
      Provider<PremiumBus> premiumBusProvider,
      Provider<MembershipAnalyticsInteractor> analyticsInteractorProvider) {
    // Arguments are stored without null checks, so a null module or provider only shows up as a
    // NullPointerException on the first get() call.
    this.module = module;
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.controlsBusProvider = controlsBusProvider;
    this.determinePromotionBundlePaymentUseCaseProvider = determinePromotionBundlePaymentUseCaseProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.determinePaymentUseCaseProvider = determinePaymentUseCaseProvider;
    this.userCountryUseCaseProvider = userCountryUseCaseProvider;
    this.premiumBusProvider = premiumBusProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public MembershipPaywallPresenter get() {
    // Calls get() on all twelve providers, left to right in the module method's parameter order,
    // on every invocation. Whatever each provider does per call (return a shared value or make a
    // new one) happens once per presenter request, and whether the presenter itself is new each
    // time is up to the module method.
    return provideMembershipPaywallPresenter(module, promotionsRepositoryProvider.get(), paymentRepositoryProvider.get(), controlsBusProvider.get(), determinePromotionBundlePaymentUseCaseProvider.get(), experimentsRepositoryProvider.get(), productRepositoryProvider.get(), analyticsRepositoryProvider.get(), subscriptionRepositoryProvider.get(), determinePaymentUseCaseProvider.get(), userCountryUseCaseProvider.get(), premiumBusProvider.get(), analyticsInteractorProvider.get());
  }

  // Static entry point used when the graph is wired; it only forwards to the constructor, so its
  // parameter order must match the constructor's exactly.
  public static PresenterModule_ProvideMembershipPaywallPresenterFactory create(
      PresenterModule module, Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<ControlsBus> controlsBusProvider,
      Provider<DeterminePromotionBundlePaymentUseCase> determinePromotionBundlePaymentUseCaseProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<DeterminePaymentUseCase> determinePaymentUseCaseProvider,
      Provider<GetUserCountryUseCase> userCountryUseCaseProvider,
      Provider<PremiumBus> premiumBusProvider,
      Provider<MembershipAnalyticsInteractor> analyticsInteractorProvider) {
    return new PresenterModule_ProvideMembershipPaywallPresenterFactory(module, promotionsRepositoryProvider, paymentRepositoryProvider, controlsBusProvider, determinePromotionBundlePaymentUseCaseProvider, experimentsRepositoryProvider, productRepositoryProvider, analyticsRepositoryProvider, subscriptionRepositoryProvider, determinePaymentUseCaseProvider, userCountryUseCaseProvider, premiumBusProvider, analyticsInteractorProvider);
  }

  // Static so code that already holds every dependency can build the presenter without a factory
  // instance. No two parameters share a type, so swapping two arguments in the call below would
  // fail to compile instead of silently mixing up dependencies.
  public static MembershipPaywallPresenter provideMembershipPaywallPresenter(PresenterModule instance,
      PromotionsRepository promotionsRepository, PaymentRepository paymentRepository,
      ControlsBus controlsBus,
      DeterminePromotionBundlePaymentUseCase determinePromotionBundlePaymentUseCase,
      ExperimentsRepository experimentsRepository, ProductRepository productRepository,
      AnalyticsRepository analyticsRepository, SubscriptionRepository subscriptionRepository,
      DeterminePaymentUseCase determinePaymentUseCase, GetUserCountryUseCase userCountryUseCase,
      PremiumBus premiumBus, MembershipAnalyticsInteractor analyticsInteractor) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null and
    // otherwise returns the same reference, so get() never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideMembershipPaywallPresenter(promotionsRepository, paymentRepository, controlsBus, determinePromotionBundlePaymentUseCase, experimentsRepository, productRepository, analyticsRepository, subscriptionRepository, determinePaymentUseCase, userCountryUseCase, premiumBus, analyticsInteractor));
  }
}
