/*
 * Supplies the OkHttpClient.Builder bound under the CmsApiOkHttpBuilder qualifier. It passes a
 * FixHeadersInterceptor, a TimeoutInterceptor and a ChuckerInterceptor to
 * CmsApiModule.providesCmsApiOkHttpBuilder. get() resolves each interceptor provider and forwards
 * the values with the module to the static method, which rejects a null result. The CMS client
 * factory takes its builder under this same qualifier, so the builder produced here is that
 * factory's input.
 */
package com.jalmevel.android.di.modules;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.jalmevel.android.network.FixHeadersInterceptor;
import com.jalmevel.android.network.TimeoutInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.jalmevel.android.di.CmsApiOkHttpBuilder")
@DaggerGenerated
public final class CmsApiModule_ProvidesCmsApiOkHttpBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final CmsApiModule module;

  private final Provider<FixHeadersInterceptor> fixHeadersInterceptorProvider;

  private final Provider<TimeoutInterceptor> timeoutInterceptorProvider;

  private final Provider<ChuckerInterceptor> chuckInterceptorProvider;

  public CmsApiModule_ProvidesCmsApiOkHttpBuilderFactory(CmsApiModule module,
      Provider<FixHeadersInterceptor> fixHeadersInterceptorProvider,
      Provider<TimeoutInterceptor> timeoutInterceptorProvider,
      Provider<ChuckerInterceptor> chuckInterceptorProvider) {
    this.module = module;
    this.fixHeadersInterceptorProvider = fixHeadersInterceptorProvider;
    this.timeoutInterceptorProvider = timeoutInterceptorProvider;
    this.chuckInterceptorProvider = chuckInterceptorProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // The providers are asked in argument order: FixHeadersInterceptor, then TimeoutInterceptor,
    // then ChuckerInterceptor. If any one throws, the module method never runs. Nothing is cached,
    // so every call returns whatever builder the module method produces on that call.
    return providesCmsApiOkHttpBuilder(module, fixHeadersInterceptorProvider.get(), timeoutInterceptorProvider.get(), chuckInterceptorProvider.get());
  }

  public static CmsApiModule_ProvidesCmsApiOkHttpBuilderFactory create(CmsApiModule module,
      Provider<FixHeadersInterceptor> fixHeadersInterceptorProvider,
      Provider<TimeoutInterceptor> timeoutInterceptorProvider,
      Provider<ChuckerInterceptor> chuckInterceptorProvider) {
    return new CmsApiModule_ProvidesCmsApiOkHttpBuilderFactory(module, fixHeadersInterceptorProvider, timeoutInterceptorProvider, chuckInterceptorProvider);
  }

  public static OkHttpClient.Builder providesCmsApiOkHttpBuilder(CmsApiModule instance,
      FixHeadersInterceptor fixHeadersInterceptor, TimeoutInterceptor timeoutInterceptor,
      ChuckerInterceptor chuckInterceptor) {
    // A null builder from the module becomes a NullPointerException at this point rather than
    // surfacing later when the client is built.
    return Preconditions.checkNotNullFromProvides(instance.providesCmsApiOkHttpBuilder(fixHeadersInterceptor, timeoutInterceptor, chuckInterceptor));
  }
}
