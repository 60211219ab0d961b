/*
 * Builds SplashScreenViewModel instances for Dagger. The factory keeps one Provider for each of
 * the seven constructor dependencies. Each get call pulls a value from every provider and passes
 * them to the view model constructor through newInstance. create wraps a set of providers in a new
 * factory, and newInstance builds a view model from dependencies that the caller already holds.
 * Whether a dependency is shared or fresh between calls depends on its provider's binding, not on
 * this class.
 */
package com.jalmevel.android.ui.splash;

import com.jalmevel.android.repositories.DeviceRepository;
import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.PromotionRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.ui.onboarding.OnBoardingAnalyticsInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SplashScreenViewModel_Factory implements Factory<SplashScreenViewModel> {
  /**
   * Providers are stored rather than resolved, so no repository is fetched until a view model is
   * actually requested.
   */
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<OnBoardingAnalyticsInteractor> analyticsInteractorProvider;

  private final Provider<PromotionRepositoryRefactored> promotionRepositoryProvider;

  /**
   * Stores the providers as given with no null check, so a null provider only fails, with a
   * NullPointerException, when get is called.
   */
  public SplashScreenViewModel_Factory(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<OnBoardingAnalyticsInteractor> analyticsInteractorProvider,
      Provider<PromotionRepositoryRefactored> promotionRepositoryProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
    this.promotionRepositoryProvider = promotionRepositoryProvider;
  }

  @Override
  public SplashScreenViewModel get() {
    // Providers are asked in the constructor's parameter order. If one throws, the call ends
    // before the view model is built, and this factory keeps no partial state, so a later get
    // starts afresh.
    return newInstance(deviceRepositoryProvider.get(), accountRepositoryProvider.get(), analyticsRepositoryProvider.get(), experimentsRepositoryProvider.get(), subscriptionRepositoryProvider.get(), analyticsInteractorProvider.get(), promotionRepositoryProvider.get());
  }

  /**
   * Equivalent to the constructor; every call returns a new factory, unlike the key factories,
   * which share one instance.
   */
  public static SplashScreenViewModel_Factory create(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<OnBoardingAnalyticsInteractor> analyticsInteractorProvider,
      Provider<PromotionRepositoryRefactored> promotionRepositoryProvider) {
    return new SplashScreenViewModel_Factory(deviceRepositoryProvider, accountRepositoryProvider, analyticsRepositoryProvider, experimentsRepositoryProvider, subscriptionRepositoryProvider, analyticsInteractorProvider, promotionRepositoryProvider);
  }

  /**
   * Skips the providers entirely and builds the view model from ready instances, returning a new
   * view model on each call.
   */
  public static SplashScreenViewModel newInstance(DeviceRepository deviceRepository,
      AccountRepository accountRepository, AnalyticsRepository analyticsRepository,
      ExperimentsRepository experimentsRepository, SubscriptionRepository subscriptionRepository,
      OnBoardingAnalyticsInteractor analyticsInteractor,
      PromotionRepositoryRefactored promotionRepository) {
    return new SplashScreenViewModel(deviceRepository, accountRepository, analyticsRepository, experimentsRepository, subscriptionRepository, analyticsInteractor, promotionRepository);
  }
}
