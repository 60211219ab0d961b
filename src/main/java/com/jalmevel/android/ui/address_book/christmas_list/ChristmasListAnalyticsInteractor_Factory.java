/*
 * Creates ChristmasListAnalyticsInteractor objects for dependency injection, each wired to an
 * AnalyticsSender. get() takes a sender from the stored provider at call time and passes it to
 * newInstance, which invokes the constructor. create() builds a new factory around the given
 * provider each time and caches nothing.
 */
package com.jalmevel.android.ui.address_book.christmas_list;

import com.jalmevel.android.modules.analytics.base.AnalyticsSender;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChristmasListAnalyticsInteractor_Factory implements Factory<ChristmasListAnalyticsInteractor> {
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  public ChristmasListAnalyticsInteractor_Factory(
      Provider<AnalyticsSender> analyticsSenderProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  @Override
  public ChristmasListAnalyticsInteractor get() {
    return newInstance(analyticsSenderProvider.get());
  }

  public static ChristmasListAnalyticsInteractor_Factory create(
      Provider<AnalyticsSender> analyticsSenderProvider) {
    return new ChristmasListAnalyticsInteractor_Factory(analyticsSenderProvider);
  }

  /**
   * Builds the interactor from a sender the caller has already resolved, so no provider is
   * involved.
   */
  public static ChristmasListAnalyticsInteractor newInstance(AnalyticsSender analyticsSender) {
    return new ChristmasListAnalyticsInteractor(analyticsSender);
  }
}
