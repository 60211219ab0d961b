/*
 * Builds CreditPurchaseSuccessfulPresenter instances. The factory keeps providers for the account
 * manager and for the payment, credits, analytics and subscription repositories. get() resolves
 * all five and hands them to newInstance in constructor order. No scope is declared, so each get()
 * yields a new presenter. create() wraps providers without resolving them, and newInstance builds
 * a presenter from values already in hand.
 */
package com.jalmevel.android.ui.fragments.payment;

import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.CreditsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreditPurchaseSuccessfulPresenter_Factory implements Factory<CreditPurchaseSuccessfulPresenter> {
  /**
   * Providers are stored instead of values, so each dependency is fetched only when get() runs,
   * and it may differ from one call to the next.
   */
  private final Provider<TNAccountManager> accountManagerProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<CreditsRepository> creditsRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  public CreditPurchaseSuccessfulPresenter_Factory(
      Provider<TNAccountManager> accountManagerProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<CreditsRepository> creditsRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.creditsRepositoryProvider = creditsRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public CreditPurchaseSuccessfulPresenter get() {
    // Arguments are evaluated left to right, account manager first. If any provider throws, no
    // presenter is made and the providers after it are not asked.
    return newInstance(accountManagerProvider.get(), paymentRepositoryProvider.get(), creditsRepositoryProvider.get(), analyticsRepositoryProvider.get(), subscriptionRepositoryProvider.get());
  }

  public static CreditPurchaseSuccessfulPresenter_Factory create(
      Provider<TNAccountManager> accountManagerProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<CreditsRepository> creditsRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    // Only stores the five providers, in the same order the constructor takes them. Nothing is
    // resolved here.
    return new CreditPurchaseSuccessfulPresenter_Factory(accountManagerProvider, paymentRepositoryProvider, creditsRepositoryProvider, analyticsRepositoryProvider, subscriptionRepositoryProvider);
  }

  /**
   * Static, so a presenter can be built from ready values without a factory object. The argument
   * order must follow the presenter's constructor.
   */
  public static CreditPurchaseSuccessfulPresenter newInstance(TNAccountManager accountManager,
      PaymentRepository paymentRepository, CreditsRepository creditsRepository,
      AnalyticsRepository analyticsRepository, SubscriptionRepository subscriptionRepository) {
    return new CreditPurchaseSuccessfulPresenter(accountManager, paymentRepository, creditsRepository, analyticsRepository, subscriptionRepository);
  }
}
