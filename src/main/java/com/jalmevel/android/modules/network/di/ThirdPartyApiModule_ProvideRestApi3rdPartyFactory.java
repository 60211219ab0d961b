/*
 * Turns the Retrofit tagged ThirdPartyApiRetrofit into the RestApi3rdParty service through
 * ThirdPartyApiModule.provideRestApi3rdParty. It mirrors the RestApi service factory but draws on
 * the third-party chain. That chain's Retrofit is built from the OkHttp client tagged
 * ThirdPartyApiOkHttpClient.
 */
package com.jalmevel.android.modules.network.di;

import com.jalmevel.android.modules.network.api.RestApi3rdParty;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata({
    "com.jalmevel.android.modules.network.di.ThirdPartyApiService",
    "com.jalmevel.android.modules.network.di.ThirdPartyApiRetrofit"
})
@ScopeMetadata("javax.inject.Singleton")
public final class ThirdPartyApiModule_ProvideRestApi3rdPartyFactory implements Factory<RestApi3rdParty> {
  private final ThirdPartyApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ThirdPartyApiModule_ProvideRestApi3rdPartyFactory(ThirdPartyApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RestApi3rdParty get() {
    // The Retrofit is resolved first, so any failure in the third-party client or Retrofit setup
    // surfaces here, before the module method runs.
    return provideRestApi3rdParty(module, retrofitProvider.get());
  }

  public static ThirdPartyApiModule_ProvideRestApi3rdPartyFactory create(
      ThirdPartyApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ThirdPartyApiModule_ProvideRestApi3rdPartyFactory(module, retrofitProvider);
  }

  public static RestApi3rdParty provideRestApi3rdParty(ThirdPartyApiModule instance,
      Retrofit retrofit) {
    // A null service from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRestApi3rdParty(retrofit));
  }
}
