/*
 * Dagger factory that builds a MemberTabAnalyticsInteractor from an AnalyticsSender. create()
 * stores the provider, and get() resolves a sender and passes it to newInstance, producing a new
 * interactor per call.
 */
package com.jalmevel.android.ui.member_tab;

import com.jalmevel.android.modules.analytics.base.AnalyticsSender;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MemberTabAnalyticsInteractor_Factory implements Factory<MemberTabAnalyticsInteractor> {
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  public MemberTabAnalyticsInteractor_Factory(
      Provider<AnalyticsSender> analyticsSenderProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  @Override
  public MemberTabAnalyticsInteractor get() {
    // The sender is fetched from the provider on every get(), so sharing depends on the sender
    // binding's scope.
    return newInstance(analyticsSenderProvider.get());
  }

  public static MemberTabAnalyticsInteractor_Factory create(
      Provider<AnalyticsSender> analyticsSenderProvider) {
    return new MemberTabAnalyticsInteractor_Factory(analyticsSenderProvider);
  }

  /**
   * Direct construction for callers that already hold a sender.
   */
  public static MemberTabAnalyticsInteractor newInstance(AnalyticsSender analyticsSender) {
    return new MemberTabAnalyticsInteractor(analyticsSender);
  }
}
