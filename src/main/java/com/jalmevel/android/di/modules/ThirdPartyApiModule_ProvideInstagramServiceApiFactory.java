/*
 * Turns a Retrofit from its provider into a RestApi3rdParty through
 * ThirdPartyApiModule.provideInstagramServiceApi, throwing rather than returning null. It is the
 * last step of this module's type chain: Cache, then OkHttpClient, then Retrofit, then
 * RestApi3rdParty.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.network.managers.RestApi3rdParty;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class ThirdPartyApiModule_ProvideInstagramServiceApiFactory implements Factory<RestApi3rdParty> {
  private final ThirdPartyApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ThirdPartyApiModule_ProvideInstagramServiceApiFactory(ThirdPartyApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RestApi3rdParty get() {
    // A Retrofit is requested on every get call. Any sharing of the built API object comes from
    // the graph's scoping, not from this factory.
    return provideInstagramServiceApi(module, retrofitProvider.get());
  }

  public static ThirdPartyApiModule_ProvideInstagramServiceApiFactory create(
      ThirdPartyApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ThirdPartyApiModule_ProvideInstagramServiceApiFactory(module, retrofitProvider);
  }

  public static RestApi3rdParty provideInstagramServiceApi(ThirdPartyApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideInstagramServiceApi(retrofit));
  }
}
