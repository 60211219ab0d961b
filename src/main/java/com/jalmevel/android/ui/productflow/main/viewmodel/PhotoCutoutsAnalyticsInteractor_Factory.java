/*
 * Creates PhotoCutoutsAnalyticsInteractor instances for Dagger from a single AnalyticsSender
 * provider. get resolves the sender and hands it to newInstance, which calls the constructor.
 * create wraps a provider in a new factory.
 */
package com.jalmevel.android.ui.productflow.main.viewmodel;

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
    "rawtypes"
})
public final class PhotoCutoutsAnalyticsInteractor_Factory implements Factory<PhotoCutoutsAnalyticsInteractor> {
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  public PhotoCutoutsAnalyticsInteractor_Factory(
      Provider<AnalyticsSender> analyticsSenderProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  @Override
  public PhotoCutoutsAnalyticsInteractor get() {
    // The sender is fetched on every call, so each interactor gets whatever the provider returns
    // at that moment.
    return newInstance(analyticsSenderProvider.get());
  }

  public static PhotoCutoutsAnalyticsInteractor_Factory create(
      Provider<AnalyticsSender> analyticsSenderProvider) {
    return new PhotoCutoutsAnalyticsInteractor_Factory(analyticsSenderProvider);
  }

  // Lets callers build the interactor from a sender they already hold, without going through a
  // provider.
  public static PhotoCutoutsAnalyticsInteractor newInstance(AnalyticsSender analyticsSender) {
    return new PhotoCutoutsAnalyticsInteractor(analyticsSender);
  }
}
