/*
 * Builds ExpiredPaymentViewModel from four dependencies: AnalyticsRepository, AccountRepository,
 * SubscriptionRepository and an ExpiredPaymentAnalyticsInteractor. The providers are stored by the
 * constructor or by create. get() resolves all four in a fixed order and passes them to
 * newInstance, which calls the view model constructor. The analytics interactor provider can be
 * backed by ExpiredPaymentAnalyticsInteractor_Factory, since that class produces the same type.
 */
package com.jalmevel.android.ui.payment.expired_payment;

import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExpiredPaymentViewModel_Factory implements Factory<ExpiredPaymentViewModel> {
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  /**
   * Despite its name, this provider supplies an ExpiredPaymentAnalyticsInteractor. It is the
   * fourth and last constructor argument.
   */
  private final Provider<ExpiredPaymentAnalyticsInteractor> paymentFailureAnalyticsInteractorProvider;

  public ExpiredPaymentViewModel_Factory(
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ExpiredPaymentAnalyticsInteractor> paymentFailureAnalyticsInteractorProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.paymentFailureAnalyticsInteractorProvider = paymentFailureAnalyticsInteractorProvider;
  }

  /**
   * The four providers are resolved left to right. If one throws, no view model is built and the
   * remaining providers are not asked.
   */
  @Override
  public ExpiredPaymentViewModel get() {
    // The arguments are positional and must follow the order of ExpiredPaymentViewModel's
    // constructor, which newInstance mirrors.
    return newInstance(analyticsRepositoryProvider.get(), accountRepositoryProvider.get(), subscriptionRepositoryProvider.get(), paymentFailureAnalyticsInteractorProvider.get());
  }

  public static ExpiredPaymentViewModel_Factory create(
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ExpiredPaymentAnalyticsInteractor> paymentFailureAnalyticsInteractorProvider) {
    return new ExpiredPaymentViewModel_Factory(analyticsRepositoryProvider, accountRepositoryProvider, subscriptionRepositoryProvider, paymentFailureAnalyticsInteractorProvider);
  }

  /**
   * Used by get() and available to callers holding the four dependencies. It performs no null
   * checks of its own before constructing the view model.
   */
  public static ExpiredPaymentViewModel newInstance(AnalyticsRepository analyticsRepository,
      AccountRepository accountRepository, SubscriptionRepository subscriptionRepository,
      ExpiredPaymentAnalyticsInteractor paymentFailureAnalyticsInteractor) {
    return new ExpiredPaymentViewModel(analyticsRepository, accountRepository, subscriptionRepository, paymentFailureAnalyticsInteractor);
  }
}
