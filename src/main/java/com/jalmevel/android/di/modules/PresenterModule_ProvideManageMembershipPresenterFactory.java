/*
 * Adapts PresenterModule.provideManageMembershipPresenter to Dagger's Factory contract for
 * ManageMembershipPresenter. Construction only stores the module and nine providers. No dependency
 * is looked up until get(), which resolves all nine in a fixed order and passes the values by
 * position to the module method. The static provideManageMembershipPresenter builds the presenter
 * from dependencies that are already at hand, without providers, and applies the same non-null
 * check. Nothing here caches a result, so each get() asks the module afresh.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.ui.paywall.ManageMembershipPresenter;
import com.jalmevel.android.ui.paywall.MembershipAnalyticsInteractor;
import com.jalmevel.android.ui.paywall.premium_bus.PremiumBus;
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase;
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PresenterModule_ProvideManageMembershipPresenterFactory implements Factory<ManageMembershipPresenter> {
  /**
   * The provideManageMembershipPresenter call goes to this receiver, which is kept for the
   * factory's lifetime, so every get() uses the same module object.
   */
  private final PresenterModule module;

  /**
   * Each dependency is held as a Provider rather than an instance, so it is looked up only when a
   * presenter is requested, not when the factory is built.
   */
  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  /**
   * Both SubscriptionRepository and SubscriptionRepositoryRefactored are requested as separate
   * providers, and the presenter receives one of each.
   */
  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider;

  private final Provider<DeterminePaymentUseCase> determinePaymentUseCaseProvider;

  private final Provider<GetUserCountryUseCase> userCountryUseCaseProvider;

  private final Provider<PremiumBus> premiumBusProvider;

  private final Provider<MembershipAnalyticsInteractor> analyticsInteractorProvider;

  /**
   * Stores its arguments as given. The order matches create and the module method because the
   * values are passed on by position.
   */
  public PresenterModule_ProvideManageMembershipPresenterFactory(PresenterModule module,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<DeterminePaymentUseCase> determinePaymentUseCaseProvider,
      Provider<GetUserCountryUseCase> userCountryUseCaseProvider,
      Provider<PremiumBus> premiumBusProvider,
      Provider<MembershipAnalyticsInteractor> analyticsInteractorProvider) {
    this.module = module;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.subscriptionRepositoryRefactoredProvider = subscriptionRepositoryRefactoredProvider;
    this.determinePaymentUseCaseProvider = determinePaymentUseCaseProvider;
    this.userCountryUseCaseProvider = userCountryUseCaseProvider;
    this.premiumBusProvider = premiumBusProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public ManageMembershipPresenter get() {
    // The Provider.get() calls run left to right in declaration order, so if one throws, the later
    // providers are never consulted and no presenter is built. For example, a failure in
    // determinePaymentUseCaseProvider leaves userCountryUseCaseProvider, premiumBusProvider and
    // analyticsInteractorProvider untouched.
    return provideManageMembershipPresenter(module, experimentsRepositoryProvider.get(), productRepositoryProvider.get(), analyticsRepositoryProvider.get(), subscriptionRepositoryProvider.get(), subscriptionRepositoryRefactoredProvider.get(), determinePaymentUseCaseProvider.get(), userCountryUseCaseProvider.get(), premiumBusProvider.get(), analyticsInteractorProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, with no added checks or caching.
   */
  public static PresenterModule_ProvideManageMembershipPresenterFactory create(PresenterModule module,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<DeterminePaymentUseCase> determinePaymentUseCaseProvider,
      Provider<GetUserCountryUseCase> userCountryUseCaseProvider,
      Provider<PremiumBus> premiumBusProvider,
      Provider<MembershipAnalyticsInteractor> analyticsInteractorProvider) {
    return new PresenterModule_ProvideManageMembershipPresenterFactory(module, experimentsRepositoryProvider, productRepositoryProvider, analyticsRepositoryProvider, subscriptionRepositoryProvider, subscriptionRepositoryRefactoredProvider, determinePaymentUseCaseProvider, userCountryUseCaseProvider, premiumBusProvider, analyticsInteractorProvider);
  }

  public static ManageMembershipPresenter provideManageMembershipPresenter(PresenterModule instance,
      ExperimentsRepository experimentsRepository, ProductRepository productRepository,
      AnalyticsRepository analyticsRepository, SubscriptionRepository subscriptionRepository,
      SubscriptionRepositoryRefactored subscriptionRepositoryRefactored,
      DeterminePaymentUseCase determinePaymentUseCase, GetUserCountryUseCase userCountryUseCase,
      PremiumBus premiumBus, MembershipAnalyticsInteractor analyticsInteractor) {
    // Throws NullPointerException if the module method returns null, so a null result fails at the
    // point of injection instead of being passed on.
    return Preconditions.checkNotNullFromProvides(instance.provideManageMembershipPresenter(experimentsRepository, productRepository, analyticsRepository, subscriptionRepository, subscriptionRepositoryRefactored, determinePaymentUseCase, userCountryUseCase, premiumBus, analyticsInteractor));
  }
}
