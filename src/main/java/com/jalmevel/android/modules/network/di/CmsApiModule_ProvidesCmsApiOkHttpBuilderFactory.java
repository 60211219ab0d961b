/*
 * Supplies the OkHttpClient.Builder qualified as CmsApiOkHttpBuilder, the first step of the CMS
 * networking chain. get takes a TimeoutInterceptor and a ChuckerInterceptor from their providers
 * and hands them to CmsApiModule.providesCmsApiOkHttpBuilder. The builder made here feeds the
 * CmsApiOkHttpClient binding, which in turn feeds the CMS Retrofit.
 */
package com.jalmevel.android.modules.network.di;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.jalmevel.android.modules.network.interceptors.TimeoutInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Under the Singleton scope, every consumer of the CmsApiOkHttpBuilder qualifier shares one
 * builder instance.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.jalmevel.android.modules.network.di.CmsApiOkHttpBuilder")
@DaggerGenerated
public final class CmsApiModule_ProvidesCmsApiOkHttpBuilderFactory implements Factory<OkHttpClient.Builder> {
    private final CmsApiModule module;

    /**
     * Both interceptors come from providers and are fetched only when get runs, timeout first and
     * Chucker second.
     */
    private final Provider<TimeoutInterceptor> timeoutInterceptorProvider;

    private final Provider<ChuckerInterceptor> chuckInterceptorProvider;

    public CmsApiModule_ProvidesCmsApiOkHttpBuilderFactory(CmsApiModule module,
            Provider<TimeoutInterceptor> timeoutInterceptorProvider,
            Provider<ChuckerInterceptor> chuckInterceptorProvider) {
        this.module = module;
        this.timeoutInterceptorProvider = timeoutInterceptorProvider;
        this.chuckInterceptorProvider = chuckInterceptorProvider;
    }

    @Override
    public OkHttpClient.Builder get() {
        // The factory does no caching of its own; reuse comes from the Singleton scope recorded on
        // the class.
        return providesCmsApiOkHttpBuilder(module, timeoutInterceptorProvider.get(), chuckInterceptorProvider.get());
    }

    public static CmsApiModule_ProvidesCmsApiOkHttpBuilderFactory create(CmsApiModule module,
            Provider<TimeoutInterceptor> timeoutInterceptorProvider,
            Provider<ChuckerInterceptor> chuckInterceptorProvider) {
        return new CmsApiModule_ProvidesCmsApiOkHttpBuilderFactory(module, timeoutInterceptorProvider, chuckInterceptorProvider);
    }

    /**
     * A null return from the module method raises a NullPointerException here instead of reaching
     * the client factory.
     */
    public static OkHttpClient.Builder providesCmsApiOkHttpBuilder(CmsApiModule instance,
            TimeoutInterceptor timeoutInterceptor, ChuckerInterceptor chuckInterceptor) {
        return Preconditions.checkNotNullFromProvides(instance.providesCmsApiOkHttpBuilder(timeoutInterceptor, chuckInterceptor));
    }
}
