/*
 * Creates NestedPanelsViewModel instances from four stored providers. get calls each provider
 * once, in the order of the constructor's parameters, and passes the results to newInstance, which
 * calls the view model constructor. Nothing is cached, so every get call returns a new view model.
 */
package com.jalmevel.android.ui.nested_panels;

import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase;
import com.jalmevel.android.use_cases.home.GetPanelsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NestedPanelsViewModel_Factory implements Factory<NestedPanelsViewModel> {
  /**
   * The providers are kept unresolved and are only queried inside get, so each view model gets
   * whatever its providers return at that moment.
   */
  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<GetUserCountryUseCase> userCountryUseCaseProvider;

  private final Provider<GetPanelsUseCase> getPanelsUseCaseProvider;

  public NestedPanelsViewModel_Factory(
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<GetUserCountryUseCase> userCountryUseCaseProvider,
      Provider<GetPanelsUseCase> getPanelsUseCaseProvider) {
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.userCountryUseCaseProvider = userCountryUseCaseProvider;
    this.getPanelsUseCaseProvider = getPanelsUseCaseProvider;
  }

  @Override
  public NestedPanelsViewModel get() {
    // Arguments are evaluated left to right, so if a provider throws, the later providers are
    // skipped and no view model is built.
    return newInstance(promotionsRepositoryProvider.get(), analyticsRepositoryProvider.get(), userCountryUseCaseProvider.get(), getPanelsUseCaseProvider.get());
  }

  /**
   * Same as the constructor, with no null checks. A null provider only shows up as an exception
   * when get calls it.
   */
  public static NestedPanelsViewModel_Factory create(
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<GetUserCountryUseCase> userCountryUseCaseProvider,
      Provider<GetPanelsUseCase> getPanelsUseCaseProvider) {
    return new NestedPanelsViewModel_Factory(promotionsRepositoryProvider, analyticsRepositoryProvider, userCountryUseCaseProvider, getPanelsUseCaseProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved. get goes through this
   * method, so the view model's constructor is called in one place only.
   */
  public static NestedPanelsViewModel newInstance(PromotionsRepository promotionsRepository,
      AnalyticsRepository analyticsRepository, GetUserCountryUseCase userCountryUseCase,
      GetPanelsUseCase getPanelsUseCase) {
    return new NestedPanelsViewModel(promotionsRepository, analyticsRepository, userCountryUseCase, getPanelsUseCase);
  }
}
