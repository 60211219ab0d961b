/*
 * Supplies UserProfileAnalyticsInteractor objects. get pulls an AnalyticsSender from the held
 * provider and passes it to newInstance, which calls the constructor.
 */
package com.jalmevel.android.ui.address_book.user_profiles;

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
    "KotlinInternalInJava",
    "cast"
})
public final class UserProfileAnalyticsInteractor_Factory implements Factory<UserProfileAnalyticsInteractor> {
  // Read on every get, so a new interactor is built each call. Interactors share a sender only if
  // this provider returns the same one.
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  public UserProfileAnalyticsInteractor_Factory(
      Provider<AnalyticsSender> analyticsSenderProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  @Override
  public UserProfileAnalyticsInteractor get() {
    return newInstance(analyticsSenderProvider.get());
  }

  public static UserProfileAnalyticsInteractor_Factory create(
      Provider<AnalyticsSender> analyticsSenderProvider) {
    return new UserProfileAnalyticsInteractor_Factory(analyticsSenderProvider);
  }

  // Static path that skips the provider, for callers that already hold an AnalyticsSender.
  public static UserProfileAnalyticsInteractor newInstance(AnalyticsSender analyticsSender) {
    return new UserProfileAnalyticsInteractor(analyticsSender);
  }
}
