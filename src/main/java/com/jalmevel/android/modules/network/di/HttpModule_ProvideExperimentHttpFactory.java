/*
 * Wraps HttpModule.provideExperimentHttp as a Dagger Factory. The module and a Provider of RestApi
 * are fixed at construction, and each get call resolves the api and asks the module for an
 * ExperimentHttp.
 */
package com.jalmevel.android.modules.network.di;

import com.jalmevel.android.modules.network.api.RestApi;
import com.jalmevel.android.modules.network.http.ExperimentHttp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.jalmevel.android.modules.network.di.RestApiService")
@DaggerGenerated
public final class HttpModule_ProvideExperimentHttpFactory implements Factory<ExperimentHttp> {
  private final HttpModule module;

  private final Provider<RestApi> apiProvider;

  public HttpModule_ProvideExperimentHttpFactory(HttpModule module,
      Provider<RestApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public ExperimentHttp get() {
    return provideExperimentHttp(module, apiProvider.get());
  }

  /**
   * Equivalent to calling the constructor. Neither argument is checked here, so a null module or
   * provider only shows up later as a NullPointerException on the first get.
   */
  public static HttpModule_ProvideExperimentHttpFactory create(HttpModule module,
      Provider<RestApi> apiProvider) {
    return new HttpModule_ProvideExperimentHttpFactory(module, apiProvider);
  }

  public static ExperimentHttp provideExperimentHttp(HttpModule instance, RestApi api) {
    return Preconditions.checkNotNullFromProvides(instance.provideExperimentHttp(api));
  }
}
