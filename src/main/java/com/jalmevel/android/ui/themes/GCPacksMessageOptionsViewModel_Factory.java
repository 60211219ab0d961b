/*
 * Builds GCPacksMessageOptionsViewModel instances from a single analytics repository provider. get
 * resolves the provider on each call and forwards the value through newInstance, which can also be
 * called directly with a ready repository.
 */
package com.jalmevel.android.ui.themes;

import com.jalmevel.android.repositories.legacy.AnalyticsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GCPacksMessageOptionsViewModel_Factory implements Factory<GCPacksMessageOptionsViewModel> {
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  /**
   * Keeps the provider unchecked, so a null one fails only when get runs.
   */
  public GCPacksMessageOptionsViewModel_Factory(
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public GCPacksMessageOptionsViewModel get() {
    // Each call resolves the provider again and returns a new view model.
    return newInstance(analyticsRepositoryProvider.get());
  }

  public static GCPacksMessageOptionsViewModel_Factory create(
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new GCPacksMessageOptionsViewModel_Factory(analyticsRepositoryProvider);
  }

  public static GCPacksMessageOptionsViewModel newInstance(AnalyticsRepository analyticsRepository) {
    return new GCPacksMessageOptionsViewModel(analyticsRepository);
  }
}
