/*
 * Builds a FreeTrialPaywallPresenter for Dagger from eleven dependencies through
 * PresenterModule.providesFreeTrialPaywallPresenter. Construction only stores the module and the
 * providers. The dependencies, which include the payment and subscription repositories, two
 * product-flow use cases and three buses, are resolved only when get() runs, once per call. A null
 * from the module method becomes a NullPointerException. The static proxy makes the same module
 * call with instances supplied directly.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.AccountRepository;
import com.jalmevel.android.repositories.AnalyticsRepository;
import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.PromotionsRepository;
import com.jalmevel.android.repositories.SubscriptionRepository;
import com.jalmevel.android.repositories.payment.PaymentRepository;
import com.jalmevel.android.ui.controls.ControlsBus;
import com.jalmevel.android.ui.payment.PaymentBus;
import com.jalmevel.android.ui.paywall.free_trial_paywall.FreeTrialPaywallPresenter;
import com.jalmevel.android.ui.paywall.premium_bus.PremiumBus;
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentUseCase;
import com.jalmevel.android.use_cases.product_flow.DeterminePromotionBundlePaymentUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvidesFreeTrialPaywallPresenterFactory implements Factory<FreeTrialPaywallPresenter> {
  /**
   * Every delegation in this class ends here: get() and the static proxy both call
   * providesFreeTrialPaywallPresenter on a module. Changes to how the paywall presenter is
   * assembled belong in that method.
   */
  private final PresenterModule module;

  /**
   * All eleven parameter types differ. A provider passed in the wrong position therefore fails to
   * compile rather than quietly swapping two dependencies. The fields keep the module method's
   * order, with the subscription repository first.
   */
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<DeterminePaymentUseCase> determinePaymentUseCaseProvider;

  private final Provider<PaymentBus> paymentBusProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ControlsBus> controlsBusProvider;

  private final Provider<DeterminePromotionBundlePaymentUseCase> determinePromotionBundlePaymentUseCaseProvider;

  /**
   * Typed as PremiumBus despite its generic name. It is passed last, into the module method's
   * final parameter.
   */
  private final Provider<PremiumBus> busProvider;

  /**
   * Keeps the module and the eleven providers exactly as passed, with no checks and nothing
   * resolved. A null provider shows up only when get() calls through it.
   */
  public PresenterModule_ProvidesFreeTrialPaywallPresenterFactory(PresenterModule module,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<DeterminePaymentUseCase> determinePaymentUseCaseProvider,
      Provider<PaymentBus> paymentBusProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ControlsBus> controlsBusProvider,
      Provider<DeterminePromotionBundlePaymentUseCase> determinePromotionBundlePaymentUseCaseProvider,
      Provider<PremiumBus> busProvider) {
    this.module = module;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.determinePaymentUseCaseProvider = determinePaymentUseCaseProvider;
    this.paymentBusProvider = paymentBusProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.controlsBusProvider = controlsBusProvider;
    this.determinePromotionBundlePaymentUseCaseProvider = determinePromotionBundlePaymentUseCaseProvider;
    this.busProvider = busProvider;
  }

  @Override
  public FreeTrialPaywallPresenter get() {
    // Resolves the providers left to right on every get(), from the subscription repository first
    // to the PremiumBus last. Each provider decides whether repeated calls share instances; this
    // class does not. Any exception from a provider or from the module propagates unchanged. A
    // null presenter raises NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providesFreeTrialPaywallPresenter(
            subscriptionRepositoryProvider.get(),
            determinePaymentUseCaseProvider.get(),
            paymentBusProvider.get(),
            experimentsRepositoryProvider.get(),
            promotionsRepositoryProvider.get(),
            paymentRepositoryProvider.get(),
            analyticsRepositoryProvider.get(),
            accountRepositoryProvider.get(),
            controlsBusProvider.get(),
            determinePromotionBundlePaymentUseCaseProvider.get(),
            busProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor and returns a new factory on each call, with no caching or
   * checks on its arguments.
   */
  public static PresenterModule_ProvidesFreeTrialPaywallPresenterFactory create(PresenterModule module,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<DeterminePaymentUseCase> determinePaymentUseCaseProvider,
      Provider<PaymentBus> paymentBusProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ControlsBus> controlsBusProvider,
      Provider<DeterminePromotionBundlePaymentUseCase> determinePromotionBundlePaymentUseCaseProvider,
      Provider<PremiumBus> busProvider) {
    return new PresenterModule_ProvidesFreeTrialPaywallPresenterFactory(module, subscriptionRepositoryProvider, determinePaymentUseCaseProvider, paymentBusProvider, experimentsRepositoryProvider, promotionsRepositoryProvider, paymentRepositoryProvider, analyticsRepositoryProvider, accountRepositoryProvider, controlsBusProvider, determinePromotionBundlePaymentUseCaseProvider, busProvider);
  }

  /** Proxies {@link PresenterModule#providesFreeTrialPaywallPresenter(SubscriptionRepository, DeterminePaymentUseCase, PaymentBus, ExperimentsRepository, PromotionsRepository, PaymentRepository, AnalyticsRepository, AccountRepository, ControlsBus, DeterminePromotionBundlePaymentUseCase, PremiumBus)}. */
  public static FreeTrialPaywallPresenter providesFreeTrialPaywallPresenter(
      PresenterModule instance, SubscriptionRepository subscriptionRepository,
      DeterminePaymentUseCase determinePaymentUseCase, PaymentBus paymentBus,
      ExperimentsRepository experimentsRepository, PromotionsRepository promotionsRepository,
      PaymentRepository paymentRepository, AnalyticsRepository analyticsRepository,
      AccountRepository accountRepository, ControlsBus controlsBus,
      DeterminePromotionBundlePaymentUseCase determinePromotionBundlePaymentUseCase,
      PremiumBus bus) {
    // For callers that already hold the eleven instances. No providers are touched, the arguments
    // go to the module in the same order, and the same null check guards the result.
    return Preconditions.checkNotNull(
        instance.providesFreeTrialPaywallPresenter(subscriptionRepository, determinePaymentUseCase, paymentBus, experimentsRepository, promotionsRepository, paymentRepository, analyticsRepository, accountRepository, controlsBus, determinePromotionBundlePaymentUseCase, bus),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
