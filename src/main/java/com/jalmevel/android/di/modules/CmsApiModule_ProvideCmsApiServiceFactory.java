/*
 * Supplies the CMSApi service for injection by passing a Retrofit instance to
 * CmsApiModule.provideCmsApiService. Retrofit comes from a separate provider, so its setup is
 * decided elsewhere in the graph and this factory only joins the two.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.modules.network.api.CMSApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CmsApiModule_ProvideCmsApiServiceFactory implements Factory<CMSApi> {
  private final CmsApiModule module;

  /**
   * Queried on every get(), so whether each CMSApi is built from a fresh or a shared Retrofit
   * depends on how this provider is bound.
   */
  private final Provider<Retrofit> retrofitProvider;

  public CmsApiModule_ProvideCmsApiServiceFactory(
      CmsApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CMSApi get() {
    return provideCmsApiService(module, retrofitProvider.get());
  }

  public static CmsApiModule_ProvideCmsApiServiceFactory create(
      CmsApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CmsApiModule_ProvideCmsApiServiceFactory(module, retrofitProvider);
  }

  public static CMSApi provideCmsApiService(
      CmsApiModule module,
      Retrofit retrofit) {
    // A null service from the module throws a NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideCmsApiService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
