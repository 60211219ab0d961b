/*
 * Supplies FamilyPlanAnalyticsInteractor instances to Dagger from a single AnalyticsSender
 * provider. get reads the provider and hands the value to newInstance, which calls the
 * constructor.
 */
package com.jalmevel.android.ui.paywall;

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
public final class FamilyPlanAnalyticsInteractor_Factory implements Factory<FamilyPlanAnalyticsInteractor> {
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  public FamilyPlanAnalyticsInteractor_Factory(Provider<AnalyticsSender> analyticsSenderProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  @Override
  public FamilyPlanAnalyticsInteractor get() {
    // No caching here: every call builds a new interactor with whatever AnalyticsSender the
    // provider returns at that moment.
    return newInstance(analyticsSenderProvider.get());
  }

  public static FamilyPlanAnalyticsInteractor_Factory create(
      Provider<AnalyticsSender> analyticsSenderProvider) {
    return new FamilyPlanAnalyticsInteractor_Factory(analyticsSenderProvider);
  }

  // Static, so callers that already hold an AnalyticsSender can build the interactor without a
  // factory object.
  public static FamilyPlanAnalyticsInteractor newInstance(AnalyticsSender analyticsSender) {
    return new FamilyPlanAnalyticsInteractor(analyticsSender);
  }
}
