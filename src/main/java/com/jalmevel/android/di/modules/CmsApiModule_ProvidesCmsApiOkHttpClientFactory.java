/*
 * Supplies the OkHttpClient bound under the CmsApiOkHttpClient qualifier. It takes a builder
 * carrying the CmsApiOkHttpBuilder binding, plus a context, and leaves the build to
 * CmsApiModule.providesCmsApiOkHttpClient. This places it one step after the CMS builder factory
 * and one step before the CMS Retrofit factory, which takes its client under this qualifier.
 */
package com.jalmevel.android.di.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.jalmevel.android.di.CmsApiOkHttpClient",
    "com.jalmevel.android.di.CmsApiOkHttpBuilder"
})
@DaggerGenerated
public final class CmsApiModule_ProvidesCmsApiOkHttpClientFactory implements Factory<OkHttpClient> {
  private final CmsApiModule module;

  // Resolved on every get() call, so the module method receives whatever builder this provider
  // hands out at that moment.
  private final Provider<OkHttpClient.Builder> builderProvider;

  private final Provider<Context> contextProvider;

  public CmsApiModule_ProvidesCmsApiOkHttpClientFactory(CmsApiModule module,
      Provider<OkHttpClient.Builder> builderProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    return providesCmsApiOkHttpClient(module, builderProvider.get(), contextProvider.get());
  }

  public static CmsApiModule_ProvidesCmsApiOkHttpClientFactory create(CmsApiModule module,
      Provider<OkHttpClient.Builder> builderProvider, Provider<Context> contextProvider) {
    return new CmsApiModule_ProvidesCmsApiOkHttpClientFactory(module, builderProvider, contextProvider);
  }

  public static OkHttpClient providesCmsApiOkHttpClient(CmsApiModule instance, OkHttpClient.Builder builder,
      Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns a null client.
    return Preconditions.checkNotNullFromProvides(instance.providesCmsApiOkHttpClient(builder, context));
  }
}
