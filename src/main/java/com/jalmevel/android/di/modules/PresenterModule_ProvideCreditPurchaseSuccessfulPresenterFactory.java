/*
 * Creates a CreditPurchaseSuccessfulPresenter from a TNAccountManager plus the analytics, credits,
 * payment and subscription repositories by passing all five to
 * PresenterModule.provideCreditPurchaseSuccessfulPresenter. Each dependency is held as a Provider,
 * so nothing is resolved until get() runs, and then all five are fetched in field order before the
 * module call. No scope is recorded and no presenter is cached, so repeated get() calls go back to
 * the module each time.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.CreditsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;
import com.jalmevel.android.ui.fragments.payment.CreditPurchaseSuccessfulPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PresenterModule_ProvideCreditPurchaseSuccessfulPresenterFactory implements Factory<CreditPurchaseSuccessfulPresenter> {
  private final PresenterModule module;

  /**
   * Unlike the other four inputs, this is a TNAccountManager rather than a repository; it is
   * resolved first in get().
   */
  private final Provider<TNAccountManager> accountManagerProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<CreditsRepository> creditsRepositoryProvider;

  /**
   * Provides the PaymentRepository from the legacy.payment package, resolved fourth.
   */
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  /**
   * Assigns the six arguments to final fields and does nothing else; create builds the factory
   * through this constructor with the same order.
   */
  public PresenterModule_ProvideCreditPurchaseSuccessfulPresenterFactory(PresenterModule module,
      Provider<TNAccountManager> accountManagerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<CreditsRepository> creditsRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.module = module;
    this.accountManagerProvider = accountManagerProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.creditsRepositoryProvider = creditsRepositoryProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public CreditPurchaseSuccessfulPresenter get() {
    // Providers are read left to right as written. An exception from one leaves the later ones
    // unread, and no presenter is produced.
    return provideCreditPurchaseSuccessfulPresenter(module, accountManagerProvider.get(), analyticsRepositoryProvider.get(), creditsRepositoryProvider.get(), paymentRepositoryProvider.get(), subscriptionRepositoryProvider.get());
  }

  public static PresenterModule_ProvideCreditPurchaseSuccessfulPresenterFactory create(
      PresenterModule module, Provider<TNAccountManager> accountManagerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<CreditsRepository> creditsRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new PresenterModule_ProvideCreditPurchaseSuccessfulPresenterFactory(module, accountManagerProvider, analyticsRepositoryProvider, creditsRepositoryProvider, paymentRepositoryProvider, subscriptionRepositoryProvider);
  }

  public static CreditPurchaseSuccessfulPresenter provideCreditPurchaseSuccessfulPresenter(
      PresenterModule instance, TNAccountManager accountManager,
      AnalyticsRepository analyticsRepository, CreditsRepository creditsRepository,
      PaymentRepository paymentRepository, SubscriptionRepository subscriptionRepository) {
    // The five argument types are distinct, so a mismatched order cannot compile. A null from the
    // module method throws a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideCreditPurchaseSuccessfulPresenter(accountManager, analyticsRepository, creditsRepository, paymentRepository, subscriptionRepository));
  }
}
