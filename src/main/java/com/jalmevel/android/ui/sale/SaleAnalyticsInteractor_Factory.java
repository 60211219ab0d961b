/*
 * Dagger factory for SaleAnalyticsInteractor. It keeps one AnalyticsSender Provider, and each
 * get() builds a new interactor from a freshly resolved sender. create builds the factory for the
 * component, and newInstance constructs the interactor directly from a sender the caller already
 * holds.
 */
package com.jalmevel.android.ui.sale;

import com.jalmevel.android.modules.analytics.base.AnalyticsSender;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SaleAnalyticsInteractor_Factory implements Factory<SaleAnalyticsInteractor> {
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  public SaleAnalyticsInteractor_Factory(Provider<AnalyticsSender> analyticsSenderProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  @Override
  public SaleAnalyticsInteractor get() {
    // The sender is resolved on every call, not at construction, so its lifetime follows the
    // Provider's scope.
    return newInstance(analyticsSenderProvider.get());
  }

  public static SaleAnalyticsInteractor_Factory create(
      Provider<AnalyticsSender> analyticsSenderProvider) {
    return new SaleAnalyticsInteractor_Factory(analyticsSenderProvider);
  }

  public static SaleAnalyticsInteractor newInstance(AnalyticsSender analyticsSender) {
    return new SaleAnalyticsInteractor(analyticsSender);
  }
}
