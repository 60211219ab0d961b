/*
 * Supplies the RestApi service by handing the Retrofit instance from one provider to
 * RestApiModule.provideRestApiService, and rejects a null result.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.network.managers.RestApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Metadata lists the RestApiService and RestApiRetrofit qualifiers and the Singleton scope. This
 * class itself caches nothing, and each get() fetches Retrofit and calls the module again.
 */
@DaggerGenerated
@QualifierMetadata({"com.jalmevel.android.di.RestApiService", "com.jalmevel.android.di.RestApiRetrofit"})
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
    return provideRestApiService(module, retrofitProvider.get());
  }

  public static RestApiModule_ProvideRestApiServiceFactory create(RestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RestApiModule_ProvideRestApiServiceFactory(module, retrofitProvider);
  }

  public static RestApi provideRestApiService(RestApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideRestApiService(retrofit));
  }
}
