/*
 * Builds AnalyticsHttp objects for Dagger from three providers: a RestApi, UserPrefs and an
 * Android Context. Each get() pulls one value from every provider and hands them to newInstance,
 * which passes them to the AnalyticsHttp constructor in the same order.
 */
package com.jalmevel.android.modules.network.http;

import android.content.Context;

import com.jalmevel.android.modules.network.api.RestApi;
import com.jalmevel.android.modules.network.prefs.UserPrefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsHttp_Factory implements Factory<AnalyticsHttp> {
  private final Provider<RestApi> apiProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<Context> contextProvider;

  public AnalyticsHttp_Factory(Provider<RestApi> apiProvider,
      Provider<UserPrefs> userPrefsProvider, Provider<Context> contextProvider) {
    this.apiProvider = apiProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsHttp get() {
    // Java evaluates arguments left to right, so the providers are queried api first, then
    // userPrefs, then context, and a new AnalyticsHttp results on each call.
    return newInstance(apiProvider.get(), userPrefsProvider.get(), contextProvider.get());
  }

  public static AnalyticsHttp_Factory create(Provider<RestApi> apiProvider,
      Provider<UserPrefs> userPrefsProvider, Provider<Context> contextProvider) {
    return new AnalyticsHttp_Factory(apiProvider, userPrefsProvider, contextProvider);
  }

  /**
   * Values are passed on by position, so this parameter order must match the AnalyticsHttp
   * constructor.
   */
  public static AnalyticsHttp newInstance(RestApi api, UserPrefs userPrefs, Context context) {
    return new AnalyticsHttp(api, userPrefs, context);
  }
}
