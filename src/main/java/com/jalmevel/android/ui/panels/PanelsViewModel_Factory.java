/*
 * Builds PanelsViewModel instances for Dagger. The constructor only stores three providers: the
 * panels use case, the subscription repository and the analytics repository. Each get() call reads
 * every provider once and passes the values to newInstance, which calls the view model's
 * constructor. create is a static form of the constructor. newInstance can be called directly when
 * the three dependencies are already at hand.
 */
package com.jalmevel.android.ui.panels;

import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.use_cases.home.GetPanelsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PanelsViewModel_Factory implements Factory<PanelsViewModel> {
  private final Provider<GetPanelsUseCase> getPanelsUseCaseProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  public PanelsViewModel_Factory(Provider<GetPanelsUseCase> getPanelsUseCaseProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.getPanelsUseCaseProvider = getPanelsUseCaseProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public PanelsViewModel get() {
    // Arguments are evaluated left to right, so the providers are read in constructor order.
    // Whether the view models share one use case or repository depends on how those providers are
    // bound; this factory keeps nothing.
    return newInstance(getPanelsUseCaseProvider.get(), subscriptionRepositoryProvider.get(), analyticsRepositoryProvider.get());
  }

  public static PanelsViewModel_Factory create(Provider<GetPanelsUseCase> getPanelsUseCaseProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new PanelsViewModel_Factory(getPanelsUseCaseProvider, subscriptionRepositoryProvider, analyticsRepositoryProvider);
  }

  public static PanelsViewModel newInstance(GetPanelsUseCase getPanelsUseCase,
      SubscriptionRepository subscriptionRepository, AnalyticsRepository analyticsRepository) {
    return new PanelsViewModel(getPanelsUseCase, subscriptionRepository, analyticsRepository);
  }
}
