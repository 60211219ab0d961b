/*
 * Dagger factory that builds a RestApi3rdParty by taking a Retrofit from the provider and passing
 * it to ThirdPartyApiModule.provideInstagramApi. get() asks the provider again on every call and
 * caches nothing. The singleton scope recorded in the metadata is applied by the component that
 * wraps this factory.
 */
package com.jalmevel.android.modules.network.di;

import com.jalmevel.android.network.managers.RestApi3rdParty;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Provides the older network layer's RestApi3rdParty qualified InstagramApiService, from the
 * Retrofit qualified ThirdPartyApiRetrofit.
 */
@DaggerGenerated
@QualifierMetadata({
    "com.jalmevel.android.di.InstagramApiService",
    "com.jalmevel.android.modules.network.di.ThirdPartyApiRetrofit"
})
@ScopeMetadata("javax.inject.Singleton")
public final class ThirdPartyApiModule_ProvideInstagramApiFactory implements Factory<RestApi3rdParty> {
  private final ThirdPartyApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ThirdPartyApiModule_ProvideInstagramApiFactory(ThirdPartyApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RestApi3rdParty get() {
    return provideInstagramApi(module, retrofitProvider.get());
  }

  public static ThirdPartyApiModule_ProvideInstagramApiFactory create(
      ThirdPartyApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ThirdPartyApiModule_ProvideInstagramApiFactory(module, retrofitProvider);
  }

  public static RestApi3rdParty provideInstagramApi(ThirdPartyApiModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // because a @Provides binding that is not marked nullable may not yield null.
    return Preconditions.checkNotNullFromProvides(instance.provideInstagramApi(retrofit));
  }
}
