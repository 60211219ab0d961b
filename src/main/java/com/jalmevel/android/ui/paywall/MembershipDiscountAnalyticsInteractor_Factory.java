/*
 * Creates MembershipDiscountAnalyticsInteractor objects for Dagger from an AnalyticsSender
 * provider. The constructor and create only store the provider. get asks it for a sender on every
 * call and passes that sender to newInstance, so each call builds a new interactor. Whether
 * interactors share one sender is decided by the binding behind the provider.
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
public final class MembershipDiscountAnalyticsInteractor_Factory implements Factory<MembershipDiscountAnalyticsInteractor> {
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  public MembershipDiscountAnalyticsInteractor_Factory(
      Provider<AnalyticsSender> analyticsSenderProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  @Override
  public MembershipDiscountAnalyticsInteractor get() {
    // The provider is queried here rather than in the constructor, so the sender is resolved only
    // when an interactor is actually requested.
    return newInstance(analyticsSenderProvider.get());
  }

  public static MembershipDiscountAnalyticsInteractor_Factory create(
      Provider<AnalyticsSender> analyticsSenderProvider) {
    return new MembershipDiscountAnalyticsInteractor_Factory(analyticsSenderProvider);
  }

  public static MembershipDiscountAnalyticsInteractor newInstance(
      AnalyticsSender analyticsSender) {
    return new MembershipDiscountAnalyticsInteractor(analyticsSender);
  }
}
