/*
 * Creates UserSettingsAnalyticsInteractor objects. Each get takes an AnalyticsSender from the
 * stored provider and passes it to the interactor's constructor through newInstance.
 */
package com.jalmevel.android.ui.account;

import com.jalmevel.android.modules.analytics.base.AnalyticsSender;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserSettingsAnalyticsInteractor_Factory implements Factory<UserSettingsAnalyticsInteractor> {
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  public UserSettingsAnalyticsInteractor_Factory(
      Provider<AnalyticsSender> analyticsSenderProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  @Override
  public UserSettingsAnalyticsInteractor get() {
    // No instance is cached, so each call yields a new interactor, although interactors may share
    // one AnalyticsSender if the provider keeps returning it.
    return newInstance(analyticsSenderProvider.get());
  }

  public static UserSettingsAnalyticsInteractor_Factory create(
      Provider<AnalyticsSender> analyticsSenderProvider) {
    return new UserSettingsAnalyticsInteractor_Factory(analyticsSenderProvider);
  }

  public static UserSettingsAnalyticsInteractor newInstance(AnalyticsSender analyticsSender) {
    return new UserSettingsAnalyticsInteractor(analyticsSender);
  }
}
