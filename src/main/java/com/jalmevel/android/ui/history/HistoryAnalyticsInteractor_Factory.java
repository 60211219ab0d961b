/*
 * Supplies HistoryAnalyticsInteractor objects to the dependency graph, resolving their single
 * AnalyticsSender dependency through a provider each time one is made.
 */
package com.jalmevel.android.ui.history;

import com.jalmevel.android.modules.analytics.base.AnalyticsSender;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistoryAnalyticsInteractor_Factory implements Factory<HistoryAnalyticsInteractor> {
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  public HistoryAnalyticsInteractor_Factory(Provider<AnalyticsSender> analyticsSenderProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  @Override
  public HistoryAnalyticsInteractor get() {
    // Nothing is cached here: each get() yields a distinct interactor, with the sender obtained
    // anew from the provider.
    return newInstance(analyticsSenderProvider.get());
  }

  public static HistoryAnalyticsInteractor_Factory create(
      Provider<AnalyticsSender> analyticsSenderProvider) {
    return new HistoryAnalyticsInteractor_Factory(analyticsSenderProvider);
  }

  /**
   * Static so callers already holding an AnalyticsSender can build the interactor without a
   * factory or provider.
   */
  public static HistoryAnalyticsInteractor newInstance(AnalyticsSender analyticsSender) {
    return new HistoryAnalyticsInteractor(analyticsSender);
  }
}
