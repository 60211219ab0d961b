/*
 * Turns a Retrofit into the RestApi service: get() first resolves the Retrofit provider, then
 * passes the result to RestApiModule.provideRestApiService. The qualifiers in the annotation link
 * this step to the Retrofit factory that also carries RestApiRetrofit. That Retrofit is in turn
 * built from the OkHttp client tagged RestApiOkHttpClient.
 */
package com.jalmevel.android.modules.network.di;

import com.jalmevel.android.modules.network.api.RestApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata({
    "com.jalmevel.android.modules.network.di.RestApiService",
    "com.jalmevel.android.modules.network.di.RestApiRetrofit"
})
@ScopeMetadata("javax.inject.Singleton")
public final class RestApiModule_ProvideRestApiServiceFactory implements Factory<RestApi> {
  private final RestApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RestApiModule_ProvideRestApiServiceFactory(RestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RestApi get() {
    // The Retrofit is fetched on every call, so the scoping of that provider decides whether
    // successive RestApi instances share one Retrofit.
    return provideRestApiService(module, retrofitProvider.get());
  }

  public static RestApiModule_ProvideRestApiServiceFactory create(RestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RestApiModule_ProvideRestApiServiceFactory(module, retrofitProvider);
  }

  public static RestApi provideRestApiService(RestApiModule instance, Retrofit retrofit) {
    // A null service from the module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideRestApiService(retrofit));
  }
}
