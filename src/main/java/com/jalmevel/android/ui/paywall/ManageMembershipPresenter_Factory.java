/*
 * Creates ManageMembershipPresenter objects for Dagger from nine providers. They cover
 * experiments, products, both subscription repository types, analytics, payment determination,
 * user country, the PremiumBus and a MembershipAnalyticsInteractor. The constructor only stores
 * the providers, and get resolves all nine and forwards them in a fixed order to newInstance,
 * which calls the presenter's constructor. get, create and newInstance all rely on that one
 * parameter order. Adding or moving a dependency therefore means changing all three together with
 * the presenter's constructor.
 */
package com.jalmevel.android.ui.paywall;

import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.ui.paywall.premium_bus.PremiumBus;
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase;
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ManageMembershipPresenter_Factory implements Factory<ManageMembershipPresenter> {
  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  // Both SubscriptionRepository and SubscriptionRepositoryRefactored are supplied, and the
  // presenter receives each as a separate argument.
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  // DeterminePaymentUseCase and GetUserCountryUseCase arrive as use-case objects rather than
  // repositories and are passed on unchanged.
  private final Provider<DeterminePaymentUseCase> determinePaymentUseCaseProvider;

  private final Provider<GetUserCountryUseCase> userCountryUseCaseProvider;

  private final Provider<PremiumBus> busProvider;

  // MembershipAnalyticsInteractor_Factory in this package builds this type from an
  // AnalyticsSender, a SubscriptionRepository and an AccountRepository.
  private final Provider<MembershipAnalyticsInteractor> analyticsInteractorProvider;

  // Stores the nine providers without calling any, so constructing the factory creates no
  // dependencies.
  public ManageMembershipPresenter_Factory(
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<DeterminePaymentUseCase> determinePaymentUseCaseProvider,
      Provider<GetUserCountryUseCase> userCountryUseCaseProvider,
      Provider<PremiumBus> busProvider,
      Provider<MembershipAnalyticsInteractor> analyticsInteractorProvider) {
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.subscriptionRepositoryRefactoredProvider = subscriptionRepositoryRefactoredProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.determinePaymentUseCaseProvider = determinePaymentUseCaseProvider;
    this.userCountryUseCaseProvider = userCountryUseCaseProvider;
    this.busProvider = busProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public ManageMembershipPresenter get() {
    // Resolves every provider on each call in argument order and returns a new presenter. If a
    // provider throws, creation stops and the providers after it are not called.
    return newInstance(experimentsRepositoryProvider.get(), productRepositoryProvider.get(), subscriptionRepositoryProvider.get(), subscriptionRepositoryRefactoredProvider.get(), analyticsRepositoryProvider.get(), determinePaymentUseCaseProvider.get(), userCountryUseCaseProvider.get(), busProvider.get(), analyticsInteractorProvider.get());
  }

  // Only wraps the providers and does no checking, so a null provider surfaces as an exception
  // only when get is called.
  public static ManageMembershipPresenter_Factory create(
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<DeterminePaymentUseCase> determinePaymentUseCaseProvider,
      Provider<GetUserCountryUseCase> userCountryUseCaseProvider,
      Provider<PremiumBus> busProvider,
      Provider<MembershipAnalyticsInteractor> analyticsInteractorProvider) {
    return new ManageMembershipPresenter_Factory(experimentsRepositoryProvider, productRepositoryProvider, subscriptionRepositoryProvider, subscriptionRepositoryRefactoredProvider, analyticsRepositoryProvider, determinePaymentUseCaseProvider, userCountryUseCaseProvider, busProvider, analyticsInteractorProvider);
  }

  // Builds the presenter straight from already-resolved values, bypassing the providers.
  // userCountryUseCase carries the GetUserCountryUseCase, and bus carries the PremiumBus.
  public static ManageMembershipPresenter newInstance(ExperimentsRepository experimentsRepository,
      ProductRepository productRepository, SubscriptionRepository subscriptionRepository,
      SubscriptionRepositoryRefactored subscriptionRepositoryRefactored,
      AnalyticsRepository analyticsRepository, DeterminePaymentUseCase determinePaymentUseCase,
      GetUserCountryUseCase userCountryUseCase, PremiumBus bus,
      MembershipAnalyticsInteractor analyticsInteractor) {
    return new ManageMembershipPresenter(experimentsRepository, productRepository, subscriptionRepository, subscriptionRepositoryRefactored, analyticsRepository, determinePaymentUseCase, userCountryUseCase, bus, analyticsInteractor);
  }
}
