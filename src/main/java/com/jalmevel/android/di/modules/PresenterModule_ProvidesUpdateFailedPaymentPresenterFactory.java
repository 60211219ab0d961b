/*
 * Builds an UpdateFailedPaymentPresenter for Dagger by pulling twelve dependencies from their
 * providers and passing them, with the PresenterModule, to the module's
 * providesUpdateFailedPaymentPresenter. The constructor and create only store the providers, so no
 * dependency is resolved until get runs. Each get calls every provider once, in the declared
 * order, and hands the values to the static helper, which calls the module and throws if it
 * returns null. Nothing is cached here, so each get yields whatever the module returns for the
 * values the providers give at that moment.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;
import com.jalmevel.android.ui.controls.ControlsBus;
import com.jalmevel.android.ui.payment.PaymentBus;
import com.jalmevel.android.ui.payment.update_failed.UpdateFailedPaymentPresenter;
import com.jalmevel.android.ui.paywall.premium_bus.PremiumBus;
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentUseCase;
import com.jalmevel.android.use_cases.product_flow.DeterminePromotionBundlePaymentUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements dagger.internal.Factory, which extends javax.inject.Provider, so components can wire
 * it into other bindings as a plain Provider.
 */
public final class PresenterModule_ProvidesUpdateFailedPaymentPresenterFactory
    implements Factory<UpdateFailedPaymentPresenter> {
  /**
   * Module whose providesUpdateFailedPaymentPresenter method actually constructs the presenter.
   */
  private final PresenterModule module;

  /**
   * Providers are held rather than instances so that resolution is deferred to each get call and
   * each binding behaves as the component defines it.
   */
  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<ControlsBus> controlsBusProvider;

  private final Provider<DeterminePromotionBundlePaymentUseCase>
      determinePromotionBundlePaymentUseCaseProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<DeterminePaymentUseCase> determinePaymentUseCaseProvider;

  private final Provider<TNAccountManager> accountManagerProvider;

  private final Provider<PaymentBus> paymentBusProvider;

  /**
   * Supplies the PremiumBus, which reaches the module as its premiumBus argument; the PaymentBus
   * from paymentBusProvider is the one passed as bus.
   */
  private final Provider<PremiumBus> busProvider;

  /**
   * Only stores references and calls no provider, so building the factory triggers no dependency
   * resolution.
   */
  public PresenterModule_ProvidesUpdateFailedPaymentPresenterFactory(
      PresenterModule module,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<ControlsBus> controlsBusProvider,
      Provider<DeterminePromotionBundlePaymentUseCase>
          determinePromotionBundlePaymentUseCaseProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<DeterminePaymentUseCase> determinePaymentUseCaseProvider,
      Provider<TNAccountManager> accountManagerProvider,
      Provider<PaymentBus> paymentBusProvider,
      Provider<PremiumBus> busProvider) {
    this.module = module;
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.controlsBusProvider = controlsBusProvider;
    this.determinePromotionBundlePaymentUseCaseProvider = determinePromotionBundlePaymentUseCaseProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.determinePaymentUseCaseProvider = determinePaymentUseCaseProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.paymentBusProvider = paymentBusProvider;
    this.busProvider = busProvider;
  }

  @Override
  public UpdateFailedPaymentPresenter get() {
    // Provider get calls run left to right in this argument list, so if one provider throws, the
    // ones after it are never invoked and no presenter is built.
    return providesUpdateFailedPaymentPresenter(
        module,
        promotionsRepositoryProvider.get(),
        paymentRepositoryProvider.get(),
        controlsBusProvider.get(),
        determinePromotionBundlePaymentUseCaseProvider.get(),
        analyticsRepositoryProvider.get(),
        experimentsRepositoryProvider.get(),
        accountRepositoryProvider.get(),
        subscriptionRepositoryProvider.get(),
        determinePaymentUseCaseProvider.get(),
        accountManagerProvider.get(),
        paymentBusProvider.get(),
        busProvider.get());
  }

  /**
   * Static counterpart of the constructor; it keeps the same argument order, which matches the
   * module method's parameter order.
   */
  public static PresenterModule_ProvidesUpdateFailedPaymentPresenterFactory create(
      PresenterModule module,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<ControlsBus> controlsBusProvider,
      Provider<DeterminePromotionBundlePaymentUseCase>
          determinePromotionBundlePaymentUseCaseProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<DeterminePaymentUseCase> determinePaymentUseCaseProvider,
      Provider<TNAccountManager> accountManagerProvider,
      Provider<PaymentBus> paymentBusProvider,
      Provider<PremiumBus> busProvider) {
    // No check on the providers happens here; a null provider only surfaces when get calls it.
    return new PresenterModule_ProvidesUpdateFailedPaymentPresenterFactory(
        module,
        promotionsRepositoryProvider,
        paymentRepositoryProvider,
        controlsBusProvider,
        determinePromotionBundlePaymentUseCaseProvider,
        analyticsRepositoryProvider,
        experimentsRepositoryProvider,
        accountRepositoryProvider,
        subscriptionRepositoryProvider,
        determinePaymentUseCaseProvider,
        accountManagerProvider,
        paymentBusProvider,
        busProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies build the presenter without a factory;
   * the arguments are forwarded to the module unchanged and in the same order.
   */
  public static UpdateFailedPaymentPresenter providesUpdateFailedPaymentPresenter(
      PresenterModule instance,
      PromotionsRepository promotionsRepository,
      PaymentRepository paymentRepository,
      ControlsBus controlsBus,
      DeterminePromotionBundlePaymentUseCase determinePromotionBundlePaymentUseCase,
      AnalyticsRepository analyticsRepository,
      ExperimentsRepository experimentsRepository,
      AccountRepository accountRepository,
      SubscriptionRepository subscriptionRepository,
      DeterminePaymentUseCase determinePaymentUseCase,
      TNAccountManager accountManager,
      PaymentBus bus,
      PremiumBus premiumBus) {
    // Preconditions.checkNotNull throws NullPointerException with the message below if the module
    // returns null, as the provider method is not marked @Nullable.
    return Preconditions.checkNotNull(
        instance.providesUpdateFailedPaymentPresenter(
            promotionsRepository,
            paymentRepository,
            controlsBus,
            determinePromotionBundlePaymentUseCase,
            analyticsRepository,
            experimentsRepository,
            accountRepository,
            subscriptionRepository,
            determinePaymentUseCase,
            accountManager,
            bus,
            premiumBus),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
