/*
 * Supplies AnalyticsHttp by combining the RestApiService-qualified RestApi, UserPrefs and a
 * Context, then passing all three to HttpModule.provideAnalyticsHttp. Like the other HttpModule
 * factories, it stores only the module and its providers and leaves all construction to the module
 * method.
 */
package com.jalmevel.android.modules.network.di;

import android.content.Context;

import com.jalmevel.android.modules.network.api.RestApi;
import com.jalmevel.android.modules.network.http.AnalyticsHttp;
import com.jalmevel.android.modules.network.prefs.UserPrefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.jalmevel.android.modules.network.di.RestApiService")
@DaggerGenerated
public final class HttpModule_ProvideAnalyticsHttpFactory implements Factory<AnalyticsHttp> {
  private final HttpModule module;

  private final Provider<RestApi> apiProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  /**
   * The Context is unqualified here, so it resolves to whatever plain Context binding the
   * component has.
   */
  private final Provider<Context> contextProvider;

  public HttpModule_ProvideAnalyticsHttpFactory(HttpModule module, Provider<RestApi> apiProvider,
      Provider<UserPrefs> userPrefsProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsHttp get() {
    // The providers are queried in order: api, then user prefs, then context.
    return provideAnalyticsHttp(module, apiProvider.get(), userPrefsProvider.get(), contextProvider.get());
  }

  public static HttpModule_ProvideAnalyticsHttpFactory create(HttpModule module,
      Provider<RestApi> apiProvider, Provider<UserPrefs> userPrefsProvider,
      Provider<Context> contextProvider) {
    return new HttpModule_ProvideAnalyticsHttpFactory(module, apiProvider, userPrefsProvider, contextProvider);
  }

  /**
   * checkNotNullFromProvides turns a null module result into a NullPointerException at injection
   * time.
   */
  public static AnalyticsHttp provideAnalyticsHttp(HttpModule instance, RestApi api,
      UserPrefs userPrefs, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsHttp(api, userPrefs, context));
  }
}
