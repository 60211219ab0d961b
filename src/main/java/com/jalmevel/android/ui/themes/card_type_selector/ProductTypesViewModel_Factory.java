/*
 * Dagger Factory that builds a new ProductTypesViewModel on each get(), resolving its two
 * repositories from Providers kept since create or the constructor.
 */
package com.jalmevel.android.ui.themes.card_type_selector;

import com.jalmevel.android.repositories.AnalyticsRepository;
import com.jalmevel.android.repositories.ExperimentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductTypesViewModel_Factory implements Factory<ProductTypesViewModel> {
  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  public ProductTypesViewModel_Factory(
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  public static ProductTypesViewModel_Factory create(
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new ProductTypesViewModel_Factory(experimentsRepositoryProvider, analyticsRepositoryProvider);
  }

  /**
   * Constructs the view model directly from ready instances, experiments repository first and
   * analytics repository second. get() also routes through here, so both paths build the view
   * model the same way.
   */
  public static ProductTypesViewModel newInstance(ExperimentsRepository experimentsRepository,
      AnalyticsRepository analyticsRepository) {
    return new ProductTypesViewModel(experimentsRepository, analyticsRepository);
  }

  /**
   * Each call resolves both Providers afresh and returns a distinct view model; a repository
   * instance is reused only when its Provider returns the same one.
   */
  @Override
  public ProductTypesViewModel get() {
    return newInstance(experimentsRepositoryProvider.get(), analyticsRepositoryProvider.get());
  }
}
